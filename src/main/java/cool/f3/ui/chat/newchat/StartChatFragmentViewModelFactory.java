/*
 * Builds a new StartChatFragmentViewModel on each get(). newInstance calls the no-argument
 * constructor, and the ParticipantRepo is then written into its field by the view model's members
 * injector, so the repo is not available inside the constructor.
 */
package cool.f3.ui.chat.newchat;

import cool.f3.repo.ParticipantRepo;

import javax.inject.Provider;

public final class StartChatFragmentViewModelFactory implements dagger.internal.Factory<StartChatFragmentViewModel> {
  private final Provider<ParticipantRepo> participantRepoProvider;

  public StartChatFragmentViewModelFactory(Provider<ParticipantRepo> participantRepoProvider) {
    this.participantRepoProvider = participantRepoProvider;
  }

  public static StartChatFragmentViewModel newInstance() {
    return new StartChatFragmentViewModel();
  }

  @Override
  public StartChatFragmentViewModel get() {
    StartChatFragmentViewModel instance = newInstance();
    StartChatFragmentViewModelMembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    return instance;
  }
}
