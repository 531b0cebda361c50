package com.melmenia.homestay.lykj_library.fra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melmenia.homestay.lykj_library.bean.MyHttpParams;

/**
 * Base page: inflates the page layout, binds its views with ButterKnife, then lets the subclass
 * set itself up in initView.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view; container is
        // still passed so the layout's root params apply.
        View view = inflater.inflate(getContentResId(), container, false);
        // Bound before initView, which already uses the bound views.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 获取当前页面内容
     */
    protected abstract int getContentResId();

    /**
     * 初始化页面
     */
    protected abstract void initView(View rootView);

    /**
     * HTTP请求使用
     */
    public MyHttpParams getHttpParams() {
        // Returns a new object on each call, so params from one request never carry over to the
        // next.
        return new MyHttpParams();
    }

    /**
     * 页面跳转（不销毁所在页面）
     *
     * @param cls 页面class
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
