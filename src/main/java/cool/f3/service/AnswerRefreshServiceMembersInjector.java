/*
 * Fills three fields of an AnswerRefreshService from Dagger providers. The constructor keeps one
 * Provider per dependency, and injectMembers asks each one for a value and hands it to a static
 * setter that writes a single field. The setters are public and static, so one field can be set
 * without building the injector.
 */
package cool.f3.service;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;

import com.f2prateek.rx.preferences3.Preference;

import javax.inject.Provider;

public final class AnswerRefreshServiceMembersInjector implements dagger.MembersInjector<AnswerRefreshService> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AnswersFunctions> answersFunctionsProvider;

  /**
   * Supplies the value stored in the service's userId field.
   */
  private final Provider<Preference<String>> stringPreferenceProvider;

  public AnswerRefreshServiceMembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<AnswersFunctions> answersFunctionsProvider,
      Provider<Preference<String>> stringPreferenceProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.answersFunctionsProvider = answersFunctionsProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(AnswerRefreshService instance) {
    // Each get() runs just before its setter, so if a provider throws, the fields set before it
    // stay set and the later ones keep whatever they held.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectAnswersFunctions(instance, answersFunctionsProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
  }

  public static void injectAnswersFunctions(AnswerRefreshService instance,
      AnswersFunctions answersFunctions) {
    instance.answersFunctions = answersFunctions;
  }

  public static void injectApiFunctions(AnswerRefreshService instance,
      ApiFunctions apiFunctions) {
    // The target field is apiFunction, singular, so a search for apiFunctions will not find this
    // write.
    instance.apiFunction = apiFunctions;
  }

  public static void injectStringPreference(AnswerRefreshService instance,
      Preference<String> userId) {
    // No null check is made: whatever the provider returned, null included, is stored as is.
    instance.userId = userId;
  }
}
