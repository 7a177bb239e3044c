/*
 * Builds and drives the feed's motivator slides, whose set depends on feature-flag preferences.
 * attach stores the fragment and callbacks and fills the adapter. observeTopicInput relies on that
 * stored fragment, so its topic stream only starts after attach. Daily-topic fetches and motivator
 * submits go through the callbacks, and their results come back through Observers that update the
 * topic slide, the topic preferences and the red-button slide. The loading flag is set by submit
 * and cleared by its result. While it is set, red-button taps are ignored.
 */
package cool.f3.ui.feed

import android.annotation.SuppressLint

import androidx.lifecycle.Observer

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.f3.data.share.ShareFunctions

import adapter.ItemAdapter

import cool.f3.utils.rx.ErrorConsumer
import common.Post

import fragment.F3Fragment

import java.util.NoSuchElementException

import javax.inject.Inject

import io.reactivex.rxjava3.core.Observable

import preference.ObservablePreference

import cool.app.vo.Resource
import resource.Status

import slides.MotivatorSlideAdapter
import slides.RedButtonSlide
import slides.ShareFragmentSlide
import slides.SimpleLayoutSlide

import cool.f3.data.core.TimeProvider

import util.asInt

class SliderController @Inject constructor() {
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var username: ObservablePreference<String>
    @Inject
    lateinit var redButtonEnabled: ObservablePreference<Boolean>
    @Inject
    lateinit var applyToFeaturedEnabled: ObservablePreference<Boolean>
    @Inject
    lateinit var dailyQuestionSubmissionEnabled: ObservablePreference<Boolean>
    @Inject
    lateinit var redButtonDisabledUntilTime: ObservablePreference<Long>
    @Inject
    lateinit var shareMotivatorStartingSlide: ObservablePreference<Int>
    @Inject
    lateinit var topicAsPostEnabled: ObservablePreference<Boolean>
    @Inject
    lateinit var dailyTopicId: ObservablePreference<String>
    @Inject
    lateinit var dailyTopicText: ObservablePreference<String>
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var timeProvider: TimeProvider
    private var fragment: F3Fragment? = null
    private var callbacks: SliderCallbacks? = null
    private var redButtonSlide: RedButtonSlide? = null
    private var motivatorAdapter: MotivatorSlideAdapter? = null
    private var loading = false

    /**
     * Adds one for the share slide, which is always present, to the asInt value of each flag that
     * buildSlides also checks.
     */
    private val slideCount: Int
        get() =
            1 +
            redButtonEnabled.get()
                .asInt() +
            applyToFeaturedEnabled.get()
                .asInt() +
            dailyQuestionSubmissionEnabled.get()
                .asInt() +
            topicAsPostEnabled.get()
            .asInt()

    fun attach(fragment: F3Fragment, adapter: ItemAdapter, callbacks: SliderCallbacks) {
        this.fragment = fragment
        this.callbacks = callbacks

        buildSlides(fragment, adapter)
    }

    fun detach() {
        this.fragment = null
        this.callbacks = null
    }

    private fun buildSlides(fragment: F3Fragment, adapter: ItemAdapter) {
        val list = mutableListOf<Any>()

        // The topic slide goes first when enabled; its adapter is kept so topic loading and
        // results can update it later.
        if (topicAsPostEnabled.get()) {
            val topicAdapter = MotivatorSlideAdapter(object : MotivatorSlideAdapter.TopicInputViewHandler {
                override fun onReloadTopicRequested() {
                    // Reload forces a fetch even when a topic is already stored.
                    loadDailyTopic(true)
                }

                override fun onAnswerClicked(topicState: Pair<String, String>) {
                }
            })
            motivatorAdapter = topicAdapter
            list.add(topicAdapter)
        }

        list += ShareFragmentSlide(username, shareFunctions) {
            callbacks?.onShareRequested()
        }

        if (redButtonEnabled.get()) {
            val btnSlide = RedButtonSlide(fragment, timeProvider, redButtonDisabledUntilTime) {
                // Taps are dropped while a submit started by submit() is still waiting for its
                // result.
                if (!loading) {
                    callbacks?.onRedButtonRequested()
                }
            }
            list += btnSlide
            // Kept so that refreshRedButtonSlide can update this slide after a successful submit
            // and from observeTopicInput.
            redButtonSlide = btnSlide
        }

        if (dailyQuestionSubmissionEnabled.get()) {
            list += SimpleLayoutSlide(R.layout.layout_motivator_slide_qotd, R.id.btn_clickable_area) {
                callbacks?.onDailyQuestionRequested()
            }
        }

        if (applyToFeaturedEnabled.get()) {
            list += SimpleLayoutSlide(R.layout.layout_motivator_slide_apply_to_featured, R.id.btn_clickable_area) {
                callbacks?.onApplyToFeaturedRequested()
            }
        }

        adapter.setNewList(list)
    }

