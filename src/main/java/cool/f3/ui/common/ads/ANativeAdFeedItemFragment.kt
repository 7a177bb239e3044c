/*
 * Base fragment for one native ad shown as a full-screen feed item, wired to a host that handles
 * paging and closing. onAttach finds the host, and onViewCreated installs tap and swipe handlers
 * on the shared views before calling the abstract bindAd, so subclasses fill their ad views only
 * once these bound views exist. Close clicks and downward swipes both go through dismiss, while
 * side taps turn into next or previous requests to the host.
 */
package cool.f3.ui.common.ads

import android.content.Context
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.OnClick

import cool.f3.R
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.widget.AnswerViewGroup
import cool.f3.ui.widget.MediaViewContainer
import cool.f3.utils.FragmentUtils
import cool.app.utils.ScreenUtils

import javax.inject.Inject

/**
 * Ad view
 *
 */
abstract class ANativeAdFeedItemFragment : BaseFragment() {

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    /**
     * Cached from the arguments in onCreate and again on each getSequenceNumber call, defaulting
     * to 0 when no arguments or key exist.
     */
    private var sequenceNumber: Int = 0

    /**
     * Host callbacks; stays null when neither the parent fragment nor the context implements Host,
     * so every call through it is null-safe.
     */
    protected var listener: AAnswersViewFragment.Host? = null
        private set

    @BindView(R.id.native_main_media_view_container)
    lateinit var mediaViewContainer: MediaViewContainer

    @BindView(R.id.container_top)
    lateinit var topContainer: AnswerViewGroup

    /**
     * Reads the argument fresh rather than trusting the cached field, and refreshes the field as a
     * side effect.
     */
    fun getSequenceNumber() =
            (this.arguments?.getInt(SEQUENCE_NUMBER) ?: 0).also {
                sequenceNumber = it
            }

    abstract fun bindAd()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment host takes priority over the activity, so a nested feed routes events
        // to its enclosing fragment.
        val parent = parentFragment
        when {
            parent is AAnswersViewFragment.Host -> this.listener = parent
            context is AAnswersViewFragment.Host -> this.listener = context
            else -> {
                // no-op
            }
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() {
        dismiss()
    }

    /**
     * Prefers the host's close handling; the fallback to FragmentUtils.removeFragment runs when
     * that call yields null, which includes no host being set.
     */
    private fun dismiss() {
        this.listener?.onCloseClick() ?: run {
            fragmentManager?.let {
                FragmentUtils.removeFragment(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sequenceNumber = this.arguments?.getInt(SEQUENCE_NUMBER, 0) ?: 0
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here means taps or closes arriving after detach do nothing.
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the top bar so it is not drawn under system UI in full-screen mode.
        fullscreenHelper.applyPaddingTop(topContainer)
        mediaViewContainer.listener = object : MediaViewContainer.Listener {
            override fun onNextTap() {
                listener?.onNextAtLast()
            }

            override fun onPreviousTap() {
                listener?.onPreviousAtFirst()
            }
        }

        topContainer.listener = object : AnswerViewGroup.AnswerViewGroupListenerAdapter() {

            override fun onSwipeDown(): Boolean {
                dismiss()
                return true
            }

            override fun onSingleTapUp2(x: Float, y: Float): Boolean {
                val width = view.width.toFloat()
                // The outer 40% on each side are tap zones; for width 1000, x above 600 is the
                // right zone, x up to 400 the left, and 400 to 600 is ignored.
                val guardOffset = width * 0.4f

                val isRtl = ScreenUtils.isRtl(context!!)

                when {
                    // The right zone goes forward in left-to-right layouts and back in
                    // right-to-left ones. The left zone mirrors this.
                    x > width - guardOffset -> {
                        // Right side
                        if (isRtl) {
                            listener?.onPreviousAtFirst()
                        } else {
                            listener?.onNextAtLast()
                        }
                    }
                    // Returning false leaves middle taps unconsumed so other handlers may react.
                    x > guardOffset -> {
                        // Do nothing
                        return false
                    }
                    else -> {
                        // Left side
                        if (isRtl) {
                            listener?.onNextAtLast()
                        } else {
                            listener?.onPreviousAtFirst()
                        }
                    }
                }

                return true
            }
        }

        // Called last so subclasses see the listeners and padding already in place.
        bindAd()
    }

    companion object {
        internal const val SEQUENCE_NUMBER = "sequence_number"
    }
}
