package app.bundle;

import android.os.Bundle;
import android.os.RemoteException;

import listeners.ListenerHolder;
import support.RemoteService;
import support.RemoteTask;

/**
 * Sends the module-completed notice for one session and module. ErrorRetryCallback receives the
 * same ids and error code.
 */
public final class ModuleCompletedTask extends RemoteTask {
  public final AssetPackStore owner;
  public final int sessionId;
  public final String moduleName;
  public final ListenerHolder listener;
  public final int errorCode;

  public ModuleCompletedTask(AssetPackStore owner, ListenerHolder superListener, int sessionId, String moduleName, ListenerHolder listener, int errorCode) {
    super(superListener);
    this.owner = owner;

    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.listener = listener;
    this.errorCode = errorCode;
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
      assetpackserviceimpl.notifyModuleCompleted(packName, bundle, AssetPackStore.sessionHeaders(), new ErrorRetryCallback(owner, listener, sessionId, moduleName, errorCode));
    } catch (RemoteException remoteexception) {
      AssetPackStore.logger.logError(remoteexception, "notifyModuleCompleted");
    }
  }
}
