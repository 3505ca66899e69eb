/*
 * Its lifecycle callbacks store each activity when it is created, under a key made of its class
 * name and hash code, and remove it when it is destroyed. currentKey follows the activity created
 * or resumed last. The finish methods loop over a copy of the map and match exact classes, so a
 * subclass of a listed class is not matched.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zaldaria.android.agent.app.AppApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the application and every live activity, with the key of the one last created or resumed,
 * so that screens can be closed from anywhere.
 */
public final class AppHolder implements Application.ActivityLifecycleCallbacks {

    private static final AppHolder INSTANCE = new AppHolder();

    public AppApplication application;
    /**
     * LinkedHashMap keeps creation order, so the finish loops go from oldest to newest.
     */
    public final Map<String, Activity> activities = new LinkedHashMap<>();
    /**
     * Null once the current activity is destroyed, until another activity is created or resumed.
     */
    public String currentKey;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** Finishes every live activity of this class. */
    public void finishActivity(Class<? extends Activity> clazz) {
        // Same as finishActivities with one class; Class objects are compared by identity, so
        // subclasses are not finished.
        finishActivities(clazz);
    }

    /** Finishes every live activity of these classes. */
    @SafeVarargs
    public final void finishActivities(Class<? extends Activity>... classes) {
        List<Class<? extends Activity>> finish = Arrays.asList(classes);
        // The loop runs over a copy, so onActivityDestroyed removing an entry during the loop
        // cannot cause a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities.values())) {
            // isFinishing skips activities that are already closing, so finish is not called on
            // them twice.
            if (finish.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity but those of these classes. */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... kept) {
        // With no classes given, every live activity is finished.
        List<Class<? extends Activity>> keep = Arrays.asList(kept);
        for (Activity activity : new ArrayList<>(activities.values())) {
            if (!keep.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static String key(Activity activity) {
        // For example, an activity of class a.b.MainActivity whose hashCode is 255 gets the key
        // "a.b.MainActivityff"; the hash part keeps two instances of one class apart.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Stored under the same key that onActivityDestroyed works out again, so the entry can be
        // removed later.
        currentKey = key(activity);
        activities.put(currentKey, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming only moves the current key; only creation adds to the map.
        currentKey = key(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String key = key(activity);
        activities.remove(key);
        // The current key is cleared only if it still pointed at this activity; if another screen
        // has resumed since, its key stays.
        if (key.equals(currentKey)) {
            currentKey = null;
        }
    }
}
