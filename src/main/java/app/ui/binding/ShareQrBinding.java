/*
 * Binds the thirteen child views of the layout_share_qr layout, which has a ConstraintLayout root.
 * The views are an avatar image, a SmallQrCodeView, a stars icon, text views for a share URL and a
 * theme, and containers and labels named for photo, text and video. Callers either pass an
 * existing root to bind or call inflate, which builds the tree from layout_share_qr and then calls
 * bind. bind resolves every child by id in a fixed order and throws, naming the first id it cannot
 * find, so an instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.qrcode.SmallQrCodeView;

public final class ShareQrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite the container prefix, this is an AppCompatImageView. As an ImageView it is not a
     * ViewGroup and cannot take child views.
     */
    @NonNull
    public final AppCompatImageView containerAvatar;

    @NonNull
    public final ConstraintLayout containerShareAnswerOptions;

    @NonNull
    public final LinearLayout containerText;

    @NonNull
    public final LinearLayout containerTextPhoto;

    @NonNull
    public final LinearLayout containerTextText;

    /**
     * This one is a LinearLayoutCompat while its photo and text siblings are plain LinearLayout.
     * Code handling all three alike must use their shared ViewGroup type.
     */
    @NonNull
    public final LinearLayoutCompat containerTextVideo;

    @NonNull
    public final SmallQrCodeView imgSmallQrCode;

    @NonNull
    public final ImageView imgStarsIcon;

    @NonNull
    public final AppCompatTextView textPhoto;

    @NonNull
    public final AppCompatTextView textShareUrl;

    @NonNull
    public final AppCompatTextView textText;

    @NonNull
    public final AppCompatTextView textTheme;

    @NonNull
    public final AppCompatTextView textVideo;

    private ShareQrBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView containerAvatar,
            @NonNull ConstraintLayout containerShareAnswerOptions,
            @NonNull LinearLayout containerText, @NonNull LinearLayout containerTextPhoto,
            @NonNull LinearLayout containerTextText,
            @NonNull LinearLayoutCompat containerTextVideo,
            @NonNull SmallQrCodeView imgSmallQrCode, @NonNull ImageView imgStarsIcon,
            @NonNull AppCompatTextView textPhoto, @NonNull AppCompatTextView textShareUrl,
            @NonNull AppCompatTextView textText, @NonNull AppCompatTextView textTheme,
            @NonNull AppCompatTextView textVideo) {
        this.rootView = rootView;
        this.containerAvatar = containerAvatar;
        this.containerShareAnswerOptions = containerShareAnswerOptions;
        this.containerText = containerText;
        this.containerTextPhoto = containerTextPhoto;
        this.containerTextText = containerTextText;
        this.containerTextVideo = containerTextVideo;
        this.imgSmallQrCode = imgSmallQrCode;
        this.imgStarsIcon = imgStarsIcon;
        this.textPhoto = textPhoto;
        this.textShareUrl = textShareUrl;
        this.textText = textText;
        this.textTheme = textTheme;
        this.textVideo = textVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Thirteen lookups run in field order, from container_avatar down to text_video, and the first
     * null leaves the block. When every lookup succeeds, rootView must be a ConstraintLayout or
     * the cast throws ClassCastException.
     */
    @NonNull
    public static ShareQrBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.container_avatar;
            AppCompatImageView containerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (containerAvatar == null) {
                break missingId;
            }

            id = R.id.container_share_answer_options;
            ConstraintLayout containerShareAnswerOptions = ViewBindings.findChildViewById(rootView, id);
            if (containerShareAnswerOptions == null) {
                break missingId;
            }

            id = R.id.container_text;
            LinearLayout containerText = ViewBindings.findChildViewById(rootView, id);
            if (containerText == null) {
                break missingId;
            }

            id = R.id.container_text_photo;
            LinearLayout containerTextPhoto = ViewBindings.findChildViewById(rootView, id);
            if (containerTextPhoto == null) {
                break missingId;
            }

            id = R.id.container_text_text;
            LinearLayout containerTextText = ViewBindings.findChildViewById(rootView, id);
            if (containerTextText == null) {
                break missingId;
            }

            id = R.id.container_text_video;
            LinearLayoutCompat containerTextVideo = ViewBindings.findChildViewById(rootView, id);
            if (containerTextVideo == null) {
                break missingId;
            }

            id = R.id.img_small_qr_code;
            SmallQrCodeView imgSmallQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallQrCode == null) {
                break missingId;
            }

            id = R.id.img_stars_icon;
            ImageView imgStarsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgStarsIcon == null) {
                break missingId;
            }

            id = R.id.text_photo;
            AppCompatTextView textPhoto = ViewBindings.findChildViewById(rootView, id);
            if (textPhoto == null) {
                break missingId;
            }

            id = R.id.text_share_url;
            AppCompatTextView textShareUrl = ViewBindings.findChildViewById(rootView, id);
            if (textShareUrl == null) {
                break missingId;
            }

            id = R.id.text_text;
            AppCompatTextView textText = ViewBindings.findChildViewById(rootView, id);
            if (textText == null) {
                break missingId;
            }

            id = R.id.text_theme;
            AppCompatTextView textTheme = ViewBindings.findChildViewById(rootView, id);
            if (textTheme == null) {
                break missingId;
            }

            id = R.id.text_video;
            AppCompatTextView textVideo = ViewBindings.findChildViewById(rootView, id);
            if (textVideo == null) {
                break missingId;
            }

            return new ShareQrBinding((ConstraintLayout) rootView, containerAvatar,
                    containerShareAnswerOptions, containerText, containerTextPhoto,
                    containerTextText, containerTextVideo, imgSmallQrCode, imgStarsIcon, textPhoto,
                    textShareUrl, textText, textTheme, textVideo);
        }
        // id holds whichever of the thirteen lookups failed first. Its full resource name becomes
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false. Passing true with a null parent fails
     * at addView.
     */
    @NonNull
    public static ShareQrBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent for its layout params but left unattached, so
        // attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.layout_share_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
