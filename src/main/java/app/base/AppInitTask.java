package app.base;

import com.zaldaria.android.agent.app.AppApplication;

/**
 * 执行 AppApplication 的初始化
 */
public class AppInitTask extends e.a.b.a.a_2 {

    public AppInitTask(Object[] target) {
        super(target);
    }

    @Override
    public Object b(Object[] arguments) {
        // The wrapped array must hold the application at index 0.
        AppApplication application = ((AppApplication) this.a[0]);
        e.a.a.a_2 joinPoint = (e.a.a.a_2) this.a[1];
        AppApplication.initSdks(application);

        return null;
    }
}
