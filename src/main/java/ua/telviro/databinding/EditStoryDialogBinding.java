/*
 * Binds the edit_story_dialog layout: a ConstraintLayout root with ok and cancel labels, a
 * settings container, a check box, begin and end buttons and a total label. inflate inflates the
 * layout and hands it to bind. bind looks up the seven views by id in field order. bind either
 * returns a binding holding them all or throws a NullPointerException naming the first one
 * missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class EditStoryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView cancelButton;

  @NonNull
  public final MKTextView okButton;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final AppCompatCheckBox showAppOpenCheckBox;

  @NonNull
  public final MKButton storyBeginButton;

  @NonNull
  public final MKButton storyEndButton;

  @NonNull
  public final MKTextView totalLabel;

  private EditStoryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView cancelButton, @NonNull MKTextView okButton,
      @NonNull LinearLayout settingsContainer, @NonNull AppCompatCheckBox showAppOpenCheckBox,
      @NonNull MKButton storyBeginButton, @NonNull MKButton storyEndButton,
      @NonNull MKTextView totalLabel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.settingsContainer = settingsContainer;
    this.showAppOpenCheckBox = showAppOpenCheckBox;
    this.storyBeginButton = storyBeginButton;
    this.storyEndButton = storyEndButton;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; attaching is done with
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_story_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStoryDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on break it holds the failed view's id. For
    // example, if cancel_button, ok_button and settings_container resolve but
    // show_app_open_check_box does not, the message names show_app_open_check_box and later views
    // are never searched.
    missingId: {
      id = R.id.cancel_button;
      MKTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MKTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.show_app_open_check_box;
      AppCompatCheckBox showAppOpenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showAppOpenCheckBox == null) {
        break missingId;
      }

      id = R.id.story_begin_button;
      MKButton storyBeginButton = ViewBindings.findChildViewById(rootView, id);
      if (storyBeginButton == null) {
        break missingId;
      }

      id = R.id.story_end_button;
      MKButton storyEndButton = ViewBindings.findChildViewById(rootView, id);
      if (storyEndButton == null) {
        break missingId;
      }

      id = R.id.total_label;
      MKTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new EditStoryDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          settingsContainer, showAppOpenCheckBox, storyBeginButton, storyEndButton, totalLabel);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
