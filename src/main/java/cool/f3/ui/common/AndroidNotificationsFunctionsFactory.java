/*
 * Supplies a fully injected AndroidNotificationsFunctions on each get(). The constructor only
 * keeps twelve providers. get() builds the object with its no-argument constructor and then writes
 * each field through the public static setters of AndroidNotificationsFunctionsMembersInjector,
 * fetching every value from its provider at that moment. The inputs are the app object, the system
 * NotificationManager and Resources, in-memory state about foreground status and about the open
 * fragment and chat, two Picasso instances, and preferences for vibration, the current user and
 * active notification tags.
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

public final class AndroidNotificationsFunctionsFactory implements dagger.internal.Factory<AndroidNotificationsFunctions> {
  private final Provider<F3App> appProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InMemory<Boolean>> appInForegroundProvider;

  /**
   * This provider and currentlyOpenChatIdProvider share the type InMemory<String>. Passing them to
   * the constructor in the other order would compile and would swap the fragment class name with
   * the chat id.
   */
  private final Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider;

  private final Provider<InMemory<String>> currentlyOpenChatIdProvider;

  private final Provider<Picasso> picassoForAvatarsProvider;

  /**
   * Like the avatar Picasso just above, this provider is matched by position alone: the first
   * Picasso argument becomes picassoForAvatars and the second becomes picassoForPhotos.
   */
  private final Provider<Picasso> picassoForPhotosProvider;

  private final Provider<Preference<Boolean>> vibrationPreferenceProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  /**
   * currentUserIdProvider and this one are both Preference<String>, so argument order alone
   * decides which becomes currentUserId and which becomes currentUserGender.
   */
  private final Provider<Preference<String>> currentUserGenderProvider;

  private final Provider<Preference<Set<String>>> activeAndroidNotificationsTagsProvider;

  public AndroidNotificationsFunctionsFactory(Provider<F3App> appProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Resources> resourcesProvider, Provider<InMemory<Boolean>> appInForegroundProvider,
      Provider<InMemory<String>> currentlyOpenFragmentClassNameProvider,
      Provider<InMemory<String>> currentlyOpenChatIdProvider,
      Provider<Picasso> picassoForAvatarsProvider, Provider<Picasso> picassoForPhotosProvider,
      Provider<Preference<Boolean>> vibrationPreferenceProvider,
      Provider<Preference<String>> currentUserIdProvider,
      Provider<Preference<String>> currentUserGenderProvider,
      Provider<Preference<Set<String>>> activeAndroidNotificationsTagsProvider) {
    this.appProvider = appProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourcesProvider = resourcesProvider;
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
   * Public and static, so code other than get() can create the object and inject it separately.
   * This method writes none of the twelve fields.
   */
  public static AndroidNotificationsFunctions newInstance() {
    return new AndroidNotificationsFunctions();
  }

  @Override
  public AndroidNotificationsFunctions get() {
    AndroidNotificationsFunctions instance = newInstance();
    AndroidNotificationsFunctionsMembersInjector.injectApp(instance, appProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectResources(instance, resourcesProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectAppInForeground(instance, appInForegroundProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectCurrentlyOpenFragmentClassName(instance, currentlyOpenFragmentClassNameProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectCurrentlyOpenChatId(instance, currentlyOpenChatIdProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectPicassoForAvatars(instance, picassoForAvatarsProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectPicassoForPhotos(instance, picassoForPhotosProvider.get());
    // The vibration preference is stored under the field name settingsNotificationInAppVibration.
    AndroidNotificationsFunctionsMembersInjector.injectSettingsNotificationInAppVibration(instance, vibrationPreferenceProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectCurrentUserGender(instance, currentUserGenderProvider.get());
    AndroidNotificationsFunctionsMembersInjector.injectActiveAndroidNotificationsTags(instance, activeAndroidNotificationsTagsProvider.get());
    return instance;
  }
}
