/*
 * Hands out ProfilesManager objects, which take no dependencies. create always returns the one
 * shared factory held by InstanceHolder, while each get call still constructs a new
 * ProfilesManager.
 */
package com.ab.drinkwaterapp.managers;

import javax.inject.Provider;

public final class ProfilesManager_Factory implements Provider<ProfilesManager> {
  @Override
  public ProfilesManager get() {
    return newInstance();
  }

  public static ProfilesManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfilesManager newInstance() {
    return new ProfilesManager();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time create touches InstanceHolder; JVM class initialization runs it
     * exactly once.
     */
    private static final ProfilesManager_Factory INSTANCE = new ProfilesManager_Factory();

    private InstanceHolder() {
    }
  }
}
