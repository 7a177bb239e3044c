/*
 * Builds a new EmailSignUpFragmentViewModel on each get() by calling the no-argument constructor
 * and then filling six fields through EmailSignUpFragmentViewModel_MembersInjector's static
 * setters. The factory holds only providers and keeps no view model between calls, so repeated
 * get() calls return distinct objects.
 */
package cool.f3.ui.signup.email.email;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.pymk.PymkFunctions;
import cool.f3.db.F3Database;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSignUpFragmentViewModel_Factory implements Factory<EmailSignUpFragmentViewModel> {
  private final Provider<ApiFunctions> apiProvider;

  private final Provider<F3Database> databaseProvider;

  private final Provider<F3Functions> functionsProvider;

  private final Provider<PymkFunctions> pymkProvider;

  private final Provider<Preference<String>> authTokenProvider;

  private final Provider<Preference<String>> referralDataProvider;

  /**
   * authTokenProvider and referralDataProvider are both Provider<Preference<String>>, so only
   * their position in this argument list tells them apart.
   */
  public EmailSignUpFragmentViewModel_Factory(Provider<ApiFunctions> apiProvider,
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
  public EmailSignUpFragmentViewModel get() {
    // Fields are set after construction, so the view model's constructor cannot rely on any of
    // them; all six are null until these calls finish.
    EmailSignUpFragmentViewModel instance = newInstance();
    EmailSignUpFragmentViewModel_MembersInjector.injectApiFunctions(instance, apiProvider.get());
    EmailSignUpFragmentViewModel_MembersInjector.injectF3Database(instance, databaseProvider.get());
    EmailSignUpFragmentViewModel_MembersInjector.injectF3Functions(instance, functionsProvider.get());
    EmailSignUpFragmentViewModel_MembersInjector.injectPymkFunctions(instance, pymkProvider.get());
    EmailSignUpFragmentViewModel_MembersInjector.injectAuthToken(instance, authTokenProvider.get());
    EmailSignUpFragmentViewModel_MembersInjector.injectReferralData(instance, referralDataProvider.get());
    return instance;
  }

  /**
   * Static, so callers can create a bare instance with no fields set and inject it separately.
   */
  public static EmailSignUpFragmentViewModel newInstance() {
    return new EmailSignUpFragmentViewModel();
  }
}
