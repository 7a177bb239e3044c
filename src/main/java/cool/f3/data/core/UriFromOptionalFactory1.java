/*
 * Supplies a Uri by resolving an InMemory<Uri> from its provider and handing it to
 * CoreModule.provideTempPhotoUri.
 */
package cool.f3.data.core;

import android.net.Uri;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UriFromOptionalFactory1 implements Factory<Uri> {
  private final CoreModule module;

  private final Provider<InMemory<Uri>> optionalProvider;

  public UriFromOptionalFactory1(CoreModule module, Provider<InMemory<Uri>> optional) {
    this.module = module;
    this.optionalProvider = optional;
  }

  @Override
  public Uri get() {
    // The holder is fetched from the provider on each get, so the Uri is computed afresh per call.
    return provideUriFromOptional1(module, optionalProvider.get());
  }

  public static Uri provideUriFromOptional1(CoreModule instance, InMemory<Uri> optional) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideTempPhotoUri(optional));
  }
}
