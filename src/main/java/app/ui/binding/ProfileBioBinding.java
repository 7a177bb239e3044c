/*
 * Binds a section to a photo list and three text views. Its root is kept as a plain View with no
 * cast, so bind accepts whatever view holds the four ids and stores it unchanged as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ProfileBioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView textAboutMe;

  @NonNull
  public final AppCompatTextView textBio;

  @NonNull
  public final TextView textDraghint;

  /**
   * Private; bind creates every instance after all four lookups succeed.
   */
  private ProfileBioBinding(@NonNull View rootView, @NonNull RecyclerView recyclerViewPhotos,
      @NonNull TextView textAboutMe, @NonNull AppCompatTextView textBio,
      @NonNull TextView textDraghint) {
    this.rootView = rootView;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.textAboutMe = textAboutMe;
    this.textBio = textBio;
    this.textDraghint = textDraghint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_photos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.text_about_me;
      TextView textAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (textAboutMe == null) {
        break missingId;
      }

      id = R.id.text_bio;
      AppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.text_draghint;
      TextView textDraghint = ViewBindings.findChildViewById(rootView, id);
      if (textDraghint == null) {
        break missingId;
      }

      // No cast is applied, so the returned binding's root is the argument itself, whatever its
      // class, and this step cannot fail once the lookups pass.
      return new ProfileBioBinding(rootView, recyclerViewPhotos, textAboutMe, textBio,
          textDraghint);
    }
    // id names the lookup that came back null; with recycler_view_photos and text_about_me present
    // but text_bio absent, the message names text_bio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
