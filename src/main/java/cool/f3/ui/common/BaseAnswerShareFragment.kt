/*
 * Wires injected sharing, clipboard, error and image-loading dependencies into a single
 * AnswerShareHelper and passes share requests, permission results and messages between it and the
 * screen. The helper is built in onCreate after super.onCreate and reads viewModel and
 * requireActivity() at that moment. startShare and onRequestPermissionsResult depend on that:
 * before onCreate the lateinit helper throws. The class passes itself to the helper twice and, as
 * a ShareListener, receives its showMessage and onError callbacks.
 */
package cool.f3.ui.common

import android.os.Bundle
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.app.utils.AnswerShareHelper
import cool.app.utils.makeInfoSnackbar
import javax.inject.Inject
import javax.inject.Named

abstract class BaseAnswerShareFragment<T : AnswerShareViewModel>
    : ViewModelActivity<T>(), AnswerShareHelper.ShareListener {

    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    @Inject
    @Named("userId") lateinit var currentUserId: Preference<String>

    /**
     * Assigned only in onCreate; any access before then throws because the property is lateinit.
     */
    private lateinit var answerShareController: AnswerShareHelper

    /**
     * When there is no view, for example after it has been destroyed, the message is dropped
     * silently.
     */
    override fun showMessage(messageRes: Int, duration: Int) {
        view?.let {
            makeInfoSnackbar(it, messageRes, duration).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()

        answerShareController = AnswerShareHelper(
            this,
            activity,
            viewModel,
            shareFunctions,
            analyticsFunctions,
            clipboardFunctions,
            picassoForAvatars,
            picassoForPhotos,
            picassoForBackgroundImages,
            currentUserId,
            getDefaultScreenName(),
            this
        )
    }

    override fun onError(t: Throwable) {
        f3ErrorFunctions.showError(view, t)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass sees the permission result first, then the helper gets the same arguments
        // unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        answerShareController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Entry point for share actions. The caption may be null, and the option code, answer and
     * caption all go to the helper unchanged.
     */
    fun startShare(
        shareOption: Int,
        answer: AnswerWithProfile,
        caption: String?
    ) {
        answerShareController.onShareOptionSelected(shareOption, answer, caption)
    }
}
