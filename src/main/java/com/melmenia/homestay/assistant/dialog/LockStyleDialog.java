/*
 * Bottom dialog with two choice rows and a cancel row, built from dialog_lock_style. bindView
 * looks up the three TextViews and sends all their clicks to onClick. onClick maps each view id to
 * one LockStyleChoiceListener callback. The dialog's own code does not dismiss it on any click, so
 * closing is left to the listener.
 */
package com.melmenia.homestay.assistant.dialog;

import android.view.View;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.dialog.BaseBottomDialog;

public class LockStyleDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView rent_style_1;
    private TextView rent_style_2;
    private TextView cancel;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_lock_style;
    }

    private LockStyleChoiceListener listener;

    /**
     * Set this before the rows can be clicked; while it is null, every click in onClick is
     * ignored.
     */
    public void setListener(LockStyleChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        rent_style_1 = (TextView) v.findViewById(R.id.rent_style_1);
        rent_style_2 = (TextView) v.findViewById(R.id.rent_style_2);
        cancel = (TextView) v.findViewById(R.id.tag_cancel);

        rent_style_1.setOnClickListener(this);
        rent_style_2.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, and an id outside the three rows is ignored. Each branch checks
        // the listener separately, so a missing listener never throws.
        if (v.getId() == R.id.rent_style_1) {
            if (listener != null)
                listener.choiceRent1();
        } else if (v.getId() == R.id.rent_style_2) {
            if (listener != null)
                listener.choiceRent2();
        } else if (v.getId() == R.id.tag_cancel) {
            if (listener != null)
                listener.cancel();
        }
    }

    public interface LockStyleChoiceListener {
        void choiceRent1();

        void choiceRent2();

        void cancel();
    }

}
