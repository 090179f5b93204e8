package com.evdedex.infra.database;

import db.Task;
import db.TaskListener;
import logging.Logger;
import threading.SdkExecutor;

/**
 * A database task of the messaging SDK: {@link #execute()} runs it on the SDK's database thread and hands the result
 * to the listener {@link #listener} there (a failure is logged and the listener not called); {@link #f()} runs it at
 * once on the calling thread and returns the result.
 */
public final class DataBaseCommand {
    public final Task task;
    public TaskListener listener;

    public DataBaseCommand(Task task) {
        this.task = task;
    }

    public Object f() {
        return task.call();
    }

    public void execute() {
        SdkExecutor.execute(() -> {
            try {
                Object result = f();
                if (listener != null) {
                    listener.onResult(result);
                }
            } catch (Exception e) {
                Logger.error("DataBaseCommand", 69, "Error while running DataBaseCommand.", e);
            }
        });
    }
}
