/*
 * Binds the call_me_back_view layout, whose root is a CallMeBackView holding a checkbox and an
 * image. inflate builds the tree and delegates to bind. bind finds call_me_back_checkbox and then
 * call_me_back_image among the root's descendants. If either is absent, it throws a
 * NullPointerException carrying that id's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.CallMeBackView;
import ua.telviro.ui.view.MKImageView;

public final class CallMeBackViewBinding implements ViewBinding {
  @NonNull
  private final CallMeBackView rootView;

  @NonNull
  public final AppCompatCheckBox callMeBackCheckbox;

  @NonNull
  public final MKImageView callMeBackImage;

  /**
   * Alias of rootView. bind fills it by casting the root, so it is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final CallMeBackView callMeBackView;

  private CallMeBackViewBinding(@NonNull CallMeBackView rootView,
      @NonNull AppCompatCheckBox callMeBackCheckbox, @NonNull MKImageView callMeBackImage,
      @NonNull CallMeBackView callMeBackView) {
    this.rootView = rootView;
    this.callMeBackCheckbox = callMeBackCheckbox;
    this.callMeBackImage = callMeBackImage;
    this.callMeBackView = callMeBackView;
  }

  @Override
  @NonNull
  public CallMeBackView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMeBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the CallMeBackView itself and not the parent. The parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.call_me_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeBackViewBinding bind(@NonNull View rootView) {
    int id;
    // If the checkbox is missing, id still holds R.id.call_me_back_checkbox at the break, so the
    // message is "Missing required view with ID: " followed by that id's package:id/name string.
    // The image is then never searched.
    missingId: {
      id = R.id.call_me_back_checkbox;
      AppCompatCheckBox callMeBackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (callMeBackCheckbox == null) {
        break missingId;
      }

      id = R.id.call_me_back_image;
      MKImageView callMeBackImage = ViewBindings.findChildViewById(rootView, id);
      if (callMeBackImage == null) {
        break missingId;
      }

      CallMeBackView callMeBackView = (CallMeBackView) rootView;

      return new CallMeBackViewBinding((CallMeBackView) rootView, callMeBackCheckbox,
          callMeBackImage, callMeBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
