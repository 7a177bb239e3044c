/*
 * Builds an UploadFunctions for Dagger's graph. The constructor only stores four providers. get
 * creates an instance through newUploadFunctions, then reads each provider once and passes the
 * value to the matching static setter of UploadFunctionsMembersInjector. Nothing is resolved until
 * get runs.
 */
package cool.f3.data.upload;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.db.F3Database;
import cool.f3.upload.api.rest.F3UploadApiRestService;

import dagger.internal.Factory;

import io.tus.java.client.TusClient;

import javax.inject.Provider;

public final class UploadFunctionsFactory implements Factory<UploadFunctions> {
  private final Provider<F3UploadApiRestService> restServiceProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<TusClient> tusClientProvider;

  private final Provider<Preference<String>> authTokenProvider;

  public UploadFunctionsFactory(Provider<F3UploadApiRestService> restServiceProvider,
      Provider<F3Database> databaseProvider, Provider<TusClient> tusClientProvider,
      Provider<Preference<String>> authTokenProvider) {
    this.restServiceProvider = restServiceProvider;
    this.databaseProvider = databaseProvider;
    this.tusClientProvider = tusClientProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public UploadFunctions get() {
    // The constructor runs before any of the four setters below, so it cannot rely on the rest
    // service, database, tus client or auth token; they are assigned only afterwards.
    UploadFunctions instance = newUploadFunctions();
    UploadFunctionsMembersInjector.injectUploadService(instance, restServiceProvider.get());
    UploadFunctionsMembersInjector.injectF3Database(instance, databaseProvider.get());
    UploadFunctionsMembersInjector.injectTusClient(instance, tusClientProvider.get());
    UploadFunctionsMembersInjector.injectAuthToken(instance, authTokenProvider.get());
    return instance;
  }

  public static UploadFunctions newUploadFunctions() {
    return new UploadFunctions();
  }
}
