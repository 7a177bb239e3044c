/*
 * Gives typed access to a ConstraintLayout screen with agree and disagree buttons typed as
 * TextViews, a ScrollView, and disclaimer, subtitle and title texts. bind resolves the six ids in
 * field order and returns the binding, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class TermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as TextView, so the layout may use any TextView subclass for this id, and callers see
   * only TextView methods.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private TermsBinding(@NonNull ConstraintLayout root, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull ScrollView scrollView,
      @NonNull TextView textDisclaimer, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.scrollView = scrollView;
    this.textDisclaimer = textDisclaimer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if scroll_view is missing, the break comes after btn_agree and btn_disagree were
      // found, and the message names id/scroll_view.
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // bind only checks that each id exists below the root; it does not check whether the text
      // views sit inside the ScrollView.
      return new TermsBinding((ConstraintLayout) rootView, btnAgree, btnDisagree, scrollView,
          textDisclaimer, textSubtitle, textTitle);
    }
    // Runs only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
