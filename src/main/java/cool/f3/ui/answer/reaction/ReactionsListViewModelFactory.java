/*
 * Creates ReactionsListFragmentViewModel instances for Dagger. get() constructs a new model, then
 * fills its f3Database and reactionsRepo fields through the static setters of
 * ReactionsListViewModelInjector, so any field added there must also be wired here.
 */
package cool.f3.ui.answer.reaction;

import cool.f3.db.F3Database;
import cool.f3.repo.ReactionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsListViewModelFactory implements Factory<ReactionsListFragmentViewModel> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ReactionsRepo> reactionsRepoProvider;

  public ReactionsListViewModelFactory(Provider<F3Database> f3DatabaseProvider,
      Provider<ReactionsRepo> reactionsRepoProvider) {
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.reactionsRepoProvider = reactionsRepoProvider;
  }

  public static ReactionsListFragmentViewModel newInstance() {
    return new ReactionsListFragmentViewModel();
  }

  @Override
  public ReactionsListFragmentViewModel get() {
    // Both fields are set after construction, so the model's constructor cannot use either of
    // them.
    ReactionsListFragmentViewModel instance = newInstance();
    ReactionsListViewModelInjector.setF3Database(instance, f3DatabaseProvider.get());
    ReactionsListViewModelInjector.setReactionsRepo(instance, reactionsRepoProvider.get());
    return instance;
  }
}
