/*
 * Exposes the profile settings layout as two AppCompatTextView buttons and six
 * SettingsNameValueView rows. Unlike the other bindings here, root is kept as a plain View, so
 * bind needs no cast and accepts any top element. bind checks the eight ids in field order. It
 * throws with the first missing id's resource name; otherwise every field points into the passed
 * tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SettingsNameValueView;

public final class SettingsProfileBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView btnChangePassword;

  @NonNull
  public final AppCompatTextView btnLinkedAccounts;

  @NonNull
  public final SettingsNameValueView distance;

  @NonNull
  public final SettingsNameValueView email;

  @NonNull
  public final SettingsNameValueView firstName;

  @NonNull
  public final SettingsNameValueView lastName;

  @NonNull
  public final SettingsNameValueView username;

  @NonNull
  public final SettingsNameValueView zodiac;

  private SettingsProfileBinding(@NonNull View root,
      @NonNull AppCompatTextView btnChangePassword,
      @NonNull AppCompatTextView btnLinkedAccounts, @NonNull SettingsNameValueView distance,
      @NonNull SettingsNameValueView email, @NonNull SettingsNameValueView firstName,
      @NonNull SettingsNameValueView lastName, @NonNull SettingsNameValueView username,
      @NonNull SettingsNameValueView zodiac) {
    this.root = root;
    this.btnChangePassword = btnChangePassword;
    this.btnLinkedAccounts = btnLinkedAccounts;
    this.distance = distance;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.username = username;
    this.zodiac = zodiac;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * rootView has to be the top of the inflated layout, not one of its rows, because the lookups
   * search only below it and skip the view itself.
   */
  @NonNull
  public static SettingsProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the row that was
      // absent.
      id = R.id.btn_change_password;
      AppCompatTextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_linked_accounts;
      AppCompatTextView btnLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedAccounts == null) {
        break missingId;
      }

      id = R.id.distance;
      SettingsNameValueView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.email;
      SettingsNameValueView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      SettingsNameValueView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      SettingsNameValueView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.username;
      SettingsNameValueView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.zodiac;
      SettingsNameValueView zodiac = ViewBindings.findChildViewById(rootView, id);
      if (zodiac == null) {
        break missingId;
      }

      // All eight references are non-null here, matching the @NonNull fields, and rootView is
      // stored as is.
      return new SettingsProfileBinding(rootView, btnChangePassword, btnLinkedAccounts, distance,
          email, firstName, lastName, username, zodiac);
    }
    // Example: with both buttons found but distance missing, the message names id/distance, and
    // email through zodiac are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
