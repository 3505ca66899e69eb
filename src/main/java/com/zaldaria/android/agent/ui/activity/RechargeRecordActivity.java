/*
 * Shows the recharge history as two swipeable pages, a transfer record for someone's phone and a
 * card record, each in its own fragment. Tabs and fragments are added in the same order, so a
 * tab's position is also its page index. The tab selection and the ViewPager keep each other in
 * step in both directions.
 */
package com.zaldaria.android.agent.ui.activity;

import android.view.View;

import app.annotation.DelayMillis;
import app.base.BaseActivity;
import agent.ui.redeem.sports.RechargeCardRecordFragment;
import agent.ui.redeem.sports.RechargeTransferRecordFragment;

import com.zaldaria.android.agentnga.R;
import lib.base.FragmentAdapter;
import lib.base.util.KeyboardUtils;

public final class RechargeRecordActivity extends BaseActivity {
    public android.widget.ImageView ivBack;
    public android.widget.TextView tvTitle;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public androidx.viewpager.widget.ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_record_activity;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_toolbar_currency_back);
        tvTitle = findViewById(R.id.tv_toolbar_currency_title);
        tabLayout = findViewById(R.id.tl_recharge_record);
        viewPager = findViewById(R.id.vp_recharge_record);
        setOnClickListener(ivBack);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.recharge_record_title));
        com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(R.string.recharge_record_tab_someone));
        // The tab count is zero only on the first add, so only the first tab is added already
        // selected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        tab = tabLayout.newTab();
        tab.setText(getString(R.string.recharge_record_tab_card));
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        // The fragments must be added in the same order as the tabs above, because onTabSelected
        // uses the tab position as the page index.
        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(this);
        fragmentAdapter.addFragment(new RechargeTransferRecordFragment());
        fragmentAdapter.addFragment(new RechargeCardRecordFragment());
        viewPager.setAdapter(fragmentAdapter);
        // The first tab is selected before any listener is attached, so this selection does not
        // move the pager.
        tabLayout.selectTab(tabLayout.getTabAt(0), true);
        // Swiping the pager selects the tab of the page shown, and tab taps move the pager.
        viewPager.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page at the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });
    }

    @DelayMillis
    @Override
    public void onClick(View view) {
        // Only the back icon is registered for clicks, so no other view reaches this method.
        if (view == ivBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter once the activity is destroyed, so the pager no longer holds the
        // adapter and its fragments.
        viewPager.setAdapter(null);
    }

    @Override
    public void onRightClick(android.view.View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }
}
