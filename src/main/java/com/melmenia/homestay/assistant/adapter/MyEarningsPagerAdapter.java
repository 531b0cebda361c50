/*
 * Supplies three earnings tabs at positions 0, 1 and 2. Each tab's fragment is created the first
 * time it is requested and then kept in a field for reuse. The titles come from the array passed
 * in, which needs at least three entries because getPageTitle indexes it directly.
 */
package com.melmenia.homestay.assistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmenia.homestay.assistant.fra.AllFragment;
import com.melmenia.homestay.assistant.fra.NotsaleFragment;
import com.melmenia.homestay.assistant.fra.SaleFragment;

public class MyEarningsPagerAdapter extends FragmentPagerAdapter {

    private String[] mTabTitles;
    /**
     * Holds whichever fragment getItem chose last. A position outside 0 to 2 returns that earlier
     * fragment, or null if none has been made yet.
     */
    private Fragment mFragment;

    private AllFragment all;
    private SaleFragment saleFragment;
    private NotsaleFragment notsaleFragment;


    public MyEarningsPagerAdapter(FragmentManager fm, String[] mTabTitles) {
        super(fm);
        this.mTabTitles = mTabTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {


      switch (position) {
            case 0:
                if (all == null) {
                    all = new AllFragment();
                }
                mFragment = all;

                break;
            case 1:
                if (saleFragment == null) {
                    saleFragment = new SaleFragment();
                }
                mFragment = saleFragment;

                break;
            case 2:
                if (notsaleFragment == null) {
                    notsaleFragment = new NotsaleFragment();
                }
                mFragment = notsaleFragment;

                break;


        }
        return mFragment;
    }

    @Override
    public int getCount() {
        // Fixed at three to match the three cases in getItem.
        return 3;
    }
}
