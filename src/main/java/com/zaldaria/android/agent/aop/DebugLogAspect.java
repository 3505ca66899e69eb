/*
 * Logs a method's entry with its arguments and its exit with the elapsed milliseconds, around the
 * call it is given. A single instance is built in the static block, and aspectOf hands it out or
 * throws NoAspectBoundException carrying the construction error. aroundJoinPoint sets the Timber
 * tag before each of its two log lines, because a tag set with Timber.tag applies to the next log
 * call only.
 */
package com.zaldaria.android.agent.aop;

import app.annotation.DebugLog;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 日志: logs a @DebugLog method, its arguments and how long it took, around running it.
 */
public class DebugLogAspect {

    /**
     * Set once by the static block; it stays null only when the constructor threw.
     */
    public static DebugLogAspect instance;
    // 创建单例失败的原因
    public static Throwable initFailureCause;

    static {
        try {
            instance = new DebugLogAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static DebugLogAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.zaldaria.android.agent.aop.DebugLogAspect", initFailureCause);
        }
        return instance;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();
        String method = signature.getDeclaringType().getSimpleName() + "." + signature.getName();
        // A null annotation falls back to the tag "DebugLog".
        String tag = debugLog != null ? debugLog.value() : "DebugLog";
        Timber.tag(tag);
        Timber.d("⇢ %s%s", method, Arrays.toString(joinPoint.getArgs()));
        long start = System.nanoTime();
        // Exceptions from the method propagate unchanged and skip the exit line, and the result is
        // returned as it came.
        Object result = joinPoint.proceed();
        Timber.tag(tag);
        Timber.d("⇠ %s [%dms]", method, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        return result;
    }
}
