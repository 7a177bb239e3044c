/*
 * Collapses bursts of "questions seen" signals into one server call, then clears the stored
 * unseen-questions count. notifyQuestionSeen pushes into a subject whose pipeline is built and
 * subscribed on first use. The pipeline debounces 200 ms, skips when the count is already 0, calls
 * markQuestionsSeen, and sets the count to 0 on success.
 */
package cool.f3.ui.inbox

import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.ui.common.BaseViewModel
import cool.f3.utils.rx.ErrorConsumer
import cool.f3.utils.rx.NoOpAction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class InboxFragmentViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("unseenQuestionsCount")
    lateinit var unseenQuestionsCount: Preference<Int>

    /**
     * Lazy, so nothing is subscribed until the first notifyQuestionSeen. Example: three calls 50
     * ms apart yield one request 200 ms after the last.
     */
    private val questionSeenSubject: PublishSubject<Unit> by lazy {
        PublishSubject.create<Unit>()
                .also {
                    it.debounce(200L, TimeUnit.MILLISECONDS, Schedulers.io())
                            .filter {
                                // The count is read when the debounced signal fires, not when
                                // notifyQuestionSeen was called.
                                unseenQuestionsCount.get() > 0
                            }
                            .flatMapCompletable {
                                // retry resubscribes to the subject, so emissions made between
                                // retries are dropped. Errors do not end the chain.
                                apiFunctions.markQuestionsSeen()
                                        .doOnComplete {
                                            // Writing 0 reaches the fragment's
                                            // unseenQuestionsCount observer, which then hides the
                                            // questions beacon.
                                            unseenQuestionsCount.set(0)
                                        }
                            }
                            // Resubscribe after every error
                            .retry()
                            .subscribe(NoOpAction(), ErrorConsumer())
                }

    }

    fun notifyQuestionSeen() {
        questionSeenSubject.onNext(Unit)
    }
}
