/*
 * Returns a new ParticipantSearchFragmentViewModel from each get(). The object is built with the
 * no-argument constructor and then given a ParticipantRepo through the static setter of
 * ParticipantSearchFragmentViewModelMembersInjector, so the repo field is unset inside the
 * constructor and stays unset until that setter runs.
 */
package cool.f3.ui.chat.search;

import cool.f3.repo.ParticipantRepo;

import javax.inject.Provider;

public final class ParticipantSearchFragmentViewModelFactory implements dagger.internal.Factory<ParticipantSearchFragmentViewModel> {
  private final Provider<ParticipantRepo> participantRepoProvider;

  public ParticipantSearchFragmentViewModelFactory(
      Provider<ParticipantRepo> participantRepoProvider) {
    this.participantRepoProvider = participantRepoProvider;
  }

  public static ParticipantSearchFragmentViewModel newInstance() {
    return new ParticipantSearchFragmentViewModel();
  }

  @Override
  public ParticipantSearchFragmentViewModel get() {
    ParticipantSearchFragmentViewModel instance = newInstance();
    ParticipantSearchFragmentViewModelMembersInjector.injectParticipantRepo(instance, participantRepoProvider.get());
    return instance;
  }
}
