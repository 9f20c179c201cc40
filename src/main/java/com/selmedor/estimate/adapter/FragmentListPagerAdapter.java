/*
 * Supplies a ViewPager with fragments and page titles kept in two parallel lists, so position n
 * maps to the n-th fragment and the n-th title, and both lists must stay the same length.
 * setFragmentList swaps the whole set. It first removes the old fragments from the fragment
 * manager, because FragmentPagerAdapter would otherwise reattach fragments it finds there by tag
 * instead of asking getItem.
 */
package com.selmedor.estimate.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    FragmentManager fragmentManager;
    private List<Fragment> fragmentList = new ArrayList();
    private List<String> titleList = new ArrayList();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void setFragmentList(List<Fragment> list, List<String> titleList) {

        this.titleList.clear();

        // Each removal is committed in its own transaction, and commit runs asynchronously.
        for (Fragment fragment : fragmentList) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        fragmentList.clear();

        fragmentList.addAll(list);
        this.titleList.addAll(titleList);
    }


    /**
     * Detaches the fragments from the manager but leaves fragmentList and titleList intact, so
     * getCount still reports the old size.
     */
    public void removeAll() {

        for (Fragment fragment : fragmentList) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

}
