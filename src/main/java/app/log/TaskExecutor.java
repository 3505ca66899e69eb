/*
 * Runs logging work on one shared fixed-size thread pool with an unbounded queue.
 */
package app.log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public static final TaskExecutor instance = new TaskExecutor();
    /**
     * Twice the processor count plus one, for example 9 threads on 4 processors; field
     * initializers run before the constructor reads this value.
     */
    public int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public ThreadPoolExecutor executor;

    public TaskExecutor() {
        this.executor = new ThreadPoolExecutor(poolSize, poolSize,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>());
    }

    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            Logger.logException("execute runnable error!", e);
        }
    }
}
