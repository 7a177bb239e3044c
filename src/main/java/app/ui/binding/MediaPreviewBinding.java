/*
 * Binds a media preview screen rooted in a ConstraintLayout. It holds two barriers, editing
 * buttons for drawing, stickers, text, completion, discard and sending, a mute checkbox and a
 * filter list. Only bind is offered, so the caller must pass an already inflated view. bind
 * resolves all ten children in a fixed order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.FadingEdgeRecyclerView;

public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are views inside ConstraintLayout, so they are resolved by id like the buttons and
   * must exist in the layout for binding to succeed.
   */
  @NonNull
  public final Barrier barrierHorizontalButtons;

  @NonNull
  public final Barrier barrierVerticalButtons;

  @NonNull
  public final AppCompatImageView btnAddDraw;

  @NonNull
  public final AppCompatImageView btnAddSticker;

  @NonNull
  public final ImageView btnPreviewAddText;

  @NonNull
  public final ImageView btnPreviewComplete;

  @NonNull
  public final ImageView btnPreviewDiscard;

  @NonNull
  public final AppCompatImageView btnSendQuestion;

  @NonNull
  public final AppCompatCheckBox checkboxMuteSound;

  /**
   * The filter list's declared type is a RecyclerView subclass, and the lookup returns it directly
   * without a separate cast.
   */
  @NonNull
  public final FadingEdgeRecyclerView filterList;

  private MediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHorizontalButtons, @NonNull Barrier barrierVerticalButtons,
      @NonNull AppCompatImageView btnAddDraw, @NonNull AppCompatImageView btnAddSticker,
      @NonNull ImageView btnPreviewAddText, @NonNull ImageView btnPreviewComplete,
      @NonNull ImageView btnPreviewDiscard, @NonNull AppCompatImageView btnSendQuestion,
      @NonNull AppCompatCheckBox checkboxMuteSound, @NonNull FadingEdgeRecyclerView filterList) {
    this.rootView = rootView;
    this.barrierHorizontalButtons = barrierHorizontalButtons;
    this.barrierVerticalButtons = barrierVerticalButtons;
    this.btnAddDraw = btnAddDraw;
    this.btnAddSticker = btnAddSticker;
    this.btnPreviewAddText = btnPreviewAddText;
    this.btnPreviewComplete = btnPreviewComplete;
    this.btnPreviewDiscard = btnPreviewDiscard;
    this.btnSendQuestion = btnSendQuestion;
    this.checkboxMuteSound = checkboxMuteSound;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one labeled block. The first failure skips the rest, and id keeps that
    // failed id for the message.
    missingId: {
      id = R.id.barrier_horizontal_buttons;
      Barrier barrierHorizontalButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontalButtons == null) {
        break missingId;
      }

      id = R.id.barrier_vertical_buttons;
      Barrier barrierVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierVerticalButtons == null) {
        break missingId;
      }

      id = R.id.btn_add_draw;
      AppCompatImageView btnAddDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDraw == null) {
        break missingId;
      }

      id = R.id.btn_add_sticker;
      AppCompatImageView btnAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSticker == null) {
        break missingId;
      }

      id = R.id.btn_preview_add_text;
      ImageView btnPreviewAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewAddText == null) {
        break missingId;
      }

      id = R.id.btn_preview_complete;
      ImageView btnPreviewComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewComplete == null) {
        break missingId;
      }

      id = R.id.btn_preview_discard;
      ImageView btnPreviewDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewDiscard == null) {
        break missingId;
      }

      id = R.id.btn_send_question;
      AppCompatImageView btnSendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSendQuestion == null) {
        break missingId;
      }

      id = R.id.checkbox_mute_sound;
      AppCompatCheckBox checkboxMuteSound = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMuteSound == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FadingEdgeRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // only after every child was found.
      return new MediaPreviewBinding((ConstraintLayout) rootView, barrierHorizontalButtons,
          barrierVerticalButtons, btnAddDraw, btnAddSticker, btnPreviewAddText, btnPreviewComplete,
          btnPreviewDiscard, btnSendQuestion, checkboxMuteSound, filterList);
    }
    // getResourceName yields the id's full resource name, so the message identifies the view by
    // name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
