/*
 * Creates a new WelcomeFragmentViewModel on each get() and fills its seven fields through
 * WelcomeFragmentViewModel_MembersInjector's static setters. The constructor only stores the
 * providers. Values are fetched once per get(), so each view model receives whatever the providers
 * return at that moment.
 */
package cool.f3.ui.welcome;

import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;
import cool.app.InMemory;

import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeFragmentViewModel_Factory implements Factory<WelcomeFragmentViewModel> {
  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<F3Functions> functionsProvider;

  /**
   * Four providers in a row share the type Provider<InMemory<String>>, so which token holder lands
   * in which field depends only on constructor position.
   */
  private final Provider<InMemory<String>> facebookTokenProvider;

  private final Provider<InMemory<String>> twitterTokenProvider;

  private final Provider<InMemory<String>> twitterSecretProvider;

  private final Provider<InMemory<String>> vKontakteTokenProvider;

  private final Provider<Preference<String>> authTokenProvider;

  public WelcomeFragmentViewModel_Factory(Provider<F3ErrorFunctions> errorFunctionsProvider,
      Provider<F3Functions> functionsProvider, Provider<InMemory<String>> facebookTokenProvider,
      Provider<InMemory<String>> twitterTokenProvider,
      Provider<InMemory<String>> twitterSecretProvider,
      Provider<InMemory<String>> vKontakteTokenProvider,
      Provider<Preference<String>> authTokenProvider) {
    this.errorFunctionsProvider = errorFunctionsProvider;
    this.functionsProvider = functionsProvider;
    this.facebookTokenProvider = facebookTokenProvider;
    this.twitterTokenProvider = twitterTokenProvider;
    this.twitterSecretProvider = twitterSecretProvider;
    this.vKontakteTokenProvider = vKontakteTokenProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public WelcomeFragmentViewModel get() {
    // Construction comes first and injection second, so all seven fields are null inside the
    // constructor.
    WelcomeFragmentViewModel instance = newInstance();
    WelcomeFragmentViewModel_MembersInjector.injectF3ErrorFunctions(instance, errorFunctionsProvider.get());
    WelcomeFragmentViewModel_MembersInjector.injectF3Functions(instance, functionsProvider.get());
    // The two Twitter holders are set by separate calls, token first and then secret. Both are
    // String holders, so passing them in reverse order would still compile.
    WelcomeFragmentViewModel_MembersInjector.injectFacebookAccessToken(instance, facebookTokenProvider.get());
    WelcomeFragmentViewModel_MembersInjector.injectTwitterOAuthToken(instance, twitterTokenProvider.get());
    WelcomeFragmentViewModel_MembersInjector.injectTwitterOAuthSecret(instance, twitterSecretProvider.get());
    WelcomeFragmentViewModel_MembersInjector.injectVKontakteAccessToken(instance, vKontakteTokenProvider.get());
    WelcomeFragmentViewModel_MembersInjector.injectAuthToken(instance, authTokenProvider.get());
    return instance;
  }

  /**
   * Returns an uninjected instance for callers that set the fields themselves.
   */
  public static WelcomeFragmentViewModel newInstance() {
    return new WelcomeFragmentViewModel();
  }
}
