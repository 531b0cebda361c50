package dialog;

import android.view.Gravity;

import com.melmenia.homestay.lykj_library.dialog.BaseBottomDialog;

/**
 * Dialog centred on the screen at most of its width; the same contract as BaseBottomDialog
 * (getLayoutRes, bindView, show), only placed differently.
 */
public abstract class BaseCenterDialog extends BaseBottomDialog {

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // 85% of the screen width, e.g. 1080 px gives 918 px. Multiplying before dividing keeps
        // the integer result from dropping to 0.
        return getResources().getDisplayMetrics().widthPixels * 85 / 100;
    }
}
