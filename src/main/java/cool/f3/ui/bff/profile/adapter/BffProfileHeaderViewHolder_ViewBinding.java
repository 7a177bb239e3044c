/*
 * Attaches a BffProfileHeaderViewHolder to its layout. The constructor looks up each annotated
 * view by id, writes it into the holder's public fields and hooks the close and report buttons to
 * the holder's click methods, and unbind undoes all of this once. The holder's constructor relies
 * on these fields being set when ButterKnife.bind returns.
 */
package cool.f3.ui.bff.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.viewpager.TapListenerContainer;
import cool.f3.ui.widget.viewpager.indicator.LinePageIndicator;

/**
 * ViewBinding for BffProfileHeaderViewHolder
 */
public final class BffProfileHeaderViewHolder_ViewBinding implements Unbinder {
    private BffProfileHeaderViewHolder target;

    private View closeButton;

    private View reportButton;

    public BffProfileHeaderViewHolder_ViewBinding(BffProfileHeaderViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a layout that lacks any of these ids fails here with an
        // exception naming the field.
        View view;
        target.spotifyBox = Utils.findRequiredView(source, R.id.container_section_spotify, "field 'spotifyBox'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", LinePageIndicator.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationText'", TextView.class);
        target.bioText = Utils.findRequiredViewAsType(source, R.id.text_bio, "field 'bioText'", TextView.class);
        target.highlightLabel = Utils.findRequiredViewAsType(source, R.id.label_highlights, "field 'highlightLabel'", TextView.class);
        target.tapListenerContainer = Utils.findRequiredViewAsType(source, R.id.container_tap_listener, "field 'tapListenerContainer'", TapListenerContainer.class);
        // The close button is both a field and a click target, so the same view is stored in the
        // holder and also kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeBtn' and method 'onCloseClick'");
        target.closeBtn = view;
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        target.sectionInterestsView = Utils.findRequiredView(source, R.id.container_section_interests, "field 'sectionInterestsView'");
        // The report button is only a click target and is never stored in the holder.
        view = Utils.findRequiredView(source, R.id.btn_report, "method 'onReportClick'");
        reportButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the listener receives the report button
                // itself.
                target.onReportClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BffProfileHeaderViewHolder target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spotifyBox = null;
        target.viewPager = null;
        target.viewPagerIndicator = null;
        target.nameText = null;
        target.locationText = null;
        target.bioText = null;
        target.highlightLabel = null;
        target.tapListenerContainer = null;
        target.closeBtn = null;
        target.sectionInterestsView = null;

        // The click listeners are removed so the buttons no longer reference the holder after
        // unbinding.
        closeButton.setOnClickListener(null);
        closeButton = null;
        reportButton.setOnClickListener(null);
        reportButton = null;
    }
}
