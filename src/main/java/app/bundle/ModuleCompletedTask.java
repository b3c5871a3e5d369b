package app.bundle;

import android.os.Bundle;
import android.os.RemoteException;

import listeners.ListenerHolder;
import support.RemoteService;
import support.RemoteTask;

/**
 * Sends the module-completed notice for one session and module. ErrorRetryCallback receives the
 * same ids and the number of retries left.
 */
public final class ModuleCompletedTask extends RemoteTask {
  public final AssetPackStore owner;
  public final int sessionId;
  public final String moduleName;
  public final ListenerHolder listener;
  public final int retriesLeft;

  public ModuleCompletedTask(AssetPackStore owner, ListenerHolder superListener, int sessionId, String moduleName, ListenerHolder listener, int retriesLeft) {
    super(superListener);
    this.owner = owner;

    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.listener = listener;
    this.retriesLeft = retriesLeft;
  }

  /** Notifies the remote service that a module of the session has completed. */
  @Override
  public final void run() {
    // A RemoteException is only logged, not rethrown, so the caller gets no failure signal.
    try {
      AssetPackStore assetpackmanager = owner;
      RemoteService assetpackserviceimpl = assetpackmanager.serviceHolder.remoteService;
      String packName = assetpackmanager.packName;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      assetpackserviceimpl.notifyModuleCompleted(packName, bundle, AssetPackStore.sessionHeaders(), new ErrorRetryCallback(owner, listener, sessionId, moduleName, retriesLeft));
    } catch (RemoteException remoteexception) {
      AssetPackStore.logger.logError(remoteexception, "notifyModuleCompleted");
    }
  }
}
