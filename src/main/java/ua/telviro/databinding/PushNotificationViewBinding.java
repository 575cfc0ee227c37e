/*
 * Binds the push_notification_view layout, whose root is a PushNotificationView holding a dismiss
 * button, an image and a button to turn pushes on. inflate inflates the layout and calls bind.
 * bind finds the three children by id, casts the root and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.push.PushNotificationView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;

public final class PushNotificationViewBinding implements ViewBinding {
  /**
   * Typed as PushNotificationView so getRoot returns the custom view without a cast.
   */
  @NonNull
  private final PushNotificationView rootView;

  @NonNull
  public final MKButton dismissButton;

  @NonNull
  public final MKImageView pushImageView;

  @NonNull
  public final MKButton turnOnPushButton;

  private PushNotificationViewBinding(@NonNull PushNotificationView rootView,
      @NonNull MKButton dismissButton, @NonNull MKImageView pushImageView,
      @NonNull MKButton turnOnPushButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.pushImageView = pushImageView;
    this.turnOnPushButton = turnOnPushButton;
  }

  @Override
  @NonNull
  public PushNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent, when given, only supplies layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.push_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is dismiss_button, push_image_view, turn_on_push_button; if only the image is
    // missing, the message names push_image_view.
    missingId: {
      id = R.id.dismiss_button;
      MKButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.push_image_view;
      MKImageView pushImageView = ViewBindings.findChildViewById(rootView, id);
      if (pushImageView == null) {
        break missingId;
      }

      id = R.id.turn_on_push_button;
      MKButton turnOnPushButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnPushButton == null) {
        break missingId;
      }

      // A root that is not a PushNotificationView throws ClassCastException here, after all three
      // children were found.
      return new PushNotificationViewBinding((PushNotificationView) rootView, dismissButton,
          pushImageView, turnOnPushButton);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // exception takes the place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
