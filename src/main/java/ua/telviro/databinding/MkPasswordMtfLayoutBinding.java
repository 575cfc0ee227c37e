/*
 * Gives typed access to the mk_password_mtf_layout resource, whose root must be a LinearLayout,
 * and to its single required child, the image_visibility ImageView. Both inflate overloads inflate
 * detached, attach to the parent only on request, and then call bind. bind either returns a
 * complete binding or throws a NullPointerException that names the missing child ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class MkPasswordMtfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVisibility;

  private MkPasswordMtfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVisibility) {
    this.rootView = rootView;
    this.imageVisibility = imageVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkPasswordMtfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkPasswordMtfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the inflated root, not the parent, is
    // returned and bound. Adding it to the parent is a separate step below.
    View root = inflater.inflate(R.layout.mk_password_mtf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkPasswordMtfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so the error path can only ever report image_visibility.
      id = R.id.image_visibility;
      ImageView imageVisibility = ViewBindings.findChildViewById(rootView, id);
      if (imageVisibility == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout passed in is not a LinearLayout.
      return new MkPasswordMtfLayoutBinding((LinearLayout) rootView, imageVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
