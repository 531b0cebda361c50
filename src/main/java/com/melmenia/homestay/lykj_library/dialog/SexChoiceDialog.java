/*
 * A bottom dialog offering man, woman and cancel options that forwards each tap to a listener set
 * by the caller. bindView looks up the three views in the dialog layout and registers the dialog
 * itself as their click handler; onClick matches the view id and calls the listener method that
 * fits. With no listener set, taps do nothing, and this class makes no dismiss call of its own.
 */
package com.melmenia.homestay.lykj_library.dialog;

import android.view.View;
import android.widget.TextView;

import com.melmenia.homestay.lykj_library.R;

/**
 * 选择性别
 */

public class SexChoiceDialog extends BaseBottomDialog implements View.OnClickListener{

    private TextView man,woman,cancel;

    private SexChoiceListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sex_choice;
    }

    /**
     * Can be called before or after the view binds, because onClick reads the field at tap time.
     */
    public   void setListener(SexChoiceListener listener){
        this.listener=listener;
    }

    @Override
    public void bindView(View view) {
        man=(TextView)view.findViewById(R.id.tag_man);
        woman=(TextView)view.findViewById(R.id.tag_woman);
        cancel=(TextView)view.findViewById(R.id.tag_cancel);
        man.setOnClickListener(this);
        woman.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tag_man){
            if(listener!=null){
                listener.choiceMan();
            }
        }else if(view.getId()==R.id.tag_woman){
            if(listener!=null){
                listener.choiceWoman();
            }
        }else if(view.getId()==R.id.tag_cancel){
            if(listener!=null){
                listener.choiceCancel();
            }
        }
    }

    public interface SexChoiceListener{
        void choiceMan();

        void choiceWoman();

        void choiceCancel();
    }
}
