/*
 * Binds an already-inflated layout whose root is a LinearLayout to typed references for its close,
 * delete and save buttons, two nested sub-layouts, the row that holds them, a tab strip and a
 * pager. bind looks up each required child by ID in a fixed order and either returns a fully
 * filled instance or throws, so no partly built binding escapes. The likes and views containers
 * are wrapped by their own binding classes rather than stored as raw views, so callers reach their
 * children through those nested bindings. getRoot returns the same view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import cool.f3.ui.widget.SlidingTabLayout;

public final class AnswerSlidePagerBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnCloseSlide;

    @NonNull
    public final ImageView btnDeleteAnswer;

    @NonNull
    public final ImageView btnSaveAnswer;

    /**
     * Holds the nested binding built from the container_answer_likes view; the raw view itself is
     * not kept here.
     */
    @NonNull
    public final AnswerLikesBinding containerAnswerLikes;

    @NonNull
    public final AnswerViewsBinding containerAnswerViews;

    @NonNull
    public final LinearLayout layoutViewsAndLikes;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final RtlViewPager viewPager;

    private AnswerSlidePagerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnCloseSlide, @NonNull ImageView btnDeleteAnswer,
            @NonNull ImageView btnSaveAnswer, @NonNull AnswerLikesBinding containerAnswerLikes,
            @NonNull AnswerViewsBinding containerAnswerViews,
            @NonNull LinearLayout layoutViewsAndLikes,
            @NonNull SlidingTabLayout slidingTabLayout, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.btnCloseSlide = btnCloseSlide;
        this.btnDeleteAnswer = btnDeleteAnswer;
        this.btnSaveAnswer = btnSaveAnswer;
        this.containerAnswerLikes = containerAnswerLikes;
        this.containerAnswerViews = containerAnswerViews;
        this.layoutViewsAndLikes = layoutViewsAndLikes;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerSlidePagerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        // Each failed lookup breaks out to the throw below and a full pass returns from inside, so
        // the code after the block runs only on failure.
        missingId: {
            id = R.id.btn_close_slide;
            ImageView btnCloseSlide = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSlide == null) {
                break missingId;
            }

            // Lookups run in this order, so the first absent ID is the one reported; e.g. with
            // both btn_delete_answer and view_pager missing, the message names btn_delete_answer.
            id = R.id.btn_delete_answer;
            ImageView btnDeleteAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAnswer == null) {
                break missingId;
            }

            id = R.id.btn_save_answer;
            ImageView btnSaveAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveAnswer == null) {
                break missingId;
            }

            id = R.id.container_answer_likes;
            View containerAnswerLikes = ViewBindings.findChildViewById(rootView, id);
            if (containerAnswerLikes == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so it still runs even when a
            // later ID turns out to be missing and the whole call throws.
            AnswerLikesBinding binding_containerAnswerLikes = AnswerLikesBinding.bind(containerAnswerLikes);

            id = R.id.container_answer_views;
            View containerAnswerViews = ViewBindings.findChildViewById(rootView, id);
            if (containerAnswerViews == null) {
                break missingId;
            }
            AnswerViewsBinding binding_containerAnswerViews = AnswerViewsBinding.bind(containerAnswerViews);

            id = R.id.layout_views_and_likes;
            LinearLayout layoutViewsAndLikes = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewsAndLikes == null) {
                break missingId;
            }

            id = R.id.sliding_tab_layout;
            SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type fails here with a
            // ClassCastException, after every child was already found.
            return new AnswerSlidePagerBinding((LinearLayout) rootView, btnCloseSlide,
                    btnDeleteAnswer, btnSaveAnswer, binding_containerAnswerLikes,
                    binding_containerAnswerViews, layoutViewsAndLikes, slidingTabLayout, viewPager);
        }
        // Reached only after a break; turns the numeric ID left in id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
