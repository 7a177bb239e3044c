/*
 * Draws a themed placeholder tile in the highlights row, with corners rounded to suit its side of
 * the row. The constructor reads the corner radius and binds the placeholder view. applyTheme
 * tints the view's background with the theme's surface color. applyGravity rounds the background's
 * corners according to the given gravity and the layout direction.
 */
package cool.f3.ui.profile.me.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;
import cool.f3.db.entities.Theme;
import cool.f3.ui.profile.common.ThemeAware;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightPlaceholderViewHolder extends RecyclerView.ViewHolder implements ThemeAware {
  /**
   * Layout direction is read once from the default locale, at construction; 1 is the value of
   * View.LAYOUT_DIRECTION_RTL.
   */
  private final boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
  private final float cornerRadius;
  @BindView(R.id.view_highlight_placeholder)
  public View placeholderView;

  public HighlightPlaceholderViewHolder(View view) {
    super(view);
    this.cornerRadius = (float)view.getResources().getDimensionPixelSize(R.dimen.highlight_corner_radius);
    ButterKnife.bind((Object)this, view);
  }

  @Override
  public void applyTheme(Theme theme) {
    // A null theme, or a view with no background, leaves the tint unchanged.
    if (theme != null && this.getPlaceholderView().getBackground() != null) {
      Drawable background = this.getPlaceholderView().getBackground();
      background.setColorFilter(theme.getSurfaceColor(), PorterDuff.Mode.SRC_ATOP);
    }

  }

  public final void applyGravity(int gravity) {
    Drawable background = this.getPlaceholderView().getBackground();
    // mutate gives this view its own drawable state, so the new radii do not spread to other views
    // sharing the same resource. Backgrounds that are not a GradientDrawable are skipped.
    Drawable mutated = background != null ? background.mutate() : null;
    if (mutated instanceof GradientDrawable) {
      background = mutated;
    } else {
      background = null;
    }

    GradientDrawable gradientDrawable = (GradientDrawable)background;
    if (gradientDrawable != null) {
      float[] radii;
      float cornerRadius = this.cornerRadius;
      // corner order: top-left, top-right, bottom-right, bottom-left (x and y each)
      if ((gravity == Gravity.START && !this.isRtl) || (gravity == Gravity.END && this.isRtl)) {
        // Start side in LTR, or end side in RTL: the left corners stay square and the right ones
        // take the radius.
        radii = new float[]{0.0F, 0.0F, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F};
      } else if (gravity == Gravity.END || (gravity == Gravity.START && this.isRtl)) {
        // End side in LTR, or start side in RTL: the left corners take the radius and the right
        // ones stay square.
        radii = new float[]{cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, cornerRadius, cornerRadius};
      } else if (gravity == Gravity.CENTER) {
        radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
      } else {
        // Only START, END and CENTER are handled. Gravity.LEFT, for example, is a different
        // constant from START and reaches this throw.
        throw new IllegalArgumentException("Unexpected gravity value: " + gravity);
      }

      gradientDrawable.setCornerRadii(radii);
    }
  }

  public final View getPlaceholderView() {
    View placeholderView = this.placeholderView;
    if (placeholderView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("placeholderView");
    }

    return placeholderView;
  }
}
