/*
 * Binds the activity_order_qr layout, whose RelativeLayout root holds a description container, its
 * text and a QR image. Both inflate overloads end in bind, which checks the three children in
 * order and builds the binding only when all are present. getRoot returns a RelativeLayout,
 * matching the cast made in bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ActivityOrderQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * description and descriptionText are separate fields, and both are looked up directly under the
   * root. So bind does not require the text to sit inside description.
   */
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView qrImage;

  private ActivityOrderQrBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout description,
      @NonNull TextView descriptionText, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionText = descriptionText;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added explicitly when attachToParent is true. A null
    // parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_order_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout root to be that type; any other type throws
      // ClassCastException here.
      return new ActivityOrderQrBinding((RelativeLayout) rootView, description, descriptionText,
          qrImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
