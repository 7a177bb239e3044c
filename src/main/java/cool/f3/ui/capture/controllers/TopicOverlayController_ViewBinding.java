/*
 * Connects a TopicOverlayController to its layout. It fills eight controller fields with required
 * views (topic box, containers, progress bar and three buttons) and attaches five debounced click
 * listeners that call the controller's done, close, change-topic, change-colour and edit-topic
 * handlers. The listener-carrying views are also kept in private fields so unbind() can detach
 * them. unbind() clears the controller fields and listeners and refuses to run twice.
 */
package cool.f3.ui.capture.controllers;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.view.DraggableConstraintLayout;
import cool.f3.ui.widget.TopicBox;

public final class TopicOverlayController_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private TopicOverlayController target;

  private View viewDone;

  private View viewClose;

  private View viewChangeTopic;

  private View viewChangeColor;

  private View viewEditTopic;

  public TopicOverlayController_ViewBinding(final TopicOverlayController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both requires the id and casts to TopicBox, failing if the layout
    // holds another view type there.
    target.topicBox = Utils.findRequiredViewAsType(source, R.id.topic_box, "field 'topicBox'", TopicBox.class);
    target.buttonsContainer = Utils.findRequiredView(source, R.id.container_buttons, "field 'buttonsContainer'");
    target.draggableContainer = Utils.findRequiredViewAsType(source, R.id.container_draggable, "field 'draggableContainer'", DraggableConstraintLayout.class);
    // The done, close and change-topic buttons serve both as controller fields and click targets,
    // so each is stored twice.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneClick'");
    target.doneBtn = view;
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeBtn' and method 'onCloseClick'");
    target.closeBtn = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Views with no click handler, like this progress bar, need no private field because unbind()
    // only nulls them on the controller.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_change_topic, "field 'changeTopicBtn' and method 'onChangeTopicClick'");
    target.changeTopicBtn = view;
    viewChangeTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTopicClick();
      }
    });
    target.hintContainer = Utils.findRequiredView(source, R.id.container_hint, "field 'hintContainer'");
    // The colour and edit buttons exist only as click targets; the controller never receives a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.btn_change_color, "method 'onChangeBgColorClick'");
    viewChangeColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeBgColorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_topic, "method 'onEditTopicClick'");
    viewEditTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTopicClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicOverlayController target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicBox = null;
    target.buttonsContainer = null;
    target.draggableContainer = null;
    target.doneBtn = null;
    target.closeBtn = null;
    target.progress = null;
    target.changeTopicBtn = null;
    target.hintContainer = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the controller.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewChangeTopic.setOnClickListener(null);
    viewChangeTopic = null;
    viewChangeColor.setOnClickListener(null);
    viewChangeColor = null;
    viewEditTopic.setOnClickListener(null);
    viewEditTopic = null;
  }
}
