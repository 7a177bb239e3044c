/*
 * Fetches sign-up profile suggestions from the API, stores them in the local database, and reports
 * whether any are now stored. fetchSignUpCheck drives the path: the API result goes to
 * SignUpSuggestionMapper, which calls saveSuggestions and then hasSignUpSuggestions.
 * saveSuggestions replaces all rows of one suggestion type and writes the matching basic profiles
 * inside one transaction.
 */
package cool.f3.data.pymk

import cool.f3.api.rest.model.v1.SuggestedProfiles
import cool.f3.data.api.ApiFunctions
import cool.f3.data.profile.ProfileFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.SuggestedProfileIn
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PymkFunctions @Inject constructor() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var profileFunctions: ProfileFunctions

    /**
     * Single.defer makes the API request happen on each subscription rather than when this method
     * is called. The result is true only if at least one SIGN_UP row exists after saving.
     */
    fun fetchSignUpCheck(): Single<Boolean>
            = Single.defer { apiFunctions.getSignUpSuggestedProfiles().flatMap(SignUpSuggestionMapper(this)) }

    fun hasSignUpSuggestions(): Boolean {
        val count = f3Database.reactionDao().countReactions(SuggestedProfileIn.SuggestedProfileType.SIGN_UP)

        // Any count of one or more gives true, and zero gives false.
        return (count > 0)
    }

    fun saveSuggestions(
        suggestedProfiles: SuggestedProfiles,
        type: SuggestedProfileIn.SuggestedProfileType
    ) {
        // One transaction makes the delete, the profile write and the suggestion insert commit
        // together, so a reader never sees the type emptied but not yet refilled.
        f3Database.runInTransaction {
            // The DAO's insertReaction(type) deletes the rows of that type.
            f3Database.reactionDao().insertReaction(type)
            val profilesIn = suggestedProfiles.suggestedProfiles
            val userProfiles = profilesIn.map { it.basicProfile }
            // order is the index in the server list, so the first suggestion is stored as 0 and
            // order is kept.
            val suggestions = profilesIn.mapIndexed { index, profile ->
                SuggestedProfileIn(
                    userId = profile.basicProfile.userId,
                    source = profile.source,
                    type = type,
                    order = index
                )
            }

            profileFunctions.saveBasicProfiles(userProfiles)
            f3Database.reactionDao().insertReactions(suggestions)
        }
    }

    private class SignUpSuggestionMapper(
        private val functions: PymkFunctions
    ) : Function<SuggestedProfiles, SingleSource<out Boolean>> {

        /**
         * fromCallable defers both the write and the count until subscription, and runs them in
         * that order so the count sees the new rows.
         */
        override fun apply(suggestedProfiles: SuggestedProfiles): SingleSource<out Boolean> = Single.fromCallable {
            functions.saveSuggestions(suggestedProfiles, SuggestedProfileIn.SuggestedProfileType.SIGN_UP)

            functions.hasSignUpSuggestions()
        }
    }
}
