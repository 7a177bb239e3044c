/*
 * Fills the four fields of an UploadService: database, upload functions, question functions and a
 * Uri. injectMembers reads each provider once per call in that order and passes the value to a
 * public static setter.
 */
package cool.f3.service;

import android.net.Uri;

import cool.f3.data.questions.QuestionsFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.db.F3Database;

import javax.inject.Provider;

public final class UploadServiceMembersInjector implements dagger.MembersInjector<UploadService> {
  private final Provider<F3Database> databaseProvider;

  private final Provider<UploadFunctions> uploadFunctionsProvider;

  private final Provider<QuestionsFunctions> questionsFunctionsProvider;

  /**
   * Supplies a bare Uri value, not a holder, so the service gets the single Uri the provider
   * returns at injection time.
   */
  private final Provider<Uri> uriProvider;

  public UploadServiceMembersInjector(Provider<F3Database> databaseProvider,
      Provider<UploadFunctions> uploadFunctionsProvider,
      Provider<QuestionsFunctions> questionsFunctionsProvider, Provider<Uri> uriProvider) {
    this.databaseProvider = databaseProvider;
    this.uploadFunctionsProvider = uploadFunctionsProvider;
    this.questionsFunctionsProvider = questionsFunctionsProvider;
    this.uriProvider = uriProvider;
  }

  @Override
  public void injectMembers(UploadService instance) {
    injectDatabase(instance, databaseProvider.get());
    injectUploadFunctions(instance, uploadFunctionsProvider.get());
    injectQuestionsFunctions(instance, questionsFunctionsProvider.get());
    // The Uri is fetched last; if an earlier provider throws, this field is not written.
    injectUri(instance, uriProvider.get());
  }

  public static void injectDatabase(UploadService instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectUploadFunctions(UploadService instance,
      UploadFunctions uploadFunctions) {
    instance.uploadFunctions = uploadFunctions;
  }

  public static void injectQuestionsFunctions(UploadService instance,
      QuestionsFunctions questionsFunctions) {
    instance.questionsFunctions = questionsFunctions;
  }

  public static void injectUri(UploadService instance, Uri uri) {
    // Any later change to which Uri the provider returns does not reach an already injected
    // service unless injectMembers runs again.
    instance.uri = uri;
  }
}
