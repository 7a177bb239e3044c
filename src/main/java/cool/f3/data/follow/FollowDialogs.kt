/*
 * Top-level helpers that show follow-related dialogs and a snackbar. The decline and unfollow
 * messages render the username in bold by attaching a typeface span loaded from assets. Confirming
 * the cancel or unfollow dialog starts FollowService to move the follow state (REQUESTED or
 * FOLLOWING) to NONE. The decline dialog instead hands its action to the caller's onDecline
 * callback. Each confirmed dialog dismisses itself after running its action.
 */
package cool.f3.data.follow

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import cool.app.R
import cool.app.db.entities.FollowState
import cool.f3.service.FollowService
import cool.app.utils.createDialog
import cool.app.utils.makeInfoSnackbar
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

fun showDeclineDialog(context: Context, username: String, onDecline: () -> Unit) {
    val declineRequestString = context.getString(R.string.decline_follow_request_from_x, username)

    val ssBuilder = SpannableStringBuilder(declineRequestString)

    // The search is case-sensitive; if the localized string does not contain the username
    // verbatim, -1 comes back and the message is shown without bold.
    val usernameStartIndex = ssBuilder.indexOf(username, ignoreCase = false)

    if (usernameStartIndex != -1) {
        // The end index is exclusive, so the bold covers only the username.
        ssBuilder.setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/Proxima-Nova-Bold.otf")),
                usernameStartIndex,
                usernameStartIndex + username.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    context.createDialog(
            null,
            ssBuilder,
            null,
            null,
            context.getString(R.string.decline),
            { di, _ ->
                onDecline()
                // onDecline runs before dismissal, so the caller's action starts while the dialog
                // is still on screen.
                di.dismiss()
            },
            context.getString(R.string.cancel),
            null,
            null,
            null,
            null,
            false
    ).show()
}

/**
 * On confirmation, FollowService is asked to move the follow from REQUESTED to NONE, with userId
 * and isPrivate forwarded unchanged.
 */
fun showCancelRequestDialog(context: Context, userId: String, isPrivate: Boolean) {
    context.createDialog(
        null,
        context.getString(R.string.do_you_want_to_cancel_your_follow_request),
        null,
        null,
        context.getString(R.string.cancel),
        { di, _ ->
            FollowService.startFollowWithoutSource(context, userId, isPrivate, FollowState.REQUESTED, FollowState.NONE)

            di.dismiss()
        },
        context.getString(R.string.close),
        null
    ).show()
}

/**
 * Only a REQUESTED target shows a short snackbar; any other state, or a null view, shows nothing.
 */
fun showRequestSentMessage(view: View?, target: FollowState) {
    when (target) {
        FollowState.REQUESTED -> view?.let { makeInfoSnackbar(it, R.string.follow_request_sent, Snackbar.LENGTH_SHORT) }?.show()

        else -> Unit
    }
}

fun showUnfollowDialog(context: Context, userId: String, username: String?, isPrivate: Boolean) {
    val message = SpannableStringBuilder().apply {
        append(context.getString(R.string.unfollow))
        append(' ')

        val start = length
        append(username)
        append('?')

        // The span ends at length - 1, just before the trailing '?', so only the username is bold.
        // If the unfollow string is "Unfollow", then "Unfollow bob?" gives start 9 and end 12.
        setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/Proxima-Nova-Bold.otf")),
                start,
                length - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    val unfollowDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(context.getString(R.string.unfollow)) { di, _ ->
            FollowService.startFollowWithoutSource(context, userId, isPrivate, FollowState.FOLLOWING, FollowState.NONE)

            di.dismiss()
        }
        .setNegativeButton(R.string.cancel, null)
        .create()

    // AlertDialog creates its buttons only once shown, so the colors are set after show(); before
    // that, getButton returns null.
    unfollowDialog.show()
    unfollowDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(context, R.color.ultra_red))

    unfollowDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        .setTextColor(Color.BLACK)
}
