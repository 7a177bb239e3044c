/*
 * Shows questions in a RecyclerView, one row per question with its text, the asker's avatar and a
 * more button. setQuestions replaces the whole list and redraws every row. onBindViewHolder reads
 * the question at the row's position and wires three tap targets to the listener. Each tap reads
 * the listener when it happens, so the listener can be set before or after rows are bound.
 */
package cool.f3.ui.inbox.questions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transformation.CircleTransformation
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.db.entities.Question
import cool.f3.ui.inbox.common.adapter.InboxAdapter

/**
 * The inbox's questions, one row each: the asker's avatar, the text and a more button.
 */
class QuestionsAdapter(private val inflater: LayoutInflater, private val picasso: Picasso) : InboxAdapter() {

    interface QuestionActionListener {
        fun onQuestionClick(question: Question)

        fun onQuestionMore(question: Question)

        /** The asker's id, null for an anonymous question. */
        fun onUserAvatarClick(userName: String?)
    }

    private var questions: List<Question> = emptyList()
    private var listener: QuestionActionListener? = null

    fun setListener(listener: QuestionActionListener) {
        this.listener = listener
    }

    fun setQuestions(questions: List<Question>) {
        this.questions = questions
        // There is no diffing, so every visible row is rebound even if only one question changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = questions.size

    /**
     * All rows share one layout, so viewType is ignored and a bare anonymous holder is enough;
     * binding looks the views up by id each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_question, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = questions[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.text_question)!!.text = question.text
        val avatar = view.findViewById<ImageView>(R.id.img_avatar)!!
        val avatarUrl = question.user?.avatarUrl
        // A missing user or a blank URL shows the built-in no-avatar image. Any pending Picasso
        // load for this view is cancelled first, so a load started for the row's earlier question
        // cannot finish later and overwrite it.
        if (avatarUrl.isNullOrBlank()) {
            picasso.cancelRequest(avatar)
            avatar.setImageResource(R.drawable.ic_no_avatar_circle_large)
        } else {
            picasso.load(avatarUrl).placeholder(R.drawable.ic_placeholder_avatar).transform(CircleTransformation()).into(avatar)
        }
        view.setOnClickListener { listener?.onQuestionClick(question) }
        // This passes the asker's id, which is null when the question has no user.
        avatar.setOnClickListener { listener?.onUserAvatarClick(question.user?.id) }
        view.findViewById<View>(R.id.btn_more)!!.setOnClickListener { listener?.onQuestionMore(question) }
    }
}
