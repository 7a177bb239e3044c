/*
 * Base for feed rows about a user, built on the circle-avatar holder. Subclasses call its setters
 * to show a username (as text or a string resource), a verified badge, and the top and bottom
 * colours of the new-answers indicator. Each view getter throws an uninitialized-property
 * exception while its field is null, which is before the binding runs and after unbind.
 */
package cool.f3.ui.feed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder;
import cool.f3.ui.widget.AnswersIndicatorView;

import kotlin.jvm.internal.Intrinsics;

public abstract class AUserFeedItemViewHolder<T> extends ACircleAvatarItemViewHolder<T> {
    @BindView(R.id.text_username)
    public TextView usernameText;
    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;
    @BindView(R.id.indicator_has_new_answers)
    public AnswersIndicatorView indicatorHasNewAnswers;

    public AUserFeedItemViewHolder(View view, Picasso picasso, int viewType) {
        super(view, picasso, viewType);
    }

    /**
     * Takes a string resource id, not text; setUsername takes a literal name.
     */
    protected final void setUsernameRes(int usernameRes) {
        TextView textView = this.getUsernameText();
        textView.setText(usernameRes);
    }

    protected final void setUsername(String username) {
        TextView textView = this.getUsernameText();
        textView.setText(username);
    }

    protected final void setIndicatorColors(boolean hasNewAnswers) {
        Context context = this.itemView.getContext();
        // Throws if the item view has no context.
        Intrinsics.checkNotNull(context);

        // With new answers the indicator is ultra_red over tangerine; otherwise it is white_three
        // over white_five.
        int topColor = hasNewAnswers
                ? ContextCompat.getColor(context, R.color.ultra_red)
                : ContextCompat.getColor(context, R.color.white_three);
        int bottomColor = hasNewAnswers
                ? ContextCompat.getColor(context, R.color.tangerine)
                : ContextCompat.getColor(context, R.color.white_five);

        final AnswersIndicatorView view = this.getIndicatorHasNewAnswers();
        view.setBottomColor(bottomColor);
        view.setTopColor(topColor);
    }

    protected final void setVerifiedVisible(boolean verifiedVisible) {
        ImageView imageView = this.getVerifiedAccountImg();
        // GONE, so a missing badge leaves no gap beside the username.
        imageView.setVisibility(verifiedVisible ? View.VISIBLE : View.GONE);
    }

    public final TextView getUsernameText() {
        TextView textView = this.usernameText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usernameText");
            // Never reached, since the call above always throws; it only ends the branch.
            throw null;
        }
        return textView;
    }

    public final ImageView getVerifiedAccountImg() {
        ImageView imageView = this.verifiedAccountImg;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifiedAccountImg");
            throw null;
        }
        return imageView;
    }

    public final AnswersIndicatorView getIndicatorHasNewAnswers() {
        AnswersIndicatorView view = this.indicatorHasNewAnswers;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorHasNewAnswers");
            throw null;
        }
        return view;
    }
}
