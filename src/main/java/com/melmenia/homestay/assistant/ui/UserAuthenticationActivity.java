/*
 * Saves a landlord's collection account after an SMS check. It shows the landlord's phone,
 * requests a code, and posts the code together with the passed account number and real name, plus
 * an account id when one was passed. Countdown ticks arrive through update with the tag "sms", and
 * the time field blocks repeat code requests while a countdown runs. After a successful save it
 * sends "complete" through AppManager.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.HttpUtils;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * Description：房东小助手-用户验证
 */


public class UserAuthenticationActivity extends BaseManagerActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_button_complete)
    TextView tvButtonComplete;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.verify_code)
    EditText mVerifyCode;
    @BindView(R.id.get_verify_code)
    TextView mGetVerifyCode;

    /**
     * Seconds elapsed in the current countdown; 0 means none is running and a new code may be
     * requested.
     */
    private int time = 0;
    /**
     * Length of the countdown in seconds.
     */
    private final int TIME = 60;

    @Override
    protected int getContentResId() {
        return R.layout.activity_user_authentication;
    }

    @Override
    protected void initEvent() {
        mPhone.setText(getString(R.string.phone_code)+AppInfo.getInstance().getUser().getLandlordPhone());
    }

    @OnClick({R.id.tv_back, R.id.get_verify_code, R.id.tv_button_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.get_verify_code:
                // Taps are ignored while a countdown is running.
                if (time<=0) {
                    HttpUtils.getMes(this,
                            AppInfo.getInstance().getUser().getLandlordPhone(), "sms");
                }
                break;
            case R.id.tv_button_complete:
                //完成

                String verifyCode = mVerifyCode.getText().toString().trim();

                if (BaseTools.getInstance().isEmpty(verifyCode)){
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_verify_code));
                    return;
                }

                MyHttpParams httpParams = getHttpParams();
                httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                // The account number and real name come from the params passed to this screen.
                httpParams.setLandlordAccountNumber(getPassedParams().getLandlordAccountNumber());
                httpParams.setLandlordRealName(getPassedParams().getLandlordRealName());
                httpParams.setLandlordPhone(AppInfo.getInstance().getUser().getLandlordPhone());
                httpParams.setCode(verifyCode);
                // The account id is set only when account data was passed; otherwise the field is
                // left unset.
                if (getPassedParams().getAccountData()!= null)
                httpParams.setCollectionAccountId(getPassedParams().getAccountData().getCollectionAccountId());

                httpObjectAndFinish("https://landlord.example/aiwo/ms-landlordWeb/landlord/saveAccount", httpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        // Broadcasts the tag "complete" with no payload to the screens AppManager
                        // notifies.
                        AppManager.getInstance().update(null, "complete");
                    }
                });
                break;
        }
    }


    @Override
    public void update(Object obj, String tag) {
        if (tag=="sms") {
            // The label is changed on the main thread because update may be called from another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int t = (int) obj;
                    // Shows the remaining seconds: t = 15 gives "45秒". Once t reaches 60, time
                    // returns to 0, the label resets and a new request is allowed.
                    if (t < TIME) {
                        time = t;
                        mGetVerifyCode.setText((TIME - time)+"秒");
                    }else{
                        time = 0;
                        mGetVerifyCode.setText(getString(R.string.get_verify_code));
                    }
                }
            });

        }
    }
}
