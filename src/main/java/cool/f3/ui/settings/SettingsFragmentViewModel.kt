/*
 * Backs the settings screen: each action returns a new LiveData that starts as loading and later
 * holds success or error from an Rx chain, whose subscription goes to addDisposable. Toggles live
 * in injected boolean preferences, which saveSettings reads and sends in one positional
 * updateSettings call, clearing isDirtySettings only after that call succeeds. Account calls
 * observe on the main thread and write with setValue, while purchase acknowledgement stays on the
 * io scheduler and writes with postValue. apiFunctions, f3Functions and
 * settingsAllowAnonymousQuestions are not declared in this class.
 */
package cool.f3.ui.settings

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.data.billing.BillingManager
import cool.app.data.billing.PurchaseWrapper
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.f3.ui.common.edit.ProfileSettingsViewModel
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

@Suppress("RedundantVisibilityModifier")
class SettingsFragmentViewModel @Inject constructor() : ProfileSettingsViewModel() {
    /**
     * Set back to false only by a successful saveSettings; a failed save leaves it as it was.
     */
    @Inject
    @Named("isDirtySettings")
    public lateinit var isDirtySettings: Preference<Boolean>

    @Inject
    public lateinit var userFeaturesFunctions: UserFeaturesFunctions

    /**
     * Each preference below is read with get() at save time, so saveSettings sends whatever value
     * is stored at that moment.
     */
    @Inject
    @Named("settingsSaveMyAnswersToGallery")
    public
    lateinit var settingsSaveMyAnswersToGallery: Preference<Boolean>

    @Inject
    @Named("settingsNotificationAnswers")
    public
    lateinit var settingsNotificationAnswers: Preference<Boolean>

    @Inject
    @Named("settingsNotificationLikes")
    public
    lateinit var settingsNotificationLikes: Preference<Boolean>

    @Inject
    @Named("settingsNotificationDailyQuestions")
    public
    lateinit var settingsNotificationDailyQuestions: Preference<Boolean>

    @Inject
    @Named("settingsNotificationQuestions")
    public
    lateinit var settingsNotificationQuestions: Preference<Boolean>

    @Inject
    @Named("settingsNotificationFollowers")
    public
    lateinit var settingsNotificationFollowers: Preference<Boolean>

    @Inject
    @Named("settingsNotificationFriends")
    public
    lateinit var settingsNotificationFriends: Preference<Boolean>

    @Inject
    @Named("settingsNotificationMentions")
    public
    lateinit var settingsNotificationMentions: Preference<Boolean>

    @Inject
    @Named("settingsNotificationChatRequests")
    public
    lateinit var settingsNotificationChatRequests: Preference<Boolean>

    @Inject
    @Named("settingsNotificationChatMessages")
    public
    lateinit var settingsNotificationChatMessages: Preference<Boolean>

    @Inject
    @Named("settingsNotificationInAppVibration")
    public
    lateinit var settingsNotificationInAppVibration: Preference<Boolean>

    @Inject
    @Named("settingsNotificationBffMatch")
    public
    lateinit var settingsNotificationBffMatch: Preference<Boolean>

    @Inject
    @Named("settingsNotificationBffNews")
    public
    lateinit var settingsNotificationBffNews: Preference<Boolean>

    @Inject
    @Named("settingsNotificationBffLike")
    public
    lateinit var settingsNotificationBffLike: Preference<Boolean>

    @Inject
    @Named("settingsNotificationBffSuperRequest")
    public
    lateinit var settingsNotificationBffSuperRequest: Preference<Boolean>

    @Inject
    @Named("settingsNotificationBffLikeSummary")
    public
    lateinit var settingsNotificationBffLikeSummary: Preference<Boolean>

    @Inject
    @Named("settingsNotificationReactions")
    public
    lateinit var settingsNotificationReactions: Preference<Boolean>

    @Inject
    @Named("settingsNotificationRedButton")
    public
    lateinit var settingsNotificationRedButton: Preference<Boolean>

    @Inject
    @Named("settingsNotificationInterestGroupQuestion")
    public
    lateinit var settingsNotificationInterestGroupQuestion: Preference<Boolean>

    @Inject
    @Named("settingsNotificationNearbyQuestion")
    public
    lateinit var settingsNotificationNearbyQuestion: Preference<Boolean>

    public fun deleteAccount(): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        // Set before subscribing, so an observer attached to the returned LiveData sees loading
        // before any network result.
        liveData.setValue(Resource.loading(Unit))

