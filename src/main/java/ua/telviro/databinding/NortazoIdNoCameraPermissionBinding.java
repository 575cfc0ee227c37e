/*
 * Binds the no-camera-permission layout, a LinearLayout root with one MKTextView message, to a
 * typed holder. inflate creates the view and hands it to bind. bind finds the message and throws a
 * NullPointerException naming its id when it is absent.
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

public final class NortazoIdNoCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView message;

  private NortazoIdNoCameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // ua.telviro.R is the same class as the imported R. parent only supplies layout params, since
    // the view is attached, if at all, by addView below, which needs a non-null parent.
    View root = inflater.inflate(ua.telviro.R.layout.nortazo_id_no_camera_permission, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdNoCameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message;
      MKTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when the message was found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new NortazoIdNoCameraPermissionBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
