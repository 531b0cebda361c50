/*
 * Shows a weekday picker as a centered dialog and reports the chosen days to a listener. initData
 * turns day codes into seven boolean flags, onCreateView binds the views and paints the rows whose
 * flags are set, and onViewClicked toggles flags and view styles together as rows are tapped. On
 * confirm, the flags are turned into a comma-joined code string plus a label string and passed to
 * the listener. initData must run before the view is created for a preselection to appear, and
 * ButterKnife binding lives from onCreateView until onDestroyView.
 */
package com.melmenia.homestay.assistant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

import dialog.BaseCenterDialog;

import java.util.List;

public class WeekendChoiceDialog extends BaseCenterDialog {
    /**
     * Optional callback; every call on it is guarded by a null check, so with no listener set the
     * rows still toggle but cancel and confirm do nothing visible.
     */
    private ConfirmListener mListener;
    @BindView(R.id.tv_choice_1)
    TextView mTvChoice1;
    @BindView(R.id.im_choice_1)
    ImageView mImChoice1;
    @BindView(R.id.choice_1)
    RelativeLayout mChoice1;
    @BindView(R.id.im_choice_2)
    ImageView mImChoice2;
    @BindView(R.id.choice_2)
    RelativeLayout mChoice2;
    @BindView(R.id.im_choice_3)
    ImageView mImChoice3;
    @BindView(R.id.choice_3)
    RelativeLayout mChoice3;
    @BindView(R.id.tv_choice_2)
    TextView mTvChoice2;
    @BindView(R.id.tv_choice_3)
    TextView mTvChoice3;
    @BindView(R.id.tv_choice_4)
    TextView mTvChoice4;
    @BindView(R.id.im_choice_4)
    ImageView mImChoice4;
    @BindView(R.id.im_choice_5)
    ImageView mImChoice5;
    @BindView(R.id.choice_4)
    RelativeLayout mChoice4;
    @BindView(R.id.choice_5)
    RelativeLayout mChoice5;
    @BindView(R.id.tv_choice_5)
    TextView mTvChoice5;
    @BindView(R.id.im_choice_6)
    ImageView mImChoice6;
    @BindView(R.id.choice_6)
    RelativeLayout mChoice6;
    @BindView(R.id.tv_choice_6)
    TextView mTvChoice6;
    @BindView(R.id.im_choice_7)
    ImageView mImChoice7;
    @BindView(R.id.choice_7)
    RelativeLayout mChoice7;
    @BindView(R.id.tv_choice_7)
    TextView mTvChoice7;
    @BindView(R.id.cancel)
    Button mCancel;
    @BindView(R.id.confirm)
    Button mConfirm;
    /**
     * Set in onCreateView and released in onDestroyView; it is the only handle for clearing the
     * bound view fields.
     */
    Unbinder unbinder;

    public WeekendChoiceDialog() {
    }

    public void setListener(ConfirmListener listener) {
        mListener = listener;
    }

