package app.log;

import android.util.Log;

public final class LogTask implements Runnable {

    public final String message;
    /** Taken when the task is made, so it holds the frames of the code that queued it. */
    public final StackTraceElement[] callStack = Thread.currentThread().getStackTrace();

    public LogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        String simpleClassName = Logger.getCallerClassName(callStack);
        String methodLocation = Logger.getCallerLocation(callStack);
        Log.d(simpleClassName, methodLocation + " - " + message);
    }
}
