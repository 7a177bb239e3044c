/*
 * Binds a permission widget made of an indicator image, an emoji text, a title and a description.
 * Unlike a plain bind, inflate adds the widget's layout directly into parent and then binds parent
 * itself. The resulting binding's root is therefore the parent passed in, not a separate view, and
 * its children are looked up under that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PermissionWidgetBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, with no layout-type cast, so bind accepts whatever view
   * holds the four children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgIndicator;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final EmojiAppCompatTextView textPermissionEmoji;

  @NonNull
  public final AppCompatTextView textTitle;

  private PermissionWidgetBinding(@NonNull View rootView, @NonNull AppCompatImageView imgIndicator,
      @NonNull AppCompatTextView textDescription,
      @NonNull EmojiAppCompatTextView textPermissionEmoji, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.textDescription = textDescription;
    this.textPermissionEmoji = textPermissionEmoji;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_indicator;
      AppCompatImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_permission_emoji;
      EmojiAppCompatTextView textPermissionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionEmoji == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new PermissionWidgetBinding(rootView, imgIndicator, textDescription,
          textPermissionEmoji, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PermissionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null, but the explicit check fails fast with a clear message before
    // the inflater uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the widget is added
    // before bind runs.
    inflater.inflate(R.layout.widget_permission, parent);
    // Binding parent is what makes getRoot return the caller's container. Child lookups search
    // that container for the four ids.
    return bind(parent);
  }
}
