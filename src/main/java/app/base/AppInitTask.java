/*
 * AspectJ around-closure that ignores the arguments passed to run and instead starts SDK setup for
 * the application stored in its captured state.
 */
package app.base;

import com.zaldaria.android.agent.app.AppApplication;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 执行 AppApplication 的初始化
 */
public class AppInitTask extends AroundClosure {

    public AppInitTask(Object[] target) {
        super(target);
    }

    @Override
    public Object run(Object[] arguments) {
        // Element 0 of the constructor's array must be an AppApplication, or this cast throws
        // ClassCastException.
        AppApplication application = ((AppApplication) this.state[0]);
        AppApplication.initSdks(application);

        return null;
    }
}
