/*
 * Fills the top of a BFF profile screen: a swipeable photo pager with a line indicator, name,
 * location, bio, a Spotify track box, astrological compatibility and interests. The constructor
 * builds the photo adapter and section controllers and wires the pager, then populate pushes a
 * BffProfile into all of them. Page changes, close, report and each section's events all go to the
 * single BffProfileListener, which also supplies the starting page.
 */
package cool.f3.ui.bff.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.app.InMemory;
import app.ui.binding.AstrologicalCompatibilityBinding;
import cool.f3.databinding.SectionInterestsBinding;
import cool.app.db.entities.Highlight;
import cool.f3.db.entities.Track;
import cool.f3.ui.astrology.compatibility.AstrologicalCompatibilityController;
import cool.app.db.pojo.BffProfile;
import cool.f3.ui.profile.common.interests.InterestsSection;
import cool.f3.ui.profile.common.spotify.SpotifyListener;
import cool.f3.ui.profile.common.spotify.SpotifySectionController;
import cool.f3.ui.widget.viewpager.TapListenerContainer;
import cool.f3.ui.widget.viewpager.indicator.LinePageIndicator;

import com.f2prateek.rx.preferences3.Preference;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BffProfileHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container_section_spotify)
    public View spotifyBox;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.view_pager_indicator)
    public LinePageIndicator viewPagerIndicator;

    @BindView(R.id.text_name)
    public TextView nameText;

    @BindView(R.id.text_location)
    public TextView locationText;

    @BindView(R.id.text_bio)
    public TextView bioText;

    @BindView(R.id.label_highlights)
    public TextView highlightLabel;

    @BindView(R.id.container_tap_listener)
    public TapListenerContainer tapListenerContainer;

    @BindView(R.id.btn_close)
    public View closeBtn;

    @BindView(R.id.container_section_interests)
    public View sectionInterestsView;

    /**
     * Owned by this holder, and its count drives page wrap-around and the clamp on the initial
     * page.
     */
    private final BffProfilePhotosAdapter photosAdapter;
    private final SpotifySectionController spotifySectionController;
    private final AstrologicalCompatibilityController astrologicalCompatibilityController;
    private final InterestsSection interestsSectionController;
    private final BffProfileListener listener;

    public BffProfileHeaderViewHolder(
        View view,
        Picasso picassoForAvatars,
        Picasso picassoForProfilePhotos,
        InMemory<Integer> bffPictureWidth,
        InMemory<Integer> bffPictureHeight,
        Preference<String> currentUserAvatarUrl,
        BffProfileListener listener
    ) {
        super(view);

        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        this.photosAdapter = new BffProfilePhotosAdapter(inflater, picassoForProfilePhotos, bffPictureWidth, bffPictureHeight);

        // Binding must come before the Spotify controller and pager setup below, because they read
        // fields that ButterKnife fills here.
        ButterKnife.bind(this, view);

        this.spotifySectionController = new SpotifySectionController(spotifyBox, picassoForProfilePhotos, false, listener);
        getViewPager().setAdapter(photosAdapter);

        // Only page selection is forwarded, and scroll callbacks are ignored.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BffProfileHeaderViewHolder.this.listener.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The indicator tracks this pager and the adapter set above.
        getViewPagerIndicator().setViewPager(getViewPager());

        // Taps on the container step one page forward or back without animation, and moveToPage
        // wraps past either end.
        getTapListenerContainer().setListener((TapListenerContainer.TapDirection tapDirection) -> {
            int currentPage = getViewPager().getCurrentItem();
            switch (tapDirection) {
                case NEXT:
                    moveToPage(currentPage + 1);
                    break;
                case PREVIOUS:
                    moveToPage(currentPage - 1);
                    break;
                default:
                    // Do nothing
                    break;
            }
        });

        Context context = view.getContext();

        // The compatibility section is bound with view binding straight from its container rather
        // than through ButterKnife.
        AstrologicalCompatibilityBinding compatibilityBinding =
                AstrologicalCompatibilityBinding.bind(view.findViewById(R.id.container_astrological_compatibility));

        this.astrologicalCompatibilityController = new AstrologicalCompatibilityController(
                context,
                compatibilityBinding,
                picassoForAvatars,
                currentUserAvatarUrl,
                listener);

        SectionInterestsBinding interestsBinding = SectionInterestsBinding.bind(getSectionInterestsView());
        interestsSectionController = new InterestsSection(interestsBinding, listener, false);
    }

    // Wraps around at both ends of the photo pager
    private void moveToPage(int page) {
        // With 4 photos, page -1 becomes 3 and page 4 becomes 0, while pages 0 to 3 pass
        // unchanged.
        int newPage = page;
        if (newPage < 0) {
            newPage = photosAdapter.getCount() - 1;
        } else if (newPage >= photosAdapter.getCount()) {
            newPage = 0;
        }

        getViewPager().setCurrentItem(newPage, false);
    }

    /**
     * Call once per shown profile after construction, and pass showBack as true to hide the close
     * button.
     */
    public final void populate(BffProfile bffProfile, boolean showBack) {
        getCloseBtn().setVisibility(showBack ? View.GONE : View.VISIBLE);

        photosAdapter.setPhotos(bffProfile.getPhotos());
        // The listener's starting page is kept between 0 and the photo count before the pager
        // jumps there.
        getViewPager().setCurrentItem(Math.max(0, Math.min(photosAdapter.getCount(), listener.getInitialPosition())), false);
        // The indicator appears only with two or more photos.
        getViewPagerIndicator().setVisibility(bffProfile.getPhotos().length > 1 ? View.VISIBLE : View.GONE);

        // Name and bio are hidden when empty, and they must be non-null here because length() is
        // called on them.
        getNameText().setVisibility(bffProfile.getName().length() > 0 ? View.VISIBLE : View.GONE);
        getNameText().setText(bffProfile.getName());

        // A null or empty location hides the line.
        boolean locationUnspecified = bffProfile.getLocation() == null || bffProfile.getLocation().isEmpty();
        getLocationText().setVisibility(locationUnspecified ? View.GONE : View.VISIBLE);
        // A fixed fallback symbol stands in when the profile has no country flag, and the flag and
        // location are joined with one space.
        getLocationText().setText((bffProfile.getCountryFlag() == null ? "\uD83C\uDFF4" : bffProfile.getCountryFlag())
                + " "
                + bffProfile.getLocation());

        getBioText().setVisibility(bffProfile.getBio().length() > 0 ? View.VISIBLE : View.GONE);
        getBioText().setText(bffProfile.getBio());

        highlightLabel.setVisibility(bffProfile.hasHighlights() ? View.VISIBLE : View.GONE);

        Track song = bffProfile.getTrack();
        boolean showSpotify = song != null;
        // The song and playing state are pushed only when a track exists, and otherwise the
        // controller is left untouched and only the box is hidden.
        if (showSpotify) {
            spotifySectionController.setSong(song);
            spotifySectionController.setPlaying(bffProfile.isTrackPlaying());
        }

        getSpotifyBox().setVisibility(showSpotify ? View.VISIBLE : View.GONE);

        astrologicalCompatibilityController.bind(bffProfile.getAstrologicalSign(), bffProfile.getCompatibility(),
                bffProfile.getCompatibilityInfo());

        List<Highlight> highlights = bffProfile.getInterests();
        // A null interest list is replaced with an empty list before it reaches the section.
        interestsSectionController.setItems(highlights == null ? CollectionsKt.emptyList() : highlights);
    }

    public final View getSpotifyBox() {
        return spotifyBox;
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    public final LinePageIndicator getViewPagerIndicator() {
        return viewPagerIndicator;
    }

    public final TextView getNameText() {
        return nameText;
    }

    public final TextView getLocationText() {
        return locationText;
    }

    public final TextView getBioText() {
        return bioText;
    }

    public final TextView getHighlightLabel() {
        return highlightLabel;
    }

    public final TapListenerContainer getTapListenerContainer() {
        return tapListenerContainer;
    }

    public final View getCloseBtn() {
        return closeBtn;
    }

    public final View getSectionInterestsView() {
        return sectionInterestsView;
    }

    /**
     * ButterKnife wires this through the binding class, whose listener drops rapid repeat taps.
     */
    @OnClick(R.id.btn_close)
    public final void onCloseClick() {
        listener.onCloseClick();
    }

    @OnClick(R.id.btn_report)
    public final void onReportClick(View view) {
        listener.onReport(view);
    }

    /**
     * One object receives events from this holder and from the Spotify, compatibility and
     * interests sections, because it extends their listener interfaces.
     */
    public interface BffProfileListener extends SpotifyListener,
            AstrologicalCompatibilityController.AstrologicalCompatibilityListener,
            InterestsSection.InterestsSectionListener {

        /**
         * Page index that populate opens the pager at.
         */
        int getInitialPosition();

        void onPageSelected(int position);

        void onCloseClick();

        void onReport(View view);
    }
}
