/*
 * Shows one pending follow request as a list row and routes taps to a listener. bind stores the
 * item through the base class, then fills the username, credentials, verified badge and avatar
 * from the request's user. A tap on the row calls open. The accept and decline buttons, wired by
 * the binding class, call accept or decline with the user of the item last bound. Each getter
 * throws if its view field was never bound or was cleared by unbind.
 */
package cool.f3.ui.profile.followers.requests.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.FollowRequestItem;
import cool.f3.db.pojo.User;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FollowRequestViewHolder extends BaseViewHolder<FollowRequestItem> {
  private final Picasso picasso;
  private final FollowRequestViewHolder.FollowRequestListener listener;
  @BindView(R.id.img_avatar)
  public ImageView avatarImg;
  @BindView(R.id.text_username)
  public TextView usernameText;
  @BindView(R.id.text_user_credentials)
  public TextView userCredentials;
  @BindView(R.id.img_verified_account)
  public ImageView verifiedAccountImg;

  public FollowRequestViewHolder(View view, Picasso picasso, FollowRequestViewHolder.FollowRequestListener listener) {
    super(view);
    this.picasso = picasso;
    this.listener = listener;
    // Fills the annotated view fields; this must happen before bind, since every getter throws
    // while its field is null.
    ButterKnife.bind(this, this.itemView);
  }

  @Override
  public void bind(FollowRequestItem t) {
    super.bind(t);
    this.bindItem(t.getUser());
  }

  private void bindItem(User item) {
    this.getUsernameText().setText(item.getUsername());
    this.getUserCredentials().setText(item.getCredentials());
    this.getVerifiedAccountImg().setVisibility(item.isVerified() ? View.VISIBLE : View.GONE);
    String avatarUrl = item.getAvatarUrl();
    RequestCreator request;
    // A null, empty or whitespace-only URL loads the bundled no-avatar drawable instead of a
    // remote image.
    if (avatarUrl == null || StringsKt.isBlank(avatarUrl)) {
      request = picasso.load(R.drawable.ic_no_avatar_circle);
    } else {
      request = picasso.load(item.getAvatarUrl());
    }

    // The placeholder shows while the image loads, and fit with centerCrop sizes the image to the
    // avatar view. The default transform from BlurHashDefaults is then applied.
    request.placeholder(R.drawable.ic_placeholder_avatar).fit().centerCrop().transform(BlurHashDefaults.getDefaultSize()).into(this.getAvatarImg());
    // The listener is replaced on every bind, so a recycled row opens the user it now shows.
    this.itemView.setOnClickListener(view -> listener.open(item));
  }

  public final ImageView getAvatarImg() {
    ImageView avatarImg = this.avatarImg;
    if (avatarImg == null) {
      Intrinsics.throwUninitializedPropertyAccessException("avatarImg");
    }

    return avatarImg;
  }

  public final TextView getUserCredentials() {
    TextView userCredentials = this.userCredentials;
    if (userCredentials == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userCredentials");
    }

    return userCredentials;
  }

  public final TextView getUsernameText() {
    TextView usernameText = this.usernameText;
    if (usernameText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("usernameText");
    }

    return usernameText;
  }

  public final ImageView getVerifiedAccountImg() {
    ImageView verifiedAccountImg = this.verifiedAccountImg;
    if (verifiedAccountImg == null) {
      Intrinsics.throwUninitializedPropertyAccessException("verifiedAccountImg");
    }

    return verifiedAccountImg;
  }

  @OnClick({R.id.btn_accept})
  public final void onAcceptClick() {
    // Uses the item stored by the last bind rather than a captured user, so the action follows row
    // recycling.
    this.listener.accept(this.getItem().getUser());
  }

  @OnClick({R.id.btn_decline})
  public final void onDeclineClick() {
    this.listener.decline(this.getItem().getUser());
  }

  public interface FollowRequestListener {
    void decline(User user);

    void open(User user);

    void accept(User user);
  }
}
