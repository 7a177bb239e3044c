/*
 * Shows a question's author avatar in a feed row and reports taps on it. bind() first lets the
 * parent fill the question text and timer, then loads the avatar into a circular image through the
 * avatar Picasso instance. With no profile it shows a coloured placeholder derived from the
 * question id instead. Avatar taps pass the username, or null, to the shared listener.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.Profile;
import cool.f3.db.pojo.Question;
import cool.f3.ui.common.drawable.AvatarPlaceholderDrawable;
import app.transformation.CircleTransformation;
import cool.f3.utils.ColorUtils;

import kotlin.text.StringsKt;

public abstract class AQuestionUserViewHolder extends AQuestionViewHolder {
    /**
     * A separate Picasso instance passed in for avatars, distinct from any used for other images.
     */
    private final Picasso avatarPicasso;

    @BindView(R.id.img_avatar)
    public ImageView avatarImage;

    public AQuestionUserViewHolder(View view, Picasso picassoForAvatars, Listener listener) {
        super(view, listener);

        this.avatarPicasso = picassoForAvatars;
    }

    @Override
    public void bind(Question question) {
        super.bind(question);
        Profile profile = question.getProfile();

        if (profile != null) {
            // Null and blank URLs alike fall back to the bundled no-avatar image, still cropped to
            // a circle.
            if (profile.getAvatarUrl() == null || StringsKt.isBlank(profile.getAvatarUrl())) {
                avatarPicasso.load(R.drawable.ic_no_avatar_circle)
                        .placeholder(R.drawable.ic_placeholder_avatar)
                        .fit()
                        .centerCrop()
                        .transform(CircleTransformation.getInstance())
                        .into(avatarImage);
            } else {
                avatarPicasso.load(profile.getAvatarUrl())
                        .placeholder(R.drawable.ic_placeholder_avatar)
                        .fit()
                        .centerCrop()
                        .transform(CircleTransformation.getInstance())
                        .into(avatarImage);
            }
        } else {
            // Cancelling first stops an earlier load for a recycled row from overwriting the
            // placeholder set next.
            avatarPicasso.cancelRequest(avatarImage);
            // The placeholder colour comes from the question id, so the same question keeps the
            // same colour across rebinds.
            avatarImage.setImageDrawable(new AvatarPlaceholderDrawable(itemView.getContext(), ColorUtils.colorFor(question.getId())));
        }
    }

    @OnClick(R.id.img_avatar)
    public final void onAvatarClick() {
        // Reads the bound question via getItem(), so this relies on bind() having run; a missing
        // profile reports a null username.
        Profile profile = getItem().getProfile();
        getListener().onUserAvatarClick(profile != null ? profile.getUsername() : null);
    }
}
