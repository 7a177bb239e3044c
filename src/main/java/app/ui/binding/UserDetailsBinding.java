/*
 * Binds a CoordinatorLayout-rooted form screen: a floating action button, three edit fields, three
 * LinearLayout groups and five text views. bind looks up these twelve children by id in a fixed
 * order, exits the labeled block at the first null and throws a NullPointerException naming that
 * id, so an instance exists only when all twelve are present. The fields are public final
 * references set once by the private constructor, and getRoot returns the root the caller
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.app.R;

public final class UserDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A Material FloatingActionButton bound to R.id.btn_fab_next; its id is checked first, so a
   * layout without it fails before any other lookup.
   */
  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final AppCompatEditText ageEdit;

  @NonNull
  public final AppCompatEditText genderEdit;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final LinearLayout birthDateLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout genderLayout;

  /**
   * A plain TextView, unlike the four AppCompatTextView fields below it, so the view with id
   * name_hint only has to be some TextView.
   */
  @NonNull
  public final TextView nameHint;

  @NonNull
  public final AppCompatTextView ageAndGenderNote;

  @NonNull
  public final AppCompatTextView birthDateText;

  @NonNull
  public final AppCompatTextView ageTitle;

  @NonNull
  public final AppCompatTextView genderTitle;

  private UserDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton nextButton, @NonNull AppCompatEditText ageEdit,
      @NonNull AppCompatEditText genderEdit, @NonNull AppCompatEditText nameEdit,
      @NonNull LinearLayout birthDateLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout genderLayout, @NonNull TextView nameHint,
      @NonNull AppCompatTextView ageAndGenderNote, @NonNull AppCompatTextView birthDateText,
      @NonNull AppCompatTextView ageTitle, @NonNull AppCompatTextView genderTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.ageEdit = ageEdit;
    this.genderEdit = genderEdit;
    this.nameEdit = nameEdit;
    this.birthDateLayout = birthDateLayout;
    this.nameLayout = nameLayout;
    this.genderLayout = genderLayout;
    this.nameHint = nameHint;
    this.ageAndGenderNote = ageAndGenderNote;
    this.birthDateText = birthDateText;
    this.ageTitle = ageTitle;
    this.genderTitle = genderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    // The twelve checks run btn_fab_next, edit_age, edit_gender, edit_name, layout_birth_date,
    // layout_name, layout_set_gender and name_hint, then the four text ids. A layout lacking both
    // edit_gender and title_age reports edit_gender, because the break happens there with id still
    // set to it.
    missingId: {
      id = R.id.btn_fab_next;
      FloatingActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.edit_age;
      AppCompatEditText ageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ageEdit == null) {
        break missingId;
      }

      id = R.id.edit_gender;
      AppCompatEditText genderEdit = ViewBindings.findChildViewById(rootView, id);
      if (genderEdit == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.layout_birth_date;
      LinearLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.layout_set_gender;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.name_hint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      // The field name ageAndGenderNote differs from its id,
      // R.id.text_age_and_gender_cannot_be_changed, so searching by the id name will not find the
      // field.
      id = R.id.text_age_and_gender_cannot_be_changed;
      AppCompatTextView ageAndGenderNote = ViewBindings.findChildViewById(rootView, id);
      if (ageAndGenderNote == null) {
        break missingId;
      }

      id = R.id.text_your_birth_date;
      AppCompatTextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.title_age;
      AppCompatTextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.title_gender;
      AppCompatTextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different top-level view passes every child
      // lookup but then throws ClassCastException here.
      return new UserDetailsBinding((CoordinatorLayout) rootView, nextButton, ageEdit, genderEdit, nameEdit, birthDateLayout, nameLayout, genderLayout, nameHint, ageAndGenderNote, birthDateText, ageTitle, genderTitle);
    }
    // Reached only after a break, so id is one of the twelve constants above; getResourceName
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
