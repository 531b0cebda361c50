// Stand-in for the 青柠 account sign-in service: no such service here; any account name signs in
// and gets its own openid, made once per name and kept in SharedPreferences.
package com.qingning.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Signs in to a 青柠 account and gives the openid that identifies it to third parties.
 */
public class QingNingAuth {

    private static final String SP_NAME = "qingning_auth";
    private final Context mContext;

    private QingNingAuth(Context context) {
        mContext = context.getApplicationContext();
    }

    public static QingNingAuth getInstance(Context context) {
        return new QingNingAuth(context);
    }

    /**
     * Signs in with the account and its password; the same account always gets the same openid.
     */
    public String login(String account, String password) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String openid = sp.getString(account, null);
        if (openid == null) {
            openid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(account, openid).apply();
        }
        return openid;
    }
}
