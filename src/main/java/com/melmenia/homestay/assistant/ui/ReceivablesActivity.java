/*
 * Form for adding or editing a payout account. initEvent fills the fields from a passed
 * AccountBean when one exists. Next checks the account and then the name. It stores both, together
 * with the original bean, in params and opens the verification screen without closing this one.
 * This screen stays underneath until update receives "complete".
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.AccountBean;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 添加或编辑收款账户（编辑时带 accountData）：填写账号和姓名后到短信验证界面，保存成功（"complete"）后关闭。
 */
public class ReceivablesActivity extends BaseManagerActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;

    /**
     * Null when adding a new account. It is passed on unchanged, null included, when moving to the
     * next screen.
     */
    private AccountBean mAccount;

    @Override
    protected int getContentResId() {
        return R.layout.activity_receivables;
    }

    @Override
    protected void initEvent() {
        mAccount = getPassedParams().getAccountData();
        if (mAccount != null) {
            // The fields are filled only in edit mode. Adding leaves them empty.
            mEtAccount.setText(mAccount.getLandlordAccountNumber());
            mEtRealName.setText(mAccount.getLandlordRealName());
        }
    }

    @OnClick({R.id.tv_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_next:
                String account = mEtAccount.getText().toString().trim();
                String realName = mEtRealName.getText().toString().trim();
                // Values are trimmed before checking. Only the first missing field gets a toast.
                if (BaseTools.getInstance().isEmpty(account)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_edit_account));
                } else if (BaseTools.getInstance().isEmpty(realName)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_edit_name));
                } else {
                    setParams().setLandlordAccountNumber(account);
                    setParams().setLandlordRealName(realName);
                    // The original bean goes forward even when the user has changed the fields.
                    // The edited values travel separately in the two setters above.
                    setParams().setAccountData(mAccount);
                    startActivityNoFinish(UserAuthenticationActivity.class);
                }
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Other tags are ignored, so this screen stays open.
        if ("complete".equals(tag)) {
            finish();
        }
    }
}
