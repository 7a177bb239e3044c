/*
 * Dagger factory for LoginManager: each get call asks FacebookModule.provideLoginManager again,
 * with no caching here, and a null result makes Dagger's check throw a NullPointerException.
 */
package app.auth.permissions;

import com.facebook.login.LoginManager;

import cool.f3.data.facebook.FacebookModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookLoginManagerFactory implements Factory<LoginManager> {
  private final FacebookModule module;

  public FacebookLoginManagerFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideLoginManager(module);
  }

  public static LoginManager provideLoginManager(FacebookModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginManager());
  }
}
