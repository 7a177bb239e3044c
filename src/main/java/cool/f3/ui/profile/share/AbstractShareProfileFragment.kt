/*
 * Builds the share-profile screen, where the user picks a topic and a colour theme and then shares
 * a profile link or image to other apps. It also copies the link, saves a QR image or opens the
 * system share sheet. The topic comes from one of three places, in this order: the retained
 * selectedTopic field, the in-memory topic, or a fetch through the view model. applyTopic is the
 * single point that sets selectedTopic and the caption. Every share action reads selectedTopic and
 * the theme box's selected theme at click time. A bottom sliding layer holds the share buttons,
 * with a shadow view that fades in while the layer is open.
 */
package cool.f3.ui.profile.share

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.wunderlist.slidinglayer.SlidingLayer
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import cool.f3.api.rest.model.v1.UserShareTopic
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.share.isMessengerInstalled
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.isTwitterInstalled
import cool.f3.data.share.isVkInstalled
import cool.f3.data.share.isWhatsAppInstalled
import app.ui.binding.ShareProfileDialogBinding as FragmentShareProfileBinding
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.widget.UserShareTopicBox
import cool.app.utils.createShareIntent
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

abstract class AbstractShareProfileFragment<T : ShareProfileBaseViewModel> : ViewModelActivity<T>() {

    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("shareFacebookButtonEnabled")
    lateinit var shareFacebookButtonEnabled: Preference<Boolean>

    @Inject @Named("userUsername")
    lateinit var userUsername: Preference<String>

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    /**
     * Read as a pair of topic id and topic text; both parts must be non-empty for onViewCreated to
     * reuse it instead of fetching.
     */
    @Inject
    lateinit var userShareTopic: InMemory<Pair<String, String>>

    private lateinit var userShareTopicBox: UserShareTopicBox
    private lateinit var changeTopicBtn: View
    private lateinit var progress: View
    private lateinit var slidingLayer: SlidingLayer
    protected lateinit var shareWithFriendsText: TextView
    private lateinit var shadowView: View

    /**
     * Null means no topic is chosen, and share calls then receive null. Otherwise it holds the
     * topic id first and the topic text second. It lives on the instance, so it outlasts a
     * recreated view.
     */
    private var selectedTopic: Pair<String, String>? = null
    /**
     * Set only after an Instagram share starts, so onResume can act once on the return to this
     * screen.
     */
    private var shareLaunched: Boolean = false

    /**
     * Used as the root view's background and passed on to the share-topic screen, so both show the
     * same colour.
     */
    protected abstract val shareBackgroundColor: Int

