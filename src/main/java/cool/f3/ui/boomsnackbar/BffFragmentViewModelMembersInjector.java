/*
 * Fills the eight dependency fields of an existing BffFragmentViewModel. injectMembers reads each
 * provider once and passes the result to one static setter per field, and each setter writes
 * straight to the view model's field. BffFragmentViewModelFactory calls the same setters after
 * building the object itself instead of receiving one. Calling injectMembers again replaces every
 * field with whatever the providers return at that moment.
 */
package cool.f3.ui.boomsnackbar;

import dagger.MembersInjector;

public final class BffFragmentViewModelMembersInjector implements MembersInjector<BffFragmentViewModel> {
  private final javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider;

  private final javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider;

  private final javax.inject.Provider<cool.f3.db.F3Database> f3DatabaseProvider;

  private final javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider;

  /**
   * Each provider here is named after the field it fills, so this Preference<String> is the one
   * that ends up in alertStateSetGender.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> alertStateSetGenderProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> settingsHideMeFromBffGameProvider;

  /**
   * Keeps providers only. Nothing is fetched until injectMembers runs, so a provider that throws
   * does so at injection time, not when this injector is built.
   */
  public BffFragmentViewModelMembersInjector(
      javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider,
      javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider,
      javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider,
      javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider,
      javax.inject.Provider<cool.f3.db.F3Database> f3DatabaseProvider,
      javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> alertStateSetGenderProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> settingsHideMeFromBffGameProvider) {
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.alertStateSetGenderProvider = alertStateSetGenderProvider;
    this.settingsHideMeFromBffGameProvider = settingsHideMeFromBffGameProvider;
  }

  @Override
  public void injectMembers(BffFragmentViewModel instance) {
    // The order matches the factory's get(). No setter reads another field, so the order fixes
    // only the sequence of provider reads.
    setAlertsFunctions(instance, alertsFunctionsProvider.get());
    setAnswersFunctions(instance, answersFunctionsProvider.get());
    setApiFunctions(instance, apiFunctionsProvider.get());
    setBffFunctions(instance, bffFunctionsProvider.get());
    setF3Database(instance, f3DatabaseProvider.get());
    setF3Functions(instance, f3FunctionsProvider.get());
    setAlertStateSetGender(instance, alertStateSetGenderProvider.get());
    setSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGameProvider.get());
  }

  /**
   * Each setter is a single field write with no check, so passing null leaves that field null.
   */
  public static void setAlertStateSetGender(BffFragmentViewModel instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.String> alertStateSetGender) {
    instance.alertStateSetGender = alertStateSetGender;
  }

  public static void setAlertsFunctions(BffFragmentViewModel instance,
      cool.f3.data.user.alerts.AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  public static void setAnswersFunctions(BffFragmentViewModel instance,
      cool.f3.data.answers.AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void setApiFunctions(BffFragmentViewModel instance,
      cool.f3.data.api.ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setBffFunctions(BffFragmentViewModel instance,
      cool.data.bff.BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  public static void setF3Database(BffFragmentViewModel instance,
      cool.f3.db.F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setF3Functions(BffFragmentViewModel instance,
      cool.app.F3Functions f3Functions) {
    instance.f3Functions = f3Functions;
  }

  /**
   * Last of the eight setters. It stores the Preference object, not its current value, so reads
   * through it see the stored setting at the time they are made.
   */
  public static void setSettingsHideMeFromBffGame(BffFragmentViewModel instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.Boolean> settingsHideMeFromBffGame) {
    instance.settingsHideMeFromBffGame = settingsHideMeFromBffGame;
  }
}
