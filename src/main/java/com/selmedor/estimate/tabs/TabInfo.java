/*
 * Holds what is needed to bind one TabLayout tab to a fragment: the tab, the fragment class and
 * its argument Bundle, the kind of transaction used when switching, and optionally a fragment
 * instance already created.
 */
package com.selmedor.estimate.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

public class TabInfo {
    public enum TransactionType {
        ATTACH_DETACH, SHOW_HIDE
    }

    public TabLayout.Tab tab;
    public Class<?> clss;
    public Bundle args;
    /**
     * Stays ATTACH_DETACH unless the constructor taking a TransactionType is used.
     */
    public TransactionType transactionType = TransactionType.ATTACH_DETACH;

    /**
     * Null unless the constructor taking a fragment or setFragment supplies one.
     */
    public Fragment fragment;


    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public TabInfo(TabLayout.Tab tab, Class<?> fragmentClass, Bundle args) {
        this.tab = tab;
        this.clss = fragmentClass;
        this.args = args;
    }

    public TabInfo(TabLayout.Tab tab, Class<?> fragmentClass, Bundle args, TransactionType transactionType) {
        this.tab = tab;
        this.clss = fragmentClass;
        this.args = args;
        this.transactionType = transactionType;
    }

    public TabInfo(TabLayout.Tab tab, Class<?> fragmentClass,
                   Bundle args, Fragment fragment) {
        this.tab = tab;
        this.clss = fragmentClass;
        this.args = args;
        this.fragment = fragment;
    }
}
