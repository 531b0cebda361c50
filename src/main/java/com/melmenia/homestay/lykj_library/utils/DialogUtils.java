/*
 * Builds two stock dialogs: a confirm/cancel AlertDialog that is shown at once and wired to a
 * DialogListener, and a loading dialog that is returned unshown for the caller to show and
 * dismiss.
 */
package com.melmenia.homestay.lykj_library.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.melmenia.homestay.lykj_library.R;
import com.melmenia.homestay.lykj_library.listener.DialogListener;

/**
 * 常用对话框：确定/取消的选择框、加载框。
 */
public class DialogUtils {

    private static DialogUtils instance = null;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * 两个按钮的提示框
     */
    public void showTwoChoiceDialog(Context context, String content, final DialogListener dialogListener) {
        // Either button also dismisses the dialog. Back or an outside tap closes it without
        // calling confirm or cancel, since no cancel listener is set. dialogListener must not be
        // null, or the click throws.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.cancel();
                    }
                })
                .show();
    }

    /**
     * 加载框（未显示），点外面不关闭
     */
    public Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(new ProgressBar(context));
        // Only outside taps are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
