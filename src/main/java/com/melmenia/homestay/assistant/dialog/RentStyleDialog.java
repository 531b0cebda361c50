/*
 * Bottom dialog with three rent-style rows and a cancel row, built from dialog_rent_style.
 * bindView finds the four TextViews and sends all their clicks to onClick. onClick turns the view
 * id into one call on RentStyleChoiceListener. The dialog's own code does not dismiss it, so
 * closing is up to the listener.
 */
package com.melmenia.homestay.assistant.dialog;

import android.view.View;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.dialog.BaseBottomDialog;

public class RentStyleDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView rent_style_1;
    private TextView rent_style_2;
    private TextView rent_style_3;
    private TextView cancel;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rent_style;
    }

    private RentStyleChoiceListener listener;

    /**
     * Set this before the dialog is shown; while it is null, every row click, cancel included, is
     * ignored.
     */
    public void setListener(RentStyleChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        rent_style_1 = (TextView) v.findViewById(R.id.rent_style_1);
        rent_style_2 = (TextView) v.findViewById(R.id.rent_style_2);
        rent_style_3 = (TextView) v.findViewById(R.id.rent_style_3);
        cancel = (TextView) v.findViewById(R.id.tag_cancel);

        rent_style_1.setOnClickListener(this);
        rent_style_2.setOnClickListener(this);
        rent_style_3.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids map one to one onto choiceRent1 through choiceRent3 and cancel. Any other id
        // falls through all branches and does nothing.
        if (v.getId() == R.id.rent_style_1) {
            if (listener != null)
                listener.choiceRent1();
        } else if (v.getId() == R.id.rent_style_2) {
            if (listener != null)
                listener.choiceRent2();
        } else if (v.getId() == R.id.rent_style_3) {
            if (listener != null)
                listener.choiceRent3();
        } else if (v.getId() == R.id.tag_cancel) {
            if (listener != null)
                listener.cancel();
        }
    }

    /**
     * Callbacks are numbered in the same order as the rent_style_1 to rent_style_3 ids in the
     * layout, so reordering the layout rows changes which callback fires.
     */
    public interface RentStyleChoiceListener {
        void choiceRent1();

        void choiceRent2();

        void choiceRent3();

        void cancel();
    }

}
