/*
 * Holds providers for the seven dependency fields of WelcomeFragmentViewModel and exposes one
 * static setter per field. WelcomeFragmentViewModel_Factory calls these setters directly after
 * constructing the view model, in the same order they are declared here. The setters are therefore
 * the shared path that both classes use to fill a view model.
 */
package cool.f3.ui.welcome;

import cool.app.F3ErrorFunctions;
import cool.app.F3Functions;
import cool.app.InMemory;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragmentViewModel_MembersInjector implements MembersInjector<WelcomeFragmentViewModel> {
  private final Provider<F3ErrorFunctions> errorFunctionsProvider;

  private final Provider<F3Functions> functionsProvider;

  private final Provider<InMemory<String>> facebookTokenProvider;

  private final Provider<InMemory<String>> twitterTokenProvider;

  private final Provider<InMemory<String>> twitterSecretProvider;

  private final Provider<InMemory<String>> vKontakteTokenProvider;

  private final Provider<Preference<String>> authTokenProvider;

  /**
   * The parameters mirror WelcomeFragmentViewModel_Factory's constructor in type and order, and
   * the four InMemory<String> providers are told apart only by position.
   */
  public WelcomeFragmentViewModel_MembersInjector(Provider<F3ErrorFunctions> errorFunctionsProvider,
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

  /**
   * Each setter writes one non-private field with no checks, so a null value is stored unchanged.
   */
  public static void injectF3ErrorFunctions(WelcomeFragmentViewModel instance,
      F3ErrorFunctions f3ErrorFunctions) {
    instance.f3ErrorFunctions = f3ErrorFunctions;
  }

  public static void injectF3Functions(WelcomeFragmentViewModel instance,
      F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  /**
   * The Facebook, Twitter token, Twitter secret and VKontakte setters all take InMemory<String>,
   * so callers must choose the setter by name, not by type.
   */
  public static void injectFacebookAccessToken(WelcomeFragmentViewModel instance,
      InMemory<String> facebookAccessToken) {
    instance.facebookAccessToken = facebookAccessToken;
  }

  public static void injectTwitterOAuthToken(WelcomeFragmentViewModel instance,
      InMemory<String> twitterOAuthToken) {
    instance.twitterOAuthToken = twitterOAuthToken;
  }

  public static void injectTwitterOAuthSecret(WelcomeFragmentViewModel instance,
      InMemory<String> twitterOAuthSecret) {
    instance.twitterOAuthSecret = twitterOAuthSecret;
  }

  public static void injectVKontakteAccessToken(WelcomeFragmentViewModel instance,
      InMemory<String> vKontakteAccessToken) {
    instance.vKontakteAccessToken = vKontakteAccessToken;
  }

  /**
   * authToken is the only value here held in a Preference; the other String values come in
   * InMemory holders.
   */
  public static void injectAuthToken(WelcomeFragmentViewModel instance,
      Preference<String> authToken) {
    instance.authToken = authToken;
  }
}
