/*
 * Turns a featured-answers response into database rows: answer entities, their authors' profiles
 * and one order row per answer. It writes them in one transaction, by default replacing whatever
 * was stored before.
 */
package cool.f3.data.featured

import cool.f3.api.rest.model.v1.FeaturedAnswers
import cool.f3.db.F3Database
import cool.f3.db.entities.FeaturedAnswerEntity
import cool.f3.db.entities.FeaturedAnswerOrder
import cool.f3.db.entities.ProfileEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeaturedAnswersFunctions @Inject constructor() {

    @Inject
    lateinit var f3Database: F3Database

    fun storeFeaturedAnswers(answers: FeaturedAnswers, clearExisting: Boolean = true) {
        val entities = ArrayList<FeaturedAnswerEntity>()
        val orders = ArrayList<FeaturedAnswerOrder>()
        // The linked set keeps each author once, even one who wrote several answers, in first-seen
        // order.
        val profiles = LinkedHashSet<ProfileEntity>()

        answers.featuredAnswers.forEachIndexed { index, answer ->
            val featuredAnswer = FeaturedAnswerEntity.create(answer)
            entities += featuredAnswer

            val answerAuthor = ProfileEntity.create(answer.answer.basicProfile)
            profiles += answerAuthor

            // The index is the answer's position in the response, so the third answer gets 2.
            orders += FeaturedAnswerOrder.create(answer, index)
        }

        // Rows are built before the transaction, so the transaction holds only database writes.
        // With clearExisting false, the new rows are added to the old ones.
        f3Database.runInTransaction {
            if (clearExisting) {
                f3Database.featuredAnswerDao().deleteAll()
            }
            f3Database.profileDao().insert(profiles.toList())
            f3Database.featuredAnswerDao().insert(entities)
            f3Database.featuredAnswerDao().insertOrders(orders)
        }
    }
}
