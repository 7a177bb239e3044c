package app.auth.permissions;

import com.facebook.k_2;

import cool.f3.data.facebook.FacebookModule;

import i7.d_2;
import i7.g_2;

public final class FacebookSdkFactory implements d_2<k_2> {
  private final FacebookModule module;

  public FacebookSdkFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public k_2 get() {
    // Each call goes back to the module; this factory caches no instance.
    return provideFacebookSdk(module);
  }

  public static k_2 provideFacebookSdk(FacebookModule module) {
    return g_2.f(module.provideCallbackManager());
  }
}
