/*
 * Binds the three child views of the avatar-with-indicator layout to typed fields, so callers can
 * reach them without repeated lookups. inflate attaches the layout straight into a caller-supplied
 * parent and then binds that parent, so the parent itself becomes the root. bind can also be
 * called on a view that already exists. Lookups run in a fixed order, and the first missing ID
 * stops construction with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final AnswersIndicatorView indicatorHasNewAnswers;

  private AvatarIndicatorBinding(@NonNull View rootView, @NonNull AppCompatImageView imgAvatar,
      @NonNull AnswersIndicatorView indicatorHasAnswers,
      @NonNull AnswersIndicatorView indicatorHasNewAnswers) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.indicatorHasNewAnswers = indicatorHasNewAnswers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name before anything is inflated, because the two-argument
    // inflate below attaches into parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates the layout into the parent, which then serves as the root view.
    inflater.inflate(R.layout.widget_avatar_with_feed_indicator, parent);
    // Binding the parent means the lookups see all of its children, so views already in the parent
    // with the same IDs can be matched instead of the freshly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static AvatarIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first view that was
    // not found, which the lines after the block turn into a readable message.
    missingId: {
      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      AnswersIndicatorView indicatorHasAnswers = (AnswersIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.indicator_has_new_answers;
      AnswersIndicatorView indicatorHasNewAnswers = (AnswersIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasNewAnswers == null) {
        break missingId;
      }

      return new AvatarIndicatorBinding(rootView, imgAvatar, indicatorHasAnswers,
          indicatorHasNewAnswers);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
