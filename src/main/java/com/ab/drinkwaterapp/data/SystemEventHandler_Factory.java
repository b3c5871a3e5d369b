/*
 * Builds SystemEventHandler instances for injection from a PermissionHandler: the constructor or
 * create() stores the provider, and each get() resolves it and passes the result to newInstance,
 * which builds a new handler.
 */
package com.ab.drinkwaterapp.data;

import com.ab.drinkwaterapp.utils.permission.PermissionHandler;

import javax.inject.Provider;

public final class SystemEventHandler_Factory implements Provider<SystemEventHandler> {
  private final Provider<PermissionHandler> permissionHandlerProvider;

  public SystemEventHandler_Factory(Provider<PermissionHandler> permissionHandlerProvider) {
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  @Override
  public SystemEventHandler get() {
    return newInstance(permissionHandlerProvider.get());
  }

  public static SystemEventHandler_Factory create(
      Provider<PermissionHandler> permissionHandlerProvider) {
    return new SystemEventHandler_Factory(permissionHandlerProvider);
  }

  /**
   * Lets callers that already hold a PermissionHandler build the handler without a provider.
   */
  public static SystemEventHandler newInstance(PermissionHandler permissionHandler) {
    return new SystemEventHandler(permissionHandler);
  }
}
