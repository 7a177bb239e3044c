/*
 * Fills the two injectable fields of a RateFeedbackDialog, feedbackFunctions and feedbackEmail,
 * from Dagger providers. The constructor stores six providers. Each time injectMembers runs, it
 * calls get on two of them and hands the results to the static setters. Other code can also call
 * those setters directly with values it already has.
 */
package cool.f3.ui.rate;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.feedback.FeedbackFunctions;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class RateFeedbackMembersInjector implements MembersInjector<RateFeedbackDialog> {
  private final Provider<ObjectWatcher> refWatcher;

  private final Provider<AnalyticsFunctions> analyticsFunctions;

  private final Provider<InMemory<String>> stringPreference;

  private final Provider<InMemory<AtomicBoolean>> flagPreference;

  private final Provider<FeedbackFunctions> feedbackFunctions;

  private final Provider<Preference<String>> rxPreference;

  public RateFeedbackMembersInjector(Provider<ObjectWatcher> refWatcher,
      Provider<AnalyticsFunctions> analyticsFunctions,
      Provider<InMemory<String>> stringPreference,
      Provider<InMemory<AtomicBoolean>> flagPreference,
      Provider<FeedbackFunctions> feedbackFunctions, Provider<Preference<String>> rxPreference) {
    this.refWatcher = refWatcher;
    this.analyticsFunctions = analyticsFunctions;
    this.stringPreference = stringPreference;
    this.flagPreference = flagPreference;
    this.feedbackFunctions = feedbackFunctions;
    this.rxPreference = rxPreference;
  }

  @Override
  public void injectMembers(RateFeedbackDialog instance) {
    // get is called on each injection, so two dialogs injected by the same injector receive
    // whatever the providers return on those separate calls.
    injectFeedbackFunctions(instance, feedbackFunctions.get());
    injectRxPreference(instance, rxPreference.get());
  }

  /**
   * The rxPreference value is stored in the dialog's feedbackEmail field. There is no null check,
   * so a null argument is assigned as is.
   */
  public static void injectRxPreference(RateFeedbackDialog instance, Preference<String> feedbackEmail) {
    instance.feedbackEmail = feedbackEmail;
  }

  public static void injectFeedbackFunctions(RateFeedbackDialog instance,
      FeedbackFunctions feedbackFunctions) {
    instance.feedbackFunctions = feedbackFunctions;
  }
}
