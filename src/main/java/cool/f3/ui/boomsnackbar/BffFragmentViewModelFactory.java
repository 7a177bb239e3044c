/*
 * Produces BffFragmentViewModel objects. get() makes a bare instance through newInstance and fills
 * its eight members by calling the static setters of BffFragmentViewModelMembersInjector, taking
 * one value from each stored provider. It repeats the same assignments as that injector's
 * injectMembers, so a member set by one and not by the other would be left unset on objects built
 * that way.
 */
package cool.f3.ui.boomsnackbar;

import dagger.internal.Factory;

public final class BffFragmentViewModelFactory implements Factory<BffFragmentViewModel> {
  private final javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider;

  private final javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider;

  private final javax.inject.Provider<cool.f3.db.F3Database> databaseProvider;

  private final javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider;

  /**
   * The only Preference<String> here; it is delivered to alertStateSetGender, while
   * booleanPreferenceProvider goes to settingsHideMeFromBffGame.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> booleanPreferenceProvider;

  /**
   * Only stores the eight providers. Nothing is created until get() is called, and then once per
   * call.
   */
  public BffFragmentViewModelFactory(
      javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider,
      javax.inject.Provider<cool.f3.data.answers.AnswersFunctions> answersFunctionsProvider,
      javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider,
      javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider,
      javax.inject.Provider<cool.f3.db.F3Database> databaseProvider,
      javax.inject.Provider<cool.app.F3Functions> f3FunctionsProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> booleanPreferenceProvider) {
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.databaseProvider = databaseProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public BffFragmentViewModel get() {
    // Members are assigned after construction, in the same order as in
    // BffFragmentViewModelMembersInjector.injectMembers.
    BffFragmentViewModel instance = newInstance();
    BffFragmentViewModelMembersInjector.setAlertsFunctions(instance, alertsFunctionsProvider.get());
    BffFragmentViewModelMembersInjector.setAnswersFunctions(instance, answersFunctionsProvider.get());
    BffFragmentViewModelMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    BffFragmentViewModelMembersInjector.setBffFunctions(instance, bffFunctionsProvider.get());
    BffFragmentViewModelMembersInjector.setF3Database(instance, databaseProvider.get());
    BffFragmentViewModelMembersInjector.setF3Functions(instance, f3FunctionsProvider.get());
    BffFragmentViewModelMembersInjector.setAlertStateSetGender(instance, stringPreferenceProvider.get());
    BffFragmentViewModelMembersInjector.setSettingsHideMeFromBffGame(instance, booleanPreferenceProvider.get());
    return instance;
  }

  /**
   * A bare constructor call. The object it returns still has all eight members unset until get()
   * fills them.
   */
  public static BffFragmentViewModel newInstance() {
    return new BffFragmentViewModel();
  }
}
