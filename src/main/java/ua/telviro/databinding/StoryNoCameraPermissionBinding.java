/*
 * Holds the views of the story_no_camera_permission layout: a LinearLayout root containing one
 * MKTextView message. inflate builds the layout and passes the root to bind. bind resolves the
 * message view by id and throws if it is absent, so callers never get a binding with a null
 * message.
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

public final class StoryNoCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView message;

  private StoryNoCameraPermissionBinding(@NonNull LinearLayout rootView,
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
  public static StoryNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.story_no_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryNoCameraPermissionBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the labeled block has a single exit. A missing message view leaves id
    // at R.id.message, and that view's resource name goes into the exception text.
    missingId: {
      id = R.id.message;
      MKTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new StoryNoCameraPermissionBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
