/*
 * Shows a redemption screen whose toolbar title, two tabs and a ViewPager (scratch fragment, then
 * sports fragment) stay in step in both directions. start() packs the wanted page into the "index"
 * extra. initData reads that extra to choose the first tab and page. initData uses the views found
 * in initView, so initView must run first. onDestroy drops the pager's adapter.
 */
package com.zaldaria.android.agent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import lib.base.FragmentAdapter;
import lib.base.util.KeyboardUtils;
import agent.ui.redeem.sports.RedeemStatusScratchFragment;
import agent.ui.redeem.sports.RedeemStatusSportsFragment;

import app.annotation.DebugLog;
import app.annotation.DelayMillis;
import app.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.zaldaria.android.agentnga.R;
import org.aspectj.lang.JoinPoint;

/**
 * 兑奖中心
 */
public final class RedeemStatusActivity extends BaseActivity {

    /**
     * Read by the woven helpers of this screen; nothing is woven here, so they stay unset.
     */
    public static JoinPoint.StaticPart startStaticPart;

    @Override
    public int getLayoutId() {
        return R.layout.redeem_status_activity;
    }

    /**
     * These views are looked up in initView and stay null until it runs.
     */
    public ImageView backView;
    public TextView titleView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_toolbar_currency_back);
        titleView = findViewById(R.id.tv_toolbar_currency_title);
        tabLayout = findViewById(R.id.tl_redeem_status);
        viewPager = findViewById(R.id.vp_redeem_status);
        setOnClickListener(backView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the adapter means the pager no longer holds the adapter or the two fragments it
        // was given.
        viewPager.setAdapter(null);
    }

    @Override
    public void initData() {
        titleView.setText(getString(R.string.redeem_status_title));

        // Tab order must match fragment order (0 scratch, 1 sports), because onTabSelected uses
        // the tab position directly as the pager item.
        final TabLayout.Tab scratchTab = tabLayout.newTab();
        scratchTab.setText(getString(R.string.redeem_status_tab_scratch));
        // The second argument is true only while there is no tab yet, so only the first tab added
        // gets true.
        tabLayout.addTab(scratchTab, tabLayout.getTabCount() == 0);
        final TabLayout.Tab sportsTab = tabLayout.newTab();
        sportsTab.setText(getString(R.string.redeem_status_tab_sports));
        // At this point one tab already exists, so the sports tab is added unselected.
        tabLayout.addTab(sportsTab, tabLayout.getTabCount() == 0);

        // Each addFragment call appends one page, so fragment positions follow call order.
        final FragmentAdapter mTagsAdapter = new FragmentAdapter<>(this);
        mTagsAdapter.addFragment(new RedeemStatusScratchFragment());
        mTagsAdapter.addFragment(new RedeemStatusSportsFragment());
        viewPager.setAdapter(mTagsAdapter);
        // The "index" extra comes from start(indexPage). This call runs before tabListener is
        // registered, so the pager is moved to that page here.
        tabLayout.selectTab(tabLayout.getTabAt(getInt("index")),true);
        // For example, start(context, 1) selects the sports tab here and moves the pager to page
        // 1.
        viewPager.setCurrentItem(getInt("index"));
        // A swipe in the pager selects the matching tab; tabListener below handles the other
        // direction, a tap on a tab moving the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used as the page index, so 0 maps to scratch and 1 to
                // sports.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @DebugLog
    public static void start(Context context, int indexPage) {
        final Intent intent = new Intent(context, RedeemStatusActivity.class);
        intent.putExtra("index", indexPage);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @DelayMillis
    @Override
    public void onClick(View view) {
        // Only backView is registered in initView, so it is the only view that reaches this
        // method.
        if (view == backView) finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void toggleSoftInput(View view) {
        // Each of the three keyboard methods hands this activity and the given view to
        // KeyboardUtils.
        KeyboardUtils.toggleSoftInput(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }
}
