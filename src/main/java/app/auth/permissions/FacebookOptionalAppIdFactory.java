/*
 * Dagger factory for an InMemory<String> taken from FacebookModule.provideUserId; get and the
 * static provideOptionalAppId make the same call, and a null result is rejected by Dagger's
 * not-null check.
 */
package app.auth.permissions;

import cool.f3.data.facebook.FacebookModule;
import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookOptionalAppIdFactory implements Factory<InMemory<String>> {
  private final FacebookModule module;

  public FacebookOptionalAppIdFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public InMemory<String> get() {
    return provideOptionalAppId(module);
  }

  public static InMemory<String> provideOptionalAppId(FacebookModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUserId());
  }
}
