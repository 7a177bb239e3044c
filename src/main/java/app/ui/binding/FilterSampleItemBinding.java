/*
 * Binds a filter sample list item, whose root is a ConstraintLayout, to its two image views and
 * its name label. inflate builds R.layout.list_item_filter_sample and passes it to bind. bind
 * finds each child in order and throws a NullPointerException naming the first missing id;
 * otherwise the private constructor sets every field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class FilterSampleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFilterSample;

  @NonNull
  public final ImageView imgFilterSampleSelected;

  @NonNull
  public final TextView textFilterName;

  private FilterSampleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFilterSample, @NonNull ImageView imgFilterSampleSelected,
      @NonNull TextView textFilterName) {
    this.rootView = rootView;
    this.imgFilterSample = imgFilterSample;
    this.imgFilterSampleSelected = imgFilterSampleSelected;
    this.textFilterName = textFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSampleItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that layout params still come from parent; parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_filter_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSampleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out here with id still holding the view being sought. For instance,
    // if only img_filter_sample_selected is absent, the message names that id.
    missingId: {
      id = R.id.img_filter_sample;
      ImageView imgFilterSample = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterSample == null) {
        break missingId;
      }

      id = R.id.img_filter_sample_selected;
      ImageView imgFilterSampleSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterSampleSelected == null) {
        break missingId;
      }

      id = R.id.text_filter_name;
      TextView textFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textFilterName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FilterSampleItemBinding((ConstraintLayout) rootView, imgFilterSample,
          imgFilterSampleSelected, textFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
