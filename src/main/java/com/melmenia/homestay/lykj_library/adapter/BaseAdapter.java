/*
 * Adapter base for lists with a single row layout. The constructor registers one delegate that
 * accepts every item and forwards binding to the subclass's convert. Rows also get helpers: lazily
 * created Params that startActivity attaches to the Intent, and GET or POST calls through Http
 * that parse the reply as ApiObject. Success is passed to a listener that takes no arguments, and
 * failure is shown as a toast.
 */
package com.melmenia.homestay.lykj_library.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * Single-layout list adapter: subclasses fill each row in convert, and get the request and
 * navigation helpers BaseActivity offers screens.
 */
public abstract class BaseAdapter<T> extends MultiItemTypeAdapter<T> {
    private Params mParams;

    public BaseAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                // As the first delegate registered and one that matches every item, this one
                // becomes type 0 for every row.
                return true;
            }

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                BaseAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * 填充条目数据
     *
     * @param position 条目在数据列表中的位置
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * HTTP请求使用
     */
    public MyHttpParams getHttpParams() {
        return new MyHttpParams();
    }

    /**
     * 传递的参数，随startActivity带到下一个页面
     */
    public Params setParams() {
        // The Params is created on the first call and then reused, so values set across several
        // calls collect in one object, which every later startActivity from this adapter sends.
        if (mParams == null) {
            mParams = new Params();
        }
        return mParams;
    }

    /**
     * 页面跳转（不销毁列表所在页面）
     *
     * @param cls 页面class
     */
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // As in BaseActivity, the Params go along only once setParams() has been called.
        if (mParams != null) {
            intent.putExtra("parames", mParams);
        }
        // A context that is not an Activity, such as the application context, can start an
        // activity only in a new task.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * 提交数据（GET），失败时提示错误，不回调
     */
    public void httpObject(String url, Object httpParams, final HttpObjectListener listener) {
        Http.getInstance().getData(mContext, url, httpParams, ApiObject.class, newListener(listener));
    }

    /**
     * 提交数据（POST），失败时提示错误，不回调
     */
    public void postObject(String url, Object httpParams, final HttpObjectListener listener) {
        Http.getInstance().post(mContext, url, httpParams, ApiObject.class, newListener(listener));
    }

    /**
     * 提交数据（POST）
     */
    public void myHttp(String url, MyHttpParams httpParams, HttpObjectListener listener) {
        // Behaves the same as postObject; only the parameter type is narrowed to MyHttpParams.
        postObject(url, httpParams, listener);
    }

    private HttpAllListener<ApiObject> newListener(final HttpObjectListener listener) {
        return new HttpAllListener<ApiObject>() {
            @Override
            public void data(ApiObject data) {
                // The parsed ApiObject is dropped, so the listener only learns that the call
                // succeeded; a null listener is allowed.
                if (listener != null) {
                    listener.data();
                }
            }

            @Override
            public void error(String error) {
                // Failure shows only a toast, and HttpObjectListener has no error callback, so
                // callers are not told.
                BaseTools.getInstance().showToast(error);
            }
        };
    }
}
