/*
 * Sets a BffMeFragmentViewModel's two dependencies, either through injectMembers with its stored
 * providers or singly through the static setters that BffMeViewModelFactory also calls after
 * construction.
 */
package cool.f3.ui.bff.profile.me;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.repo.ProfilesRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BffMeViewModelMembersInjector implements MembersInjector<BffMeFragmentViewModel> {
  private final Provider<ProfilesRepo> profilesRepoProvider;

  private final Provider<Preference<String>> currentUserIdProvider;

  public BffMeViewModelMembersInjector(Provider<ProfilesRepo> profilesRepoProvider,
      Provider<Preference<String>> currentUserIdProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.currentUserIdProvider = currentUserIdProvider;
  }

  @Override
  public void injectMembers(BffMeFragmentViewModel instance) {
    // Both providers are queried on each call, so a second call replaces both fields with whatever
    // the providers then return.
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectCurrentUserId(instance, currentUserIdProvider.get());
  }

  public static void injectCurrentUserId(BffMeFragmentViewModel instance,
      Preference<String> currentUserId) {
    // No null check; the argument is stored as given.
    instance.currentUserId = currentUserId;
  }

  public static void injectProfilesRepo(BffMeFragmentViewModel instance,
      ProfilesRepo profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
