/*
 * Wraps the user_photo_fragment layout in typed fields for its RelativeLayout root, a button, a
 * progress view and an image view. Inflation goes through inflate, which passes the new root to
 * bind; bind finds the three children by id and fails with the name of the first missing one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class UserPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKButton changePhotoButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKImageView userPhotoImageView;

  private UserPhotoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MKButton changePhotoButton, @NonNull ProgressView progressView,
      @NonNull MKImageView userPhotoImageView) {
    this.rootView = rootView;
    this.changePhotoButton = changePhotoButton;
    this.progressView = progressView;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attaching, when asked,
    // is done on the next lines with a non-null parent required.
    View root = inflater.inflate(R.layout.user_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPhotoFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path below reports the id that was missing.
    int id;
    missingId: {
      id = R.id.change_photo_button;
      MKButton changePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.user_photo_image_view;
      MKImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new UserPhotoFragmentBinding((RelativeLayout) rootView, changePhotoButton,
          progressView, userPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
