package app.log;

import android.util.Log;

public class Logger {

    /**
     * Picks the first frame that is not native and not in Thread, Logger or LogTask, so the stack
     * taken where a message is logged names the code that logged it.
     */
    public static String getCallerClassName(StackTraceElement[] callStack) {
        if (callStack != null) {
            for (StackTraceElement element : callStack) {
                if (!element.isNativeMethod()
                        && !element.getClassName().equals(Thread.class.getName()) && !element.getClassName().equals(Logger.class.getName())
                        && !element.getClassName().equals(LogTask.class.getName())) {
                    // Keeps the text after the last dot, e.g. "app.MainHandler" -> "MainHandler".
                    return (element.getClassName().substring(element.getClassName().lastIndexOf(".") + 1));
                }
            }
            // A non-null stack with no eligible frame gets this fixed tag; a null stack returns
            // null.
            return "PayLog";
        }
        return null;
    }

    /**
     * Uses the same frame choice as getCallerClassName; the result looks like "[ pool-1-thread-2:
     * MainHandler.java:47 handleMessage ]", or null when no frame qualifies.
     */
    public static String getCallerLocation(StackTraceElement[] callStack) {
        String methodLocation = null;
        if (callStack != null) {
            for (StackTraceElement element : callStack) {
                if (!element.isNativeMethod()
                        && !element.getClassName().equals(Thread.class.getName()) && !element.getClassName().equals(Logger.class.getName())
                        && !element.getClassName().equals(LogTask.class.getName())) {
                    methodLocation = new StringBuilder().append("[ ")
                            .append(Thread.currentThread().getName()).append(": ")
                            .append(element.getFileName()).append(":")
                            .append(element.getLineNumber()).append(" ")
                            .append(element.getMethodName()).append(" ")
                            .append("]").toString();
                    break;
                }
            }
        }
        return methodLocation;
    }

    /**
     * All three log methods queue on TaskExecutor, so output is asynchronous and, with several
     * pool threads, may appear out of call order.
     */
    public static void logException(final String message, final Throwable throwable) {
        // Captured before the task is queued, so it describes the caller of logException.
        final StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                final String simpleClassName = Logger.getCallerClassName(callStack);
                final String methodLocation = Logger.getCallerLocation(callStack);
                Log.e(simpleClassName, methodLocation + " - " + message, throwable);
            }
        });
    }

    public static void logError(final String message) {
        final StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                final String simpleClassName = Logger.getCallerClassName(callStack);
                final String methodLocation = Logger.getCallerLocation(callStack);
                Log.e(simpleClassName, methodLocation + " - " + message);
            }
        });
    }

    public static void logWarning(final String message) {
        final StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        TaskExecutor.instance.execute(new Runnable() {
            @Override
            public void run() {
                final String simpleClassName = Logger.getCallerClassName(callStack);
                final String methodLocation = Logger.getCallerLocation(callStack);
                Log.w(simpleClassName, methodLocation + " - " + message);
            }
        });
    }
}
