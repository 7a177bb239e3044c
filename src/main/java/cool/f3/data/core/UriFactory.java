/*
 * Supplies a Uri for injection: get() takes an InMemory Uri holder from its provider and passes it
 * to CoreModule.provideUploadsUri, so the result is derived from that holder.
 */
package cool.f3.data.core;

import android.net.Uri;

import cool.app.InMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UriFactory implements Factory<Uri> {
  private final CoreModule module;

  private final Provider<InMemory<Uri>> signalProvider;

  public UriFactory(CoreModule module, Provider<InMemory<Uri>> signalProvider) {
    this.module = module;
    this.signalProvider = signalProvider;
  }

  @Override
  public Uri get() {
    // The holder is fetched anew on every call and nothing is cached here.
    return provideUri(module, signalProvider.get());
  }

  public static Uri provideUri(CoreModule instance, InMemory<Uri> signal) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadsUri(signal));
  }
}
