/*
 * Writes twelve dependencies into an AndroidNotificationsFunctions that already exists.
 * injectMembers reads each provider once per call and routes the value to a public static setter.
 * AndroidNotificationsFunctionsFactory.get uses those same setters, so both paths assign the same
 * fields in the same order: the app, notification manager and resources, then the three in-memory
 * states, then the two Picasso instances, then the four preferences. Every setter stores the
 * reference as given, with no null check and no copy.
 */
package cool.f3.ui.common;

import android.app.NotificationManager;
import android.content.res.Resources;

import com.f2prateek.rx.preferences3.Preference;

import com.squareup.picasso.Picasso;

import cool.app.F3App;
import cool.app.InMemory;

import java.util.Set;

import javax.inject.Provider;

public final class AndroidNotificationsFunctionsMembersInjector implements dagger.MembersInjector<AndroidNotificationsFunctions> {
  private final Provider<F3App> appProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InMemory<Boolean>> appInForegroundProvider;

  private final Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider;

  private final Provider<InMemory<String>> currentlyOpenChatIdProvider;

  private final Provider<Picasso> picassoForAvatarsProvider;

  private final Provider<Picasso> picassoForPhotosProvider;

  private final Provider<Preference<Boolean>> vibrationPreferenceProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  private final Provider<Preference<String>> currentUserGenderProvider;

  private final Provider<Preference<Set<String>>> activeAndroidNotificationsTagsProvider;

  /**
   * Parameters of the same type are distinguished only by position: the two InMemory<String>, the
   * two Picasso and the two Preference<String>. The order here must therefore match the order the
   * caller uses. resourcesProvider1 is stored in resourcesProvider.
   */
  public AndroidNotificationsFunctionsMembersInjector(Provider<F3App> appProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Resources> resourcesProvider1, Provider<InMemory<Boolean>> appInForegroundProvider,
      Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider,
      Provider<InMemory<String>> currentlyOpenChatIdProvider,
      Provider<Picasso> picassoForAvatarsProvider, Provider<Picasso> picassoForPhotosProvider,
      Provider<Preference<Boolean>> vibrationPreferenceProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<Preference<String>> currentUserGenderProvider,
      Provider<Preference<Set<String>>> activeAndroidNotificationsTagsProvider) {
    this.appProvider = appProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourcesProvider = resourcesProvider1;
    this.appInForegroundProvider = appInForegroundProvider;
    this.currentlyOpenFragmentClassNameProvider = currentlyOpenFragmentClassNameProvider;
    this.currentlyOpenChatIdProvider = currentlyOpenChatIdProvider;
    this.picassoForAvatarsProvider = picassoForAvatarsProvider;
    this.picassoForPhotosProvider = picassoForPhotosProvider;
    this.vibrationPreferenceProvider = vibrationPreferenceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.currentUserGenderProvider = currentUserGenderProvider;
    this.activeAndroidNotificationsTagsProvider = activeAndroidNotificationsTagsProvider;
  }

  /**
   * Each run calls get() on all twelve providers. If one throws, the fields set before it keep
   * their new values and the later ones are not touched.
   */
  @Override
  public void injectMembers(AndroidNotificationsFunctions instance) {
    injectApp(instance, appProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectAppInForeground(instance, appInForegroundProvider.get());
    injectCurrentlyOpenFragmentClassName(instance, currentlyOpenFragmentClassNameProvider.get());
    injectCurrentlyOpenChatId(instance, currentlyOpenChatIdProvider.get());
    injectPicassoForAvatars(instance, picassoForAvatarsProvider.get());
    injectPicassoForPhotos(instance, picassoForPhotosProvider.get());
    injectSettingsNotificationInAppVibration(instance, vibrationPreferenceProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
    injectCurrentUserGender(instance, currentUserGenderProvider.get());
    injectActiveAndroidNotificationsTags(instance, activeAndroidNotificationsTagsProvider.get());
  }

  /**
   * Hands over the Preference that holds a set of strings, not a snapshot of the set, so later
   * reads through it see whatever the preference then holds.
   */
  public static void injectActiveAndroidNotificationsTags(
      AndroidNotificationsFunctions instance,
      Preference<Set<String>> activeAndroidNotificationsTags) {
    instance.activeAndroidNotificationsTags = activeAndroidNotificationsTags;
  }

  /**
   * Stores the holder object itself, not its current Boolean value.
   */
  public static void injectAppInForeground(AndroidNotificationsFunctions instance,
      InMemory<Boolean> appInForeground) {
    instance.appInForeground = appInForeground;
  }

  public static void injectCurrentUserGender(AndroidNotificationsFunctions instance,
      Preference<String> currentUserGender) {
    instance.currentUserGender = currentUserGender;
  }

  /**
   * currentUserId and currentUserGender take the same Preference<String> type, so a swapped call
   * would compile and cross the two.
   */
  public static void injectCurrentUserId(AndroidNotificationsFunctions instance,
      Preference<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void injectCurrentlyOpenChatId(AndroidNotificationsFunctions instance,
      InMemory<String> currentlyOpenChatId) {
    instance.currentlyOpenChatId = currentlyOpenChatId;
  }

  public static void injectCurrentlyOpenFragmentClassName(
      AndroidNotificationsFunctions instance, InMemory<String> currentlyOpenFragmentClassName) {
    instance.currentlyOpenFragmentClassName = currentlyOpenFragmentClassName;
  }

  /**
   * The F3App parameter is stored in the field f3App, not in a field named app as the method name
   * suggests.
   */
  public static void injectApp(AndroidNotificationsFunctions instance, F3App f3App) {
    instance.f3App = f3App;
  }

  public static void injectNotificationManager(AndroidNotificationsFunctions instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * Takes the same Picasso type as injectPicassoForPhotos, so which instance lands in which field
   * depends only on which provider feeds which setter in injectMembers.
   */
  public static void injectPicassoForAvatars(AndroidNotificationsFunctions instance,
      Picasso picassoForAvatars) {
    instance.picassoForAvatars = picassoForAvatars;
  }

  public static void injectPicassoForPhotos(AndroidNotificationsFunctions instance,
      Picasso picassoForPhotos) {
    instance.picassoForPhotos = picassoForPhotos;
  }

  public static void injectResources(AndroidNotificationsFunctions instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * The vibration preference reaches the field settingsNotificationInAppVibration; injectMembers
   * feeds it from vibrationPreferenceProvider.
   */
  public static void injectSettingsNotificationInAppVibration(
      AndroidNotificationsFunctions instance,
      Preference<Boolean> settingsNotificationInAppVibration) {
    instance.settingsNotificationInAppVibration = settingsNotificationInAppVibration;
  }
}
