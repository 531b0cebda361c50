/*
 * Lets the host change a room's everyday price. initEvent shows the passed normal price, if there
 * is one, in the single edit field. The confirm click checks that the trimmed text is a whole
 * number of at least 1, then sends it with the room and price rule ids to the price-rule update
 * endpoint. The response is read as ApiPriceRule, and the screen closes in the data callback.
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
import com.melmenia.homestay.assistant.api.ApiPriceRule;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class EditNormalPriceActivity extends BaseActivity {


    @BindView(R.id.edit_user_name_icon_back)
    ImageView mEditUserNameIconBack;
    @BindView(R.id.title_confirm)
    TextView mTitleConfirm;
    /**
     * Despite its name, this field holds the price text that the confirm click reads.
     */
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_normal_price;
    }

    @Override
    protected void initEvent() {

        if (getPassedParams().getNormalPrice() != null)
            mEditUserName.setText(getPassedParams().getNormalPrice());
    }


    @OnClick({R.id.edit_user_name_icon_back, R.id.title_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_name_icon_back:
                finish();
                break;
            case R.id.title_confirm:

                String price = mEditUserName.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_edit_price));
                    return;
                }
                // Only whole numbers that parseInt takes are accepted; "12.5" or a ten-digit
                // value is refused as a wrong price.
                if (!price.matches("\\d{1,9}")) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_price));
                    return;
                }
                // The regex already allows only digits, so this check rejects only all-zero input
                // such as "0" or "000".
                if (Integer.parseInt(price) < 1) {
                    BaseTools.getInstance().showToast(getString(R.string.string_price_min));
                    return;
                }

                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(getPassedParams().getRoomId());
                httpParams.setPriceRuleId(getPassedParams().getHouseDetail().getRoomPriceRuleId());
                // The trimmed text is sent as typed, so "0050" goes out with its leading zeros.
                httpParams.setNormalPrice(price);
                http("https://api.backend.example/aiwo/ms-landlordWeb/room/updateRoomPriceRule", httpParams, ApiPriceRule.class, new HttpListener<ApiPriceRule>() {
                    @Override
                    public void data(ApiPriceRule data) {
                        // In this branch the screen closes only here, once the request hands an
                        // ApiPriceRule to this callback.
                        finish();
                    }
                });

                break;
        }
    }
}
