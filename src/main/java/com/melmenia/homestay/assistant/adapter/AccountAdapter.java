/*
 * Binds each collection account row: holder name, the account label followed by the account
 * number, and a checkbox showing whether the account is the default. Each row offers three
 * actions: making a non-default account the default, opening ReceivablesActivity on the account,
 * and deleting it once a two-choice dialog is confirmed. Both server calls send the landlord id
 * and collection account id through httpObject, and their data() callbacks only post the
 * tag_account update through AppManager, leaving the bound bean and list untouched.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.ui.ReceivablesActivity;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.AccountBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;

import java.util.List;

public class AccountAdapter extends BaseAdapter<AccountBean> {
    public AccountAdapter(Context context, int layoutId, List<AccountBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AccountBean accountBean, int position) {
        holder.setText(R.id.tv_account_name, accountBean.getLandlordRealName());
        // The label resource and the account number are joined with no separator, so the number
        // follows the label text directly.
        holder.setText(R.id.tv_account, mContext.getString(R.string.string_account_zhifubao)+accountBean.getLandlordAccountNumber());
        // The checked state is reset from getDefaultag on every bind, so a recycled row never
        // keeps another account's check.
        holder.setCheckedwd(R.id.checkbox_view, accountBean.getDefaultag());
        // Only non-default rows get a checkbox listener, so tapping the current default sends no
        // request; a recycled row drops the listener it had for another account.
        if (!accountBean.getDefaultag()){
            holder.setOnClickListener(R.id.checkbox_view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyHttpParams httpParams = getHttpParams();
                    // The landlord id and collection account id together name the account that is
                    // to become the default.
                    httpParams.setLandlordId(accountBean.getLandlordId());
                    httpParams.setCollectionAccountId(accountBean.getCollectionAccountId());
                    httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/updateAccountDefault", httpParams, new HttpObjectListener() {
                        @Override
                        public void data() {
                            // This callback does not rebind anything, so the checkboxes change
                            // only when beans with new default flags are bound again.
                            AppManager.getInstance().update(null,"tag_account");
                        }
                    });
                }
            });
        } else {
            holder.setOnClickListener(R.id.checkbox_view, null);
        }
        holder.setOnClickListener(R.id.tv_edit_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account is handed over through the shared params, because startActivity here
                // takes only the class; it must be set before startActivity runs.
                setParams().setAccountData(accountBean);
                startActivity(ReceivablesActivity.class);
            }
        });
        holder.setOnClickListener(R.id.rl_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for the dialog: only confirm sends the request, and cancel does
                // nothing, so the account stays in place.
                DialogUtils.getInstance().showTwoChoiceDialog(mContext,  mContext.getString(R.string.string_delete_account_confirm), new DialogListener() {
                    @Override
                    public void confirm() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setLandlordId(accountBean.getLandlordId());
                        httpParams.setCollectionAccountId(accountBean.getCollectionAccountId());
                        httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/deleteAccount", httpParams, new HttpObjectListener() {
                            @Override
                            public void data() {
                                AppManager.getInstance().update(null,"tag_account");
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

    }
}
