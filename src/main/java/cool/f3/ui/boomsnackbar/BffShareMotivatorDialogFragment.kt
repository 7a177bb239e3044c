/*
 * Shows a dialog with three blurred avatars of friends who liked the user and buttons to share an
 * invite. A view model supplies the friend list, and the dialog closes itself when fewer than
 * three are available. On every resume the share buttons are adapted to whether Snapchat is
 * installed. A request-count badge is fed from a preference observable. Dismissal clears a shared
 * in-memory flag.
 */
package cool.f3.ui.boomsnackbar

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.blurhash.BlurHashTransformation
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.app.R
import cool.data.bff.BffFriendRequestsSummary
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.snapchat.SnapchatBackgroundsFunctions
import app.ui.binding.BffUnlockDialogBinding as FragmentDialogBffShareMotivatorBinding
import cool.app.db.pojo.BffFriend
import cool.f3.ui.common.ViewModelFragment
import cool.app.utils.createShareIntent
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import androidx.appcompat.content.res.AppCompatResources
import transformations.RoundedTransformation
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class BffShareMotivatorDialogFragment : ViewModelFragment<BffShareMotivatorDialogFragmentViewModel>() {

    override val viewModelClass = BffShareMotivatorDialogFragmentViewModel::class.java
    private val binding by viewBinding(FragmentDialogBffShareMotivatorBinding::bind)

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @Inject
    lateinit var snapchatBackgroundsFunctions: SnapchatBackgroundsFunctions

    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var bffRequestsSummary: Preference<BffFriendRequestsSummary>

    @Inject
    lateinit var picassoForAvatars: Picasso

    /**
     * View ids for the three avatar slots; the avatar loop indexes positions 0..2, so this array
     * needs at least three entries.
     */
    private val unlockImageIds = arrayOf(
            R.id.img_bff_unlock_1,
            R.id.img_bff_unlock_2,
            R.id.img_bff_unlock_3
    )

    /**
     * Lazy because `resources` needs the fragment attached; these padding values are resolved on
     * first use in `updateShareButtons`.
     */
    private val snapchatPaddingEnd by lazy {
        resources.getDimensionPixelSize(R.dimen.share_link_btn_padding_end_snapchat)
    }

    private val defaultPaddingEnd by lazy {
        resources.getDimensionPixelSize(R.dimen.share_link_btn_padding_end)
    }

    private val avatarCornerTransform by lazy {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.bff_friends_liked_me_corner_radius)
        val borderSize = resources.getDimensionPixelSize(R.dimen.feed_item_border_size)
        RoundedTransformation(cornerRadius, 0, 0, borderSize, 0, null)
    }

    private fun onInviteClick(view: View) {
        shareReferralLink()
    }

    private fun onSnapchatButtonClick(view: View) {
        onSnapchatClick()
    }

    /**
     * Without Snapchat this button falls back to the plain share link. With Snapchat the dialog
     * closes first, then the Snapchat share runs.
     */
    private fun onSnapchatClick() {
        val context = requireContext()

        if (isSnapchatInstalled(context)) {
            dismissAllowingStateLoss()
            shareToSnapchat()
        } else {
            shareReferralLink()
        }
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dialog_bff_share_motivator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnShare.setOnClickListener(this::onInviteClick)
        binding.btnShareToSnapchat.setOnClickListener(this::onSnapchatButtonClick)

        binding.btnClose.setOnClickListener(this::onCloseClick)

        val likedMeFriendsLiveData = viewModel.observeLikedMeFriends()
        // Loading states are skipped. An ERROR result is still handled like success, using
        // whatever cached data it carries, or an empty list.
        likedMeFriendsLiveData.observe(viewLifecycleOwner, { friendsRes ->
            if (friendsRes != null && (friendsRes.status == ResourceStatus.SUCCESS || friendsRes.status == ResourceStatus.ERROR)) {
                val friends = friendsRes.data.orEmpty()
                // Example: two friends leads to dismissal; five friends fills the slots with the
                // first three and ignores the rest.
                if (friends.isEmpty() || friends.size < 3) {
                    dismissDialog()
                } else {
                    for (i in 0..2) {
                        loadAvatar(unlockImageIds[i], friends[i])
                    }
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the flag shared through `InMemory`, so the alert can be shown again after this
        // dialog goes away.
        alertIsShownState.value.set(false)
    }

    /**
     * Buttons are refreshed on each resume, so installing or removing Snapchat while the dialog is
     * in the background is picked up on return.
     */
    override fun onResume() {
        super.onResume()
        updateShareButtons()
        viewModel.dismissMotivator()
    }

    override fun onStart() {
        super.onStart()
        configureDialog(-1)
    }

    @SuppressLint("CheckResult")
    private fun updateShareButtons() {
        context?.let { context ->
            val snapchatInstalled = isSnapchatInstalled(context)
            // With Snapchat installed both buttons show. Without it the plain share button is
            // hidden, and the Snapchat button takes the generic share icon and default padding.
            binding.btnShare.visibility = if (snapchatInstalled) View.VISIBLE else View.GONE
            binding.btnShareToSnapchat.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(context, if (snapchatInstalled) R.drawable.ic_login_snapchat_small else R.drawable.ic_search_share_profile), null, null, null)
            binding.btnShareToSnapchat.setPadding(
                    binding.btnShareToSnapchat.paddingLeft,
                    binding.btnShareToSnapchat.paddingTop,
                    if (snapchatInstalled) snapchatPaddingEnd else defaultPaddingEnd,
                    binding.btnShareToSnapchat.paddingBottom)
        }

        bffRequestsSummary.asObservable().compose(bindToLifecycle())
                .doOnNext { summary ->
                    binding.textNumberOfRequests.let {
                        // Three requests are covered by the avatars, so the badge counts only the
                        // extra ones. Example: 5 gives "+2" shown; 3 or fewer leaves the badge
                        // gone, though its text is still set.
                        it.visibility = if (summary.totalRequestsCount - 3 > 0) View.VISIBLE else View.GONE
                    }
                    binding.textNumberOfRequests.text = "+" + (summary.totalRequestsCount - 3)
                }.subscribe(this::ignoreSummary, ErrorLogger)
    }

    /**
     * The badge work happens in `doOnNext`, so the subscriber has nothing left to do. Errors go to
     * `ErrorLogger`.
     */
    private fun ignoreSummary(drawables: BffFriendRequestsSummary) {

    }

    private fun shareReferralLink() {
        // Does nothing when the fragment is detached. The share URL is built from the stored user
        // id.
        context?.let {
            val url = shareFunctions.getBffShareUrl(userId.get())
            it.startActivity(createShareIntent(url))
        }
    }

    private fun shareToSnapchat() {
        context?.let {
            // Without a current video, nothing is shared; the dialog has already been dismissed by
            // the caller.
            if (snapchatBackgroundsFunctions.hasCurrentVideo()) {
                shareFunctions.shareBffToSnapchat(view, it)
            }
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * `index` is a view id from `unlockImageIds`, not a position. A placeholder drawable is
     * blurred from the friend's blur hash and corner-rounded, so no real avatar is loaded.
     */
    private fun loadAvatar(index: Int, friend: BffFriend) {
        view?.findViewById<ImageView>(index)?.let {
            picassoForAvatars
                    .load(R.drawable.ic_blur_hash_placeholder)
                    .fit()
                    .transform(BlurHashTransformation(friend.blurHash ?: ""))
                    .transform(avatarCornerTransform)
                    .into(it)
        }
    }
}
