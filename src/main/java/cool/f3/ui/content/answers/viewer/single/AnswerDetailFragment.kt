package cool.f3.ui.content.answers.viewer.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cool.f3.R
import cool.f3.data.answers.AnswersFunctions
import cool.f3.db.F3Database
import cool.f3.ui.common.BaseFragment
import javax.inject.Inject

/**
 * One answer on its own, as the cool-answer dialog opens it from the answer's picture: the answer's picture over
 * its background, as the database holds the answer.
 */
class AnswerDetailFragment : BaseFragment() {

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var answersFunctions: AnswersFunctions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_answer_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val answerImg = view.findViewById<ImageView>(R.id.img_answer_picture)!!
        val backgroundImg = view.findViewById<ImageView>(R.id.img_background_image)!!
        f3Database.answerLiveDao()
            .getAnswerLive(arguments?.getString(ARG_ANSWER_ID) ?: "")
            .observe(viewLifecycleOwner) { answer: cool.app.db.pojo.AnswerWithProfile? ->
                // No row: the answer is gone, nothing to show.
                answer?.let {
                    answersFunctions.loadAnswerImagesFromAnswer(answerImg, backgroundImg, it, R.dimen.cool_answer_image_corner_radius)
                }
            }
    }

    companion object {
        private const val ARG_ANSWER_ID = "answerId"

        fun newInstance(answerId: String) = AnswerDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_ANSWER_ID, answerId) }
        }
    }
}
