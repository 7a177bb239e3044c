/*
 * Shows a dialog for six question and notification settings, each backed by an injected boolean
 * preference. The switches are filled from the preferences when the view is created. The two "do
 * not allow" switches show the inverse of their allow preferences. Done reads every switch,
 * reverses those inversions, passes the six values to the view model and dismisses the dialog.
 * Saving happens only in saveAndDismiss, which Done triggers.
 */
package cool.f3.ui.settings.privacy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import app.ui.binding.PrivacySettingsBinding as FragmentDialogPrivacySettingsBinding
import cool.app.R
import cool.f3.ui.common.ViewModelFragment
import javax.inject.Inject

class PrivacySettingsDialogFragment : ViewModelFragment<PrivacySettingsFragmentViewModel>() {
    override val viewModelClass: Class<PrivacySettingsFragmentViewModel>
        get() = PrivacySettingsFragmentViewModel::class.java

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsAllowAnonymousQuestions: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationQuestions: Preference<Boolean>

    /**
     * Setting to add notifications for new
     * question posted by users in the same interest group
     */
    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationInterestGroupQuestion: Preference<Boolean>

    /**
     * Setting to add notifications for new
     * question posted by users near to user
     */
    @Inject
    @JvmSuppressWildcards
    lateinit var settingsNotificationNearbyQuestion: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsAllowMediaQuestions: Preference<Boolean>

    @Inject
    @JvmSuppressWildcards
    lateinit var settingsOnlyDirectQuestionsInPersonalInbox: Preference<Boolean>

    private val binding by viewBinding(FragmentDialogPrivacySettingsBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside is ignored, so a stray touch cannot close the dialog without reaching
        // Done.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_privacy_settings, container, false)

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. MATCH_PARENT is passed to
        // configureDialog.
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These switches are worded as "do not allow", so checked means the preference is false.
        // Example: allow anonymous = true shows the switch unchecked.
        binding.switchDoNotAllowAnonymousQuestions.isChecked = !settingsAllowAnonymousQuestions.get()
        binding.switchDoNotAllowMediaQuestions.isChecked = !settingsAllowMediaQuestions.get()
        binding.switchNotificationNewPersonalQuestion.isChecked = settingsNotificationQuestions.get()
        binding.switchNotificationNewQuestionMyInterests.isChecked = settingsNotificationInterestGroupQuestion.get()
        binding.switchNotificationNewQuestionInNearby.isChecked = settingsNotificationNearbyQuestion.get()
        binding.switchAllowOnlyDirectInPersonal.isChecked = settingsOnlyDirectQuestionsInPersonalInbox.get()

        // The only listener that leads to saving.
        binding.btnDone.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        saveAndDismiss()
    }

    private fun saveAndDismiss() {
        val notifyNewQuestionNearby = binding.switchNotificationNewQuestionInNearby.isChecked
        val notifyNewQuestionMyInterests = binding.switchNotificationNewQuestionMyInterests.isChecked
        val notifyNewPersonalQuestion = binding.switchNotificationNewPersonalQuestion.isChecked
        // Reverses the inversion made in onViewCreated: checked means allow = false.
        val allowAnonymousQuestions = !binding.switchDoNotAllowAnonymousQuestions.isChecked
        val allowMediaQuestions = !binding.switchDoNotAllowMediaQuestions.isChecked
        val onlyDirectQuestionsInPersonalInbox = binding.switchAllowOnlyDirectInPersonal.isChecked

        // The arguments are positional and must follow saveSettings' parameter order, where
        // onlyDirect comes third and the three notification flags come last.
        viewModel.saveSettings(
            allowAnonymousQuestions,
            allowMediaQuestions,
            onlyDirectQuestionsInPersonalInbox,
            notifyNewPersonalQuestion,
            notifyNewQuestionMyInterests,
            notifyNewQuestionNearby
        )

        // The state-loss variant does not throw if the host has already saved its state. The save
        // request keeps running in the view model after dismissal.
        dismissAllowingStateLoss()
    }
}
