/*
 * Shows a picked local photo full screen and, when the send button is tapped, hands it with the
 * chat and user ids to ChatService.createPhotoMessage. newInstance packs the photo and both ids
 * into the fragment arguments, and onCreate reads them back, calling a1 on the fragment manager
 * when any is missing. ButterKnife binds the preview and buttons in onCreateView and unbinds them
 * in onDestroyView. onResume enters fullscreen and loads the photo, and onPause leaves fullscreen
 * again.
 */
package cool.f3.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import cool.f3.R
import cool.f3.service.ChatService
import cool.f3.service.media.LocalPhoto
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.BaseFragment

import javax.inject.Inject

class SendChatPhotoFragment : BaseFragment() {
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    private lateinit var localPhoto: LocalPhoto

    private lateinit var userId: String
    private lateinit var chatId: String

    private var unbinder: Unbinder? = null

    @BindView(R.id.img_picture_preview)
    lateinit var picturePreview: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to defaults rather than null, so every lateinit field is set
        // before the check below reads it.
        this.userId = this.arguments?.getString(ARG_USER_ID) ?: ""
        this.chatId = this.arguments?.getString(ARG_CHAT_ID) ?: ""
        this.localPhoto = this.arguments?.getParcelable(ARG_PHOTO_LOCAL_URI) ?: LocalPhoto.empty()
        // Nothing to send without a user, a chat and a photo
        if (this.userId.isBlank() || this.chatId.isBlank() || this.localPhoto == LocalPhoto.empty()) {
            this.fragmentManager?.a1()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_send_photo, container, false)

        // The Unbinder is kept so onDestroyView can release the bindings, and picturePreview is
        // only usable between these two points.
        this.unbinder = ButterKnife.bind(this, v)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.unbinder?.unbind()
        this.unbinder = null
    }

    override fun onPause() {
        super.onPause()
        this.fullscreenHelper.exitFullscreen()
    }

    override fun onResume() {
        super.onResume()
        this.fullscreenHelper.enterFullscreen()
        // The photo is reloaded on each resume and fit to the screen size. For example, a
        // 4000x3000 photo on a 1080x1920 screen scales by 0.27 to 1080x810. NO_CACHE skips reading
        // and storing the decoded bitmap in Picasso's memory cache.
        this.picasso.load(this.localPhoto.uri)
                .resize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .noFade()
                .into(this.picturePreview)
    }

    @OnClick(R.id.btn_close)
    fun onBtnClose() {
        fragmentManager?.a1()
    }

    @OnClick(R.id.btn_send)
    fun onBtnSend() {
        // The chat id is passed before the user id, the reverse of newInstance's order. Afterwards
        // the same fragment manager call as onBtnClose runs.
        ChatService.createPhotoMessage(
                this@SendChatPhotoFragment.context!!,
                this@SendChatPhotoFragment.chatId,
                this@SendChatPhotoFragment.userId,
                this@SendChatPhotoFragment.localPhoto
        )
        fragmentManager?.a1()
    }

    companion object Factory {
        private const val ARG_USER_ID = "user_id"
        private const val ARG_CHAT_ID = "chat_id"
        /**
         * The key is named for a uri, but it stores the whole parcelable LocalPhoto.
         */
        private const val ARG_PHOTO_LOCAL_URI = "photo_uri"

        fun newInstance(localPhoto: LocalPhoto, userId: String, chatId: String): SendChatPhotoFragment {
            val fragment = SendChatPhotoFragment()
            // A freshly constructed fragment has no arguments, so a new Bundle is created here.
            val args = fragment.arguments ?: Bundle()

            args.putString(ARG_USER_ID, userId)
            args.putString(ARG_CHAT_ID, chatId)
            args.putParcelable(ARG_PHOTO_LOCAL_URI, localPhoto)

            fragment.arguments = args

            return fragment
        }
    }
}
