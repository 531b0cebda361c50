package com.melmenia.homestay.lykj_library.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that slides in at the bottom of the screen, full width; subclasses give the layout and
 * find their views in bindView.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built; setting it later has no
        // effect.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and gravity are applied in onStart, when the dialog's window exists and its content
        // is set.
        Window window = getDialog().getWindow();
        if (window != null) {
            // A plain background has no insets, so the layout reaches the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Height follows the content; width comes from getWidth, full screen by default.
            window.setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    /**
     * 弹出框的位置
     */
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 弹出框的宽度
     */
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 弹出框布局
     */
    public abstract int getLayoutRes();

    /**
     * 初始化控件
     */
    public abstract void bindView(View v);

    /**
     * 显示弹出框
     */
    public void show(FragmentManager fragmentManager) {
        // The class name is the fragment tag, so two dialogs of one class share a tag.
        show(fragmentManager, getClass().getSimpleName());
    }
}
