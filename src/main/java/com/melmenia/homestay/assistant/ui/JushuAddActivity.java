/*
 * Collects a lock account (user name, password and, for one lock kind, an extra parameter) and
 * submits it for the logged-in landlord. Choosing a kind in the wheel picker sets `type`, swaps
 * the logo and shows or hides the extra field. Saving checks the fields in a fixed order, maps
 * `type` to a lock-type code and sends the request. On success it closes this screen and
 * broadcasts "refresh_jushu" through AppManager, which makes JushuLockActivity reload its list.
 */
package com.melmenia.homestay.assistant.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.http.ApiBase;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.widget.PickerView;

public class JushuAddActivity extends BaseManagerActivity {
    @BindView(R.id.tv_jushu_select)
    TextView tvJushuSelect;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_add_usename)
    EditText etAddUsename;
    @BindView(R.id.et_add_password)
    EditText etAddPassword;
    @BindView(R.id.et_add_other)
    EditText et_add_other;
    /**
     * Label picked in the wheel, or null until a pick is made; setData refuses to submit while it
     * is null.
     */
    private String type = null;
    /**
     * Labels shown in the picker; the selection listener compares against index 0 and index 1 to
     * decide the logo and the extra field's visibility.
     */
    private String lockNames[];

    @Override
    protected int getContentResId() {
        return R.layout.activity_jushu_add;
    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.tv_back, R.id.rl_select, R.id.tv_title_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回按钮
                finish();
                break;
            case R.id.tv_title_preservation://保存
                // Saving runs only when the base class's mClickTime() returns true.
                if (mClickTime()) {
                    setData();
                }
                break;
            case R.id.rl_select://选择
                // Rebuilt on every open of the picker, so the listener below compares against
                // exactly the labels shown in the wheel.
                lockNames = new String[]{"青柠智能锁", "榉树智能锁"};
                PickerView picker = new PickerView.Builder(this)
                        .textSize(20)
                        .titleTextColor("#000000")
                        .backgroundPop(0xa0000000)
                        .setlist(lockNames)
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                picker.show();
                picker.setOnCityItemClickListener(new PickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String selected) {
                        // An empty selection leaves type, logo and label text unchanged.
                        if (!TextUtils.isEmpty(selected)) {
                            type = selected;
                            if (selected.equals(lockNames[0])) {
                                ivLogo.setVisibility(View.VISIBLE);
                                ivLogo.setBackgroundResource(R.drawable.ic_qingning_logowd);
                                // Hiding the extra field also clears it, so a value typed while
                                // the second kind was chosen is not kept.
                                et_add_other.setVisibility(View.GONE);
                                et_add_other.setText("");
                            } else if (selected.equals(lockNames[1])) {
                                ivLogo.setVisibility(View.VISIBLE);
                                ivLogo.setBackgroundResource(R.drawable.ic_jushu_logo);
                                et_add_other.setVisibility(View.VISIBLE);
                            } else {
                                // A label other than the two known ones hides the logo but leaves
                                // the extra field as it was.
                                ivLogo.setVisibility(View.GONE);
                            }

                            tvJushuSelect.setText(selected);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }

    }

    @Override
    public void update(Object obj, String tag) {
    }

    private void setData() {
        String str_name = etAddUsename.getText().toString();
        String str_password = etAddPassword.getText().toString();
        String str_other = et_add_other.getText().toString();
        // Checks run name, then password, then type; only the first failure is reported and
        // nothing is sent.
        if (TextUtils.isEmpty(str_name)) {
            BaseTools.getInstance().showToast("请输入用户名");
        } else if (TextUtils.isEmpty(str_password)) {
            BaseTools.getInstance().showToast("请输入密码");
        } else if (type == null) {
            BaseTools.getInstance().showToast("请选择智能锁类型");
        } else {

            String lockType = "";
            // This literal must stay identical to lockNames[1]; any other chosen label falls through
            // to type "1".
            if (type.equals("榉树智能锁")) {
                // Only the second kind needs the extra parameter, so an empty one stops the save
                // here.
                if (TextUtils.isEmpty(str_other)) {
                    BaseTools.getInstance().showToast("请输入其他参数");
                    return;
                }
                lockType = "2";
            } else {
                // For every other kind the extra field is sent as null whatever it holds; e.g.
                // picking the first label gives lockType "1" and otherParams null.
                str_other = null;
                lockType = "1";
            }


            JuShuHttpParams juShuHttpParams = new JuShuHttpParams();
            // The landlord id is read from the user currently stored in AppInfo.
            juShuHttpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
            juShuHttpParams.setLockUser(str_name);
            juShuHttpParams.setLockPsd(str_password);
            juShuHttpParams.setOtherParams(str_other);
            juShuHttpParams.setLockType(lockType);

            Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/addLockUser", juShuHttpParams, ApiBase.class, new HttpAllListener<ApiBase>() {
                @Override
                public void data(ApiBase data) {
                    // Prefixing with "" turns a null message into the text "null" instead of
                    // throwing.
                    BaseTools.getInstance().showToast("" + data.getMsg());
                    // The screen closes before the broadcast; JushuLockActivity reacts to
                    // "refresh_jushu" by requesting its list again.
                    finish();
                    AppManager.getInstance().update(null, "refresh_jushu");
                }

                @Override
                public void error(String error) {
                    // On failure the screen stays open with the entered values, so the user can
                    // retry.
                    BaseTools.getInstance().showToast("" + error);
                }
            });
        }
    }
}