    private val binding: FragmentShareProfileBinding by viewBinding(FragmentShareProfileBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until the share topics arrive; it is started in the
        // getShareTopics observer in onViewCreated.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_share_profile, container, false)
        view.setBackgroundColor(shareBackgroundColor)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs once after returning from the Instagram share
        if (shareLaunched) {
            shareLaunched = false
            // Copies the link to the clipboard before the alert, using the current topic id and
            // theme.
            updateShareLink(userUsername.get())
            navigationController.showOpenInstagramAlert()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            userShareTopicBox = themeBox
            changeTopicBtn = actionButtons.btnChangeTopic
            progress = actionButtons.progress
            this@AbstractShareProfileFragment.slidingLayer = slidingLayer
            this@AbstractShareProfileFragment.shareWithFriendsText = shareWithFriendsText
            this@AbstractShareProfileFragment.shadowView = shadowView

            shadowView.setOnClickListener(::onShadowClick)
            closeButton.setOnClickListener(::onCloseClick)
            shareButton.setOnClickListener(::onOpenSlidingClick)
            // The non-null assertion throws if the inflated layout has no such id; the same holds
            // for each id in the list below.
            root.findViewById<View>(R.id.btn_close_share_options)!!.setOnClickListener(::onCloseSlidingClick)
            copyLinkButton.setOnClickListener(::onCopyClick)
            actionButtons.btnNextColorSchemeMain.setOnClickListener(::onNextColorClick)
            actionButtons.btnShareOptionsMain.setOnClickListener(::onShareOptionsClick)
            changeTopicBtn.setOnClickListener(::onChangeTopicClick)


            userShareTopicBox.setOnClickListener(::onThemeBoxClick)

            // All of these buttons go through the single onClick dispatcher, which branches on the
            // view id.
            listOf(
                R.id.btn_share_to_vkontakte,
                R.id.btn_share_to_snapchat,
                R.id.btn_share_to_facebook,
                R.id.btn_share_to_twitter,
                R.id.btn_share_to_instagram,
                R.id.btn_share_to_whatsapp,
                R.id.btn_share_to_messenger,
                R.id.btn_copy_link,
                R.id.btn_save_qr_code,
                R.id.btn_more_options
            ).forEach { buttonId ->
                root.findViewById<View>(buttonId)!!.setOnClickListener(::onClick)
            }
        }

        slidingLayer.apply {
            // With dragging off, the layer moves only through openLayer and closeLayer, called
            // from the buttons, the shadow click and the back press.
            setSlidingEnabled(false)
            setOnInteractListener(object : SlidingLayer.OnInteractListener {
                override fun onPreviewShowed() {

                }

                override fun onOpened() {

                }

                override fun onOpen() {
                    shadowView.apply {
                        alpha = 0f
                        isVisible = true

                        // Fades the shadow in from fully transparent over 100 ms; it was made
                        // visible at alpha 0 first so it cannot flash in fully opaque.
                        animate().alpha(1f).setDuration(100).start()
                    }
                }

                override fun onShowPreview() {

                }

                override fun onClosed() {

                }

                override fun onClose() {
                    val animator = shadowView.animate().alpha(0f).setDuration(100)
                    animator.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator) { }

                        override fun onAnimationEnd(p0: Animator) {
                            // A ViewPropertyAnimator keeps its listener for later animations on
                            // the same view. Clearing it here stops the next fade-in from hiding
                            // the shadow when it ends.
                            animator.setListener(null)

                            shadowView.isVisible = false
                        }

                        override fun onAnimationCancel(p0: Animator) {
                            animator.setListener(null)

                            // A cancelled fade-out still hides the shadow, so it never stays
                            // visible but half transparent.
                            shadowView.isVisible = false
                        }

                        override fun onAnimationStart(p0: Animator) { }
                    })

                    animator.start()
                }

            })
        }

        viewModel.getShareTopics().observe(
            viewLifecycleOwner,
            {
                userShareTopicBox.setThemes(it)

                // Starts the transition that onCreate postponed; without this call the enter
                // transition would stay postponed.
                startPostponedEnterTransition()
            }
        )

        userShareTopicBox.setAvatar(userAvatarUrl.get(), picassoForAvatars)

        // Called with every flag at its default, so each button's visibility depends only on the
        // install check or, for Facebook, the preference.
        setupShareOptions()

        // Results sent under the "edit_topic" key are handled only while this view's lifecycle is
        // active.
        findFragmentManager()?.setFragmentResultListener("edit_topic", viewLifecycleOwner) { requestKey, result ->
            onTopicResult(requestKey, result)
        }

        // The retained field wins over the in-memory value. A stored pair such as ("", "text")
        // counts as empty and leads to a fetch.
        selectedTopic?.let {
            applyTopic(UserShareTopic(it.first, it.second))
        } ?: run {
            val storedTopic = userShareTopic.value

            if (storedTopic.first.isNotEmpty() && storedTopic.second.isNotEmpty()) {
                applyTopic(UserShareTopic(storedTopic.first, storedTopic.second))
            } else {
                observeTopic()
            }
        }
    }

    private fun setupShareOptions(
        vkontakte: Boolean = true,
        snapchat: Boolean = true,
        instagram: Boolean = true,
        facebook: Boolean = true,
        twitter: Boolean = true,
        whatsApp: Boolean = true,
        messenger: Boolean = true
    ) {
        // If the fragment has no context, no button visibility changes.
        context?.let { context ->
            setShareButtonVisible(R.id.btn_share_to_vkontakte, vkontakte && isVkInstalled(context))

            setShareButtonVisible(R.id.btn_share_to_snapchat, snapchat && isSnapchatInstalled(context))

            setShareButtonVisible(R.id.btn_share_to_facebook, facebook && shareFacebookButtonEnabled.get())

            setShareButtonVisible(R.id.btn_share_to_twitter, twitter && isTwitterInstalled(context))

            setShareButtonVisible(R.id.btn_share_to_instagram, instagram && isInstagramInstalled(context))

            setShareButtonVisible(R.id.btn_share_to_whatsapp, whatsApp && isWhatsAppInstalled(context))

            setShareButtonVisible(R.id.btn_share_to_messenger, messenger && isMessengerInstalled(context))
        }
    }

    /**
     * Does nothing when the view is gone or the id is not in the layout.
     */
    private fun setShareButtonVisible(buttonId: Int, shouldShowShare: Boolean) {
        val button = view?.findViewById<View>(buttonId)
        button?.isVisible = shouldShowShare
    }

    override fun handleBackPress(): Boolean {
        // When slidingLayer.isOpened() is true, the press is consumed after closeLayer(true). Otherwise the
        // default handling runs.
        return if (slidingLayer.isOpened()) {
            slidingLayer.closeLayer(true)

            true
        } else {
            super.handleBackPress()
        }
    }

    /**
     * Each branch logs an analytics event under the default screen name and then hands off to
     * shareFunctions or a local helper. The topic and theme are read at the moment of the click.
     */
    private fun onClick(v: View) {
        context?.let { context ->
            when (v.id) {
                R.id.btn_share_to_vkontakte -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToVkontakteClicked(getDefaultScreenName()))

                    shareFunctions.shareProfileToVk(
                        context,
                        userUsername.get(),
                        selectedTopic?.first,
                        userShareTopicBox.selectedTheme
                    )
                }

                R.id.btn_share_to_snapchat -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToSnapchatClicked(getDefaultScreenName()))

                    // Unlike the other targets, Snapchat receives both the topic id and the topic
                    // text. Its failure callback shows a generic error on this view.
                    shareFunctions.shareProfileToSnapchat(
                        context,
                        selectedTopic?.first,
                        selectedTopic?.second,
                        userShareTopicBox.selectedTheme,
                        {
                            f3ErrorFunctions.showErrorWithType(
                                view,
                                it,
                                R.string.error_something_went_wrong,
                                "Local"
                            )
                        }
                    )
                }

                R.id.btn_share_to_facebook -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToFacebookClicked(getDefaultScreenName()))

                    // Receives the fragment itself rather than a context.
                    shareFunctions.shareProfileToFacebook(
                        this,
                        selectedTopic?.first,
                        userShareTopicBox.selectedTheme
                    )
                }

                R.id.btn_share_to_twitter -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToTwitterClicked(getDefaultScreenName()))

                    shareFunctions.shareProfileToTwitter(
                        context,
                        selectedTopic?.first,
                        userShareTopicBox.selectedTheme
                    )
                }

                R.id.btn_share_to_instagram -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToInstagramClicked(getDefaultScreenName()))

                    // Instagram receives the topic text, not the id.
                    shareFunctions.shareProfileToInstagram(
                        context,
                        selectedTopic?.second,
                        userShareTopicBox.selectedTheme
                    )
                    // Set after the share call so onResume copies the link and shows the Instagram
                    // alert when the user comes back.
                    shareLaunched = true
                }

                R.id.btn_share_to_whatsapp -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToWhatsAppClicked(getDefaultScreenName()))

                    shareFunctions.shareProfileToWhatsapp(
                        context,
                        selectedTopic?.first,
                        userShareTopicBox.selectedTheme
                    )
                }

                R.id.btn_share_to_messenger -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.shareToMessengerClicked(getDefaultScreenName()))

                    shareFunctions.shareProfileToMessenger(
                        context,
                        selectedTopic?.first,
                        userShareTopicBox.selectedTheme
                    )
                }

                R.id.btn_copy_link,
                R.id.text_share_url -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.copyLinkClicked(getDefaultScreenName()))

                    copyShareLink()
                }

                R.id.btn_save_qr_code -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.saveQrCodeClicked(getDefaultScreenName()))

                    saveQrCode()
                }

                R.id.btn_more_options -> {
                    analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.moreOptionsClicked(getDefaultScreenName()))

                    shareMoreOptions()
                }
            }
        }
    }

    /**
     * Ignored unless the result bundle carries both the topic id and the topic text.
     */
    private fun onTopicResult(requestKey: String, result: Bundle) {
        val topicId = result.getString("arg_topic_id")
        val topicText = result.getString("arg_topic_text")

        if (topicId != null && topicText != null) {
            applyTopic(UserShareTopic(topicId, topicText))
        }
    }

    private fun onChangeTopicClick(view: View) {
        observeTopic()
    }

    /**
     * Each call observes a fresh LiveData from fetchUserShareTopic. The change-topic button is
     * swapped for the progress view while the status is LOADING. A SUCCESS without data leaves the
     * topic as it was.
     */
    private fun observeTopic() {
        viewModel.fetchUserShareTopic().observe(viewLifecycleOwner) {
            setLoadingVisibility(it.status == ResourceStatus.LOADING)

            when (it.status) {
                ResourceStatus.SUCCESS -> it.data?.let { topic -> applyTopic(topic) }
                // The ERROR branch asserts that the resource carries a throwable.
                ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, it.throwable!!)
                else -> Unit
            }
        }
    }

    private fun onShadowClick(view: View) {
        hideSlidingLayer()
    }

    private fun onCloseClick(view: View) {
        closeScreen()
    }

    private fun onOpenSlidingClick(view: View) {
        openSlidingLayer()
    }

    private fun onCloseSlidingClick(view: View) {
        closeSlidingLayer()
    }

    private fun onCopyClick(view: View) {
        copyLink()
    }

    private fun onNextColorClick(view: View) {
        nextColorScheme()
    }

    private fun onShareOptionsClick(view: View) {
        openShareScreen()
    }

    private fun onThemeBoxClick(view: View) {
        onOpenShareClick()
    }

    private fun openSlidingLayer() {
        slidingLayer.openLayer(true)
    }

    /**
     * Unlike closeSlidingLayer, this closes only when the layer is open, so a stray shadow tap on
     * a closed layer does nothing.
     */
    private fun hideSlidingLayer() {
        slidingLayer.apply {
            if (isOpened()) {
                closeLayer(true)
            }
        }
    }

    /**
     * Closing goes through the found fragment manager's executePendingIfSafe; with no manager
     * found, nothing happens.
     */
    private fun closeScreen() {
        findFragmentManager()?.executePendingIfSafe()
    }

    private fun closeSlidingLayer() {
        slidingLayer.closeLayer(true)
    }

    private fun onOpenShareClick() {
        openShareScreen()
    }

    private fun setLoadingVisibility(isLoading: Boolean) {
        changeTopicBtn.isVisible = isLoading.not()
        progress.isVisible = isLoading
    }

    /**
     * An empty id means "no topic". For example, ("", "anything") clears selectedTopic and shows
     * the default caption, while ("42", "Ask me") stores Pair("42", "Ask me") and shows "Ask me".
     */
    private fun applyTopic(topic: UserShareTopic) {
        val isEmptyTopic = topic.userShareTopicId.isEmpty()

        if (isEmptyTopic) {
            selectedTopic = null
            userShareTopicBox.setText(getString(R.string.send_me_anonymous_messages_caps))
        } else {
            selectedTopic = Pair(topic.userShareTopicId, topic.text)
            userShareTopicBox.setText(topic.text)
        }
    }

    private fun copyLink() {
        copyShareLink()
    }

    /**
     * A null selection turns into two empty strings, so the share-topic screen always gets
     * non-null id and text.
     */
    private fun openShareScreen() {
        navigationController.openShareTopic(
            selectedTopic?.first.orEmpty(),
            selectedTopic?.second.orEmpty(),
            userShareTopicBox.selectedTheme,
            shareBackgroundColor
        )
    }

    /**
     * Updates the clipboard first, then shows a short "copied" snackbar only if the view still
     * exists.
     */
    private fun copyShareLink() {
        val username = userUsername.get()
        updateShareLink(username)
        view?.let { makeInfoSnackbar(it, R.string.copied, Snackbar.LENGTH_SHORT).show() }
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.copyLinkClicked(getDefaultScreenName()))
    }

    private fun nextColorScheme() {
        userShareTopicBox.setNextColorScheme()
    }

    /**
     * The link depends on the username, the optional topic id and the theme id. A different topic
     * or theme gives a different link, which is why the link is rebuilt on each copy.
     */
    private fun updateShareLink(username: String) {
        val link = shareFunctions.getProfileLinkUrl(
            username,
            selectedTopic?.first,
            userShareTopicBox.selectedTheme.id
        )
        clipboardFunctions.copyToClipboard(username, link)
    }

    /**
     * Builds the same link as updateShareLink but sends it through the system share intent instead
     * of the clipboard.
     */
    private fun shareMoreOptions() {
        val link = shareFunctions.getProfileLinkUrl(
            userUsername.get(),
            selectedTopic?.first,
            userShareTopicBox.selectedTheme.id
        )

        startActivity(createShareIntent(link))
    }

    /**
     * Without write-storage permission nothing is saved; the user is only asked for permission and
     * must tap again afterwards.
     */
    private fun saveQrCode() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.shareProfileImage(
                selectedTopic?.first,
                selectedTopic?.second,
                userShareTopicBox.selectedTheme
            )
                .observe(
                    viewLifecycleOwner,
                    {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> view?.let { v -> makeInfoSnackbar(v, R.string.saved, Snackbar.LENGTH_SHORT).show() }
                            ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, it.throwable!!)
                            else -> Unit
                        }
                    }
                )
        } else {
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission() {
        // When a rationale should be shown, the dialog sends the user to the app settings instead
        // of asking again. Otherwise the permission is requested with request code 100.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings) { di, _ -> openAppSettings(it, di) }
                    .show()
            }
        } else {
            // No explanation needed, we can request the permission.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }

    private fun openAppSettings(context: Context, dialog: DialogInterface) {
        // The "package:" URI with this app's package name opens the system details screen for this
        // app, where permissions can be granted.
        Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + context.applicationContext.packageName)
        ).apply {
            startActivity(this)
        }
    }

    companion object
}
