package cool.f3.ui.feed.adapter.questions;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.Question;
import cool.f3.db.pojo.QuestionType;

import kotlin.j0.e.m_2;

/**
 * View holder for a question
 */
public final class QuestionViewHolder extends AQuestionUserViewHolder {
    @BindView(R.id.img_question_type)
    public ImageView questionTypeImg;

    public QuestionViewHolder(View view, Picasso picasso, AQuestionViewHolder.Listener listener) {
        super(view, picasso, listener);
        m_2.e(view, "view");
        m_2.e(picasso, "picasso");
        m_2.e(listener, "listener");

        ButterKnife.bind(this, view);

        // The whole row is clickable and the holder itself is the listener, so it must be a
        // View.OnClickListener through its parent.
        itemView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Question t) {
        m_2.e(t, "t");

        super.bind(t);

        // Recycled holders reach here with any earlier state, so visibility is set on every bind.
        // It is GONE rather than INVISIBLE, so the icon takes no space.
        questionTypeImg.setVisibility(
                t.getType() == QuestionType.AROUND ? View.VISIBLE : View.GONE
        );
    }
}
