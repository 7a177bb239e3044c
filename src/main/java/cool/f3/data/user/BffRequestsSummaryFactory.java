/*
 * Supplies an in-memory sync-status holder from the user module and rejects a null result with
 * NullPointerException.
 */
package cool.f3.data.user;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffRequestsSummaryFactory implements Factory<InMemory<SyncStatus>> {
  private final UserModule userModule;

  public BffRequestsSummaryFactory(UserModule userModule) {
    this.userModule = userModule;
  }

  public static InMemory<SyncStatus> provideBffRequestsSummary(UserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncStatus());
  }

  /**
   * Has no other dependency, so each call goes straight to the module's provideSyncStatus.
   */
  @Override
  public InMemory<SyncStatus> get() {
    return provideBffRequestsSummary(userModule);
  }
}
