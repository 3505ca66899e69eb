package lib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, in the order they are added. In lazy mode only the shown page is resumed.
 */
public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    public final List<F> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();
    private boolean lazyMode;

    public FragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /** In lazy mode a page is made only when it is about to show; else all are kept alive. */
    public void setLazyMode(boolean lazy) {
        lazyMode = lazy;
        notifyDataSetChanged();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            ((ViewPager) container).setOffscreenPageLimit(lazyMode ? 1 : Math.max(1, getCount()));
        }
    }

    @Override
    public F getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
