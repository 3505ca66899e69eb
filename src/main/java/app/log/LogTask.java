package app.log;

import android.util.Log;

public final class LogTask implements Runnable {

    public final String message;

    public LogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // The stack is taken on the executor thread, so it holds this task's frames, not those of
        // the code that queued it.
        StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
        String simpleClassName = Logger.getCallerClassName(callStack);
        String methodLocation = Logger.getCallerLocation(callStack);
        Log.d(simpleClassName, methodLocation + " - " + message);
    }
}
