package app.bundle;

import android.content.Context;

import java.util.Map;
import java.util.Objects;

import listeners.ListenerHolder;
import state.SessionState;
import support.DoubleCheck;
import support.Provider;
import support.ProviderInstance;
import sync.PendingCounter;

public class ServiceProvider implements Provider {
  public Object delegate;
  public Object secondary;
  public Object stateHolder;

  @Override
  public Object get() {
    // Only the service chosen by AppModule.isEnabled is created. Both are wrapped lazily, so the
    // other one is never built.
    Context context = ((ApplicationContextProvider) (Provider) delegate).get();
    ProviderInstance rawStoreInstance = DoubleCheck.lazy((Provider) secondary);
    ProviderInstance stateStoreInstance = DoubleCheck.lazy((Provider) stateHolder);
    PackService result = (PackService) (AppModule.isEnabled(context) == null ? rawStoreInstance.get() : stateStoreInstance.get());
    // A null result fails here, not later at the point of use.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public ServiceProvider(Object delegate, Object secondary, Object stateHolder) {
    this.delegate = delegate;
    this.secondary = secondary;
    this.stateHolder = stateHolder;
  }

  /**
   * Sets the name of the pack.
   *
   * @param name the name of the pack
   */
  public void setName(String name) {
    // Store the name in the session state.
    ((SessionState) stateHolder).packName = name;

    // Decrement the counter.
    PendingCounter counter = (PendingCounter) delegate;
    synchronized (counter) {
      counter.count--;
      counter.flushIfZero();
    }
  }

  public void putValue(String key, String value, Object extra) {
    // Record the value in the session state.
    ((Map) ((SessionState) stateHolder).map).put(key, value);

    // If a listener holder is set, record the extra value there too.
    ListenerHolder holder = (ListenerHolder) secondary;
    // A null holder is normal: the two-argument constructor leaves it null.
    if (holder != null) {
      ((Map) holder.map).put(key, extra);
    }

    // Decrement the counter.
    PendingCounter counter = (PendingCounter) delegate;
    synchronized (counter) {
      counter.count--;
      counter.flushIfZero();
    }
  }

  /**
   * Reuses the same fields for counter and state. This instance must not call get().
   */
  public ServiceProvider(PendingCounter counter, SessionState state) {
    this.delegate = counter;
    this.secondary = null;
    this.stateHolder = state;
  }
}
