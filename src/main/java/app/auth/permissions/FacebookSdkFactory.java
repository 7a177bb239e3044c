/*
 * Dagger factory for a CallbackManager from FacebookModule.provideCallbackManager; get delegates
 * to the static provideFacebookSdk, which throws rather than return null, and nothing here keeps
 * the instance between calls.
 */
package app.auth.permissions;

import com.facebook.CallbackManager;

import cool.f3.data.facebook.FacebookModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookSdkFactory implements Factory<CallbackManager> {
  private final FacebookModule module;

  public FacebookSdkFactory(FacebookModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return provideFacebookSdk(module);
  }

  public static CallbackManager provideFacebookSdk(FacebookModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCallbackManager());
  }
}
