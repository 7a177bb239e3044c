/*
 * Exposes two string lists from the featured-answer DAO as LiveData. f3Database is field-injected
 * after construction, so neither getter works before injection has run.
 */
package cool.f3.ui.featured

import androidx.lifecycle.LiveData

import cool.f3.db.F3Database
import cool.f3.ui.common.BaseViewModel

import javax.inject.Inject

class FeaturedAnswersFragmentViewModel
@Inject
constructor() : BaseViewModel() {

    @Inject
    lateinit var f3Database: F3Database

    fun getFeaturedAnswers(): LiveData<List<String>> = f3Database.featuredAnswerDao().getFeaturedAnswers()

    fun getFeaturedAnswerHistory(): LiveData<List<String>> = f3Database.featuredAnswerDao().getFeaturedAnswerHistory()
}
