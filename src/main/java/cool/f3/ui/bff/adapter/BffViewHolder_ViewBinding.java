/*
 * Binds BffViewHolder's 24 view fields inside one card layout: progress bar, highlights list,
 * track info, profile, bio and location, super request and two-sided zodiac compatibility views.
 * Four buttons are wired to the holder's navigation and request handlers through debouncing
 * listeners and have no target fields. Every lookup is required, so a missing id or mismatched
 * type throws while the constructor runs. unbind nulls all 24 fields, detaches the four listeners,
 * and may run only once.
 */
package cool.f3.ui.bff.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.PartedProgressBar;

/**
 * @see BffViewHolder
 */
public final class BffViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state guards against a second unbind.
     */
    private BffViewHolder target;
    /**
     * These four buttons are held only here, since the holder gets just their click handlers.
     */
    private View nextButton;
    private View prevButton;
    private View openProfileButton;
    private View superRequestButton;

    public BffViewHolder_ViewBinding(BffViewHolder target, View source) {
        View view;
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        target.partedProgressBar = Utils.findRequiredViewAsType(
            source, R.id.parted_progress_bar, "field 'partedProgressBar'", PartedProgressBar.class);

        target.highlightsRecyclerView = Utils.findRequiredViewAsType(
            source, R.id.bff_highlights_recycler_view, "field 'highlightsRecyclerView'", RecyclerView.class);

        target.spotifyTrackName = Utils.findRequiredViewAsType(
            source, R.id.text_spotify_track_name, "field 'spotifyTrackName'", TextView.class);

        target.spotifyArtistName = Utils.findRequiredViewAsType(
            source, R.id.text_spotify_artist_name, "field 'spotifyArtistName'", TextView.class);

        target.albumCoverImage = Utils.findRequiredViewAsType(
            source, R.id.img_album_cover, "field 'albumCoverImage'", ImageView.class);

        target.profilePhotoImg = Utils.findRequiredViewAsType(
            source, R.id.img_profile_photo, "field 'profilePhotoImg'", ImageView.class);

        // The field playAddBtn is bound to the btn_play_pause view and typed as
        // AppCompatImageView.
        target.playAddBtn = Utils.findRequiredViewAsType(
            source, R.id.btn_play_pause, "field 'playAddBtn'", AppCompatImageView.class);

        // Containers are bound as plain View with no cast, so any view type under these ids is
        // accepted.
        target.spotifyBtnContainer = Utils.findRequiredView(
            source, R.id.container_btn_spotify, "field 'spotifyBtnContainer'");

        target.spotifyContainer = Utils.findRequiredView(
            source, R.id.container_spotify, "field 'spotifyContainer'");

        target.astrologicalCompatibilityContainer = Utils.findRequiredView(
            source, R.id.container_astrological_compatibility, "field 'astrologicalCompatibilityContainer'");

        target.userNameText = Utils.findRequiredViewAsType(
            source, R.id.text_user_name, "field 'userNameText'", TextView.class);

        target.locationAndBioContainer = Utils.findRequiredView(
            source, R.id.container_location_and_bio, "field 'locationAndBioContainer'");

        target.userBioText = Utils.findRequiredViewAsType(
            source, R.id.text_user_bio, "field 'userBioText'", TextView.class);

        target.userLocationText = Utils.findRequiredViewAsType(
            source, R.id.text_user_location, "field 'userLocationText'", TextView.class);

        target.dataContainer = Utils.findRequiredView(
            source, R.id.container_data, "field 'dataContainer'");

        target.superRequestText = Utils.findRequiredViewAsType(
            source, R.id.text_super_request, "field 'superRequestText'", TextView.class);

        target.superRequestImg = Utils.findRequiredViewAsType(
            source, R.id.ic_super_request, "field 'superRequestImg'", ImageView.class);

        // Bound as plain View although its id carries the img prefix, so no image type is checked.
        target.superRequestOverlay = Utils.findRequiredView(
            source, R.id.img_super_request_overlay, "field 'superRequestOverlay'");

        // Four ImageViews and two TextViews below, numbered 1 and 2, fill the compatibility
        // section.
        target.avatarZodiac1 = Utils.findRequiredViewAsType(
            source, R.id.avatar_zodiac_1, "field 'avatarZodiac1'", ImageView.class);

        target.avatarZodiac2 = Utils.findRequiredViewAsType(
            source, R.id.avatar_zodiac_2, "field 'avatarZodiac2'", ImageView.class);

        target.zodiacSign1 = Utils.findRequiredViewAsType(
            source, R.id.zodiac_sign_1, "field 'zodiacSign1'", ImageView.class);

        target.zodiacSign2 = Utils.findRequiredViewAsType(
            source, R.id.zodiac_sign_2, "field 'zodiacSign2'", ImageView.class);

        target.youAndZodiacSign = Utils.findRequiredViewAsType(
            source, R.id.text_you_and_zodiac_sign, "field 'youAndZodiacSign'", TextView.class);

        target.zodiacScore = Utils.findRequiredViewAsType(
            source, R.id.text_score, "field 'zodiacScore'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
        nextButton = view;
        // Debouncing ignores clicks that arrive while an earlier debounced click is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_prev, "method 'onPrevClick'");
        prevButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrevClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_open_profile, "method 'onOpenProfileClick'");
        openProfileButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenProfileClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_super_request, "method 'onSuperRequestClick'");
        superRequestButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSuperRequestClick();
            }
        });
    }

    @Override
    public void unbind() {
        BffViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind fails at the guard.
        this.target = null;

        // Nulling every bound field lets the holder outlive its views without keeping them
        // reachable.
        target.partedProgressBar = null;
        target.highlightsRecyclerView = null;
        target.spotifyTrackName = null;
        target.spotifyArtistName = null;
        target.albumCoverImage = null;
        target.profilePhotoImg = null;
        target.playAddBtn = null;
        target.spotifyBtnContainer = null;
        target.spotifyContainer = null;
        target.astrologicalCompatibilityContainer = null;
        target.userNameText = null;
        target.locationAndBioContainer = null;
        target.userBioText = null;
        target.userLocationText = null;
        target.dataContainer = null;
        target.superRequestText = null;
        target.superRequestImg = null;
        target.superRequestOverlay = null;
        target.avatarZodiac1 = null;
        target.avatarZodiac2 = null;
        target.zodiacSign1 = null;
        target.zodiacSign2 = null;
        target.youAndZodiacSign = null;
        target.zodiacScore = null;

        // Listeners capture target, so each is removed before the view reference is dropped.
        nextButton.setOnClickListener(null);
        nextButton = null;
        prevButton.setOnClickListener(null);
        prevButton = null;
        openProfileButton.setOnClickListener(null);
        openProfileButton = null;
        superRequestButton.setOnClickListener(null);
        superRequestButton = null;
    }
}