    private fun refreshRedButtonSlide() {
        redButtonSlide?.update()
    }

    @SuppressLint("CheckResult")
    fun loadDailyTopic(force: Boolean = false) {
        // The fetch is skipped only when both id and text are stored and force is false. If either
        // value is empty, the fetch runs.
        if (dailyTopicId.get().isNotEmpty() && dailyTopicText.get().isNotEmpty() && !force) {
            return
        }

        // The spinner clears in handleTopicResult only on SUCCESS with data or on ERROR with an
        // exception. When no callbacks are attached, nothing is fetched.
        motivatorAdapter?.loading(true)

        callbacks?.fetchDailyTopic(Observer {
            handleTopicResult(it)
        })
    }

    fun nextSlide() {
        val currentSlide = shareMotivatorStartingSlide.get()
        var nextSlide = currentSlide + 1

        // Wrap around
        if (nextSlide >= slideCount) {
            nextSlide = 0
        }

        shareMotivatorStartingSlide.set(nextSlide)
    }
    /**
     * SUCCESS saves the topic to both preferences and pushes it to the slide. A null result or any
     * other status changes nothing.
     */
    private fun handleTopicResult(result: Resource<QuestionTopic>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                val topic = result?.data

                if (topic != null) {
                    motivatorAdapter?.loading(false)
                    dailyTopicId.set(topic.questionTopicId)
                    dailyTopicText.set(topic.text)

                    motivatorAdapter?.setTopic(topic.questionTopicId to topic.text)
                }
            }
            Status.ERROR -> {
                val e = result?.error
                if (e != null) {
                    motivatorAdapter?.loading(false)
                    // NoSuchElementException clears the spinner without showing an error.
                    if (e !is NoSuchElementException) {
                        f3ErrorFunctions.showError(fragment?.requireView(), e)
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun submit() {
        // Set before the request so red-button taps are ignored until handleSubmitResult sees
        // SUCCESS or ERROR.
        loading = true

        callbacks!!.submitMotivator(Observer { result ->
            handleSubmitResult(result)
        })
    }

    private fun handleSubmitResult(result: Resource<Post>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                callbacks?.onSubmitSuccess()
                loading = false
                // Loading is cleared first, then the red-button slide is updated to its current
                // state.
                refreshRedButtonSlide()
            }
            Status.ERROR -> {
                loading = false

                f3ErrorFunctions.showError(fragment?.requireView(), result?.error!!)
            }
            else -> Unit
        }
    }

    fun observeTopicInput() {
        fragment?.let { f ->
            f.run {
                // Either preference changing emits a pair built from the new value and the other's
                // current value. CompleteTopicFilter then drops any pair with a blank side.
                Observable.merge(
                    dailyTopicId.asObservable().map { id ->  id to dailyTopicText.get() },
                    dailyTopicText.asObservable().map { text -> dailyTopicId.get() to text }
                )
                    .compose(bindToLifecycle())
                    .filter(CompleteTopicFilter)
                    .subscribe({
                        motivatorAdapter?.setTopic(it)
                    }, ErrorConsumer())
            }
        }

        // A non-forced load, so a topic that is already stored is kept instead of being fetched
        // again.
        if (topicAsPostEnabled.get()) {
            loadDailyTopic()
        }
        refreshRedButtonSlide()
    }
}
