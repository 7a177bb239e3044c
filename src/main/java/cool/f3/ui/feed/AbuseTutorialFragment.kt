/*
 * Shows a tutorial screen whose two text views each carry a link that opens profile settings
 * through the injected navigator. ButterKnife binds the views in onCreateView, and the link text
 * is built in onViewCreated, so the views are always bound before they are used. The OK button
 * pops the back stack, and tearing down the view resets the injected in-memory alert flag to
 * false.
 */
package cool.f3.ui.feed

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R
import cool.app.InMemory
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.MainNavigator
import textspans.ColoredClickableSpan as ColorClickableSpan
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class AbuseTutorialFragment : BaseFragment() {
    @Inject
    lateinit var navigationController: MainNavigator
    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>
    @BindView(R.id.text_you_can_turn_anonymous) lateinit var youCanAnonymousText: TextView
    @BindView(R.id.text_you_can_turn_private) lateinit var youCanPrivateText: TextView

    // Link span that opens the profile settings
    private val span by lazy {
        // Built on first use, which happens in onViewCreated while a context is attached; the
        // color falls back to Color.BLUE when the context is null. One span instance is placed on
        // both texts.
        object : ColorClickableSpan(context?.let { ContextCompat.getColor(it, R.color.clear_blue) } ?: Color.BLUE) {
            override fun onClick(widget: View) {
                navigationController.openProfileSettings()
            }
        }
    }

    private fun setUpTutorialText() {
        val settingsWord = getString(R.string.you_can_turn_off_the_anonymous_questions_in_your_profile_settings)
        // The resource is a format template whose placeholder is filled with the settings word,
        // which is then searched for so that only that word becomes the link.
        var text = SpannableStringBuilder(String.format(getString(R.string.you_can_turn_on_private_account), settingsWord))
        var index = text.indexOf(settingsWord)
        // indexOf returns the first match or -1; a 16-character word found at index 10 gets a span
        // from 10 to 26, and a missing word leaves the text without a link.
        if (index != -1) {
            text.setSpan(span, index, index + settingsWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        youCanPrivateText.apply {
            // LinkMovementMethod routes taps to the span's onClick, and the transparent highlight
            // hides the press highlight it would draw.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setText(text)
        }
        text = SpannableStringBuilder(String.format(getString(R.string.you_can_turn_off_the_anonymous_questions), settingsWord))
        index = text.indexOf(settingsWord)
        if (index != -1) {
            text.setSpan(span, index, index + settingsWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        youCanAnonymousText.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            setText(text)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_abuse_message_instructions, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    @OnClick(R.id.button_abuse_ok)
    fun onOkClicked() {
        fragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTutorialText()
    }

    override fun onDestroyView() {
        // Clears the shared flag once this view is gone, so the alert can be shown again.
        alertIsShownState.get().set(false)
        super.onDestroyView()
    }
}
