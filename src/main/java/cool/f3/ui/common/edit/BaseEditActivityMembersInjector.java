/*
 * Fills a ProfileSettingsViewModel with its database handle, nine Boolean setting preferences and
 * the user-id String preference. injectMembers calls get() on each of these providers once, in the
 * order of the setters below. It passes each value to a public static setter that assigns one
 * field. The setters never read or combine values, so their order does not change the result.
 * Because the Boolean preferences share one type, Dagger and the compiler can match them only by
 * constructor position.
 */
package cool.f3.ui.common.edit;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditActivityMembersInjector implements MembersInjector<ProfileSettingsViewModel> {
  private final Provider<ApiFunctions> apiFunctions;

  private final Provider<AlertsFunctions> alertsFunctions;

  private final Provider<UploadFunctions> uploadFunctions;

  private final Provider<F3Functions> f3Functions;

  private final Provider<Preference<String>> stringPreferenceOne;

  private final Provider<Preference<String>> stringPreferenceTwo;

  private final Provider<F3Database> f3Database;

  /**
   * The nine providers from here down to settingsSpotifyAutoplay are all Preference<Boolean>, so a
   * misordered constructor argument still compiles and binds one setting field to another
   * setting's preference.
   */
  private final Provider<Preference<Boolean>> settingsAllowAnonymousQuestions;

  private final Provider<Preference<Boolean>> settingsAllowMediaQuestions;

  private final Provider<Preference<Boolean>> settingsHideMeFromBffGame;

  private final Provider<Preference<Boolean>> settingsHideMeFromNearby;

  private final Provider<Preference<Boolean>> settingsHideMyCity;

  private final Provider<Preference<Boolean>> settingsHideVkontakteConnection;

  private final Provider<Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInbox;

  private final Provider<Preference<Boolean>> settingsPrivateAccount;

  private final Provider<Preference<Boolean>> settingsSpotifyAutoplay;

  /**
   * userId has the same Preference<String> type as the two string-preference providers above, so
   * only its constructor position identifies it.
   */
  private final Provider<Preference<String>> userId;

  /**
   * Only stores providers; none is called here, so a provider that throws does so later, inside
   * injectMembers, not at construction.
   */
  public BaseEditActivityMembersInjector(Provider<ApiFunctions> apiFunctions,
      Provider<AlertsFunctions> alertsFunctions, Provider<UploadFunctions> uploadFunctions,
      Provider<F3Functions> f3Functions, Provider<Preference<String>> stringPreferenceOne,
      Provider<Preference<String>> stringPreferenceTwo, Provider<F3Database> f3Database,
      Provider<Preference<Boolean>> settingsAllowAnonymousQuestions,
      Provider<Preference<Boolean>> settingsAllowMediaQuestions,
      Provider<Preference<Boolean>> settingsHideMeFromBffGame,
      Provider<Preference<Boolean>> settingsHideMeFromNearby,
      Provider<Preference<Boolean>> settingsHideMyCity,
      Provider<Preference<Boolean>> settingsHideVkontakteConnection,
      Provider<Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInbox,
      Provider<Preference<Boolean>> settingsPrivateAccount,
      Provider<Preference<Boolean>> settingsSpotifyAutoplay, Provider<Preference<String>> userId) {
    this.apiFunctions = apiFunctions;
    this.alertsFunctions = alertsFunctions;
    this.uploadFunctions = uploadFunctions;
    this.f3Functions = f3Functions;
    this.stringPreferenceOne = stringPreferenceOne;
    this.stringPreferenceTwo = stringPreferenceTwo;
    this.f3Database = f3Database;
    this.settingsAllowAnonymousQuestions = settingsAllowAnonymousQuestions;
    this.settingsAllowMediaQuestions = settingsAllowMediaQuestions;
    this.settingsHideMeFromBffGame = settingsHideMeFromBffGame;
    this.settingsHideMeFromNearby = settingsHideMeFromNearby;
    this.settingsHideMyCity = settingsHideMyCity;
    this.settingsHideVkontakteConnection = settingsHideVkontakteConnection;
    this.settingsOnlyDirectQuestionsInPersonalInbox = settingsOnlyDirectQuestionsInPersonalInbox;
    this.settingsPrivateAccount = settingsPrivateAccount;
    this.settingsSpotifyAutoplay = settingsSpotifyAutoplay;
    this.userId = userId;
  }

  /**
   * Each call fetches again from every provider it uses, so injecting the same view model twice
   * replaces its preference objects with whatever the providers return the second time, which may
   * be new instances if the providers are unscoped.
   */
  @Override
  public void injectMembers(ProfileSettingsViewModel instance) {
    setF3Database(instance, f3Database.get());
    setSettingsAllowAnonymousQuestions(instance, settingsAllowAnonymousQuestions.get());
    setSettingsAllowMediaQuestions(instance, settingsAllowMediaQuestions.get());
    setSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGame.get());
    setSettingsHideMeFromNearby(instance, settingsHideMeFromNearby.get());
    setSettingsHideMyCity(instance, settingsHideMyCity.get());
    setSettingsHideVkontakteConnection(instance, settingsHideVkontakteConnection.get());
    setSettingsOnlyDirectQuestionsInPersonalInbox(instance, settingsOnlyDirectQuestionsInPersonalInbox.get());
    setSettingsPrivateAccount(instance, settingsPrivateAccount.get());
    setSettingsSpotifyAutoplay(instance, settingsSpotifyAutoplay.get());
    setUserId(instance, userId.get());
  }

  /**
   * Being public and static, this setter can be called without an injector instance; it assigns
   * without checks, so a null argument leaves the field null.
   */
  public static void setF3Database(ProfileSettingsViewModel instance, F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setSettingsAllowAnonymousQuestions(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsAllowAnonymousQuestions) {
    instance.settingsAllowAnonymousQuestions = settingsAllowAnonymousQuestions;
  }

  public static void setSettingsAllowMediaQuestions(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsAllowMediaQuestions) {
    instance.settingsAllowMediaQuestions = settingsAllowMediaQuestions;
  }

  public static void setSettingsHideMeFromBffGame(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsHideMeFromBffGame) {
    instance.settingsHideMeFromBffGame = settingsHideMeFromBffGame;
  }

  public static void setSettingsHideMeFromNearby(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsHideMeFromNearby) {
    instance.settingsHideMeFromNearby = settingsHideMeFromNearby;
  }

  public static void setSettingsHideMyCity(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsHideMyCity) {
    instance.settingsHideMyCity = settingsHideMyCity;
  }

  public static void setSettingsHideVkontakteConnection(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsHideVkontakteConnection) {
    instance.settingsHideVkontakteConnection = settingsHideVkontakteConnection;
  }

  /**
   * Like every setter here, it only assigns the field; the settings value is not read or written
   * to storage at injection time.
   */
  public static void setSettingsOnlyDirectQuestionsInPersonalInbox(
      ProfileSettingsViewModel instance,
      Preference<Boolean> settingsOnlyDirectQuestionsInPersonalInbox) {
    instance.settingsOnlyDirectQuestionsInPersonalInbox = settingsOnlyDirectQuestionsInPersonalInbox;
  }

  public static void setSettingsPrivateAccount(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsPrivateAccount) {
    instance.settingsPrivateAccount = settingsPrivateAccount;
  }

  public static void setSettingsSpotifyAutoplay(ProfileSettingsViewModel instance,
      Preference<Boolean> settingsSpotifyAutoplay) {
    instance.settingsSpotifyAutoplay = settingsSpotifyAutoplay;
  }

  /**
   * Stores the Preference<String> wrapper itself rather than a String value taken from it.
   */
  public static void setUserId(ProfileSettingsViewModel instance, Preference<String> userId) {
    instance.userId = userId;
  }
}
