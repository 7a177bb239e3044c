/*
 * Binds a widget whose views are inflated straight into a parent supplied by the caller, and that
 * parent then serves as the binding's root. inflate adds the layout's contents to parent and calls
 * bind on parent. bind then resolves four children under it, an icon and three text views, before
 * building the instance. Because the root is typed as a plain View, bind applies no cast to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumSuperRequestBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icSuperRequest;

  @NonNull
  public final AppCompatTextView textDurationCount;

  @NonNull
  public final AppCompatTextView textPlusHeader;

  @NonNull
  public final AppCompatTextView textPricePerWeek;

  private PremiumSuperRequestBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icSuperRequest, @NonNull AppCompatTextView textDurationCount,
      @NonNull AppCompatTextView textPlusHeader, @NonNull AppCompatTextView textPricePerWeek) {
    this.rootView = rootView;
    this.icSuperRequest = icSuperRequest;
    this.textDurationCount = textDurationCount;
    this.textPlusHeader = textPlusHeader;
    this.textPricePerWeek = textPricePerWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSuperRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // since the two-argument inflate attaches to parent and bind must search inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the result to parent, so calling
    // inflate twice on the same parent adds a second copy of the views.
    inflater.inflate(R.layout.widget_premium_option_superrequest, parent);
    return bind(parent);
  }

  @NonNull
  public static PremiumSuperRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ic_super_request;
      AppCompatImageView icSuperRequest = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSuperRequest == null) {
        break missingId;
      }

      // The id is text_plus_duration_count while the field is textDurationCount, so search by the
      // id when matching layout and code.
      id = R.id.text_plus_duration_count;
      AppCompatTextView textDurationCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDurationCount == null) {
        break missingId;
      }

      id = R.id.text_plus_header;
      AppCompatTextView textPlusHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPlusHeader == null) {
        break missingId;
      }

      id = R.id.text_plus_price_per_week;
      AppCompatTextView textPricePerWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textPricePerWeek == null) {
        break missingId;
      }

      return new PremiumSuperRequestBinding(rootView, icSuperRequest, textDurationCount,
          textPlusHeader, textPricePerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
