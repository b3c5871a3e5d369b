/*
 * Finishes one keep-alive round: clears ModuleNotifier's keepingAlive flag, logging if it was
 * already false, and starts another round when the response's keep_alive flag is true.
 */
package app.bundle;

import android.os.Bundle;

import tasks.TaskListener;

/**
 * A {@link BaseCallback} that handles keep alive responses.
 */
public final class KeepAliveCallback extends BaseCallback<Void> {
    public final ModuleNotifier manager;

    @Override
    public final void onCompleted(Bundle resultData, Bundle errorData) {
        // The base handling runs first, before the flag changes.
        super.onCompleted(resultData, errorData);

        if (!manager.keepingAlive.compareAndSet(true, false)) {
            ModuleNotifier.logger.log(5, "Expected keepingAlive to be true, but was false.", new Object[0]);
        }
        if (resultData.getBoolean("keep_alive")) {
            manager.keepAlive();
        }
    }

    public KeepAliveCallback(ModuleNotifier manager, TaskListener listener) {
        super(manager, listener);
        this.manager = manager;
    }
}
