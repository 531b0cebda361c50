/*
 * Base for the app's screens: it sets up the layout and view binding in onCreate, then hands
 * control to the subclass through initEvent. Screens pass data to each other as Intent extras,
 * with "parames" for a shared Params object and "paramesdata" for one extra Serializable, and
 * results also come back under "parames". Once setParams has been called, every navigation method
 * attaches that same Params. Phone calls request the call permission first and dial from the
 * permission callback, and the http helpers route requests through Http and report errors as
 * toasts.
 */
package com.melmenia.homestay.lykj_library.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.MyApplication;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.permissionutils.PermissionUtils;

import java.io.Serializable;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Outgoing Params, created lazily by setParams and replaced by newSetParams; while it is null,
     * navigation sends no "parames" extra.
     */
    private Params setParams;
    /**
     * Holds the number between callPhone and onRequestPermissionsResult, so the call can still be
     * placed once permission is granted.
     */
    private String super_phone;

    /**
     * 初始化
     *
     * @param savedInstanceState 缓存信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds its views, and binding must come before
        // initEvent so the subclass finds its fields bound.
        setContentView(getContentResId());
        ButterKnife.bind(this);
        initEvent();


    }


    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 获取当前页面内容
     */
    protected abstract int getContentResId();


    /**
     * 页面跳转（不销毁当前页面）
     *
     * @param cls 页面class
     */
    public void startActivityNoFinish(Class<?> cls) {
        // Intents are built on the application context, and the current activity stays on the
        // stack.
        if (setParams == null)
            startActivity(new Intent(MyApplication.getInstance().getContext(), cls));
        else
            startActivity(new Intent(MyApplication.getInstance().getContext(), cls).putExtra("parames", setParams));
    }


    /**
     * 页面跳转（销毁当前页面）
     *
     * @param cls 页面class
     */
    public void startActivity(Class<?> cls) {
        // Both branches finish after starting the next screen, so going back will not return here.
        if (setParams == null) {
            startActivity(new Intent(MyApplication.getInstance().getContext(), cls));
            finish();
        } else {
            startActivity(new Intent(MyApplication.getInstance().getContext(), cls).putExtra("parames", setParams));
            finish();
        }


    }

    /**
     * 拨打电话，无权限时先申请权限
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        super_phone = phone;
        // Without the permission, a request is made and dialing happens later in
        // onRequestPermissionsResult using super_phone; if the user denies it, no call is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.getInstance().applyCallPhonePermission(this);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code PermissionUtils uses for phone calls is handled, and the
        // permission is checked again before dialing.
        if (requestCode == PermissionUtils.getInstance().getRequestCodeCallPhone()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + super_phone)));
                }
            }
        }
    }

    /**
     * The result travels under "parames", the key that getMyResult and getIntentData read.
     */
    public void setMyResult(Serializable object) {
        setResult(RESULT_OK, new Intent().putExtra("parames", object));
    }


    /**
     * 带返回值到Activity
     *
     * @param cls         页面class
     * @param requestCode 请求码
     */
    public void startActivityForMyResult(Class<?> cls, int requestCode) {
        if (setParams == null)
            startActivityForResult(new Intent(MyApplication.getInstance().getContext(), cls), requestCode);
        else
            startActivityForResult(new Intent(MyApplication.getInstance().getContext(), cls).putExtra("parames", setParams), requestCode);
    }

    /**
     * 带数据+返回值到Activity
     *
     * @param cls         页面class
     * @param requestCode 请求码
     */
    public void startActivityForMyResult(Class<?> cls, int requestCode, Serializable serializable) {
        // The Serializable goes under "paramesdata", which getData reads on the receiving screen;
        // Params, when set, is added alongside it.
        if (setParams == null)
            startActivityForResult(new Intent(MyApplication.getInstance().getContext(), cls).putExtra("paramesdata", serializable), requestCode);
        else
            startActivityForResult(new Intent(MyApplication.getInstance().getContext(), cls).putExtra("parames", setParams).putExtra("paramesdata", serializable), requestCode);
    }


    /**
     * 获取传递的参数
     * 持续传递
     */
    public Params getPassedParams() {
        // Never returns null: a screen started without "parames" gets an empty Params.
        if (getIntent().getSerializableExtra("parames") != null)
            return (Params) getIntent().getSerializableExtra("parames");
        else
            return new Params();
    }

    /**
     * Returns null when no "paramesdata" extra was sent.
     */
    public Serializable getData() {
        return getIntent().getSerializableExtra("paramesdata") != null ? getIntent().getSerializableExtra("paramesdata") : null;
    }

    /**
     * 传递的参数
     * 持续传递
     */
    public Params setParams() {
        // Returns the same Params on each call, so callers fill it and then navigate. It stays
        // attached to later navigations until newSetParams replaces it.
        if (setParams == null) {
            setParams = new Params();
        }
        return setParams;
    }

    /**
     * Drops earlier entries by starting a fresh Params, which later navigations then carry.
     */
    public Params newSetParams() {
        setParams = new Params();
        return setParams;
    }

    // 返回数据
    public Params getIntentData(Intent data) {
        // Expects a Params under "parames", as stored by setMyResult(Params).
        return (Params) data.getSerializableExtra("parames");
    }

    public void setMyResult(Params params) {
        setResult(RESULT_OK, new Intent().putExtra("parames", params));
    }

    public Serializable getMyResult(Intent data) {
        return data.getSerializableExtra("parames");
    }

    /**
     * HTTP请求使用
     */
    public MyHttpParams getHttpParams() {


        // Each call returns a new, separate parameter object.
        return new MyHttpParams();
    }


    /**
     * 获取数据（单条数据）
     *
     * @param url       接口地址
     * @param clazz     转换bean
     * @param listener  回调
     */
    public void http(String url, Class clazz, HttpListener listener) {
        // Both http overloads pass this activity to Http, along with the bean class the response
        // is converted into.
        Http.getInstance().getData(this, url, clazz, listener);
    }

    /**
     * 获取数据（单条数据）
     *
     * @param url       接口地址
     * @param httpParams 请求的参数
     * @param listener  回调
     */
    public void http(String url, MyHttpParams httpParams, Class clazz, HttpListener listener) {
        Http.getInstance().getData(this, url, httpParams, clazz, listener);
    }


    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     */
    public void httpObject(String url, MyHttpParams httpParams) {
        httpObject(url, httpParams, null, null);
    }

    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     * @param listener   回调
     */
    public void httpObject(String url, Object httpParams, HttpObjectListener listener) {
        httpObject(url, httpParams, null, listener);
    }

    /**
     * 提交数据专用接口
     *
     * @param url         接口地址
     * @param httpParams  请求的参数
     * @param description 成功提示语
     * @param listener    回调
     */
    public void httpObject(String url, Object httpParams, final String description, final HttpObjectListener listener) {
        // The shorter httpObject overloads end here with null description and listener. On success
        // it shows description only when it is non-empty, then calls the listener if there is one;
        // on failure it shows the error text as a toast.
        Http.getInstance().getData(this, url, httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                //提示语
                if (BaseTools.getInstance().isNotEmpty(description)) {
                    BaseTools.getInstance().showToast(description);
                }

                //回调
                if (listener != null) {
                    listener.data();
                }

            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });

    }

    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     */
    public void postObject(String url, MyHttpParams httpParams) {
        postObject(url, httpParams, null, null);
    }

    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     * @param listener   回调
     */
    public void postObject(String url, Object httpParams, HttpObjectListener listener) {
        postObject(url, httpParams, null, listener);
    }

    /**
     * 提交数据专用接口
     *
     * @param url         接口地址
     * @param httpParams  请求的参数
     * @param description 成功提示语
     * @param listener    回调
     */
    public void postObject(String url, Object httpParams, final String description, final HttpObjectListener listener) {
        // Same flow as httpObject, but the request goes through Http.post.
        Http.getInstance().post(this, url, httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                //提示语
                if (BaseTools.getInstance().isNotEmpty(description)) {
                    BaseTools.getInstance().showToast(description);
                }

                //回调
                if (listener != null) {
                    listener.data();
                }

            }

            @Override
            public void error(String error) {
                BaseTools.getInstance().showToast(error);
            }
        });

    }

    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     */
    public void httpObjectAndFinish(String url, MyHttpParams httpParams) {
        httpObjectAndFinish(url, httpParams, null, null);
    }

    /**
     * 提交数据专用接口
     *
     * @param url        接口地址
     * @param httpParams 请求的参数
     * @param listener   回调
     */
    public void httpObjectAndFinish(String url, MyHttpParams httpParams, HttpObjectListener listener) {
        httpObjectAndFinish(url, httpParams, null, listener);
    }

    /**
     * 提交数据专用接口
     *
     * @param url         接口地址
     * @param httpParams  请求的参数
     * @param description 成功提示语
     * @param listener    回调
     */
    public void httpObjectAndFinish(String url, MyHttpParams httpParams, final String description, final HttpObjectListener listener) {
        // Posts like postObject and, on success, finishes the activity after the toast and
        // listener; on failure the screen stays open.
        Http.getInstance().post(this, url, httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                //提示语
                if (BaseTools.getInstance().isNotEmpty(description)) {
                    BaseTools.getInstance().showToast(description);
                }

                //回调
                if (listener != null) {
                    listener.data();
                }

                //销毁当前页面
                finish();

            }

            @Override
            public void error(String error) {

                BaseTools.getInstance().showToast(error);
            }
        });
    }


}
