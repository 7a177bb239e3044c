/*
 * Fills the dependency fields of an already created ConnectionsFunctions. injectMembers pulls one
 * value from each of eighteen stored providers and hands it to a matching static setter, which
 * writes straight into the instance's field. Those fields must therefore be accessible from this
 * package. ConnectionsFunctionsFactory reuses the same static setters after constructing an
 * instance, so both paths assign the same fields.
 */
package cool.f3.data.user.connections;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.api.ApiFunctions;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is resolved until injectMembers is called.
 */
public final class ConnectionsFunctionsMembersInjector implements MembersInjector<ConnectionsFunctions> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<TwitterAuthClient> twitterAuthClient;

  /**
   * The Preference<String> destined for the instance's authToken field.
   */
  private final Provider<Preference<String>> authToken;

  private final Provider<Preference<String>> connectionEmailValue;

  private final Provider<Preference<String>> connectionFacebookValue;

  private final Provider<Preference<String>> connectionGoogleValue;

  private final Provider<Preference<String>> connectionSnapchatUserId;

  /**
   * Boolean preference providers; their identical types mean only naming and order tell them
   * apart.
   */
  private final Provider<Preference<Boolean>> connectionTwitterAutoShare;

  private final Provider<Preference<Boolean>> connectionVKontakteAutoshare;

  private final Provider<Preference<Boolean>> connectionTwitterIsInvalidToken;

  private final Provider<Preference<Boolean>> connectionVKIsInvalidToken;

  private final Provider<Preference<String>> connectionTwitterValue;

  /**
   * The one Long-typed connection preference.
   */
  private final Provider<Preference<Long>> connectionVKontakteValue;

  /**
   * In-memory token holders, injected like the preferences but typed InMemory<String>.
   */
  private final Provider<InMemory<String>> facebookAccessToken;

  private final Provider<InMemory<String>> googleAccessToken;

  private final Provider<InMemory<String>> twitterOAuthToken;

  private final Provider<InMemory<String>> twitterOAuthSecret;

  private final Provider<InMemory<String>> vKontakteAccessToken;

  /**
   * Parameter order must match the caller's. Several share Provider<Preference<String>> or
   * Provider<Preference<Boolean>>, so a swap compiles silently and stores the wrong preference in
   * a field.
   */
  public ConnectionsFunctionsMembersInjector(Provider<ApiFunctions> apiFunctions,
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

  @Override
  public void injectMembers(ConnectionsFunctions instance) {
    // Setters run in this fixed order; an exception from any provider stops injection and leaves
    // the later fields untouched.
    setApiFunctions(instance, apiFunctions.get());
    setTwitterAuthClient(instance, twitterAuthClient.get());
    setAuthToken(instance, authToken.get());
    setConnectionEmailValue(instance, connectionEmailValue.get());
    setConnectionFacebookValue(instance, connectionFacebookValue.get());
    setConnectionGoogleValue(instance, connectionGoogleValue.get());
    setConnectionSnapchatUserId(instance, connectionSnapchatUserId.get());
    setConnectionTwitterAutoShare(instance, connectionTwitterAutoShare.get());
    setConnectionVKontakteAutoshare(instance, connectionVKontakteAutoshare.get());
    setConnectionTwitterIsInvalidToken(instance, connectionTwitterIsInvalidToken.get());
    setConnectionVKIsInvalidToken(instance, connectionVKIsInvalidToken.get());
    setConnectionTwitterValue(instance, connectionTwitterValue.get());
    setConnectionVKontakteValue(instance, connectionVKontakteValue.get());
    // The InMemory holders come last, after the Preference-typed fields.
    setFacebookAccessToken(instance, facebookAccessToken.get());
    setGoogleAccessToken(instance, googleAccessToken.get());
    setTwitterOAuthToken(instance, twitterOAuthToken.get());
    setTwitterOAuthSecret(instance, twitterOAuthSecret.get());
    setVKontakteAccessToken(instance, vKontakteAccessToken.get());
  }

  /**
   * Static, so ConnectionsFunctionsFactory can assign without an injector instance. The write has
   * no null check, so a null argument is stored as is.
   */
  public static void setApiFunctions(ConnectionsFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Replaces whatever authToken the instance held before.
   */
  public static void setAuthToken(ConnectionsFunctions instance, Preference<String> authToken) {
    instance.authToken = authToken;
  }

  /**
   * Plain field assignment. The Preference is stored as passed, with no value read from it here.
   */
  public static void setConnectionEmailValue(ConnectionsFunctions instance,
      Preference<String> connectionEmailValue) {
    instance.connectionEmailValue = connectionEmailValue;
  }

  public static void setConnectionFacebookValue(ConnectionsFunctions instance,
      Preference<String> connectionFacebookValue) {
    instance.connectionFacebookValue = connectionFacebookValue;
  }

  public static void setConnectionGoogleValue(ConnectionsFunctions instance,
      Preference<String> connectionGoogleValue) {
    instance.connectionGoogleValue = connectionGoogleValue;
  }

  /**
   * Stores the Snapchat user-id preference. This setter and injectMembers must stay in step with
   * the field's type in ConnectionsFunctions.
   */
  public static void setConnectionSnapchatUserId(ConnectionsFunctions instance,
      Preference<String> connectionSnapchatUserId) {
    instance.connectionSnapchatUserId = connectionSnapchatUserId;
  }

  /**
   * Boolean-typed preference. Passing one of the other Boolean preferences here would compile but
   * mix up the flags.
   */
  public static void setConnectionTwitterAutoShare(ConnectionsFunctions instance,
      Preference<Boolean> connectionTwitterAutoShare) {
    instance.connectionTwitterAutoShare = connectionTwitterAutoShare;
  }

  public static void setConnectionTwitterIsInvalidToken(ConnectionsFunctions instance,
      Preference<Boolean> connectionTwitterIsInvalidToken) {
    instance.connectionTwitterIsInvalidToken = connectionTwitterIsInvalidToken;
  }

  public static void setConnectionTwitterValue(ConnectionsFunctions instance,
      Preference<String> connectionTwitterValue) {
    instance.connectionTwitterValue = connectionTwitterValue;
  }

  /**
   * Counterpart of the Twitter invalid-token setter for the VK flag.
   */
  public static void setConnectionVKIsInvalidToken(ConnectionsFunctions instance,
      Preference<Boolean> connectionVKIsInvalidToken) {
    instance.connectionVKIsInvalidToken = connectionVKIsInvalidToken;
  }

  public static void setConnectionVKontakteAutoshare(ConnectionsFunctions instance,
      Preference<Boolean> connectionVKontakteAutoshare) {
    instance.connectionVKontakteAutoshare = connectionVKontakteAutoshare;
  }

  /**
   * Takes Preference<Long>, matching the Long type of the stored connection value.
   */
  public static void setConnectionVKontakteValue(ConnectionsFunctions instance,
      Preference<Long> connectionVKontakteValue) {
    instance.connectionVKontakteValue = connectionVKontakteValue;
  }

  /**
   * InMemory<String> values are stored by reference like the preferences.
   */
  public static void setFacebookAccessToken(ConnectionsFunctions instance,
      InMemory<String> facebookAccessToken) {
    instance.facebookAccessToken = facebookAccessToken;
  }

  public static void setGoogleAccessToken(ConnectionsFunctions instance,
      InMemory<String> googleAccessToken) {
    instance.googleAccessToken = googleAccessToken;
  }

  /**
   * The one dependency typed as TwitterAuthClient, not a preference or holder.
   */
  public static void setTwitterAuthClient(ConnectionsFunctions instance,
      TwitterAuthClient twitterAuthClient) {
    instance.twitterAuthClient = twitterAuthClient;
  }

  /**
   * Secret and token are assigned by separate calls; code reading them together relies on both
   * having run.
   */
  public static void setTwitterOAuthSecret(ConnectionsFunctions instance,
      InMemory<String> twitterOAuthSecret) {
    instance.twitterOAuthSecret = twitterOAuthSecret;
  }

  public static void setTwitterOAuthToken(ConnectionsFunctions instance,
      InMemory<String> twitterOAuthToken) {
    instance.twitterOAuthToken = twitterOAuthToken;
  }

  /**
   * Last setter in alphabetical order; injectMembers calls it last as well.
   */
  public static void setVKontakteAccessToken(ConnectionsFunctions instance,
      InMemory<String> vKontakteAccessToken) {
    instance.vKontakteAccessToken = vKontakteAccessToken;
  }
}
