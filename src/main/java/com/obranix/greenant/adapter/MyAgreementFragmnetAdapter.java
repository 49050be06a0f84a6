/*
 * Supplies three agreement tabs, titled from mTitles, each a FragAgreement built from a status
 * string and its position. Fragments are created on first request and kept in fragmentMap. Because
 * fragmentMap is public, other code can reach the cached pages.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.obranix.greenant.fragment.FragAgreement;

import java.util.HashMap;

public class MyAgreementFragmnetAdapter extends FragmentPagerAdapter {

    private final String[] mTitles = {"全部", "待完成", "已完成"};
    private final Context context;
    public final HashMap<Integer, FragAgreement> fragmentMap = new HashMap<>();


    public MyAgreementFragmnetAdapter(FragmentManager supportFragmentManager, Context context) {
        super(supportFragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        String status = null;
        // The status is the position as a string, so 0 gives "0" and 2 gives "2". Any other
        // position leaves it null, but getCount limits positions to 0 through 2.
        switch (position) {
            case 0:
                status = "0";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "2";
                break;
        }
        // Each position's fragment is created once and returned from the map afterwards.
        if (fragmentMap.get(position) == null) {
            FragAgreement fragAgreement = FragAgreement.newInstance(status, position);
            fragmentMap.put(position, fragAgreement);
            return fragAgreement;
        } else {

            return fragmentMap.get(position);
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never destroyed; fragments stay cached in fragmentMap
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
