/*
 * Binds the remote config editor dialog layout, rooted at a FirebaseRemoteConfigEditorDialog, to
 * two groups of views. The backend group has a checkbox, key, value, value name and value
 * container; the client group has a checkbox, editable key, value and value name. bind searches
 * the nine IDs backend first, then client, and returns a binding only when all nine are found.
 * Callers reach the views through the public final fields, and getRoot hands back the dialog view
 * itself.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.help.FirebaseRemoteConfigEditorDialog;

public final class DialogFirebaseRemoteConfigEditorBinding implements ViewBinding {
  @NonNull
  private final FirebaseRemoteConfigEditorDialog rootView;

  /**
   * Typed as the platform CheckBox, while clientConfigCheckbox is an AppCompatCheckBox. Each
   * lookup result is cast to its field type at assignment, so the view under each ID must be of
   * that type or a subtype.
   */
  @NonNull
  public final CheckBox backendConfigCheckbox;

  @NonNull
  public final AppCompatTextView backendConfigKey;

  @NonNull
  public final AppCompatTextView backendConfigValue;

  /**
   * The only container among the nine fields; the client group has no matching field.
   */
  @NonNull
  public final LinearLayout backendConfigValueContainer;

  @NonNull
  public final AppCompatTextView backendConfigValueName;

  @NonNull
  public final AppCompatCheckBox clientConfigCheckbox;

  /**
   * The only edit field of the nine: clientConfigKey is an AppCompatEditText, while
   * backendConfigKey is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText clientConfigKey;

  @NonNull
  public final AppCompatTextView clientConfigValue;

  @NonNull
  public final AppCompatTextView clientConfigValueName;

  private DialogFirebaseRemoteConfigEditorBinding(@NonNull FirebaseRemoteConfigEditorDialog rootView,
      @NonNull CheckBox backendConfigCheckbox, @NonNull AppCompatTextView backendConfigKey,
      @NonNull AppCompatTextView backendConfigValue,
      @NonNull LinearLayout backendConfigValueContainer,
      @NonNull AppCompatTextView backendConfigValueName,
      @NonNull AppCompatCheckBox clientConfigCheckbox,
      @NonNull AppCompatEditText clientConfigKey, @NonNull AppCompatTextView clientConfigValue,
      @NonNull AppCompatTextView clientConfigValueName) {
    this.rootView = rootView;
    this.backendConfigCheckbox = backendConfigCheckbox;
    this.backendConfigKey = backendConfigKey;
    this.backendConfigValue = backendConfigValue;
    this.backendConfigValueContainer = backendConfigValueContainer;
    this.backendConfigValueName = backendConfigValueName;
    this.clientConfigCheckbox = clientConfigCheckbox;
    this.clientConfigKey = clientConfigKey;
    this.clientConfigValue = clientConfigValue;
    this.clientConfigValueName = clientConfigValueName;
  }

  @Override
  @NonNull
  public FirebaseRemoteConfigEditorDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirebaseRemoteConfigEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirebaseRemoteConfigEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_firebase_remote_config_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirebaseRemoteConfigEditorBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order. For example, if all five backend views are found but
    // client_config_checkbox is not, id is R.id.client_config_checkbox at the throw and the last
    // three client IDs are never searched.
    missingId: {
      id = R.id.backend_config_checkbox;
      CheckBox backendConfigCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigCheckbox == null) {
        break missingId;
      }

      id = R.id.backend_config_key;
      AppCompatTextView backendConfigKey = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigKey == null) {
        break missingId;
      }

      id = R.id.backend_config_value;
      AppCompatTextView backendConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigValue == null) {
        break missingId;
      }

      id = R.id.backend_config_value_container;
      LinearLayout backendConfigValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigValueContainer == null) {
        break missingId;
      }

      id = R.id.backend_config_value_name;
      AppCompatTextView backendConfigValueName = ViewBindings.findChildViewById(rootView, id);
      if (backendConfigValueName == null) {
        break missingId;
      }

      id = R.id.client_config_checkbox;
      AppCompatCheckBox clientConfigCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clientConfigCheckbox == null) {
        break missingId;
      }

      id = R.id.client_config_key;
      // Cast at assignment to AppCompatEditText, so a plain TextView under this ID throws
      // ClassCastException rather than the NullPointerException below.
      AppCompatEditText clientConfigKey = ViewBindings.findChildViewById(rootView, id);
      if (clientConfigKey == null) {
        break missingId;
      }

      id = R.id.client_config_value;
      AppCompatTextView clientConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (clientConfigValue == null) {
        break missingId;
      }

      id = R.id.client_config_value_name;
      AppCompatTextView clientConfigValueName = ViewBindings.findChildViewById(rootView, id);
      if (clientConfigValueName == null) {
        break missingId;
      }

      // Reached only with all nine views non-null, matching the NonNull contract of the private
      // constructor.
      return new DialogFirebaseRemoteConfigEditorBinding((FirebaseRemoteConfigEditorDialog) rootView,
          backendConfigCheckbox, backendConfigKey, backendConfigValue, backendConfigValueContainer,
          backendConfigValueName, clientConfigCheckbox, clientConfigKey, clientConfigValue,
          clientConfigValueName);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
