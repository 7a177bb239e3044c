/*
 * Shows a dialog urging the user to share a referral link, with three friend-request avatars and a
 * count of the requests beyond those three. The avatars come from the view model's friend-request
 * data, observed from onViewCreated. The count comes from the summary preference, subscribed to in
 * refreshShareOptions on every resume alongside viewModel.refresh(). Whether Snapchat is installed
 * decides which buttons, icon and padding appear and what the Snapchat button does. Any dismissal
 * resets the flag in alertIsShownState to false.
 */
package cool.f3.ui.bff

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.StateHolder
import cool.f3.data.bff.BffFriendRequestSummary
import cool.f3.data.share.ShareAppUtils
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import cool.f3.db.pojo.FriendRequest
import cool.f3.imaging.transform.RoundedCornersTransformation
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.BaseViewModelDialogFragment
import cool.app.utils.createShareIntent
import cool.f3.utils.imaging.transform.AvatarImageTransform
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences3.Preference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class BffShareMotivatorDialogFragment : BaseViewModelDialogFragment<BffShareMotivatorDialogFragmentViewModel>() {
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions
    @Inject
    lateinit var alertIsShownState: StateHolder<AtomicBoolean>
    @Inject
    lateinit var userId: Preference<String>
    @Inject
    lateinit var bffRequestsSummary: Preference<BffFriendRequestSummary>
    @Inject
    lateinit var picassoForAvatars: Picasso

    @BindView(R.id.text_number_of_requests)
    lateinit var numberOfRequestsText: TextView
    @BindView(R.id.btn_share)
    lateinit var shareBtn: View
    @BindView(R.id.btn_share_to_snapchat)
    lateinit var shareToSnapchatBtn: AppCompatTextView

    override val viewModelClass: Class<BffShareMotivatorDialogFragmentViewModel> = BffShareMotivatorDialogFragmentViewModel::class.java

    /**
     * Image view ids for the three avatar slots, filled in order by the loop in
     * updateFriendAvatars, so this array and that loop bound of 2 must stay in step.
     */
    private val unlockImageIds = arrayOf(
            R.id.img_bff_unlock_1,
            R.id.img_bff_unlock_2,
            R.id.img_bff_unlock_3
    )

    /**
     * Read lazily because fragment resources need an attached context, which is not there when the
     * fragment is constructed.
     */
    private val snapchatPaddingEnd by lazy { resources.getDimensionPixelSize(R.dimen.share_link_btn_padding_end_snapchat) }
    private val paddingEnd by lazy { resources.getDimensionPixelSize(R.dimen.share_link_btn_padding_end) }
    /**
     * Applied after AvatarImageTransform on each avatar: radius and border width come from
     * dimension resources, with no margin, border color 0 and no background.
     */
    private val friendsLikedMeTransform: RoundedCornersTransformation by lazy {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.bff_friends_liked_me_corner_radius)
        RoundedCornersTransformation(
                radius = cornerRadius,
                margin = 0,
                width = resources.getDimensionPixelSize(R.dimen.feed_item_border_size),
                borderColor = 0,
                background = null
        )
    }

    /**
     * Statuses other than SUCCESS or ERROR leave the avatars untouched, and ERROR still uses any
     * data it carries. With fewer than three requests the dialog closes: two requests dismiss it,
     * while five fill the slots with requests 0, 1 and 2.
     */
    private fun updateFriendAvatars(resource: Resource<List<FriendRequest>>?) {
        if (resource == null
                || (resource.status != ResourceStatus.SUCCESS && resource.status != ResourceStatus.ERROR)) {
            return
        }

        val friendRequests = resource.data ?: emptyList()
        if (friendRequests.isEmpty() || friendRequests.size < 3) {
            onCloseClick()
            return
        }

        for (i in 0..2) {
            loadAvatar(this.unlockImageIds[i], friendRequests[i])
        }
    }

    /**
     * With Snapchat installed, the generic share button shows and the Snapchat button gets the
     * Snapchat icon and padding. Otherwise the generic button is hidden and the Snapchat button
     * takes the share-profile icon and normal padding, standing in as the share action. The
     * summary subscription is bound to the lifecycle.
     */
    @SuppressLint("CheckResult")
    private fun refreshShareOptions() {
        context?.also { context ->
            val isSnapchatInstalled = ShareAppUtils.isSnapchatInstalled(context)

            shareBtn.visibility = if (isSnapchatInstalled) { View.VISIBLE } else { View.GONE }
            shareToSnapchatBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, if (isSnapchatInstalled) {
                        R.drawable.ic_login_snapchat_small
                    } else {
                        R.drawable.ic_search_share_profile
                    }), null, null, null
            )

            shareToSnapchatBtn.setPadding(
                    shareToSnapchatBtn.paddingLeft, shareToSnapchatBtn.paddingTop,
                    if (isSnapchatInstalled) { snapchatPaddingEnd } else { paddingEnd },
                    shareToSnapchatBtn.paddingBottom
            )
        }

        bffRequestsSummary.asObservable()
                .compose(bindToLifecycle())
                .l(rxScheduler)
                .C {
                    updateRequestCount(it)
                }.t0(this::ignoreRequestsError, ErrorConsumer())
    }

    private fun ignoreRequestsError(summary: BffFriendRequestSummary) { }

    /**
     * A count of 5 shows "+2", while 3 or fewer hide the view, though its text is still set.
     */
    private fun updateRequestCount(summary: BffFriendRequestSummary) {
        numberOfRequestsText.visibility = if ((summary.requestCount - 3) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        numberOfRequestsText.text = "+" + (summary.requestCount - 3)
    }

    private fun shareReferralLink() {
        context?.apply {
            val shareUrl = shareFunctions.getReferralShareUrl(userId.get())
            startActivity(createShareIntent(shareUrl))
        }
    }

    /**
     * Returns without sharing when Snapchat backgrounds are unavailable, and also does nothing
     * when detached.
     */
    private fun shareToSnapchat() {
        context?.apply {
            if (!snapchatBackgroundsFunctions.isAvailable) {
                return
            }

            shareFunctions.shareToSnapchat(this@BffShareMotivatorDialogFragment.view, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_bff_share_motivator, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Runs after every dismissal: close button, Snapchat share, or too few friend requests.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        alertIsShownState.get().set(false)
    }

    override fun onResume() {
        super.onResume()

        this.refreshShareOptions()
        viewModel.refresh()
    }

    @OnClick(R.id.btn_share)
    fun onShareClick() {
        shareReferralLink()
    }

    /**
     * Dismisses before sharing to Snapchat. Without Snapchat it shares the referral link instead,
     * and the dialog stays open.
     */
    @OnClick(R.id.btn_share_to_snapchat)
    fun onShareToSnapchatClick() {
        if (ShareAppUtils.isSnapchatInstalled(requireContext())) {
            dismissAllowingStateLoss()
            shareToSnapchat()
        } else {
            shareReferralLink()
        }
    }

    /**
     * Skipped when the view or image view is missing. Picasso loads the placeholder drawable and
     * fits it. It then applies AvatarImageTransform with the avatar URL, or an empty string when
     * null, followed by the rounded-corner transform.
     */
    private fun loadAvatar(imageId: Int, item: FriendRequest) {
        view?.findViewById<ImageView>(imageId)?.also { imageView ->
            picassoForAvatars.load(R.drawable.ic_blur_hash_placeholder)
                .fit()
                .transform(AvatarImageTransform(item.avatarUrl ?: ""))
                .transform(friendsLikedMeTransform)
                .into(imageView)
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        configureDialog(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getFriendRequests().observe(viewLifecycleOwner, Observer {
            updateFriendAvatars(it)
        })
    }
}
