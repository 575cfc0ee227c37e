/*
 * Binds one delivery-type dialog item, a LinearLayout root holding an icon and a title text, so
 * callers reach both through typed fields instead of repeated lookups. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind resolves both children and
 * returns the binding, or throws with the name of the first view it could not find.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class AddDeliveryTypeDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView addressIcon;

  @NonNull
  public final MKTextView addressTitleTextView;

  private AddDeliveryTypeDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKImageView addressIcon, @NonNull MKTextView addressTitleTextView) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressTitleTextView = addressTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeliveryTypeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeliveryTypeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching waits for the next step, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_delivery_type_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeliveryTypeDialogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // where id still holds the id of the failed lookup.
    missingId: {
      id = R.id.address_icon;
      MKImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_title_text_view;
      MKTextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddDeliveryTypeDialogItemBinding((LinearLayout) rootView, addressIcon,
          addressTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
