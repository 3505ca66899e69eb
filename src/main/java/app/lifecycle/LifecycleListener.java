package app.lifecycle;

/**
 * <strong>生命周期事件通知</strong><br>支持的事件:<br>
 * {@link LifecycleListener#onStart()}<br>
 * {@link LifecycleListener#onResume()}<br>
 * {@link LifecycleListener#onPause()}
 * <br>
 */
public interface LifecycleListener {

    /**
     * There is no stop or destroy callback, so onPause is the last event a listener is told about.
     */
    void onStart();
    void onResume();
    void onPause();
}
