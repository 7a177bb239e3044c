/*
 * Fills the six dependency fields of an existing EmailSignUpFragmentViewModel from stored
 * providers. injectMembers fetches one value per provider and writes it through the matching
 * static setter. The setters are public and static, so EmailSignUpFragmentViewModel_Factory calls
 * them directly on a freshly constructed view model without creating this injector.
 */
package cool.f3.ui.signup.email.email;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSignUpFragmentViewModel_MembersInjector implements MembersInjector<EmailSignUpFragmentViewModel> {
  private final Provider<ApiFunctions> apiProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<F3Functions> functionsProvider;

  private final Provider<PymkFunctions> pymkProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<Preference<String>> referralDataProvider;

  /**
   * Argument order must match the field each provider feeds. The last two share the type
   * Provider<Preference<String>>, so swapping them would still compile.
   */
  public EmailSignUpFragmentViewModel_MembersInjector(Provider<ApiFunctions> apiProvider,
      Provider<F3Database> databaseProvider, Provider<F3Functions> functionsProvider,
      Provider<PymkFunctions> pymkProvider, Provider<Preference<String>> authTokenProvider,
      Provider<Preference<String>> referralDataProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.functionsProvider = functionsProvider;
    this.pymkProvider = pymkProvider;
    this.authTokenProvider = authTokenProvider;
    this.referralDataProvider = referralDataProvider;
  }

  @Override
  public void injectMembers(EmailSignUpFragmentViewModel instance) {
    // Each call fetches a value from its provider in the same order the factory uses, so both
    // paths leave the view model in the same state.
    injectApiFunctions(instance, apiProvider.get());
    injectF3Database(instance, databaseProvider.get());
    injectF3Functions(instance, functionsProvider.get());
    injectPymkFunctions(instance, pymkProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
    injectReferralData(instance, referralDataProvider.get());
  }

  /**
   * The setters assign package-visible fields directly with no null check, so a null from a
   * provider is stored as is.
   */
  public static void injectApiFunctions(EmailSignUpFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void injectF3Database(EmailSignUpFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void injectF3Functions(EmailSignUpFragmentViewModel instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  public static void injectPymkFunctions(EmailSignUpFragmentViewModel instance,
      PymkFunctions pymkFunctions) {
    instance.pymkFunctions = pymkFunctions;
  }

  public static void injectAuthToken(EmailSignUpFragmentViewModel instance,
      Preference<String> authToken) {
    instance.authToken = authToken;
  }

  public static void injectReferralData(EmailSignUpFragmentViewModel instance,
      Preference<String> referralData) {
    instance.referralData = referralData;
  }
}
