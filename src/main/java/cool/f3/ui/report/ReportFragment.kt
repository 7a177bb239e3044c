/*
 * Report screen offering ten fixed reasons for an answer, chat, user or question, whose id arrives
 * in the arguments through the companion factories. A tapped button is mapped to a reason string
 * and passed to submitReport. submitReport then calls createReportLiveData to pick the view model
 * call and getReportReason for the action to publish. Both check ids in the same order (answer,
 * chat, user, question), so the request and the published action name the same item.
 */
package cool.f3.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.ReportReasonsBinding as FragmentReportBinding
import cool.app.utils.executePendingSafely
import cool.app.vo.Resource

class ReportFragment : AbstractReportFragment<ReportFragmentViewModel>() {

    override val viewModelClass: Class<ReportFragmentViewModel>
            = ReportFragmentViewModel::class.java

    private val binding by viewBinding(FragmentReportBinding::bind)

    /**
     * Each id is read from arguments once, on first access, and then cached. The keys must match
     * those written by the factory methods below.
     */
    private val answerIdArgument by lazy {
        arguments?.getString("answer_id")
    }
    private val chatIdArgument by lazy {
        arguments?.getString("chat_id")
    }
    private val userIdArgument by lazy {
        arguments?.getString("arg_user_id")
    }
    private val questionIdArgument by lazy {
        arguments?.getString("arg_question_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When none of the four ids holds a non-blank value, executePendingSafely runs
        // immediately, before any view is created.
        if (answerIdArgument.isNullOrBlank() && chatIdArgument.isNullOrBlank() && userIdArgument.isNullOrBlank() && questionIdArgument.isNullOrBlank()) {
            executePendingSafely()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single listener serves all ten reason buttons; selectReason tells them apart by view
        // id.
        val listener = View.OnClickListener(this::selectReason)
        binding.btnSpamOrScam.setOnClickListener(listener)
        binding.btnHarassmentOrBullying.setOnClickListener(listener)
        binding.btnSelfHarm.setOnClickListener(listener)
        binding.btnNudityOrPornography.setOnClickListener(listener)
        binding.btnViolence.setOnClickListener(listener)
        binding.btnHateSpeechOrExtremism.setOnClickListener(listener)
        binding.btnInappropriateBio.setOnClickListener(listener)
        binding.btnTooYoungTooOld.setOnClickListener(listener)
        binding.btnFakeProfile.setOnClickListener(listener)
        binding.btnNotAPerson.setOnClickListener(listener)
    }

    override fun getToolbar() = binding.toolbar

    /**
     * Maps the tapped button's id to the reason string sent with the request. For example,
     * btn_not_a_person sends profile_doesnt_represent_a_person. Any id outside the ten throws
     * IllegalArgumentException.
     */
    private fun selectReason(v: View) {
        val s = when (v.id) {
            R.id.btn_spam_or_scam -> "spam_or_scam"
            R.id.btn_harassment_or_bullying -> "harassment_or_bullying"
            R.id.btn_self_harm -> "self_harm"
            R.id.btn_nudity_or_pornography -> "nudity_or_pornography"
            R.id.btn_violence -> "violence"
            R.id.btn_hate_speech_or_extremism -> "hate_speech_or_extremism"
            R.id.btn_inappropriate_bio -> "inappropriate_bio"
            R.id.btn_too_young_too_old -> "too_young_too_old"
            R.id.btn_fake_profile -> "fake_profile"
            R.id.btn_not_a_person -> "profile_doesnt_represent_a_person"
            else -> throw IllegalArgumentException("Unknown view id: ${v.id}")
        }
        submitReport(s)
    }

    override fun getReportReason(): ReportAction {
        // The arguments are positional: answer, chat, user, question. Group and room stay null, so
        // the result is one of those four subtypes, or an exception if all four are null.
        return ReportAction.createReason(
            answerIdArgument,
            chatIdArgument,
            userIdArgument,
            questionIdArgument
        )
    }

    /**
     * Loading overlay that submitReport shows while the request is pending.
     */
    override fun getReportView() = binding.layoutLoading.root

    override fun createReportLiveData(reason: String): LiveData<Resource<Unit>> {
        // Uses the same priority as createReason, so the request targets the id that the published
        // action names. With all four null it throws IllegalStateException.
        return when {
            answerIdArgument != null -> viewModel.reportAnswer(answerIdArgument!!, reason)
            chatIdArgument != null -> viewModel.reportChat(chatIdArgument!!, reason)
            userIdArgument != null -> viewModel.reportUser(userIdArgument!!, reason)
            questionIdArgument != null -> viewModel.reportQuestion(questionIdArgument!!, reason)
            else -> error("All input fields are null!")
        }
    }

    companion object ReportFragmentFactory {
        fun newAnswerInstance(answerId: String): ReportFragment {
            val fragment = ReportFragment()
            // A freshly constructed fragment has no arguments yet, so a new Bundle is created.
            // Each factory sets exactly one id key.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("answer_id", answerId)
            fragment.arguments = arguments
            return fragment
        }

        fun newChatInstance(chatId: String): ReportFragment {
            val fragment = ReportFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("chat_id", chatId)
            fragment.arguments = arguments
            return fragment
        }

        fun newQuestionInstance(questionId: String): ReportFragment {
            val fragment = ReportFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("arg_question_id", questionId)
            fragment.arguments = arguments
            return fragment
        }

        fun newUserInstance(userId: String): ReportFragment {
            val fragment = ReportFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("arg_user_id", userId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
