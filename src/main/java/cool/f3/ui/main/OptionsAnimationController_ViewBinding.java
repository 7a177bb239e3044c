/*
 * Looks up the option menu's views in a source view tree, stores them on an
 * OptionsAnimationController and routes each one's clicks to a matching handler on it. The
 * constructor does every lookup at once, so each listed id must exist under source. unbind later
 * clears the controller's view fields and detaches the five click listeners, and it may run only
 * once per binding.
 */
package cool.f3.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.f3.R;

public final class OptionsAnimationController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding already released,
   * which is how a second unbind is rejected.
   */
  private OptionsAnimationController target;

  /**
   * This and the next four fields hold the clickable views as looked up, kept only so unbind can
   * remove the listeners attached to them.
   */
  private View shadedOverlayView;

  private View createTopicView;

  private View askQuestionView;

  private View createPostView;

  private View fabView;

  public OptionsAnimationController_ViewBinding(final OptionsAnimationController target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.view_shaded_click_stealer, "field 'shadedOverlay' and method 'onShadedClickStealerClicked'");
    target.shadedOverlay = view;
    shadedOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShadedClickStealerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_option_create_topic, "field 'createTopicOption' and method 'onCreateTopicClicked'");
    target.createTopicOption = view;
    createTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateTopicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_option_ask_question, "field 'askQuestionOption' and method 'onAskQuestionClicked'");
    target.askQuestionOption = view;
    askQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_option_create_post, "field 'mediaPostOption' and method 'onCreatePost'");
    target.mediaPostOption = view;
    createPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreatePost();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_options, "field 'fab' and method 'onFabClicked'");
    // The controller's field gets the view cast to FloatingActionButton, while fabView keeps the
    // plain View for listener removal; a view of another type fails the cast here instead of
    // later.
    target.fab = Utils.castView(view, R.id.fab_options, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked();
      }
    });
    // The container gets no click handler, so unbind only has to null the field.
    target.container = Utils.findRequiredView(source, R.id.container_options, "field 'container'");
  }

  @Override
  public void unbind() {
    OptionsAnimationController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.shadedOverlay = null;
    target.createTopicOption = null;
    target.askQuestionOption = null;
    target.mediaPostOption = null;
    target.fab = null;
    target.container = null;

    shadedOverlayView.setOnClickListener(null);
    shadedOverlayView = null;
    createTopicView.setOnClickListener(null);
    createTopicView = null;
    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
    createPostView.setOnClickListener(null);
    createPostView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
