/*
 * Writes a ParticipantRepo from a provider into an existing StartChatFragmentViewModel.
 */
package cool.f3.ui.chat.newchat;

import cool.f3.repo.ParticipantRepo;

import javax.inject.Provider;

public final class StartChatFragmentViewModelMembersInjector implements dagger.MembersInjector<StartChatFragmentViewModel> {
  private final Provider<ParticipantRepo> participantRepoProvider;

  public StartChatFragmentViewModelMembersInjector(
      Provider<ParticipantRepo> participantRepoProvider) {
    this.participantRepoProvider = participantRepoProvider;
  }

  @Override
  public void injectMembers(StartChatFragmentViewModel instance) {
    injectParticipantRepo(instance, participantRepoProvider.get());
  }

  /**
   * Static so that StartChatFragmentViewModelFactory.get can set the repo on a fresh instance
   * without creating this injector. injectMembers delegates here with the provider's current
   * value.
   */
  public static void injectParticipantRepo(StartChatFragmentViewModel instance,
      ParticipantRepo participantRepo) {
    instance.participantRepo = participantRepo;
  }
}
