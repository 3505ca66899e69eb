/*
 * Creates one CheckNetAspect when the class loads and returns it from aspectOf; a failed
 * construction is saved as the cause rather than breaking class loading.
 */
package com.zaldaria.android.agent.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 网络状态检查
 */
public class CheckNetAspect {
    public static CheckNetAspect instance;
    // 创建单例失败的原因
    public static Throwable initFailureCause;

    static {
        try {
            instance = new CheckNetAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    /**
     * If the static block left instance null, this throws NoAspectBoundException carrying the
     * saved cause.
     */
    public static CheckNetAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.zaldaria.android.agent.aop.CheckNetAspect", initFailureCause);
        }
        return instance;
    }

}
