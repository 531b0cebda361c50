/*
 * Lets the host set the shortest and longest stay, in days, for a room's price rule. initEvent
 * fills both fields from the room price rule in the passed house detail. The confirm click checks
 * both numbers, then sends them with the room and price rule ids to the price-rule update
 * endpoint. The back icon closes the screen without sending anything.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class EditCheckDaysActivity extends BaseActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.edit_mini_days)
    EditText mEditMiniDays;
    @BindView(R.id.edit_max_days)
    EditText mEditMaxDays;
    @BindView(R.id.confirm)
    TextView mConfirm;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_check_in_days;
    }

    @Override
    protected void initEvent() {

        // Only positive stored values are shown, so zero or below leaves the field empty. The "" +
        // prefix turns the number into a String, because setText with a bare int would be read as
        // a string resource id.
        if (getPassedParams().getHouseDetail().getRoomPriceRule().getMaxDayNumber() > 0)
            mEditMaxDays.setText("" + getPassedParams().getHouseDetail().getRoomPriceRule().getMaxDayNumber());
        if (getPassedParams().getHouseDetail().getRoomPriceRule().getLestDayNumber() > 0)
            mEditMiniDays.setText("" + getPassedParams().getHouseDetail().getRoomPriceRule().getLestDayNumber());

    }


    @OnClick({R.id.icon_back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.confirm:
                String mini = mEditMiniDays.getText().toString().trim();
                String max = mEditMaxDays.getText().toString().trim();

                // More digits than parseInt takes is far past the 500-day cap checked below.
                if (!mini.matches("\\d{0,9}") || !max.matches("\\d{0,9}")) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_calendar_3));
                    return;
                }
                // an empty field counts as 0 and is rejected below
                int miniInt = TextUtils.isEmpty(mini) ? 0 : Integer.parseInt(mini);
                int maxInt = TextUtils.isEmpty(max) ? 0 : Integer.parseInt(max);
                // The order of checks matters. Min 5 with an empty max gives maxInt 0, which is
                // less than 5, so this toast shows rather than the empty-field one below.
                if (maxInt < miniInt) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_calendar_1));
                    return;
                }
                if (miniInt == 0 || maxInt == 0) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_calendar_2));
                    return;
                }
                // This is reached only when 1 <= min <= max. For example, min 2 and max 600 pass
                // the checks above, stop here, and show the same toast as bad digits.
                if (miniInt > 500 || maxInt > 500) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_calendar_3));
                    return;
                }

                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                // The trimmed text is sent rather than the parsed number, so a value typed as 007
                // goes out as 007.
                httpParams.setLestDayNumber(mini);
                httpParams.setMaxDayNumber(max);
                httpObjectAndFinish("https://api.backend.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams);
                break;
        }
    }
}