        addDisposable(
            f3Functions.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // observeOn(mainThread) above is what allows setValue here and in
                    // ErrorStatusConsumer.
                    liveData.setValue(Resource.success(Unit))
                }, ErrorStatusConsumer(liveData))
        )

        return liveData
    }

    public fun logOut(): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        // Same loading, success or error sequence as deleteAccount, with the failure written by
        // ResetErrorConsumer.
        liveData.setValue(Resource.loading(Unit))

        addDisposable(
            f3Functions.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    liveData.setValue(Resource.success(Unit))
                }, ResetErrorConsumer(liveData))
        )

        return liveData
    }

    public fun watchForUpdates(): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        liveData.setValue(Resource.loading(Unit))

        // lastElement waits for both merged sources to complete, so success arrives no earlier
        // than five seconds after subscribing even if clearUserSession finishes first. If
        // clearUserSession fails, retry(1) subscribes once more, so there are two attempts at
        // most. A second failure reaches TimerErrorConsumer. Because the timer always emits one
        // value, the Maybe is never empty without an error.
        addDisposable(
            Observable.merge(
                Observable.timer(5L, TimeUnit.SECONDS),
                f3Functions.clearUserSession()
                    .retry(1)
                    .toObservable()
            )
                .lastElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerTickConsumer(liveData), TimerErrorConsumer(liveData))
        )


        return liveData
    }

    /**
     * Arguments are positional. Each null fills a slot this screen supplies no value for, so
     * adding a toggle means matching updateSettings' parameter order exactly.
     */
    @SuppressLint("CheckResult")
    public fun saveSettings() {
        // There are 31 arguments in all: toggles fill slots 1, 2, 4 to 13, 20 to 24 and 28 to 31.
        // Slot 3, slots 14 to 19 and slots 25 to 27 are null.
        apiFunctions.updateSettings(
            settingsAllowAnonymousQuestions.get(),
            settingsSaveMyAnswersToGallery.get(),
            null,
            settingsNotificationQuestions.get(),
            settingsNotificationAnswers.get(),
            settingsNotificationDailyQuestions.get(),
            settingsNotificationFollowers.get(),
            settingsNotificationFriends.get(),
            settingsNotificationInAppVibration.get(),
            settingsNotificationLikes.get(),
            settingsNotificationMentions.get(),
            settingsNotificationChatRequests.get(),
            settingsNotificationChatMessages.get(),
            null, null, null, null, null, null,
            settingsNotificationBffMatch.get(),
            settingsNotificationBffNews.get(),
            settingsNotificationBffLike.get(),
            settingsNotificationBffSuperRequest.get(),
            settingsNotificationBffLikeSummary.get(),
            null, null, null,
            settingsNotificationReactions.get(),
            settingsNotificationRedButton.get(),
            settingsNotificationInterestGroupQuestion.get(),
            settingsNotificationNearbyQuestion.get()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                // Runs on an io thread because of observeOn(io). Preference.set does not need the
                // main thread.
                isDirtySettings.set(false)
            }, ErrorLogger)
    }

    /**
     * Each purchase's original JSON and signature go to apiFunctions.validatePurchase, chained with
     * billingManager.consumePurchase for that same purchase. f3Functions.syncAll(true) is chained after
     * all purchases.
     */
    public fun acknowledgePurchases(
        purchases: List<PurchaseWrapper>,
        billingManager: BillingManager
    ): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        liveData.setValue(Resource.loading(Unit))
        // The chain observes on Schedulers.io(), and LiveData.setValue may only be called on the
        // main thread. That is why this method writes with postValue.
        addDisposable(
            Observable.fromIterable(purchases)
                .flatMapCompletable {
                    // flatMapCompletable subscribes to each purchase's chain as it arrives rather
                    // than waiting for the previous one, so purchases are handled in no fixed
                    // order. A purchase is consumed only after its own validation completes. The
                    // first failure anywhere cancels the other chains and skips syncAll. With an
                    // empty list, fromIterable completes at once, so syncAll(true) still runs and
                    // success is posted.
                    apiFunctions.validatePurchase(it.originalJson, it.signature)
                        .andThen(billingManager.consumePurchase(it))
                }
                .andThen(
                    f3Functions.syncAll(true)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // This and SaveErrorConsumer write with postValue, not the setValue used by the
                    // other methods, so both outcomes here reach the LiveData the same way.
                    liveData.postValue(Resource.success(Unit))
                }, SaveErrorConsumer(liveData))
        )

        return liveData
    }

    /**
     * Reports a deleteAccount failure; it must run on the main thread because it uses setValue.
     */
    private class ErrorStatusConsumer(val liveData: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.setValue(Resource.error(it, Unit))
        }
    }

    /**
     * Reports a logOut failure on the main thread; apart from its name, its body is the same as
     * ErrorStatusConsumer's.
     */
    private class ResetErrorConsumer(val liveData: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.setValue(Resource.error(it, Unit))
        }
    }

    /**
     * The emitted tick value is ignored. Reaching this consumer only means both merged sources
     * completed without error.
     */
    private class TimerTickConsumer(val liveData: MutableLiveData<Resource<Unit>>) : Consumer<Long> {
        override fun accept(tick: Long) {
            liveData.setValue(Resource.success(Unit))
        }
    }

    /**
     * Receives an error from either merged source, including a clearUserSession failure that
     * remains after its one retry.
     */
    private class TimerErrorConsumer(val liveData: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.setValue(Resource.error(it, Unit))
        }
    }

    /**
     * Uses postValue because acknowledgePurchases delivers its error on an io thread, not the main
     * thread.
     */
    private class SaveErrorConsumer(val liveData: MutableLiveData<Resource<Unit>>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            liveData.postValue(Resource.error(it, Unit))
        }
    }
}
