/*
 * Shows a full-screen preview of a local photo and, when the user taps send, hands it to
 * ChatService as a photo message for one chat before leaving the screen. The factory writes the
 * user id, chat id and PhotoFile into the fragment arguments, and onCreate reads them back and
 * pops the back stack when they are absent. Each onResume enters immersive mode and reloads the
 * preview, and each onPause exits immersive mode. The close button pops the back stack without
 * sending.
 */
package cool.f3.ui.chat

import android.os.Bundle
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.PicturePreviewBinding as FragmentSendPhotoBinding
import cool.f3.service.ChatService
import cool.f3.service.media.PhotoFile
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.FullscreenHelper
import cool.app.utils.findFragmentManager
import javax.inject.Inject
import javax.inject.Named

class SendPhotoFragment : BaseFragment(R.layout.fragment_send_photo) {
    private val viewBinding by viewBinding(FragmentSendPhotoBinding::bind)

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper
    @Inject @Named("picasso")
    lateinit var picasso: Picasso

    private lateinit var userId: String
    private lateinit var chatId: String
    /**
     * The photo picked before this screen opened; its uri feeds the preview, and the whole object
     * is passed to createPhotoMessage.
     */
    private lateinit var localPhoto: PhotoFile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become blank strings or PhotoFile.CREATOR.getEmpty(), so the check below compares
        // against those values rather than null.
        userId = arguments?.getString(USER_ID_KEY) ?: ""
        chatId = arguments?.getString(CHAT_ID_KEY) ?: ""
        localPhoto = arguments?.getParcelable<PhotoFile>(PHOTO_URI_KEY) ?: PhotoFile.CREATOR.getEmpty()

        // Leave the screen when any required argument is missing
        if (userId.isBlank() || chatId.isBlank() || localPhoto == PhotoFile.CREATOR.getEmpty()) {
            findFragmentManager()?.popBackStack()
        }
    }

    /**
     * Mirrors setImmersive in onResume, so immersive mode is on only while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        fullscreenHelper.exitImmersive()
    }

    override fun onResume() {
        super.onResume()
        fullscreenHelper.setImmersive()

        // The photo is loaded on every resume, so returning to the screen loads it again; NO_CACHE
        // skips the Picasso memory-cache lookup. With resize to the screen size plus centerInside,
        // the aspect ratio is kept, so a 4000×3000 photo on a 1080×1920 screen is decoded to
        // 1080×810.
        picasso
                .load(localPhoto.uri)
                .resize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .noFade()
                .into(viewBinding.picturePreview)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeButton.setOnClickListener { onBackClicked(it) }
        viewBinding.sendButton.setOnClickListener { onSendClicked(it) }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        findFragmentManager()?.popBackStack()
    }

    private fun onSendClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // With no context (fragment detached), the tap does nothing: no message is created and the
        // screen stays.
        context?.let {
            // Note the argument order: chatId comes before userId here, while the factory takes
            // userId first.
            ChatService.createPhotoMessage(it, chatId, userId, localPhoto)
            findFragmentManager()?.popBackStack()
        }
    }

    companion object Factory {
        private const val USER_ID_KEY = "user_id"
        private const val CHAT_ID_KEY = "chat_id"
        private const val PHOTO_URI_KEY = "photo_uri"

        /**
         * The photo is stored as a Parcelable under PHOTO_URI_KEY, although it is the whole
         * PhotoFile and not just its uri; onCreate reads it back with the same key.
         */
        fun newInstance(localPhoto: PhotoFile, userId: String, chatId: String): SendPhotoFragment {
            val fragment = SendPhotoFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(USER_ID_KEY, userId)
                putString(CHAT_ID_KEY, chatId)
                putParcelable(PHOTO_URI_KEY, localPhoto)
            }
            return fragment
        }
    }
}
