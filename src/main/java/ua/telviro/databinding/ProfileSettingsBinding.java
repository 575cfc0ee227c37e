/*
 * Binds the views of the profile_settings layout. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up the three password inputs, the save panel, the
 * progress view and the recievePush checkbox by id and stores them in final fields. Callers reach
 * each view through these fields and the whole tree through getRoot. A layout lacking any of those
 * ids makes bind throw instead of returning a partly filled binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.SettingsView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final SettingsView rootView;

  @NonNull
  public final AppCompatEditText newPasswordAgainInput;

  @NonNull
  public final AppCompatEditText newPasswordInput;

  @NonNull
  public final AppCompatEditText oldPasswordInput;

  @NonNull
  public final LinearLayout panelSaveLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final AppCompatCheckBox recievePush;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument.
   */
  private ProfileSettingsBinding(@NonNull SettingsView rootView,
      @NonNull AppCompatEditText newPasswordAgainInput,
      @NonNull AppCompatEditText newPasswordInput, @NonNull AppCompatEditText oldPasswordInput,
      @NonNull LinearLayout panelSaveLayout, @NonNull ProgressView progressView,
      @NonNull AppCompatCheckBox recievePush) {
    this.rootView = rootView;
    this.newPasswordAgainInput = newPasswordAgainInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.panelSaveLayout = panelSaveLayout;
    this.progressView = progressView;
    this.recievePush = recievePush;
  }

  @Override
  @NonNull
  public SettingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params that
    // fit it; attachment is done separately below.
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names only the
      // first; new_password_again_input is reported before any of the others.
      id = R.id.new_password_again_input;
      AppCompatEditText newPasswordAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgainInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      AppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      AppCompatEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.panel_save_layout;
      LinearLayout panelSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSaveLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recieve_push;
      AppCompatCheckBox recievePush = ViewBindings.findChildViewById(rootView, id);
      if (recievePush == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SettingsView, even after all six
      // child lookups succeeded.
      return new ProfileSettingsBinding((SettingsView) rootView, newPasswordAgainInput,
          newPasswordInput, oldPasswordInput, panelSaveLayout, progressView, recievePush);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