    // Day codes: 1 is Sunday, 2..7 are Monday..Saturday
    public void initData(List<String> list) {
        // Only ever sets flags to true and never clears one, so duplicate codes are harmless and
        // flags from an earlier call stay set. Codes outside 1..7 are ignored, and a non-numeric
        // entry makes Integer.parseInt throw NumberFormatException. Example: ["1","3"] sets week7
        // and week2, which preselect Sunday and Tuesday.
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i)) == 1)
                week7 = true;
            else if (Integer.parseInt(list.get(i)) == 2)
                week1 = true;
            else if (Integer.parseInt(list.get(i)) == 3)
                week2 = true;
            else if (Integer.parseInt(list.get(i)) == 4)
                week3 = true;
            else if (Integer.parseInt(list.get(i)) == 5)
                week4 = true;
            else if (Integer.parseInt(list.get(i)) == 6)
                week5 = true;
            else if (Integer.parseInt(list.get(i)) == 7)
                week6 = true;
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout that must contain every id named in the @BindView and @OnClick annotations.
        return R.layout.dialog_weekend_choice;
    }

    /**
     * Left empty because the views are bound through ButterKnife in onCreateView.
     */
    @Override
    public void bindView(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the loop of flag checks below; until it runs, the view fields
        // are null.
        unbinder = ButterKnife.bind(this, rootView);
        // Only rows whose flag is set are repainted; unselected rows keep whatever styling the
        // layout gives them.
        if (week1) {
            mTvChoice1.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice1.setImageResource(R.drawable.icon_choice);
        }
        if (week2) {
            mTvChoice2.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice2.setImageResource(R.drawable.icon_choice);
        }
        if (week3) {
            mTvChoice3.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice3.setImageResource(R.drawable.icon_choice);
        }
        if (week4) {
            mTvChoice4.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice4.setImageResource(R.drawable.icon_choice);
        }
        if (week5) {
            mTvChoice5.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice5.setImageResource(R.drawable.icon_choice);
        }
        if (week6) {
            mTvChoice6.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice6.setImageResource(R.drawable.icon_choice);
        }
        if (week7) {
            mTvChoice7.setTextColor(BaseConstancts.COLOR_GREEN);
            mImChoice7.setImageResource(R.drawable.icon_choice);
        }
        return rootView;
    }
    /**
     * Selection state shared by initData, onCreateView and onViewClicked: week1..week6 are
     * Monday..Saturday (codes 2..7) and week7 is Sunday (code 1). Row choice_N and its views map
     * to weekN.
     */
    private boolean week1;
    private boolean week2;
    private boolean week3;
    private boolean week4;
    private boolean week5;
    private boolean week6;
    private boolean week7;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * One handler for all nine clickable ids: the seven rows toggle their own flag, cancel
     * notifies the listener, and confirm reports the current selection.
     */
    @OnClick({R.id.choice_1, R.id.choice_2, R.id.choice_3, R.id.choice_4, R.id.choice_5, R.id.choice_6, R.id.choice_7, R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_1:
                // Each row case follows the same pattern: a set flag is cleared and the row turns
                // dark gray with icon_no_choice, while a clear flag is set and the row turns green
                // with icon_choice, so the flag and the visuals stay in step.
                if (week1) {
                    mTvChoice1.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice1.setImageResource(R.drawable.icon_no_choice);
                    week1 = false;
                } else {
                    mTvChoice1.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice1.setImageResource(R.drawable.icon_choice);
                    week1 = true;

                }
                break;
            case R.id.choice_2:
                if (week2) {
                    mTvChoice2.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice2.setImageResource(R.drawable.icon_no_choice);
                    week2 = false;
                } else {
                    mTvChoice2.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice2.setImageResource(R.drawable.icon_choice);
                    week2 = true;

                }
                break;
            case R.id.choice_3:
                if (week3) {
                    mTvChoice3.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice3.setImageResource(R.drawable.icon_no_choice);
                    week3 = false;
                } else {
                    mTvChoice3.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice3.setImageResource(R.drawable.icon_choice);
                    week3 = true;

                }
                break;
            case R.id.choice_4:
                if (week4) {
                    mTvChoice4.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice4.setImageResource(R.drawable.icon_no_choice);
                    week4 = false;
                } else {
                    mTvChoice4.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice4.setImageResource(R.drawable.icon_choice);
                    week4 = true;

                }
                break;
            case R.id.choice_5:
                if (week5) {
                    mTvChoice5.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice5.setImageResource(R.drawable.icon_no_choice);
                    week5 = false;
                } else {
                    mTvChoice5.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice5.setImageResource(R.drawable.icon_choice);
                    week5 = true;

                }
                break;
            case R.id.choice_6:
                if (week6) {
                    mTvChoice6.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice6.setImageResource(R.drawable.icon_no_choice);
                    week6 = false;
                } else {
                    mTvChoice6.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice6.setImageResource(R.drawable.icon_choice);
                    week6 = true;

                }
                break;
            case R.id.choice_7:
                if (week7) {
                    mTvChoice7.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                    mImChoice7.setImageResource(R.drawable.icon_no_choice);
                    week7 = false;
                } else {
                    mTvChoice7.setTextColor(BaseConstancts.COLOR_GREEN);
                    mImChoice7.setImageResource(R.drawable.icon_choice);
                    week7 = true;
                }
                break;
            case R.id.cancel:
                // Cancel leaves the flags untouched; closing the dialog is left to the listener.
                if (mListener != null)
                    mListener.cancle();
                break;
            case R.id.confirm:
                // With nothing selected, the listener gets confirm(null, null) and no strings are
                // built, so listeners must handle null for both arguments.
                if (!week1 && !week2 && !week3 && !week4 && !week5 && !week6 && !week7) {
                    if (mListener != null)
                        mListener.confirm(null, null);
                    return;
                }
                if (mListener != null) {
                    // sb collects day codes and week collects day labels, each with a trailing
                    // separator. Order is fixed from Monday to Sunday, whatever order the rows
                    // were tapped in. Example: Monday and Sunday selected gives "2,1," and the
                    // Monday and Sunday labels.
                    StringBuffer sb = new StringBuffer();
                    StringBuffer week = new StringBuffer();
                    if (week1) {
                        sb.append("2,");
                        week.append("周一、");
                    }
                    if (week2) {
                        sb.append("3,");
                        week.append("周二、");
                    }
                    if (week3) {
                        sb.append("4,");
                        week.append("周三、");
                    }
                    if (week4) {
                        sb.append("5,");
                        week.append("周四、");
                    }
                    if (week5) {
                        sb.append("6,");
                        week.append("周五、");
                    }
                    if (week6) {
                        sb.append("7,");
                        week.append("周六、");
                    }
                    if (week7) {
                        sb.append("1,");
                        week.append("周日、");
                    }
                    // Each string is handed to StringUtil.substringBeforeLast with its own
                    // separator, "," for codes and "、" for labels, before reaching the listener.
                    mListener.confirm(StringUtil.substringBeforeLast(sb.toString(), ","), StringUtil.substringBeforeLast(week.toString(), "、"));
                }
                break;
        }
    }
}
