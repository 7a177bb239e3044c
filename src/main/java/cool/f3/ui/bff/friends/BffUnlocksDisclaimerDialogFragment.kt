/*
 * Shows a dialog explaining how friend-link unlocks work. newInstance stores the available and
 * total unlock counts in the arguments bundle, onCreate reads them back, and onViewCreated shows
 * them with plural strings below a sentence whose leading placeholder is a tappable link. Views
 * are bound by ButterKnife in onCreateView, so the bound fields can be used only from
 * onViewCreated onward. Each button handler either dismisses the dialog and hands off to the
 * navigation controller, or starts a share flow built from the stored user id. The Snapchat path
 * falls back to the generic share when Snapchat is absent.
 */
package cool.f3.ui.bff.friends

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R
import cool.f3.data.share.ShareAppUtils
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.common.NavigationController
import cool.app.utils.createShareIntent
import com.f2prateek.rx.preferences3.Preference
import javax.inject.Inject

class BffUnlocksDisclaimerDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions

    @BindView(R.id.bff_unlock_state)
    lateinit var bffUnlockStateText: TextView

    @BindView(R.id.btn_share)
    lateinit var shareBtn: View

    @BindView(R.id.btn_share_to_snapchat)
    lateinit var shareToSnapchatBtn: AppCompatTextView

    @BindView(R.id.layout_bff_unlocks)
    lateinit var bffUnlocksLayout: View

    /**
     * Unlock counts read from the arguments in onCreate; both stay 0 when the fragment has no
     * arguments.
     */
    private var availableCount: Int = 0
    private var totalCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Reading the arguments in onCreate sets the counts before onViewCreated passes them to
        // updateCountsText; a missing key also yields 0.
        availableCount = if (args == null) 0 else args.getInt(ARG_AVAILABLE_COUNT, 0)
        totalCount = if (args == null) 0 else args.getInt(ARG_TOTAL_COUNT, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_bff_unlock_disclaimer, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bffUnlocksLayout.visibility = View.VISIBLE

        // The placeholder is formatted into the sentence, and the span below covers characters 0
        // up to the placeholder's length, so the right words are linked only when the formatted
        // text begins with the placeholder.
        val placeHolder = view.resources.getString(R.string.play_bff_placeholder)
        val text = view
            .resources
            .getString(R.string.play_bff_you_become_friends_when_you_both_swipe_right, placeHolder)

        val spannable = SpannableStringBuilder(text)

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dismissAndOpenPlus()
                }

                // Keeps the superclass link styling but paints the link text black instead of the
                // link color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.color = Color.BLACK
                }
            }, 0, placeHolder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val playBffsText = view.findViewById<AppCompatTextView>(R.id.text_play_bff)
        playBffsText.setText(spannable)
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan, so
        // dismissAndOpenPlus would never run.
        playBffsText.movementMethod = LinkMovementMethod.getInstance()

        updateCountsText(
            availableCount = availableCount,
            totalCount = totalCount)

        // Checked once per view creation, so the button setup below is not refreshed while the
        // dialog is open; onShareToSnapchatClick checks again when tapped.
        val isUserInstalledSnapchat = ShareAppUtils.isSnapchatInstalled(requireContext())

        shareBtn.visibility = if (isUserInstalledSnapchat) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The Snapchat button's visibility is not changed here; only its start icon depends on
        // whether Snapchat is installed.
        shareToSnapchatBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
            androidx.appcompat.content.res.AppCompatResources.getDrawable(
                requireContext(),
                if (isUserInstalledSnapchat) {
                    R.drawable.ic_login_snapchat_small
                } else {
                    R.drawable.ic_search_share_profile
                }
            ),
            null,
            null,
            null)
    }

    override fun onStart() {
        super.onStart()

        configureDialog()
    }

    private fun dismissAndOpenPlus() {
        // dismissAllowingStateLoss avoids an IllegalStateException if the tap arrives after the
        // host has saved its state.
        dismissAllowingStateLoss()
        navigationController.showPlayBff(true)
    }

    @OnClick(R.id.btn_get_f3_plus)
    fun onGetF3PlusClick() {
        dismissAllowingStateLoss()
        navigationController.showF3Plus()
    }

    @OnClick(R.id.btn_share)
    fun onShareClick() {
        // context is null once the fragment is detached, so a late click does nothing instead of
        // crashing.
        context?.let { ctx ->
            val userId = userId.get()
            // The shared text is the referral URL built from the user id currently stored in the
            // preference.
            val shareText = shareFunctions.getReferralShareUrl(userId)
            ctx.startActivity(createShareIntent(shareText))
        }
    }

    @OnClick(R.id.btn_share_to_snapchat)
    fun onShareToSnapchatClick() {
        context?.let { ctx ->
            if (!ShareAppUtils.isSnapchatInstalled(requireContext())) {
                onShareClick()
            } else {
                // When Snapchat is installed but no backgrounds are available, the tap does
                // nothing.
                if (snapchatBackgroundsFunctions.hasBackgrounds()) {
                    // The fragment's root view is passed as the source for the Snapchat share.
                    val sourceView = view
                    shareFunctions.shareToSnapchat(sourceView, ctx)
                }
            }
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    /**
     * Builds one line from three parts joined by single spaces: the explanation sentence, the
     * friends-opened plural, then the unlocks-left plural. For example, totalCount 3 and
     * availableCount 1 select the plural forms for 3 and for 1 and put those numbers into them.
     */
    private fun updateCountsText(
        availableCount: Int,
        totalCount: Int
    ) {
        context?.let { ctx ->
            val text = StringBuilder(ctx.getString(R.string.every_time_a_friend_opens_your_link_you_can_unlock_one_request_x))
            text.append(' ')
            text.append(ctx.resources.getQuantityString(R.plurals.x_friends_opened, totalCount, totalCount))
            text.append(' ')
            text.append(ctx.resources.getQuantityString(R.plurals.x_unlocks_left, availableCount, availableCount))

            bffUnlockStateText.text = text.toString()
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate; if only one side changes, onCreate falls
         * back to 0.
         */
        private const val ARG_AVAILABLE_COUNT = "arg.available_count"
        private const val ARG_TOTAL_COUNT = "arg.total_count"

        fun newInstance(
            availableCount: Int,
            totalCount: Int
        ) = BffUnlocksDisclaimerDialogFragment().apply {
            // Reuses an existing arguments bundle or attaches a new one, so both counts travel
            // with the fragment and are available again when it is recreated.
            val args = arguments ?: Bundle().also { arguments = it }
            args.putInt(ARG_TOTAL_COUNT, totalCount)
            args.putInt(ARG_AVAILABLE_COUNT, availableCount)
        }
    }
}
