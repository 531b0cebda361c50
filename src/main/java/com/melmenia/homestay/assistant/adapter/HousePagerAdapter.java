/*
 * Supplies a pager with exactly two fragment pages: position 0 holds the sale fragment and
 * position 1 the not-for-sale fragment, with tab titles read from the array given to the
 * constructor. Each fragment is created on its first request and kept in a field, so later
 * requests for the same position return the same instance.
 */
package com.melmenia.homestay.assistant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmenia.homestay.assistant.fra.HouseNotsaleFragment;
import com.melmenia.homestay.assistant.fra.HouseSaleFragment;

public class HousePagerAdapter extends FragmentPagerAdapter {
    private Fragment mFragment;
    private String[] mTabTitles;
    private HouseSaleFragment saleFragment;
    private HouseNotsaleFragment notsaleFragment;

    public HousePagerAdapter(FragmentManager fm, String[] tabTitles) {
        super(fm);
        mTabTitles = tabTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position, so tabTitles needs at least two entries.
        return mTabTitles[position];
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                if (saleFragment==null){
                    saleFragment  = new HouseSaleFragment();
                }

                mFragment = saleFragment;
                break;
            }
            case 1: {
                if (notsaleFragment==null){
                    notsaleFragment  = new HouseNotsaleFragment();
                }
                mFragment = notsaleFragment;
                break;
            }
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
