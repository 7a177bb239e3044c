/*
 * Supplies the ContentResolver binding by resolving an F3App through the injected provider and
 * delegating to CoreModule.provideContentResolver.
 */
package cool.f3.data.core;

import android.content.ContentResolver;

import cool.app.F3App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final CoreModule module;

  private final Provider<F3App> providerProvider;

  public ContentResolverFactory(CoreModule module, Provider<F3App> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ContentResolver get() {
    // Any scoping or reuse comes from outside this class, which calls through on every get.
    return provideContentResolver(module, providerProvider.get());
  }

  public static ContentResolver provideContentResolver(CoreModule instance, F3App provider) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(provider));
  }
}
