/*
 * Fills the four dependency fields of an existing UploadFunctions. injectMembers reads one value
 * from each provider and hands it to a static setter that writes the field directly.
 * UploadFunctionsFactory also calls these static setters on their own. They therefore carry the
 * assignment for both paths and must stay in step with the fields of UploadFunctions.
 */
package cool.f3.data.upload;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.db.F3Database;
import cool.f3.upload.api.rest.F3UploadApiRestService;

import io.tus.java.client.TusClient;

import javax.inject.Provider;

public final class UploadFunctionsMembersInjector implements dagger.MembersInjector<UploadFunctions> {
  private final Provider<F3UploadApiRestService> restServiceProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<TusClient> tusClientProvider;

  private final Provider<Preference<String>> authTokenProvider;

  public UploadFunctionsMembersInjector(Provider<F3UploadApiRestService> restServiceProvider,
      Provider<F3Database> databaseProvider1, Provider<TusClient> tusClientProvider,
      Provider<Preference<String>> authTokenProvider1) {
    this.restServiceProvider = restServiceProvider;
    this.databaseProvider = databaseProvider1;
    this.tusClientProvider = tusClientProvider;
    this.authTokenProvider = authTokenProvider1;
  }

  @Override
  public void injectMembers(UploadFunctions instance) {
    injectUploadService(instance, restServiceProvider.get());
    injectF3Database(instance, databaseProvider.get());
    injectTusClient(instance, tusClientProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
  }

  public static void injectUploadService(UploadFunctions instance,
      F3UploadApiRestService uploadService) {
    // These direct writes need the target fields to stay visible within this package; making any
    // of them private would stop this class from compiling.
    instance.uploadService = uploadService;
  }

  public static void injectF3Database(UploadFunctions instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectTusClient(UploadFunctions instance, TusClient tusClient) {
    instance.tusClient = tusClient;
  }

  public static void injectAuthToken(UploadFunctions instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }
}
