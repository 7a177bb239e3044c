package cool.f3.ui.common.topics

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import cool.app.F3ErrorFunctions
import cool.app.utils.createShareIntent
import cool.app.utils.findFragmentManager
import cool.app.utils.hasPermission
import cool.app.utils.makeInfoSnackbar
import cool.app.utils.toDisplayText
import cool.app.vo.ResourceStatus
import cool.f3.R
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.answer.common.adapter.ShareAdapter
import cool.f3.ui.common.ViewModelFragment
import cool.f3.ui.profile.share.ShareProfileFragmentViewModel
import javax.inject.Inject
import javax.inject.Named

/**
 * A dialog that shares a topic through the share options this device offers: the topic's text with the link to my
 * profile that opens the topic (its id as the link's topic). Subclasses inflate a layout holding the views bound
 * here, show the topic and set its id; a topic edited meanwhile ("edit_topic" result) replaces it.
 */
abstract class AShareOptionsDialogFragment : ViewModelFragment<ShareProfileFragmentViewModel>(), ShareAdapter.OnShareClickListener {

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("userUsername")
    lateinit var userUsername: Preference<String>

    @BindView(R.id.text_bubble)
    lateinit var topicTextView: TextView

    @BindView(R.id.recycler_view_share_options)
    lateinit var shareOptionsRecyclerView: RecyclerView

    private var topicId: String? = null

    /** The topic's text as it is shared. */
    abstract fun getTopicText(): String?

    /** Text shared after the topic's, if any. */
    abstract fun getExtraContent(): String?

    fun setTopicId(topicId: String) {
        this.topicId = topicId
    }

    open fun onTopicChanged(topicId: String?, topicText: String?) {
        this.topicId = topicId
        topicTextView.text = topicText?.toDisplayText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ShareFunctions.setupShareOptions(view.context, shareOptionsRecyclerView, this)
        findFragmentManager()?.setFragmentResultListener("edit_topic", viewLifecycleOwner) { _, result ->
            onTopicChanged(result.getString("arg_topic_id"), result.getString("arg_topic_text"))
        }
    }

    /** A share option's tap (ShareViewHolder hands on the option's id). */
    override fun onPositionClicked(position: Int) {
        val context = context ?: return
        val username = userUsername.get()
        val link = shareFunctions.getProfileShareUrl(username, topicId)
        val text = listOfNotNull(getTopicText(), getExtraContent()).joinToString("\n")
        when (position) {
            0 -> {
                clipboardFunctions.copyToClipboard(username, link)
                view?.let { makeInfoSnackbar(it, R.string.copied, Snackbar.LENGTH_SHORT).show() }
            }
            1 -> shareFunctions.shareToSnapchat(view, context, text, link)
            2 -> shareFunctions.shareToInstagram(context, link)
            3 -> shareFunctions.shareToFacebook(this, username, text)
            4 -> shareFunctions.shareToVkontakte(context, username, text)
            5 -> shareFunctions.shareToTwitter(context, username, text)
            6 -> shareFunctions.shareToWhatsapp(context, username, text)
            7 -> shareFunctions.shareToMessenger(context, username, text)
            8 -> saveTopicImage(text)
            9 -> startActivity(createShareIntent("$text $link"))
        }
    }

    /** Saves the topic's picture (my code and the topic) to the gallery, as the profile share screen saves its own. */
    private fun saveTopicImage(text: String) {
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
            return
        }
        viewModel.shareProfileImage(topicId, text, null).observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> view?.let { v -> makeInfoSnackbar(v, R.string.saved, Snackbar.LENGTH_SHORT).show() }
                ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, it.throwable!!)
                else -> Unit
            }
        }
    }
}
