/*
 * Edits a room's deposit. The field is prefilled from the passed house detail, the entry is
 * checked, and the new amount is posted as an update to the room's price rule. On success,
 * observers are notified through AppManager with the tag "finish_cash" and the page closes.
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
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 修改押金
 */
public class EditCashActivity extends BaseActivity {

    @BindView(R.id.edit_user_name_icon_back)
    ImageView mEditUserNameIconBack;
    @BindView(R.id.title_confirm)
    TextView mTitleConfirm;
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_cash;
    }

    @Override
    protected void initEvent() {
        // Prefills only when a price rule exists and its deposit is positive, so a zero deposit
        // leaves the field empty for new input.
        if (getPassedParams().getHouseDetail().getRoomPriceRule() != null && getPassedParams().getHouseDetail().getRoomPriceRule().getDeposit() > 0) {
            mEditUserName.setText(getPassedParams().getHouseDetail().getRoomPriceRule().getDeposit() + "");
        }
    }

    @OnClick({R.id.edit_user_name_icon_back, R.id.title_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_name_icon_back://关闭
                finish();
                break;
            case R.id.title_confirm://确定
                String price = mEditUserName.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_edit_cash));
                    return;
                }

                // Amounts below one, such as "0", are rejected with a toast before any request is
                // made.
                if (Integer.parseInt(price) < 1) {
                    BaseTools.getInstance().showToast(getString(R.string.string_cash_min));
                    return;
                }

                //提交修改
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getHouseDetail().getRoomId());//房间ID
                // The update targets the room's existing price rule by id, with the deposit
                // switched on and set to the entered amount.
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());//价格规则ID
                httpParams.setDepositStatus("1");//押金状态
                httpParams.setDeposit(price);//押金金额
                postObject("https://api.landlord.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        AppManager.getInstance().update(null, "finish_cash");
                        finish();
                    }
                });

                break;
        }
    }

}
