/*
 * Binds the app_update_message layout, rooted in a ConstraintLayout, to its message and
 * updateAction text views. inflate creates the tree detached and optionally adds it to the parent.
 * bind then looks up both views by id and casts the root, throwing with the resource name of the
 * first view that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class AppUpdateMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView message;

  @NonNull
  public final MKTextView updateAction;

  private AppUpdateMessageBinding(@NonNull ConstraintLayout rootView, @NonNull MKTextView message,
      @NonNull MKTextView updateAction) {
    this.rootView = rootView;
    this.message = message;
    this.updateAction = updateAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params without adding the
    // view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_update_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // message is checked before update_action, so when both are missing the error names message.
    missingId: {
      id = R.id.message;
      MKTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.update_action;
      MKTextView updateAction = ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AppUpdateMessageBinding((ConstraintLayout) rootView, message, updateAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
