/*
 * Hosts two pages under a sliding tab bar, titled with the in-sale and not-sale strings, along
 * with a button for adding a house. initView fills the titles, builds HousePagerAdapter, ties the
 * pager to the tab layout and selects page 0. The add button opens AddressActivity only when the
 * user has a landlord ID-card record id. Without one it shows a toast asking for real-name
 * verification.
 */
package com.melmenia.homestay.assistant.fra;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.adapter.HousePagerAdapter;
import com.melmenia.homestay.assistant.ui.AddressActivity;
import com.melmenia.homestay.assistant.view.NoScrollCustomViewPager;
import com.melmenia.homestay.assistant.view.sliding_Tablayout.SlidingTabLayout;
import com.melmenia.homestay.assistant.view.sliding_Tablayout.listener.OnTabSelectListener;
import com.melmenia.homestay.lykj_library.fra.BaseFragment;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class HousFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.rl_hous_add)
    RelativeLayout rlHousAdd;

    @BindView(R.id.mtablayout)
    SlidingTabLayout mtablayout;
    @BindView(R.id.viewpager)
    NoScrollCustomViewPager viewpager;
    private HousePagerAdapter pagerAdapter;
    /**
     * Holds exactly two titles; their order sets the tab order, and index 0 is selected first.
     */
    private String[] mTabTitles=new String[2];


    @Override
    protected int getContentResId() {
        return R.layout.hous_fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The titles are filled before the adapter is built because this array is passed to its
        // constructor.
        mTabTitles[0] = getString(R.string.in_sale);
        mTabTitles[1] = getString(R.string.not_sale);

        // The page fragments belong to this fragment, so a new view of it gets pages of its own.
        pagerAdapter = new HousePagerAdapter(getChildFragmentManager(), mTabTitles);
        viewpager.setAdapter(pagerAdapter);
        mtablayout.setViewPager(viewpager);
        mtablayout.setOnTabSelectListener(this);
        viewpager.setCurrentItem(0);

    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }



    @OnClick(R.id.rl_hous_add)
    public void onViewClicked() {

        // An empty or missing ID-card record id blocks publishing.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordIdCardsInfoId())) {
            startActivity(AddressActivity.class);
        }else {
            BaseTools.getInstance().showToast("请您实名认证后发布房源");
        }
    }
}
