/*
 * Holds typed references to four views of an inflated action-button layout, found by id under a
 * given root. The only way to build one is bind, which looks each view up in a fixed order and
 * either returns the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

/**
 * The binding of the action buttons of the profile share screen: change the topic (with its progress), the next
 * colour scheme and the share options.
 */
public final class ActionButtonsBinding implements ViewBinding {
  /**
   * Returned as is by getRoot and never cast, so any view type can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnChangeTopic;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView btnNextColorSchemeMain;

  @NonNull
  public final AppCompatImageView btnShareOptionsMain;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActionButtonsBinding(@NonNull View rootView, @NonNull AppCompatTextView btnChangeTopic,
      @NonNull ProgressBar progress, @NonNull AppCompatImageView btnNextColorSchemeMain,
      @NonNull AppCompatImageView btnShareOptionsMain) {
    this.rootView = rootView;
    this.btnChangeTopic = btnChangeTopic;
    this.progress = progress;
    this.btnNextColorSchemeMain = btnNextColorSchemeMain;
    this.btnShareOptionsMain = btnShareOptionsMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup last tried, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_change_topic;
      AppCompatTextView btnChangeTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTopic == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.btn_next_color_scheme_main;
      AppCompatImageView btnNextColorSchemeMain = ViewBindings.findChildViewById(rootView, id);
      if (btnNextColorSchemeMain == null) {
        break missingId;
      }

      id = R.id.btn_share_options_main;
      AppCompatImageView btnShareOptionsMain = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOptionsMain == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActionButtonsBinding(rootView, btnChangeTopic, progress, btnNextColorSchemeMain, btnShareOptionsMain);
    }
    // getResourceName turns the numeric id into its resource name for the message, such as the
    // progress entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
