/*
 * Gives a SyncService its F3Functions, read from one provider each time injectMembers runs.
 */
package cool.f3.service;

import cool.app.F3Functions;

import javax.inject.Provider;

public final class SyncServiceMembersInjector implements dagger.MembersInjector<SyncService> {
  private final Provider<F3Functions> f3FunctionsProvider;

  public SyncServiceMembersInjector(Provider<F3Functions> f3FunctionsProvider) {
    this.f3FunctionsProvider = f3FunctionsProvider;
  }

  @Override
  public void injectMembers(SyncService instance) {
    // If the provider throws, the field keeps its old value.
    injectF3Functions(instance, f3FunctionsProvider.get());
  }

  public static void injectF3Functions(SyncService instance, F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }
}
