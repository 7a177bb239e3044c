/*
 * Shows one question row in the feed and adds a question-type icon to what the parent holder
 * already displays. The constructor binds the annotated views and makes the holder itself the
 * click handler for the whole row. bind fills the shared content through the parent and then sets
 * the icon's visibility, so questionTypeImg must be bound before bind runs.
 */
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

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a question
 */
public final class QuestionViewHolder extends AQuestionUserViewHolder {
    @BindView(R.id.img_question_type)
    public ImageView questionTypeImg;

    public QuestionViewHolder(View view, Picasso picasso, AQuestionViewHolder.Listener listener) {
        super(view, picasso, listener);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");

        ButterKnife.bind(this, view);

        itemView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Question t) {
        Intrinsics.checkNotNullParameter(t, "t");

        super.bind(t);

        // GONE rather than INVISIBLE, so questions of any other type leave no empty gap where the
        // icon would be.
        questionTypeImg.setVisibility(
                t.getType() == QuestionType.AROUND ? View.VISIBLE : View.GONE
        );
    }
}
