package app.auth.permissions;

import com.facebook.login.q_2;

import cool.f3.data.facebook.FacebookModule;

import i7.d_2;
import i7.g_2;

public final class FacebookLoginManagerFactory implements d_2<q_2> {
  private final FacebookModule module;

  public FacebookLoginManagerFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public q_2 get() {
    // Each get() asks the module again; any caching belongs to a wrapping provider.
    return provideLoginManager(module);
  }

  public static q_2 provideLoginManager(FacebookModule module) {
    return g_2.f(module.provideLoginManager());
  }
}
