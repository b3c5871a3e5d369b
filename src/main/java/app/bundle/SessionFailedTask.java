/*
 * Tells the remote asset pack service that one session has failed, sending the session id in a
 * Bundle with the owner's pack name and session headers. The result is reported to a
 * SessionCallback bound to the owner and listener.
 */
package app.bundle;

import android.os.Bundle;
import android.os.RemoteException;

import listeners.ListenerHolder;
import support.RemoteService;
import support.RemoteTask;

/** Notify the manager that a session has failed. */
public final class SessionFailedTask extends RemoteTask {
  public final AssetPackStore owner;
  public final int sessionId;
  public final ListenerHolder listener;

  public SessionFailedTask(AssetPackStore owner, ListenerHolder superListener, int sessionId, ListenerHolder listener) {
    super(superListener);
    this.owner = owner;
    this.sessionId = sessionId;
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      AssetPackStore assetpackmanager = owner;
      // The remote service and pack name are read from the owner when the task runs, not when it
      // is created.
      RemoteService assetpackserviceimpl = assetpackmanager.serviceHolder.remoteService;
      String packName = assetpackmanager.packName;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      assetpackserviceimpl.notifySessionFailed(packName, bundle, AssetPackStore.sessionHeaders(), new SessionCallback<>(owner, listener, (int[]) null));
    } catch (RemoteException remoteexception) {
      // The exception is only logged and not rethrown, so run always returns normally.
      AssetPackStore.logger.logError(remoteexception, "notifySessionFailed");
    }
  }
}
