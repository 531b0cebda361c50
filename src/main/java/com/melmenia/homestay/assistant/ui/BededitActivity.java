/*
 * Adds or edits one bed of a room: the user picks a bed type through SelectHousePeopleActivity,
 * enters length, width and count, and the values are posted to updateRoomBed. When a bed is passed
 * in, its values fill the form and its roomBedId is sent along; without one, only the room id and
 * the bed fields go out. Text watchers clamp input while typing, length and width to 10 and count
 * to 50, and the confirm click checks that each field is filled and positive before posting.
 * bedStyle is shared between the prefill, onActivityResult and the confirm check, and a successful
 * reply closes the screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiBedList;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class BededitActivity extends BaseManagerActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_wancheng)
    TextView tvTitleWancheng;
    @BindView(R.id.tv_bed_style)
    TextView mTvBedStyle;
    @BindView(R.id.bed_style)
    LinearLayout mBedStyle;
    @BindView(R.id.length)
    EditText mLength;
    @BindView(R.id.width)
    EditText mWidth;
    @BindView(R.id.count)
    EditText mCount;
    /**
     * Bed type to send; while null or empty, the confirm click stops at its first check.
     */
    private String bedStyle;
    /**
     * Reused by each positivity check in the confirm click; its value matters only inside one
     * check.
     */
    private double parsedValue ;

    @Override
    protected int getContentResId() {
        return R.layout.activity_bededit;
    }

    @Override
    protected void initEvent() {

        // Length and width accept decimal numbers; the count field's input type is not changed
        // here.
        mLength.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mWidth.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 已拥有的床的展示
        if (getPassedParams().getBed() != null) {
            // The passed bed's type goes into bedStyle too, so an edit can be confirmed without
            // choosing a type again.
            bedStyle = getPassedParams().getBed().getRoomBedType();
            mLength.setText(getPassedParams().getBed().getLength());
            mWidth.setText(getPassedParams().getBed().getWidth());
            // Appending "" makes the number a String, so setText shows it as text instead of
            // taking a numeric argument as a resource id.
            mCount.setText(getPassedParams().getBed().getNumber()+"");
            mTvBedStyle.setText(getPassedParams().getBed().getRoomBedType());
        }
        mLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rules while typing: a leading "." empties the field, text of three or more
                // characters ending in "." is cut to its first two characters, and any other value
                // above 10 is replaced by "10". Each setText fires this watcher again on the new
                // text, so "12." becomes "12", which is above 10 and becomes "10"; "1." is only
                // two long and parses as 1.0.
                if (!BaseTools.getInstance().isEmpty(s.toString())) {
                    if (s.toString().startsWith(".")) {
                        mLength.setText("");
                    } else if (s.length() >= 3 && s.toString().endsWith(".")) {
                        mLength.setText(s.subSequence(0, 2));
                    } else {
                        if (Double.parseDouble(s.toString()) > 10) {
                            BaseTools.getInstance().showToast(getString(R.string.string_max_length));
                            mLength.setText("10");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Width follows the same rules as length, with its own toast when the value passes
                // 10.
                if (!BaseTools.getInstance().isEmpty(s.toString())) {
                    if (s.toString().startsWith(".")) {
                        mWidth.setText("");
                    } else if (s.length() >= 3 && s.toString().endsWith(".")) {
                        mWidth.setText(s.subSequence(0, 2));
                    } else {
                        if (Double.parseDouble(s.toString()) > 10) {
                            BaseTools.getInstance().showToast(getString(R.string.string_max_width));
                            mWidth.setText("10");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts are whole numbers parsed with parseInt; anything above 50 is replaced by
                // "50", and that second pass through the watcher leaves it alone.
                if (!BaseTools.getInstance().isEmpty(s.toString())) {
                    if (Integer.parseInt(s.toString()) > 50) {
                        BaseTools.getInstance().showToast(getString(R.string.string_max_number));
                        mCount.setText("50");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void update(Object arg, String from) {

    }

    @OnClick({R.id.tv_back, R.id.tv_title_wancheng, R.id.bed_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_wancheng:
                // Checks run in order: bed type, length, width, count; the first failing one shows
                // its toast and returns, so nothing is posted.
                if (BaseTools.getInstance().isEmpty(bedStyle)) {
                    // 选择床类型
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_bed_style));
                } else {
                    String length = mLength.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(length)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_bed_length));
                        return;
                    } else {
                        // Parses the same trimmed text held in length; zero or a negative value
                        // stops the save.
                        parsedValue = Double.parseDouble(mLength.getText().toString().trim());
                        if(parsedValue<=0){
                            BaseTools.getInstance().showToast(getString(R.string.string_min_length));
                            return;
                        }
                    }
                    String width = mWidth.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(width)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_bed_width));
                        return;
                    }else{
                        parsedValue = Double.parseDouble(width);
                        if(parsedValue<=0){
                            BaseTools.getInstance().showToast(getString(R.string.string_min_width));
                            return;
                        }
                    }

                    String count = mCount.getText().toString().trim();
                    if (BaseTools.getInstance().isEmpty(count)) {
                        BaseTools.getInstance().showToast(getString(R.string.string_edit_bed_count));
                        return;
                    }else{
                        // The int from parseInt is widened into the double parsedValue, so the
                        // same positivity test covers the count.
                        parsedValue = Integer.parseInt(count);
                        if(parsedValue<=0){
                            BaseTools.getInstance().showToast(getString(R.string.string_min_count));
                            return;
                        }
                    }
                    MyHttpParams params = getHttpParams();
                    params.setRoomId(getPassedParams().getRoomId());
                    // A roomBedId is sent only for a passed bed that has one; otherwise the
                    // request carries only the room id and the bed fields.
                    if (getPassedParams().getBed() != null && getPassedParams().getBed().getRoomBedId() != null) {
                        params.setRoomBedId(getPassedParams().getBed().getRoomBedId());
                    }
                    params.setRoomBedType(bedStyle);
                    // The trimmed strings go out as typed, not the parsed numbers.
                    params.setLength(length);
                    params.setWidth(width);
                    params.setNumber(count);

                    Http.getInstance().post(this, "https://landlord.example/aiwo/ms-landlordWeb/room/updateRoomBed", params, ApiBedList.class, new HttpAllListener<ApiBedList>() {
                        @Override
                        public void data(ApiBedList apiBedList) {
                            // Closing returns to BedInfoActivity, whose onResume reloads the list.
                            finish();
                        }

                        // A failure shows nothing and keeps the screen open with the entries
                        // intact.
                        @Override
                        public void error(String msge) {

                        }
                    });

                }

                break;
            case R.id.bed_style:
                setParams().setIntType(4);
                // Request code 350 must match the check in onActivityResult.
                startActivityForMyResult(SelectHousePeopleActivity.class, 350);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this request replaces bedStyle; cancelling keeps the previous
        // type.
        if (requestCode == 350 && resultCode == RESULT_OK) {
            bedStyle = getIntentData(data).getParamsData();
            mTvBedStyle.setText(bedStyle);
        }
    }
}
