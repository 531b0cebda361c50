/*
 * Shows a landlord's income totals above three tabs backed by a view pager. initEvent fills the
 * tab titles from string resources, wires the adapter to the pager and the tab layout, then calls
 * loadIncome. loadIncome sends the current user's id as landlordId and puts the three returned
 * amounts into their text views. A failed request shows its message as a toast, and the tab
 * callbacks do nothing.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.adapter.MyEarningsPagerAdapter;
import com.melmenia.homestay.assistant.api.ApiUserIncome;
import com.melmenia.homestay.assistant.view.sliding_Tablayout.SlidingTabLayout;
import com.melmenia.homestay.assistant.view.sliding_Tablayout.listener.OnTabSelectListener;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

public class MyearningsActivity extends BaseManagerActivity implements OnTabSelectListener {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.mtablayout)
    SlidingTabLayout mtablayout;
    private MyEarningsPagerAdapter pagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the three titles in the order whole, paid, unpaid, and is passed to the pager adapter.
     */
    private String[] mTabTitles = new String[3];
    @BindView(R.id.tv_xstotal_income)
    TextView mTotalIncome;
    @BindView(R.id.tv_xsalready_hit_money)
    TextView mAlreadyHitMoney;
    @BindView(R.id.tv_xsnon_payment)
    TextView mNonPayment;

    @Override
    protected int getContentResId() {
        return R.layout.activity_myearnings;
    }

    @Override
    protected void initEvent() {
        // The titles are filled before the adapter is built, because the adapter receives this
        // array.
        mTabTitles[0] = getString(R.string.whole);
        mTabTitles[1] = getString(R.string.payment);
        mTabTitles[2] = getString(R.string.nonpayment);
        pagerAdapter = new MyEarningsPagerAdapter(getSupportFragmentManager(), mTabTitles);
        viewpager.setAdapter(pagerAdapter);
        // Bound after setAdapter, so the pager already has its pages when the tab layout is
        // attached to it.
        mtablayout.setViewPager(viewpager);
        mtablayout.setOnTabSelectListener(this);
        viewpager.setCurrentItem(0);
        loadIncome();
    }

    @Override
    public void update(Object bean, String type) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    public void loadIncome() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // The response is parsed into ApiUserIncome and delivered to data, and failures go to
        // error.
        Http.getInstance().getData(MyearningsActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/order/profitMoneyCount", httpParams, ApiUserIncome.class, new HttpAllListener<ApiUserIncome>() {

            @Override
            public void data(ApiUserIncome data) {
                if (data != null) {
                    // Each amount is set only when StringUtil.notEmpty accepts it, so an empty
                    // field keeps the view's current text.
                    if (StringUtil.notEmpty(data.getData().getCountPlayMoney())) {
                        mTotalIncome.setText(data.getData().getCountPlayMoney());
                    }
                    if (StringUtil.notEmpty(data.getData().getYesPlayMoney())) {
                        mAlreadyHitMoney.setText(data.getData().getYesPlayMoney());
                    }
                    if (StringUtil.notEmpty(data.getData().getNoPlayMoney())) {
                        mNonPayment.setText(data.getData().getNoPlayMoney());
                    }
                }
            }

            @Override
            public void error(String msg) {
                // The message comes from the Http layer unchanged.
                BaseTools.getInstance().showToast(msg);
            }
        });

    }
}
