/*
 * Dagger members injector for FeedbackFunctions. injectMembers takes one value from each of three
 * providers and writes it straight into the instance's resources, appVersionName and userId
 * fields. FeedbackFunctionsFactory also calls the static setters, so both paths assign these
 * fields the same way.
 */
package feedback;

import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.feedback.FeedbackFunctions;

import javax.inject.Provider;

public final class FeedbackFunctionsInjector implements dagger.MembersInjector<FeedbackFunctions> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<String> appVersionNameProvider;

  private final Provider<Preference<String>> userIdProvider;

  public FeedbackFunctionsInjector(Provider<Resources> resourcesProvider, Provider<String> appVersionNameProvider,
      Provider<Preference<String>> userIdProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * The three assignments do not depend on one another. Each provider is queried once per call.
   */
  @Override
  public void injectMembers(FeedbackFunctions instance) {
    injectResources(instance, resourcesProvider.get());
    injectAppVersionName(instance, appVersionNameProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectAppVersionName(FeedbackFunctions instance, String appVersionName) {
    instance.appVersionName = appVersionName;
  }

  public static void injectResources(FeedbackFunctions instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Stores the Preference object itself, not a copy of its current string.
   */
  public static void injectUserId(FeedbackFunctions instance, Preference<String> userId) {
    instance.userId = userId;
  }
}
