/*
 * Binds a ConstraintLayout root to nine child views: three buttons, a search container and an edit
 * text, a RecyclerView, a TextView and two plain Views. bind looks them up one after another and
 * builds the binding only when every one exists, so all public fields are non-null. The first
 * missing id ends the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class GifSearchScreen implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearGifSearch;

  @NonNull
  public final FrameLayout btnCloseGif;

  /**
   * This field is filled from the view with id btn_gif_mode_complete_preview. The field name and
   * the id differ, so searching the layouts for the field name will not find it.
   */
  @NonNull
  public final AppCompatImageView btnGifModePreview;

  @NonNull
  public final LinearLayout containerSearchBarGif;

  @NonNull
  public final AppCompatEditText editSearchGif;

  @NonNull
  public final RecyclerView recyclerViewGifs;

  @NonNull
  public final TextView textAddGif;

  /**
   * viewClickStealer and viewKeyboardAnchor are typed as plain View, so any widget class under
   * their ids is accepted; their lookups can fail only by being absent.
   */
  @NonNull
  public final View viewClickStealer;

  @NonNull
  public final View viewKeyboardAnchor;

  private GifSearchScreen(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearGifSearch,
      @NonNull FrameLayout btnCloseGif, @NonNull AppCompatImageView btnGifModePreview,
      @NonNull LinearLayout containerSearchBarGif, @NonNull AppCompatEditText editSearchGif,
      @NonNull RecyclerView recyclerViewGifs, @NonNull TextView textAddGif,
      @NonNull View viewClickStealer, @NonNull View viewKeyboardAnchor) {
    this.rootView = rootView;
    this.btnClearGifSearch = btnClearGifSearch;
    this.btnCloseGif = btnCloseGif;
    this.btnGifModePreview = btnGifModePreview;
    this.containerSearchBarGif = containerSearchBarGif;
    this.editSearchGif = editSearchGif;
    this.recyclerViewGifs = recyclerViewGifs;
    this.textAddGif = textAddGif;
    this.viewClickStealer = viewClickStealer;
    this.viewKeyboardAnchor = viewKeyboardAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static GifSearchScreen bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.btn_clear_gif_search;
      // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view passed in
      // fails here, on the first id.
      ImageView btnClearGifSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearGifSearch == null) {
        break missingId;
      }

      id = R.id.btn_close_gif;
      FrameLayout btnCloseGif = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGif == null) {
        break missingId;
      }

      id = R.id.btn_gif_mode_complete_preview;
      AppCompatImageView btnGifModePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnGifModePreview == null) {
        break missingId;
      }

      id = R.id.container_search_bar_gif;
      LinearLayout containerSearchBarGif = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBarGif == null) {
        break missingId;
      }

      id = R.id.edit_search_gif;
      AppCompatEditText editSearchGif = ViewBindings.findChildViewById(rootView, id);
      if (editSearchGif == null) {
        break missingId;
      }

      id = R.id.recycler_view_gifs;
      RecyclerView recyclerViewGifs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGifs == null) {
        break missingId;
      }

      id = R.id.text_add_gif;
      TextView textAddGif = ViewBindings.findChildViewById(rootView, id);
      if (textAddGif == null) {
        break missingId;
      }

      id = R.id.view_click_stealer;
      View viewClickStealer = ViewBindings.findChildViewById(rootView, id);
      if (viewClickStealer == null) {
        break missingId;
      }

      id = R.id.view_keyboard_anchor;
      View viewKeyboardAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardAnchor == null) {
        break missingId;
      }

      // All nine lookups must succeed to get here. rootView itself is cast, so it must be the
      // ConstraintLayout, not one of its children.
      return new GifSearchScreen((ConstraintLayout) rootView, btnClearGifSearch, btnCloseGif,
          btnGifModePreview, containerSearchBarGif, editSearchGif, recyclerViewGifs, textAddGif,
          viewClickStealer, viewKeyboardAnchor);
    }
    // Example: with recycler_view_gifs missing, five lookups pass and id keeps that id. The
    // message ends with its resource name, and text_add_gif and the two Views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
