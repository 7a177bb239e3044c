/*
 * Injects a BffShareMotivatorDialogFragment. The constructor stores the providers, and
 * injectMembers takes one value each from the share, Snapchat backgrounds, AtomicBoolean,
 * Preference<String>, requests summary and Picasso providers. It passes them to the static setters
 * below, each of which writes one field of the fragment with no checks.
 */
package cool.f3.ui.boomsnackbar;

import dagger.MembersInjector;

public final class BffShareViewModelMembersInjector implements MembersInjector<BffShareMotivatorDialogFragment> {
  private final javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider;

  private final javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider;

  private final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<cool.f3.data.share.ShareFunctions> shareFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider;

  /**
   * Its value becomes alertIsShownState. An AtomicBoolean is mutable in place, so every holder of
   * the same object sees a change made through it.
   */
  private final javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider;

  /**
   * Supplies the fragment's userId preference.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  /**
   * BffControllerFactory passes the same Preference<BffFriendRequestsSummary> type to
   * BffController's bffRequestsSummary. Here it becomes the fragment's own bffRequestsSummary
   * field.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<cool.data.bff.BffFriendRequestsSummary>> bffFriendRequestsSummaryPreferenceProvider;

  /**
   * Its value is stored as picassoForAvatars.
   */
  private final javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider2;

  public BffShareViewModelMembersInjector(
      javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider,
      javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider,
      javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<cool.f3.data.share.ShareFunctions> shareFunctionsProvider,
      javax.inject.Provider<cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions> snapchatBackgroundsFunctionsProvider,
      javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<cool.data.bff.BffFriendRequestsSummary>> bffFriendRequestsSummaryPreferenceProvider,
      javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider2) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringFilterRelayProvider = stringFilterRelayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.shareFunctionsProvider = shareFunctionsProvider;
    this.snapchatBackgroundsFunctionsProvider = snapchatBackgroundsFunctionsProvider;
    this.atomicBooleanFilterRelayProvider = atomicBooleanFilterRelayProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.bffFriendRequestsSummaryPreferenceProvider = bffFriendRequestsSummaryPreferenceProvider;
    this.picassoProvider2 = picassoProvider2;
  }

  @Override
  public void injectMembers(BffShareMotivatorDialogFragment instance) {
    // Each setter writes one field, so the call order only fixes the order in which providers are
    // read. Each provider is read once per injectMembers call.
    setShareFunctions(instance, shareFunctionsProvider.get());
    setSnapchatBackgroundsFunctions(instance, snapchatBackgroundsFunctionsProvider.get());
    setAlertIsShownState(instance, atomicBooleanFilterRelayProvider.get());
    setUserId(instance, stringPreferenceProvider.get());
    setBffRequestsSummary(instance, bffFriendRequestsSummaryPreferenceProvider.get());
    setPicassoForAvatars(instance, picassoProvider2.get());
  }

  /**
   * Stores the holder object itself; later reads of the flag go through whatever this InMemory
   * contains.
   */
  public static void setAlertIsShownState(BffShareMotivatorDialogFragment instance,
      cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean> alertIsShownState) {
    instance.alertIsShownState = alertIsShownState;
  }

  public static void setBffRequestsSummary(BffShareMotivatorDialogFragment instance,
      com.f2prateek.rx.preferences3.Preference<cool.data.bff.BffFriendRequestsSummary> bffRequestsSummary) {
    instance.bffRequestsSummary = bffRequestsSummary;
  }

  /**
   * Stores the given Picasso without a check, so a null argument leaves the field null.
   */
  public static void setPicassoForAvatars(BffShareMotivatorDialogFragment instance,
      com.squareup.picasso.Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static void setShareFunctions(BffShareMotivatorDialogFragment instance,
      cool.f3.data.share.ShareFunctions shareFunctions) {
    instance.shareFunctions = shareFunctions;
  }

  public static void setSnapchatBackgroundsFunctions(BffShareMotivatorDialogFragment instance,
      cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions snapchatBackgroundsFunctions) {
    instance.snapchatBackgroundsFunctions = snapchatBackgroundsFunctions;
  }

  /**
   * The fragment gets the Preference, not a String. Reading it later returns the value stored at
   * that time, not a copy taken at injection.
   */
  public static void setUserId(BffShareMotivatorDialogFragment instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.String> userId) {
    instance.userId = userId;
  }
}
