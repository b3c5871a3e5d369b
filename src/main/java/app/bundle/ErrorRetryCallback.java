package app.bundle;

import android.os.Bundle;

import tasks.TaskListener;

/** A {@link BaseCallback} that attempts retries. */
public final class ErrorRetryCallback extends BaseCallback<Void> {
    public final ModuleNotifier manager;

    /** The number of retries remaining. */
    public final int retriesLeft;

    /** The name of the pack to notify. */
    public final String packName;

    /** The module ID to notify. */
    public final int moduleId;

    @Override
    public final void onError(Bundle errorData) {
        // Runs before retrying so each failure is handled even when no retries are left.
        manager.taskRunner.run();

        int code = errorData.getInt("error_code");
        ModuleNotifier.logger.log(6, "onError(%d), retrying notifyModuleCompleted...", new Object[] {code});
        // Each retry passes one fewer, so the chain ends after at most retriesLeft more attempts.
        if (retriesLeft > 0) {
            manager.notifyModuleCompleted(moduleId, packName, retriesLeft - 1);
        }
    }

    public ErrorRetryCallback(
            ModuleNotifier manager, TaskListener listener, int moduleId, String packName, int retriesLeft) {
        super(manager, listener);
        this.manager = manager;
        this.moduleId = moduleId;
        this.packName = packName;
        this.retriesLeft = retriesLeft;
    }
}
