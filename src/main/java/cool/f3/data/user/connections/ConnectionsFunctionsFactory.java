/*
 * Builds a ConnectionsFunctions by calling its no-argument constructor, then assigns eighteen
 * dependencies through the static setters of ConnectionsFunctionsMembersInjector. The constructor
 * here only stores eighteen providers and queries none of them. Each get() creates a fresh
 * instance and asks every provider for one value. Whether two instances share a dependency depends
 * on how those providers return values.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field pairs one-to-one with a setter call in get(); adding a dependency needs a field, a
 * constructor parameter and a setter call.
 */
public final class ConnectionsFunctionsFactory implements Factory<ConnectionsFunctions> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<TwitterAuthClient> twitterAuthClient;

  /**
   * Supplies the Preference<String> passed to setAuthToken, kept separate from the per-network
   * connection preferences.
   */
  private final Provider<Preference<String>> authToken;

  /**
   * The five String-typed connection preferences (email, Facebook, Google, Snapchat user id,
   * Twitter) share one provider type. Only their position keeps them apart.
   */
  private final Provider<Preference<String>> connectionEmailValue;

  private final Provider<Preference<String>> connectionFacebookValue;

  private final Provider<Preference<String>> connectionGoogleValue;

  private final Provider<Preference<String>> connectionSnapchatUserId;

  /**
   * Four Boolean preferences share this provider type (two auto-share flags, two invalid-token
   * flags), so they are easy to swap by mistake.
   */
  private final Provider<Preference<Boolean>> connectionTwitterAutoShare;

  private final Provider<Preference<Boolean>> connectionVKontakteAutoshare;

  private final Provider<Preference<Boolean>> connectionTwitterIsInvalidToken;

  private final Provider<Preference<Boolean>> connectionVKIsInvalidToken;

  private final Provider<Preference<String>> connectionTwitterValue;

  /**
   * Unlike the other connection values, this one is typed Long.
   */
  private final Provider<Preference<Long>> connectionVKontakteValue;

  /**
   * The four token holders below are InMemory<String>, not Preference, and are injected alongside
   * the preferences.
   */
  private final Provider<InMemory<String>> facebookAccessToken;

  private final Provider<InMemory<String>> googleAccessToken;

  private final Provider<InMemory<String>> twitterOAuthToken;

  private final Provider<InMemory<String>> twitterOAuthSecret;

  private final Provider<InMemory<String>> vKontakteAccessToken;

  /**
   * Many parameters share a type, such as Provider<Preference<String>> or
   * Provider<Preference<Boolean>>. Swapping two of the same type still compiles but wires the
   * wrong preference, so the order must match the call site.
   */
  public ConnectionsFunctionsFactory(Provider<ApiFunctions> apiFunctions,
      Provider<TwitterAuthClient> twitterAuthClient, Provider<Preference<String>> authToken,
      Provider<Preference<String>> connectionEmailValue,
      Provider<Preference<String>> connectionFacebookValue,
      Provider<Preference<String>> connectionGoogleValue,
      Provider<Preference<String>> connectionSnapchatUserId,
      Provider<Preference<Boolean>> connectionTwitterAutoShare,
      Provider<Preference<Boolean>> connectionVKontakteAutoshare,
      Provider<Preference<Boolean>> connectionTwitterIsInvalidToken,
      Provider<Preference<Boolean>> connectionVKIsInvalidToken,
      Provider<Preference<String>> connectionTwitterValue,
      Provider<Preference<Long>> connectionVKontakteValue,
      Provider<InMemory<String>> facebookAccessToken,
      Provider<InMemory<String>> googleAccessToken,
      Provider<InMemory<String>> twitterOAuthToken,
      Provider<InMemory<String>> twitterOAuthSecret,
      Provider<InMemory<String>> vKontakteAccessToken) {
    this.apiFunctions = apiFunctions;
    this.twitterAuthClient = twitterAuthClient;
    this.authToken = authToken;
    this.connectionEmailValue = connectionEmailValue;
    this.connectionFacebookValue = connectionFacebookValue;
    this.connectionGoogleValue = connectionGoogleValue;
    this.connectionSnapchatUserId = connectionSnapchatUserId;
    this.connectionTwitterAutoShare = connectionTwitterAutoShare;
    this.connectionVKontakteAutoshare = connectionVKontakteAutoshare;
    this.connectionTwitterIsInvalidToken = connectionTwitterIsInvalidToken;
    this.connectionVKIsInvalidToken = connectionVKIsInvalidToken;
    this.connectionTwitterValue = connectionTwitterValue;
    this.connectionVKontakteValue = connectionVKontakteValue;
    this.facebookAccessToken = facebookAccessToken;
    this.googleAccessToken = googleAccessToken;
    this.twitterOAuthToken = twitterOAuthToken;
    this.twitterOAuthSecret = twitterOAuthSecret;
    this.vKontakteAccessToken = vKontakteAccessToken;
  }

  /**
   * Uses only the no-argument constructor. The fields set by ConnectionsFunctionsMembersInjector
   * are filled solely by get() or injectMembers, not here.
   */
  public static ConnectionsFunctions newInstance() {
    return new ConnectionsFunctions();
  }

  @Override
  public ConnectionsFunctions get() {
    // The instance is constructed before any setter runs, so the ConnectionsFunctions constructor
    // cannot see these dependencies. They exist only after the eighteen assignments below.
    ConnectionsFunctions instance = newInstance();
    // If any provider throws, get() propagates the exception and the partly filled instance is
    // dropped unreturned.
    ConnectionsFunctionsMembersInjector.setApiFunctions(instance, apiFunctions.get());
    ConnectionsFunctionsMembersInjector.setTwitterAuthClient(instance, twitterAuthClient.get());
    // authToken is fetched here as its own Preference<String>, separately from the connection
    // values that follow.
    ConnectionsFunctionsMembersInjector.setAuthToken(instance, authToken.get());
    ConnectionsFunctionsMembersInjector.setConnectionEmailValue(instance, connectionEmailValue.get());
    ConnectionsFunctionsMembersInjector.setConnectionFacebookValue(instance, connectionFacebookValue.get());
    ConnectionsFunctionsMembersInjector.setConnectionGoogleValue(instance, connectionGoogleValue.get());
    ConnectionsFunctionsMembersInjector.setConnectionSnapchatUserId(instance, connectionSnapchatUserId.get());
    ConnectionsFunctionsMembersInjector.setConnectionTwitterAutoShare(instance, connectionTwitterAutoShare.get());
    ConnectionsFunctionsMembersInjector.setConnectionVKontakteAutoshare(instance, connectionVKontakteAutoshare.get());
    ConnectionsFunctionsMembersInjector.setConnectionTwitterIsInvalidToken(instance, connectionTwitterIsInvalidToken.get());
    ConnectionsFunctionsMembersInjector.setConnectionVKIsInvalidToken(instance, connectionVKIsInvalidToken.get());
    ConnectionsFunctionsMembersInjector.setConnectionTwitterValue(instance, connectionTwitterValue.get());
    ConnectionsFunctionsMembersInjector.setConnectionVKontakteValue(instance, connectionVKontakteValue.get());
    // The InMemory token holders are assigned last, after all the Preference values.
    ConnectionsFunctionsMembersInjector.setFacebookAccessToken(instance, facebookAccessToken.get());
    ConnectionsFunctionsMembersInjector.setGoogleAccessToken(instance, googleAccessToken.get());
    ConnectionsFunctionsMembersInjector.setTwitterOAuthToken(instance, twitterOAuthToken.get());
    ConnectionsFunctionsMembersInjector.setTwitterOAuthSecret(instance, twitterOAuthSecret.get());
    ConnectionsFunctionsMembersInjector.setVKontakteAccessToken(instance, vKontakteAccessToken.get());
    // Reached only after every setter has run, so callers always get a fully assigned instance.
    return instance;
  }
}
