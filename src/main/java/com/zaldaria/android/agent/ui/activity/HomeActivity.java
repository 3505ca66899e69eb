/*
 * Shows the main screen as a ViewPager of five tab fragments linked to a bottom navigation bar.
 * initView finds and hooks the views, and initData builds the adapter and then applies the tab
 * named in the launching intent. Intents delivered to a reused instance take the same path through
 * onNewIntent. Tab indices follow the order in which fragments are added, and both the intent
 * mapping and the menu mapping rely on that order.
 */
package com.zaldaria.android.agent.ui.activity;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import app.base.BaseActivity;
import app.base.BaseFragment;
import com.zaldaria.android.agent.helper.ClickTimestamps;

import agent.ui.redeem.sports.HomeFragment;
import agent.ui.redeem.sports.MeFragment;
import agent.ui.redeem.sports.MyCardFragment;
import agent.ui.redeem.sports.SportsFragment;
import agent.ui.redeem.sports.StoreFragment;

import lib.base.FragmentAdapter;
import lib.base.util.KeyboardUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.zaldaria.android.agentnga.R;
import com.hjq.toast.ToastUtils;

/**
 * 首页
 *
 */
public final class HomeActivity extends BaseActivity
        implements NavigationBarView.OnItemSelectedListener {
    public static final int INDEX_TAB = 0;

    /**
     * 与输出 Extras 有关的 Tag
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "index";

    /**
     * Read by the shared long-click and exit tasks; it carries no state.
     */
    public static int initMarker;

    public ViewPager pager;

    public BottomNavigationView bottomNavigation;
    public FragmentAdapter<BaseFragment<?>> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initData() {
        // The add order fixes the indices 0 to 4 that onNewIntent and onNavigationItemSelected map
        // to menu items, so reordering here needs both mappings changed.
        fragmentList = new FragmentAdapter<>(this);
        fragmentList.addFragment(new HomeFragment());
        fragmentList.addFragment(new StoreFragment());
        fragmentList.addFragment(new MyCardFragment());
        fragmentList.addFragment(new SportsFragment());
        fragmentList.addFragment(new MeFragment());
        fragmentList.setLazyMode(true);

        this.pager.setAdapter(fragmentList);
        // Runs after the adapter is set, so fragmentList already exists when the launching
        // intent's tab is applied.
        onNewIntent(getIntent());
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);

        // A null tint list draws the menu icons in their own colors instead of tinting them.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnItemSelectedListener(this);

        for (int i = 0; i < bottomNavigation.getMenu().size(); i++) {
            MenuItem item = bottomNavigation.getMenu().getItem(i);
            View v = bottomNavigation.findViewById(item.getItemId());
            // Long clicks on the menu items are consumed
            v.setOnLongClickListener(view -> true);
        }
    }

    @Override
    public void onBackPressed() {
        // Exit only on a second back press within 1.5 seconds
        long[] times = ClickTimestamps.TIME_ARRAY;
        // Shifts every stored press time one slot left, dropping the oldest, and the current time
        // then fills the last slot. With two slots, presses at 10000 and 11000 ms leave times[0] =
        // 10000, which is not below 11000 - 1500 = 9500, so the app leaves. An older time in slot
        // 0 only shows the hint.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        if (times[0] < SystemClock.uptimeMillis() - 1500) {
            ToastUtils.show(R.string.home_exit_hint);
            return;
        }
        moveTaskToBack(false);
        postDelayed(() -> finish(), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter and the selection listener so the pager and the bar stop referring
        // to the fragments and to this activity.
        pager.setAdapter(null);
        bottomNavigation.setOnItemSelectedListener(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused Home reads the tab from the newest intent.
        setIntent(intent);
        // Reads the fragment class stored by launch, and the first added fragment whose class name
        // matches gives the index, so SportsFragment gives 3. A missing or unmatched class leaves
        // the current tab as it is.
        Class<?> fragmentClass = (Class<?>) getSerializable(INTENT_KEY_IN_FRAGMENT_INDEX);
        int index = -1;
        if (fragmentClass != null) {
            for (int i = 0; i < fragmentList.fragments.size(); i++) {
                if (fragmentClass.getName().equals(((Fragment) fragmentList.fragments.get(i)).getClass().getName())) {
                    index = i;
                    break;
                }
            }
        }
        if (index == -1) return;
        pager.setCurrentItem(index);
        // Selecting the menu item keeps the bar's highlight in step with the page just shown.
        switch(index) {
            case 0: bottomNavigation.setSelectedItemId(R.id.home_bottom_nav_index);break;
            case 1: bottomNavigation.setSelectedItemId(R.id.home_bottom_nav_store);break;
            case 2: bottomNavigation.setSelectedItemId(R.id.home_bottom_nav_cards);break;
            case 3: bottomNavigation.setSelectedItemId(R.id.home_bottom_nav_sports);break;
            case 4: bottomNavigation.setSelectedItemId(R.id.home_bottom_nav_me);break;
        }
    }

    /**
     * A tap on the bottom menu shows the matching tab, in the order the fragments were added.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Maps the menu id to the fragment index, and any id not listed falls back to 0, the first
        // tab.
        int index = id == R.id.home_bottom_nav_store ? 1 : id == R.id.home_bottom_nav_cards ? 2
                : id == R.id.home_bottom_nav_sports ? 3 : id == R.id.home_bottom_nav_me ? 4 : 0;
        pager.setCurrentItem(index);
        return true;
    }


    /**
     * 打开首页
     */
    public static void launch(Context context,
                              Class<? extends BaseFragment<?>> fragment) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The Class object travels as a Serializable extra and is read back by onNewIntent under
        // the same key.
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_INDEX, fragment);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showKeyboard(View v) {
        KeyboardUtils.showKeyboard(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardUtils.hideKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardUtils.toggleSoftInput(this, v);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

}
