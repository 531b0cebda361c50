/*
 * Bottom dialog offering three labelled choices and a cancel row from dialog_three_choices.
 * Callers set the labels with setDescription and the callbacks with setListener before the view is
 * created. onCreateView binds the views with ButterKnife and copies in the labels. onViewClicked
 * routes taps to ThreeChoiceListener, and onDestroyView releases the binding.
 */
package com.melmenia.homestay.assistant.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.dialog.BaseBottomDialog;

/**
 * 三个选择的dialog
 */

public class ThreeChoiceDialog extends BaseBottomDialog {
    /**
     * Label texts held until onCreateView applies them. They are not saved in the arguments, so a
     * re-created dialog starts without them.
     */
    private String mString1;
    private String mString2;
    private String mString3;

    @BindView(R.id.choice_1)
    TextView mChoice1;
    @BindView(R.id.choice_2)
    TextView mChoice2;
    @BindView(R.id.choice_3)
    TextView mChoice3;
    @BindView(R.id.cancel)
    TextView mCancel;
    /**
     * Set in onCreateView by ButterKnife.bind and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_three_choices;
    }

    /**
     * These values are read only once, in onCreateView, so a call after the view exists does not
     * change what is shown. A null or empty label leaves the layout's default text.
     */
    public void setDescription(String des1, String des2, String des3) {
        this.mString1 = des1;
        this.mString2 = des2;
        this.mString3 = des3;
    }


    private ThreeChoiceListener listener;

    public void setListener(ThreeChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Left empty because the views here are bound by ButterKnife in onCreateView instead.
     */
    @Override
    public void bindView(View v) {
    }


    public interface ThreeChoiceListener {
        /**
         * 选择一
         */
        void choice1();

        /**
         * 选择二
         */
        void choice2();

        /**
         * 选择三
         */
        void choice3();

        void cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife needs the root view this call returns, so binding and label filling must
        // come after it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife注解
        unbinder = ButterKnife.bind(this, rootView);
        // 对应参数填充
        if (!TextUtils.isEmpty(mString1)) {
            mChoice1.setText(mString1);
        }
        if (!TextUtils.isEmpty(mString2)) {
            mChoice2.setText(mString2);
        }
        if (!TextUtils.isEmpty(mString3)) {
            mChoice3.setText(mString3);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having set unbinder; unbinding drops the view references so
        // they are not used after the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.cancel})
    public void onViewClicked(View view) {
        // The default branch covers ids not listed in @OnClick, which never reach this method.
        // With no listener set, every tap is ignored, and no branch dismisses the dialog.
        switch (view.getId()) {
            case R.id.choice_1:
                if (listener != null)
                    listener.choice1();
                break;
            case R.id.choice_2:
                if (listener != null)
                    listener.choice2();
                break;
            case R.id.choice_3:
                if (listener != null)
                    listener.choice3();
                break;
            case R.id.cancel:
                if (listener != null)
                    listener.cancel();
                break;
            default:
                break;
        }
    }

}
