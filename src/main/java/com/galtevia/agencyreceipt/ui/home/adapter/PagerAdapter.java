/*
 * Feeds a ViewPager from a fixed list of fragments: the list's size is the page count and its
 * indexes are the positions. Page titles come from a parallel list matched by index. The three
 * constructors differ only in which lists they store.
 */
package com.galtevia.agencyreceipt.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private String content;
    private List<Integer> bookCountList = new ArrayList<>();

    public PagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public PagerAdapter(FragmentManager fragmentManager, List<Fragment>fragments, List<String> mTitle){
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitle = mTitle;
    }

    public PagerAdapter(FragmentManager fragmentManager, List<Fragment>fragments, List<String> mTitle,List<Integer>bookCountList){
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitle = mTitle;
        this.bookCountList = bookCountList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitle needs an entry for every position below getCount. The two-argument constructor
        // leaves it empty, so a title lookup then throws IndexOutOfBoundsException.
        return mTitle.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instance already held at that index; the caller builds and owns the
        // list.
        return fragments.get(position);
    }
}
