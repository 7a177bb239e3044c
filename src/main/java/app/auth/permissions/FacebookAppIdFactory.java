/*
 * Dagger factory that supplies a String from FacebookAppIdModule.getAppId, reading Resources from
 * its provider on every get call. The static provideFacebookAppId does the same work without an
 * instance, and Dagger's not-null check makes a null result throw instead of being returned.
 */
package app.auth.permissions;

import android.content.res.Resources;

import cool.f3.data.facebook.FacebookAppIdModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookAppIdFactory implements Factory<String> {
  private final FacebookAppIdModule module;

  private final Provider<Resources> resourcesProvider;

  public FacebookAppIdFactory(FacebookAppIdModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideFacebookAppId(module, resourcesProvider.get());
  }

  public static String provideFacebookAppId(FacebookAppIdModule module, Resources resources) {
    return Preconditions.checkNotNullFromProvides(module.getAppId(resources));
  }
}
