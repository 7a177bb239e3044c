/*
 * Builds AnswerLikesRepo objects for Dagger. The constructor only stores three providers. get()
 * creates a bare repo, takes one value from each provider, and passes each value to a static
 * setter in AnswerLikesRepoMembersInjector.
 */
package cool.f3.repo;

import cool.f3.data.answers.AnswersFunctions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.db.F3Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerLikesRepoFactory implements Factory<AnswerLikesRepo> {
    private final Provider<AnswersFunctions> answersFunctionsProvider;

    private final Provider<ApiFunctions> apiFunctionsProvider;

    private final Provider<F3Database> f3DatabaseProvider;

    public AnswerLikesRepoFactory(Provider<AnswersFunctions> answersFunctionsProvider,
                                  Provider<ApiFunctions> apiFunctionsProvider,
                                  Provider<F3Database> f3DatabaseProvider) {
        this.answersFunctionsProvider = answersFunctionsProvider;
        this.apiFunctionsProvider = apiFunctionsProvider;
        this.f3DatabaseProvider = f3DatabaseProvider;
    }

    @Override
    public AnswerLikesRepo get() {
        // The no-argument constructor runs before any dependency is assigned, so the repo's
        // constructor cannot rely on these fields.
        AnswerLikesRepo instance = new AnswerLikesRepo();
        AnswerLikesRepoMembersInjector.injectAnswersFunctions(instance, answersFunctionsProvider.get());
        AnswerLikesRepoMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
        AnswerLikesRepoMembersInjector.injectF3Database(instance, f3DatabaseProvider.get());
        return instance;
    }

    /**
     * Returns a repo with none of the three fields set, so the caller must assign them before use.
     */
    public static AnswerLikesRepo newAnswerLikesRepo() {
        return new AnswerLikesRepo();
    }
}
