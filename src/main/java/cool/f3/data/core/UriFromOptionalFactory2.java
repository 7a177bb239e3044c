/*
 * Supplies a Uri from CoreModule.provideTempProfilePhotoUri, given the InMemory<Uri> resolved
 * through the injected provider.
 */
package cool.f3.data.core;

import android.net.Uri;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UriFromOptionalFactory2 implements Factory<Uri> {
  private final CoreModule module;

  private final Provider<InMemory<Uri>> optionalProvider;

  public UriFromOptionalFactory2(CoreModule module, Provider<InMemory<Uri>> optional) {
    this.module = module;
    this.optionalProvider = optional;
  }

  @Override
  public Uri get() {
    // Resolves the holder at call time and asks the module again on every get.
    return provideUriFromOptional2(module, optionalProvider.get());
  }

  public static Uri provideUriFromOptional2(CoreModule instance, InMemory<Uri> optional) {
    // A null Uri from the module ends in NullPointerException at the injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideTempProfilePhotoUri(optional));
  }
}
