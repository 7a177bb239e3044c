/*
 * Binds a CompleteYourProfileFragment's views from a source view, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each required view by id and stores the loading
 * view, bio text and Spotify container on the fragment. It also keeps the bio and done views in
 * its own fields so their listeners can be removed later. unbind may run only once; a second call
 * throws.
 */
package cool.f3.ui.profile.me.complete;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class CompleteYourProfileFragment_ViewBinding implements Unbinder {
  private CompleteYourProfileFragment fragment;

  private View bioView;

  private View doneButton;

  public CompleteYourProfileFragment_ViewBinding(final CompleteYourProfileFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    View view;
    view = Utils.findRequiredView(source, R.id.text_bio, "field 'textBio' and method 'onBioClick'");
    fragment.textBio = Utils.castView(view, R.id.text_bio, "field 'textBio'", TextView.class);
    // Kept separately because unbind clears fragment.textBio but still needs this view to detach
    // its listener.
    bioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBioClick();
      }
    });
    fragment.spotifyContainer = Utils.findRequiredView(source, R.id.container_spotify, "field 'spotifyContainer'");
    // The done button only gets a click handler; no fragment field holds it, so this local
    // reference is the only way to reach it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteYourProfileFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first means any later unbind fails the null check above.
    this.fragment = null;
    fragment.loadingView = null;
    fragment.textBio = null;
    fragment.spotifyContainer = null;
    bioView.setOnClickListener(null);
    bioView = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
