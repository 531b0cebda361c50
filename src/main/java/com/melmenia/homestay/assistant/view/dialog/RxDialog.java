/*
 * Base for dialogs with no title bar: every constructor calls init, which stores the context in
 * mContext for subclasses and requests the no-title feature. The alpha-and-gravity constructor
 * then also edits the window's attributes.
 */
package com.melmenia.homestay.assistant.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base dialog with no title bar; one constructor also sets the window's alpha and gravity.
 */
public class RxDialog extends android.app.Dialog {
    protected Context mContext;

    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(context);
        // The values go to the window's layout attributes, so they affect the whole dialog window;
        // for example, alpha 0.9 makes it slightly see-through.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        params.gravity = gravity;
        getWindow().setAttributes(params);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    public RxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Each constructor runs this before any content exists, since requesting a window feature
        // after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
