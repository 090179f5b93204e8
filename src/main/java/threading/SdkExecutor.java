package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The messaging SDK's background thread: database writes, file-status updates and message sends run on it one after
 * the other, in the order they were handed over, off the main thread (the decompiled callers name its entry points
 * post, execute, submit, runAsync, runOnBackground and runOnDbThread).
 */
public final class SdkExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "messaging-sdk-db");
        thread.setDaemon(true);
        return thread;
    });

    private SdkExecutor() {
    }

    public static void post(Runnable task) {
        executor.execute(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void submit(Runnable task) {
        executor.execute(task);
    }

    public static void runAsync(Runnable task) {
        executor.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        executor.execute(task);
    }

    public static void runOnDbThread(Runnable task) {
        executor.execute(task);
    }
}
