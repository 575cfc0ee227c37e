/*
 * Binds the activity_old_version layout, a LinearLayout root with two MKTextView children exposed
 * as button and text. inflate produces the hierarchy and hands it to bind. bind requires both
 * children and otherwise throws with the missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ActivityOldVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an MKTextView even though its id is button, because bind assigns the R.id.button child
   * to this type.
   */
  @NonNull
  public final MKTextView button;

  @NonNull
  public final MKTextView text;

  private ActivityOldVersionBinding(@NonNull LinearLayout rootView, @NonNull MKTextView button,
      @NonNull MKTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for a detached view. When attachToParent is true, the root is added below
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_old_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldVersionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button;
      MKTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      MKTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityOldVersionBinding((LinearLayout) rootView, button, text);
    }
    // If button is missing, the text lookup never runs, so the message names button first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
