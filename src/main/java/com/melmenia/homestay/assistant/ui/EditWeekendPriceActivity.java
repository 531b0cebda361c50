/*
 * Lets the landlord edit a room's weekend price and choose which days count as weekend, then posts
 * both to the price-rule update endpoint. Starting values come from the house detail returned by
 * getPassedParams(). initEvent fills the price box, the weekend dialog writes the chosen days into
 * weekChoice, and a confirm tap validates the price and weekChoice before sending. The screen
 * closes only from the success callback of that request.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiPriceRule;
import com.melmenia.homestay.assistant.dialog.ConfirmListener;
import com.melmenia.homestay.assistant.dialog.WeekendChoiceDialog;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.ArrayList;

/**
 * 周末价格修改界面
 */
public class EditWeekendPriceActivity extends BaseActivity {
    @BindView(R.id.edit_user_name_icon_back)
    ImageView mEditUserNameIconBack;
    @BindView(R.id.title_confirm)
    TextView mTitleConfirm;
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;
    @BindView(R.id.tv_weekend)
    TextView mTvWeekend;
    @BindView(R.id.rl_weekend_setting)
    RelativeLayout mRlWeekendSetting;
    /**
     * 选择的周末
     */
    private String weekChoice;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_weekend_price;
    }

    @Override
    protected void initEvent() {
        // The stored weekend days are copied into weekChoice only when a weekend price exists. A
        // room with stored days but no price therefore starts with weekChoice null, and the user
        // must pick days again before saving.
        if (BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendPrice())) {
            // Concatenating with the empty string turns the price into text before it reaches
            // setText.
            mEditUserName.setText("" + getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendPrice());
            weekChoice = getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendSetting();
        }
    }

    @OnClick({R.id.edit_user_name_icon_back, R.id.title_confirm, R.id.rl_weekend_setting})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.edit_user_name_icon_back:
                finish();
                break;
            case R.id.title_confirm:
                // Integer.parseInt below takes whole digits only, so a decimal or a ten-digit value
                // is refused as a wrong price.
                String price = mEditUserName.getText().toString().trim();
                Log.i("woaini", "我爱你：" + price);
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty, then not 1 to 9 digits, then below 1, then no weekend days chosen. For
                // example "0" passes the digit check but fails the minimum, while "12.5" fails the
                // digit check.
                if (TextUtils.isEmpty(price)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_edit_price));
                } else if (!price.matches("\\d{1,9}")) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_price));
                } else if (Integer.parseInt(price) < 1) {
                    BaseTools.getInstance().showToast(getString(R.string.string_price_min));
                } else if (BaseTools.getInstance().isEmpty(weekChoice)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_choice_weekend_setting));
                } else {
                    // The room id and price-rule id come from the passed house detail, so the
                    // update targets the rule that was loaded. The price is sent as the trimmed
                    // string, not the parsed int.
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setRoomId(getPassedParams().getRoomId());
                    httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                    httpParams.setWeekendPrice(price);
                    httpParams.setWeekendSetting(weekChoice);
                    http("https://api.landlord.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams, ApiPriceRule.class, new HttpListener<ApiPriceRule>() {
                        @Override
                        public void data(ApiPriceRule data) {
                            // This success callback is the only place the screen closes after a
                            // confirm.
                            finish();
                        }
                    });
                }
                break;
            case R.id.rl_weekend_setting://点击弹出选择周末
                // A new dialog is built on every tap of the weekend row.
                final WeekendChoiceDialog dialog = new WeekendChoiceDialog();
                //这里要把选中的传进去
                if(BaseTools.getInstance().isNotEmpty(getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendSetting())){
                    // The dialog is pre-checked from the stored setting in the passed house
                    // detail, split on commas; for example "6,7" becomes the list ["6", "7"].
                    String[]days=getPassedParams().getHouseDetail().getRoomPriceRule().getWeekendSetting().split(",");
                    ArrayList<String> dayList=new ArrayList<>();
                    for(int i=0;i<days.length;i++){
                        dayList.add(days[i]);
                    }
                    dialog.initData(dayList);
                }
                dialog.setListener(new ConfirmListener() {
                    @Override
                    public void cancle() {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void confirm(String data, String description) {
                        // A null selection keeps the dialog open and shows a toast. Otherwise the
                        // label shows the readable description, while weekChoice keeps the raw
                        // data string that confirm sends.
                        if (data != null) {
                            dialog.dismiss();
                            mTvWeekend.setText(description);
                            weekChoice = data;
                        } else {
                            BaseTools.getInstance().showToast(getString(R.string.string_choice_weekend_setting));
                        }
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
        }
    }
}
