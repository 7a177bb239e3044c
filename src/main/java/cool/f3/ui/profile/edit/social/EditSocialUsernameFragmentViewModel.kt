/*
 * Saves a social username to the server first and then to the local database. updateUsername
 * chooses the API call that matches socialType and chains the local write after it with andThen.
 * The local write therefore runs only once the server call completes, and a server error leaves
 * local data unchanged. The chain runs on the io scheduler, and its outcome is delivered on the
 * main thread into a LiveData that starts as loading. The local write loads the record stored
 * under the saved user id and replaces one field of its social links.
 */
package cool.f3.ui.profile.edit.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.BasicProfileExtension.SocialLinks2
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.StringUtils
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class EditSocialUsernameFragmentViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    /**
     * Must be assigned before updateUsername runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialType: SocialType

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var userId: Preference<String>

    fun updateUsername(username: String): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>()
        // Loading is set synchronously, so an observer sees it as soon as it attaches.
        result.value = Resource.loading(Unit)
        // The normalized value, not the raw input, goes to both the server and the database.
        val normalizedUsername = StringUtils.normalize(username)

        // The when covers every SocialType value, so it needs no else. The local Completable is
        // built here but does nothing until subscribed.
        val updatePrimaryUsername: Completable = when (socialType) {
            SocialType.INSTAGRAM -> {
                apiFunctions.setInstagramUsername(normalizedUsername).andThen(updateInstagramUsername(normalizedUsername))
            }
            SocialType.TWITTER -> {
                apiFunctions.setTwitterUsername(normalizedUsername).andThen(updateTwitterUsername(normalizedUsername))
            }
            SocialType.SNAPCHAT -> {
                apiFunctions.setSnapchatUsername(normalizedUsername).andThen(updateSnapchatUsername(normalizedUsername))
            }
            SocialType.TIKTOK -> {
                apiFunctions.setTikTokUsername(normalizedUsername).andThen(updateTiktokUsername(normalizedUsername))
            }
        }

        // Both the API call and the database action run off the main thread. Results are delivered
        // on the main thread, where setting a LiveData value is allowed.
        val disposable = updatePrimaryUsername
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    result.value = Resource.success(Unit)
                }, { e ->
                    result.value = Resource.error(e, Unit)
                })

        // The subscription is kept with the base view model's disposables instead of being
        // dropped.
        addDisposable(disposable)

        return result
    }

    /**
     * Each of these helpers differs only in which field of the copied links it replaces.
     */
    private fun updateInstagramUsername(username: String): Completable {
        return updateSocialLink {
            it.copy(instagramUsername = username)
        }
    }

    private fun updateSnapchatUsername(username: String): Completable {
        return updateSocialLink {
            it.copy(snapchatUsername = username)
        }
    }

    private fun updateTiktokUsername(username: String): Completable {
        return updateSocialLink {
            it.copy(tiktokUsername = username)
        }
    }

    private fun updateTwitterUsername(username: String): Completable {
        return updateSocialLink {
            it.copy(twitterUsername = username)
        }
    }

    // Applies the routine to the stored profile's social links and writes the profile back.
    private fun updateSocialLink(routine: (SocialLinks2) -> SocialLinks2): Completable {
        // The action runs only on subscription, on the io thread chosen by updateUsername.
        return Completable.fromAction {
            f3Database.chatDao().let { chatRecordDao ->
                val chatId = userId.get()
                // If no record exists for the user id, nothing is written but the Completable
                // still completes, so the screen reports success. Missing links start as all-null,
                // so setting twitterUsername leaves the other three null.
                chatRecordDao.findChat(chatId)?.let { chat ->
                    chatRecordDao.insertChatRecord(chat.copy(
                            socialLinks = routine((chat.socialLinks ?: SocialLinks2(
                                    twitterUsername = null,
                                    tiktokUsername = null,
                                    instagramUsername = null,
                                    snapchatUsername = null))
                    )).toEntity())
                }
            }
        }
    }
}
