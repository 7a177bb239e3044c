package app.auth.permissions;

import com.facebook.login.LoginManager;

import cool.f3.data.facebook.FacebookModule;

import i7.d_2;
import dagger.internal.Preconditions;

public final class FacebookLoginManagerFactory implements d_2<LoginManager> {
  private final FacebookModule module;

  public FacebookLoginManagerFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    // Each get() asks the module again; any caching belongs to a wrapping provider.
    return provideLoginManager(module);
  }

  public static LoginManager provideLoginManager(FacebookModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLoginManager());
  }
}
