package com.zaldaria.android.agent.ui.activity;

import a.l.d.m;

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
import agent.ui.redeem.sports.MyCardsFragment;
import com.zaldaria.android.agent.ui.fragment.SportsFragment;
import com.zaldaria.android.agent.ui.fragment.StoreFragment;

import b.e.a.c.d0.e_2;
import lib.base.FragmentAdapter;
import lib.base.util.KeyboardUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldaria.android.agentnga.R;
import com.hjq.toast.ToastUtils;

/**
 * 首页
 *
 */
public final class HomeActivity extends BaseActivity
        implements e_2.b_2 {
    /**
     * Index of the first fragment in fragmentList, which is the tab tied to home_bottom_nav_index.
     */
    public static final int INDEX_TAB = 0;

    /**
     * 与输出 Extras 有关的 Tag
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "index";

    public a.v.a.b_2 pager;
    public BottomNavigationView bottomNavigation;
    public FragmentAdapter<BaseFragment<?>> fragmentList;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initData() {
        // The order added here is the tab order: the switch in onNewIntent maps positions 0 to 4
        // to the bottom menu ids, so both must change together.
        fragmentList = new FragmentAdapter<>(this);
        fragmentList.f(new HomeFragment());
        fragmentList.f(new StoreFragment());
        fragmentList.f(new MyCardsFragment());
        fragmentList.f(new SportsFragment());
        fragmentList.f(new MeFragment());
        fragmentList.l = true;
        fragmentList.h();

        this.pager.x(fragmentList);
        // Applies the tab requested by the launch intent. It runs after fragmentList is filled,
        // because onNewIntent searches it.
        onNewIntent(getIntent());
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);

        bottomNavigation.q.e(null);
        bottomNavigation.u = this;

        for (int i = 0; i < bottomNavigation.p.size(); i++) {
            MenuItem item = bottomNavigation.p.getItem(i);
            View v = bottomNavigation.findViewById(item.getItemId());
            // Long clicks on the menu items are consumed
            v.setOnLongClickListener(view -> true);
        }
    }

    @Override
    public void onBackPressed() {
        // Exit only on a second back press within 1.5 seconds
        long[] times = ClickTimestamps.TIME_ARRAY;
        // Shifts the shared timestamp window left and stores this press last, so times[0] is the
        // oldest press kept. The array is static, so presses stay counted across instances.
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        // Example: oldest kept press at 10,000 ms and now 11,000 ms gives 10,000 >= 9,500, so the
        // app exits. Otherwise only the hint is shown.
        if (times[0] < SystemClock.uptimeMillis() - 1500) {
            ToastUtils.show(R.string.home_exit_hint);
            return;
        }
        moveTaskToBack(false);
        // The task moves to the back first, and the activity finishes 300 ms later.
        postDelayed(() -> finish(), 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pager.x(null);
        bottomNavigation.u = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Despite the key name, the extra holds a fragment Class. It is matched by class name
        // against the list.
        Class<?> fragmentClass = (Class<?>) getExtra(INTENT_KEY_IN_FRAGMENT_INDEX);
        int index = -1;
        if (fragmentClass != null) {
            for (int i = 0; i < fragmentList.h.size(); i++) {
                if (fragmentClass.getName().equals(((m) fragmentList.h.get(i)).getClass().getName())) {
                    index = i;
                    break;
                }
            }
        }
        // A missing or unmatched class leaves the current tab as it is.
        if (index == -1) return;
        pager.y(index);
        switch(index) {
            case 0: bottomNavigation.a(R.id.home_bottom_nav_index);break;
            case 1: bottomNavigation.a(R.id.home_bottom_nav_store);break;
            case 2: bottomNavigation.a(R.id.home_bottom_nav_cards);break;
            case 3: bottomNavigation.a(R.id.home_bottom_nav_sports);break;
            case 4: bottomNavigation.a(R.id.home_bottom_nav_me);break;
        }
    }

    /**
     * 打开首页
     */
    public static void launch(Context context,
                              Class<? extends BaseFragment<?>> fragment) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_INDEX, fragment);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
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
