/*
 * Hooks that the slider controller calls on its host. Most report slide taps or a successful
 * submit. Two of them take an observer for Resource updates and return a LiveData, one for
 * submitting a motivator and one for fetching the daily topic.
 */
package cool.f3.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import common.Post

import cool.f3.api.rest.model.v1.QuestionTopic

import cool.app.vo.Resource

interface SliderCallbacks {
    fun submitMotivator(observer: Observer<Resource<Post>>): LiveData<Resource<Post>>
    fun onShareRequested()
    fun onDailyQuestionRequested()
    fun onApplyToFeaturedRequested()
    fun onRedButtonRequested()
    fun onSubmitSuccess()

    fun fetchDailyTopic(observer: Observer<Resource<QuestionTopic>>): LiveData<Resource<QuestionTopic>>
}
