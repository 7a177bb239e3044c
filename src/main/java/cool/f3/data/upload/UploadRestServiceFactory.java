/*
 * Turns a Retrofit instance into the upload REST service by delegating to
 * UploadApiModule.provideUploadApiRestService. The Retrofit is read from its provider on every get
 * call.
 */
package cool.f3.data.upload;

import cool.f3.upload.api.rest.F3UploadApiRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadRestServiceFactory implements Factory<F3UploadApiRestService> {
  private final UploadApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UploadRestServiceFactory(UploadApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public F3UploadApiRestService get() {
    return provideRestService(module, retrofitProvider.get());
  }

  public static F3UploadApiRestService provideRestService(UploadApiModule instance,
      Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException, not later at a call
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadApiRestService(retrofit));
  }
}
