/*
 * Binds a name text view and a value text view that are inflated straight into a caller's
 * ViewGroup. Unlike the other bindings here, its root is the parent passed to inflate, not a view
 * of its own, and bind accepts any View without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsNameValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  private SettingsNameValueBinding(@NonNull View rootView, @NonNull TextView textName,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit despite the NonNull annotation, since the annotation alone does not
    // stop a null at run time; the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, so the children are then
    // found under parent, and bind is handed parent itself as the root.
    inflater.inflate(R.layout.widget_settings_name_value, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsNameValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // rootView is stored uncast, which is why getRoot returns a plain View.
      return new SettingsNameValueBinding(rootView, textName, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
