/*
 * Backs the signed-in user's own profile screen. It exposes highlights, the profile and a theme
 * list as LiveData, and each is keyed by the user id preference read at call time. Themes passed
 * to setTheme go into a BehaviorSubject. A subscription made at construction debounces them, sends
 * the theme id to the server, and only then writes the theme into the cached profile row. Injected
 * fields are read lazily inside the stream, so injection must finish before the first theme
 * arrives.
 */
package cool.f3.ui.profile.me

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.f2prateek.rx.preferences3.Preference
import cool.app.F3App
import cool.f3.data.share.ShareFunctions
import cool.app.db.entities.Theme
import cool.app.db.pojo.AnswerHighlight
import cool.app.db.pojo.ProfileWithFeedItem
import cool.f3.repo.HighlightsRepo
import cool.f3.repo.ProfilesRepo
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.NoOpAction
import cool.app.vo.Resource
import cool.f3.ui.profile.common.ProfileViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MeFragmentViewModel
@Inject constructor() : ProfileViewModel() {

    @Inject
    @SuppressLint("StaticFieldLeak")
    lateinit var application: F3App

    @Inject
    lateinit var highlightsRepo: HighlightsRepo

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var profilesRepo: ProfilesRepo

    @Inject
    lateinit var shareFunctions: ShareFunctions

    // Keeps the most recent pick so each finished server call can check whether a newer theme
    // replaced it.
    private val themeSubject: BehaviorSubject<Theme> = BehaviorSubject.create()

    init {
        // Theme changes are debounced; the cached profile is only updated if the theme is still the latest one picked
        addDisposable(
            themeSubject
                .debounce(300, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMapCompletable { theme ->
                    apiFunctions.updateTheme(theme.id)
                        .andThen(io.reactivex.rxjava3.core.Completable.fromAction {
                            // Example: the user picks A, and after the debounce its call is still
                            // running when B is picked. When A's call finishes, the subject holds
                            // B, so A's local write is skipped.
                            if (theme == themeSubject.value) {
                                f3Database.profileDao().setProfileTheme(
                                    userId = userId.get(),
                                    theme = theme.toProto()
                                )
                            }
                        })
                }
                .subscribe(NoOpAction(), ErrorLogger)
        )
    }

    // The user id is read once per call, so a later change to the preference is only seen through
    // a new call.
    fun highlights(): LiveData<Resource<List<AnswerHighlight>>> =
        highlightsRepo.loadHighlights(
            userId = userId.get()
        )

    fun profile(): LiveData<Resource<ProfileWithFeedItem>> =
        profilesRepo.loadProfile(
            userId = userId.get()
        )


    fun themes(): LiveData<List<Theme>> =
        f3Database.chatDao()
            .getAllChatPhotosLive()

    fun setTheme(theme: Theme?) {
        // A null theme is dropped here because RxJava subjects reject null items.
        theme?.let(themeSubject::onNext)
    }

}
