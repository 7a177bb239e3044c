/*
 * Sets the two dependency fields of an existing ReactionsListFragmentViewModel, database first and
 * repository second, each taken from its own provider once per call. The static setters are public
 * so that ReactionsListViewModelFactory can reuse them while building new models.
 */
package cool.f3.ui.answer.reaction;

import cool.f3.db.F3Database;
import cool.f3.repo.ReactionsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactionsListViewModelInjector implements MembersInjector<ReactionsListFragmentViewModel> {
  private final Provider<F3Database> f3DatabaseProvider;

  private final Provider<ReactionsRepo> reactionsRepoProvider;

  public ReactionsListViewModelInjector(Provider<F3Database> f3DatabaseProvider,
      Provider<ReactionsRepo> reactionsRepoProvider) {
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.reactionsRepoProvider = reactionsRepoProvider;
  }

  @Override
  public void injectMembers(ReactionsListFragmentViewModel instance) {
    setF3Database(instance, f3DatabaseProvider.get());
    setReactionsRepo(instance, reactionsRepoProvider.get());
  }

  /**
   * A direct field write with no null check; a null argument leaves the field null until it is set
   * again.
   */
  public static void setF3Database(ReactionsListFragmentViewModel instance,
      F3Database f3Database) {
    instance.f3Database = f3Database;
  }

  public static void setReactionsRepo(ReactionsListFragmentViewModel instance,
      ReactionsRepo reactionsRepo) {
    instance.reactionsRepo = reactionsRepo;
  }
}
