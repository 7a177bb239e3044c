/*
 * Fills the fields of an AnonymityDisclaimerDialog. Three values go through
 * BaseDialogMembersInjector's setters and two through this class's own static setters. Each
 * provider is resolved once per injectMembers call.
 */
package cool.f3.ui.question.disclaimer;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class QuestionDisclaimerMembersInjector implements MembersInjector<AnonymityDisclaimerDialog> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analytics;

  /**
   * Supplies the InMemory<String> that becomes the dialog's current screen name.
   */
  private final Provider<InMemory<String>> stringPreferenceOne;

  /**
   * Its Preference<String> is stored in the dialog's termsUrl field.
   */
  private final Provider<Preference<String>> stringPreference;

  /**
   * Its Preference<Boolean> is stored in the dialog's anonymityDisclaimerIsShownState field.
   */
  private final Provider<Preference<Boolean>> booleanPreference;

  public QuestionDisclaimerMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analytics, Provider<InMemory<String>> stringPreferenceOne,
      Provider<Preference<String>> stringPreference,
      Provider<Preference<Boolean>> booleanPreference) {
    this.refWatcher = refWatcher;
    this.analytics = analytics;
    this.stringPreferenceOne = stringPreferenceOne;
    this.stringPreference = stringPreference;
    this.booleanPreference = booleanPreference;
  }

  @Override
  public void injectMembers(AnonymityDisclaimerDialog instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, refWatcher.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analytics.get());
    // Unlike the bottom-sheet injectors, this one sets only the screen name and no current
    // fragment class name.
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringPreferenceOne.get());
    injectStringPreference(instance, stringPreference.get());
    injectBooleanPreference(instance, booleanPreference.get());
  }

  /**
   * Stores the preference object itself rather than a resolved Boolean. The dialog therefore sees
   * whatever value the preference holds when it reads it.
   */
  public static void injectBooleanPreference(AnonymityDisclaimerDialog instance,
      Preference<Boolean> booleanPreference) {
    instance.anonymityDisclaimerIsShownState = booleanPreference;
  }

  public static void injectStringPreference(AnonymityDisclaimerDialog instance,
      Preference<String> stringPreference) {
    instance.termsUrl = stringPreference;
  }
}
