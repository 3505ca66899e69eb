/*
 * Keeps one SingleClickAspect, created when the class loads, that stores the time and tag of the
 * last click. Static accessors read and write these values and take the instance as an argument.
 * aspectOf returns that instance, or throws if it could not be created.
 */
package com.zaldaria.android.agent.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 防止重复点击
 */
public class SingleClickAspect {
    /**
     * 上次点击的时间
     */
    public long mLastTime;
    /**
     * Tag of the last recorded click, which stays null until setLastTag is called.
     */
    public String mLastTag;

    public static SingleClickAspect instance;
    // 创建单例失败的原因
    public static Throwable initFailureCause;

    static {
        try {
            instance = new SingleClickAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static String getLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static long getLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void setLastTag(SingleClickAspect aspect, String lastTag) {
        aspect.mLastTag = lastTag;
    }

    public static void setLastTime(SingleClickAspect aspect, long lastTime) {
        aspect.mLastTime = lastTime;
    }

    /**
     * If construction failed in the static block, this throws with the cause that block saved.
     */
    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.zaldaria.android.agent.aop.SingleClickAspect", initFailureCause);
        }
        return instance;
    }


}
