/*
 * Binds the bio-editing screen's views from an inflated LinearLayout root. bind finds four
 * children by id in order, then hands them to the private constructor, so each public field is
 * non-null once an instance exists. A missing id stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class EditBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatEditText editTextBio;

  @NonNull
  public final TextView textCharacterCounter;

  @NonNull
  public final Toolbar toolbar;

  private EditBioBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone,
      @NonNull AppCompatEditText editTextBio, @NonNull TextView textCharacterCounter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editTextBio = editTextBio;
    this.textCharacterCounter = textCharacterCounter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBioBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break it names the first view that was
    // not found; for example, it is R.id.edit_text_bio when only btn_done exists.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit_text_bio;
      AppCompatEditText editTextBio = ViewBindings.findChildViewById(rootView, id);
      if (editTextBio == null) {
        break missingId;
      }

      id = R.id.text_character_counter;
      TextView textCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCharacterCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type, and only after all four children were found.
      return new EditBioBinding((LinearLayout) rootView, btnDone, editTextBio, textCharacterCounter,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
