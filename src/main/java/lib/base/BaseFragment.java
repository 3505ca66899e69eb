/*
 * Gives each page a typed handle to its host activity that lives only from attach to detach, and
 * builds its view from the layout it names. Views passed to setOnClickListener report taps to
 * onClick, and postDelayed hands work to the host only while attached.
 */
package lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The template's base page: inflates getLayoutId(), then runs initView and initData once its
 * views exist; A is the activity it lives in.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    /**
     * Null before onAttach and after onDetach, so code run outside those points must check it.
     */
    public A attachActivity;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of zero or less gives no view, and the fragment then gets no onViewCreated,
        // so initView and initData do not run.
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData can fill views it has already found.
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // requireView throws IllegalStateException if called before the view is created or after
        // it is destroyed.
        return (V) requireView().findViewById(id);
    }

    public <V extends View> V findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onClick(View view) {

    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Null entries are skipped, so callers can pass views a layout may not have.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Gives false without posting anything when the fragment is not attached.
        return attachActivity != null && attachActivity.postDelayed(runnable, delayMillis);
    }
}
