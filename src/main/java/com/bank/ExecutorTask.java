package com.bank;

public final class ExecutorTask implements Runnable {
    public final TaskHost host;
    public final Runnable task;
    public final FutureHolder callback;

    public ExecutorTask(TaskHost host, Runnable task, FutureHolder callback) {
        this.host = host;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The task is not run here; it goes to host.executor in a DispatchRunnable7 together with
        // the callback.
        host.executor.execute(new DispatchRunnable7(3, task, callback));
    }
}
