/*
 * Runtime-retained annotation for methods and constructors that carries one text value, which
 * defaults to "DebugLog" when none is given.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 日志
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugLog {
    String value() default "DebugLog";
}
