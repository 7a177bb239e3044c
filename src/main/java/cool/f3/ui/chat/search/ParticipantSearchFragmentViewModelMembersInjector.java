/*
 * Sets the ParticipantRepo field of an existing ParticipantSearchFragmentViewModel from a
 * provider.
 */
package cool.f3.ui.chat.search;

import cool.f3.repo.ParticipantRepo;

import javax.inject.Provider;

public final class ParticipantSearchFragmentViewModelMembersInjector implements dagger.MembersInjector<ParticipantSearchFragmentViewModel> {
  private final Provider<ParticipantRepo> participantRepoProvider;

  public ParticipantSearchFragmentViewModelMembersInjector(
      Provider<ParticipantRepo> participantRepoProvider) {
    this.participantRepoProvider = participantRepoProvider;
  }

  @Override
  public void injectMembers(ParticipantSearchFragmentViewModel instance) {
    injectParticipantRepo(instance, participantRepoProvider.get());
  }

  /**
   * Shared by injectMembers and ParticipantSearchFragmentViewModelFactory.get, so both ways of
   * building the view model end with the same field written.
   */
  public static void injectParticipantRepo(ParticipantSearchFragmentViewModel instance,
      ParticipantRepo participantRepo) {
    instance.participantRepo = participantRepo;
  }
}
