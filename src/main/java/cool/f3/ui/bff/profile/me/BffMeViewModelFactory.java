/*
 * Creates a BffMeFragmentViewModel with its no-argument constructor, then sets its profiles
 * repository and current user id preference. It does this through BffMeViewModelMembersInjector's
 * static setters, in the order that injector's injectMembers uses.
 */
package cool.f3.ui.bff.profile.me;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.repo.ProfilesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BffMeViewModelFactory implements Factory<BffMeFragmentViewModel> {
  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public BffMeViewModelFactory(Provider<ProfilesRepo> profilesRepoProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  public static BffMeFragmentViewModel newViewModel() {
    return new BffMeFragmentViewModel();
  }

  @Override
  public BffMeFragmentViewModel get() {
    BffMeFragmentViewModel instance = newViewModel();
    BffMeViewModelMembersInjector.injectProfilesRepo(instance, profilesRepoProvider.get());
    // The current user id arrives as a Preference, so the view model holds the stored setting
    // rather than a fixed string.
    BffMeViewModelMembersInjector.injectCurrentUserId(instance, currentUserIdProvider.get());
    return instance;
  }
}
