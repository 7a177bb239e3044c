/*
 * Shows one friend request in a RecyclerView row. bind loads the sender's avatar with Picasso
 * through a rounded-corner transformation chosen by whether it is a super request, fills name and
 * location, and toggles the super-request badge. Taps on the whole row, the add button and the
 * pass button reach a Listener with whatever getItem() returns at tap time.
 */
package cool.f3.ui.bff.friends.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.db.pojo.FriendRequest;
import cool.f3.image.transform.RoundedCornersTransformation;
import cool.f3.ui.common.recycler.BaseRecyclerViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FriendRequestViewHolder extends BaseRecyclerViewHolder<FriendRequest> {
    @BindView(R.id.text_firstname)
    public TextView firstName;
    @BindView(R.id.text_location)
    public TextView location;
    @BindView(R.id.img_profile)
    public ImageView image;
    @BindView(R.id.ic_super_request)
    public View superRequestIcon;
    private final Picasso picasso;
    /**
     * bind uses roundedCornersTransformationSuperRequest for super requests and
     * roundedCornersTransformation for all others.
     */
    private final RoundedCornersTransformation roundedCornersTransformation;
    private final RoundedCornersTransformation roundedCornersTransformationSuperRequest;
    private final int placeholderRes = R.drawable.ic_placeholder_12;
    private final Listener clickListener;

    public interface Listener {
        void onAcceptClick(FriendRequest friendRequest);
        void onRejectClick(FriendRequest friendRequest);
        void onItemClick(FriendRequest friendRequest);
    }

    public FriendRequestViewHolder(View v, Picasso picasso, RoundedCornersTransformation roundedCornersTransformation,
                                   RoundedCornersTransformation roundedCornersTransformationSuperRequest, Listener clickListener) {
        super(v, 0);
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(roundedCornersTransformation, "roundedCornersTransformation");
        Intrinsics.checkNotNullParameter(roundedCornersTransformationSuperRequest, "roundedCornersTransformationSuperRequest");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.picasso = picasso;
        this.roundedCornersTransformation = roundedCornersTransformation;
        this.roundedCornersTransformationSuperRequest = roundedCornersTransformationSuperRequest;
        this.clickListener = clickListener;

        ButterKnife.bind(this, v);
        // The whole row's click is set here directly; the ButterKnife binding wires only the add
        // and pass buttons.
        v.setOnClickListener(view -> dispatchItemClick(FriendRequestViewHolder.this, view));
    }

    @OnClick(R.id.btn_bff_add)
    public final void acceptBtnClick() {
        clickListener.onAcceptClick(getItem());
    }

    @OnClick(R.id.btn_bff_pass)
    public final void rejectBtnClick() {
        clickListener.onRejectClick(getItem());
    }

    @Override
    public void bind(FriendRequest t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.bind(t);

        // Cancelling any pending load into this ImageView first keeps a recycled holder from
        // showing an image requested for an earlier row.
        picasso.cancelRequest(getImage());

        UserProfile2 profile = t.getProfile();
        String url = profile == null ? null : profile.getAvatarUrl();
        // A missing profile, a null URL or a blank one all fall back to the no-avatar drawable;
        // for example a URL of two spaces loads ic_no_avatar_feed.
        if (url == null || StringsKt.isBlank(url)) {
            // Picasso requires fit() or resize() before centerCrop() can apply; fit() sizes the
            // image to the ImageView once it is measured.
            picasso.load(R.drawable.ic_no_avatar_feed)
                .placeholder(placeholderRes)
                .transform(t.isSuperRequest() ? roundedCornersTransformationSuperRequest : roundedCornersTransformation)
                .centerCrop()
                .fit()
                .into(getImage());
        } else {
            picasso.load(url)
                .placeholder(placeholderRes)
                .transform(t.isSuperRequest() ? roundedCornersTransformationSuperRequest : roundedCornersTransformation)
                .centerCrop()
                .fit()
                .into(getImage());
        }

        UserProfile2 nameProfile = t.getProfile();
        // With no profile the name is set to null, which clears any name left over from a previous
        // row.
        getFirstName().setText(nameProfile == null ? null : nameProfile.getFirstName());
        getLocation().setText(t.getLocation());
        // GONE rather than INVISIBLE, so the badge takes no space on ordinary requests.
        getSuperRequestIcon().setVisibility(t.isSuperRequest() ? View.VISIBLE : View.GONE);
    }

    /**
     * Static handler for the row click; it reads getItem() at tap time, not at construction, so it
     * reports what the holder holds when tapped.
     */
    private static void dispatchItemClick(FriendRequestViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.clickListener.onItemClick(holder.getItem());
    }

    public final TextView getFirstName() {
        TextView textView = firstName;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firstName");
        throw null;
    }

    /**
     * Throws while the field is still null; throw null only gives the method the ending Java
     * demands, since the call above already throws.
     */
    public final ImageView getImage() {
        ImageView imageView = image;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");
        throw null;
    }

    public final TextView getLocation() {
        TextView textView = location;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("location");
        throw null;
    }

    public final View getSuperRequestIcon() {
        View view = superRequestIcon;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superRequestIcon");
        throw null;
    }
}
