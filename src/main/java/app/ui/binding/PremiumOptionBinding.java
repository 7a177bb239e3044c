/*
 * Gives typed access to five text views of the widget_premium_option layout. Unlike the other
 * bindings, its root is a plain View: inflate adds the layout's views straight into the caller's
 * parent and then binds that parent, so the children are looked up under parent and parent becomes
 * the root. bind checks the five ids in order and throws on the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumOptionBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView durationCountText;

  @NonNull
  public final AppCompatTextView durationPeriodText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView pricePerWeekText;

  private PremiumOptionBinding(@NonNull View root, @NonNull AppCompatTextView durationCountText,
      @NonNull AppCompatTextView durationPeriodText, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView pricePerWeekText) {
    this.root = root;
    this.durationCountText = durationCountText;
    this.durationPeriodText = durationPeriodText;
    this.headerText = headerText;
    this.priceText = priceText;
    this.pricePerWeekText = pricePerWeekText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PremiumOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once, with the message parent, before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.widget_premium_option, parent);
    // bind receives parent, not the inflated view, so getRoot on the new binding returns parent.
    return bind(parent);
  }

  @NonNull
  public static PremiumOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_plus_duration_count;
      AppCompatTextView durationCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationCountText == null) {
        break missingId;
      }

      id = R.id.text_plus_duration_period;
      AppCompatTextView durationPeriodText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationPeriodText == null) {
        break missingId;
      }

      id = R.id.text_plus_header;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.text_plus_price;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_plus_price_per_week;
      AppCompatTextView pricePerWeekText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeekText == null) {
        break missingId;
      }

      // No cast on rootView here, so a root of any View type is accepted.
      return new PremiumOptionBinding(rootView, durationCountText, durationPeriodText, headerText,
          priceText, pricePerWeekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
