// Stand-in for the ad SDK's task manager: runs each task on one background thread (task type and flag are not used here).
package com.anythink.core.common.utils.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "task-manager");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, int type, boolean flag) {
        executor.execute(task);
    }
}
