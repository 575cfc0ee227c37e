/*
 * Binds the return_info_status_view layout, rooted at a ReturnStatusView, to typed references for
 * its status text, date, icon, animation, tracking row, divider, message text and an included
 * title layout. inflate creates the view tree and hands its root to bind. bind checks nine
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * that id. A binding is built only when every reference is non-null, and its fields are final.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.info.view.status.ReturnStatusView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnInfoStatusViewBinding implements ViewBinding {
  @NonNull
  private final ReturnStatusView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout openStatusTracking;

  @NonNull
  public final MKTextView postOfficeMessageDescription;

  @NonNull
  public final ReturnConfirmTitleViewBinding returnConfirmTitleView;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final MKTextView statusDate;

  @NonNull
  public final MKImageView statusIcon;

  @NonNull
  public final MKTextView statusText;

  private ReturnInfoStatusViewBinding(@NonNull ReturnStatusView rootView, @NonNull View divider,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout openStatusTracking,
      @NonNull MKTextView postOfficeMessageDescription,
      @NonNull ReturnConfirmTitleViewBinding returnConfirmTitleView,
      @NonNull LottieAnimationView statusAnimation, @NonNull MKTextView statusDate,
      @NonNull MKImageView statusIcon, @NonNull MKTextView statusText) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconContainer = iconContainer;
    this.openStatusTracking = openStatusTracking;
    this.postOfficeMessageDescription = postOfficeMessageDescription;
    this.returnConfirmTitleView = returnConfirmTitleView;
    this.statusAnimation = statusAnimation;
    this.statusDate = statusDate;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ReturnStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnInfoStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnInfoStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at this layout's root so bind sees the
    // ReturnStatusView. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.return_info_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnInfoStatusViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the divider is missing, the break leaves id at R.id.divider and no later child is looked
    // up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.open_status_tracking;
      LinearLayout openStatusTracking = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openStatusTracking == null) {
        break missingId;
      }

      id = R.id.post_office_message_description;
      MKTextView postOfficeMessageDescription = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (postOfficeMessageDescription == null) {
        break missingId;
      }

      id = R.id.return_confirm_title_view;
      View returnConfirmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmTitleView == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside the title layout throws from the
      // nested bind before status_animation and the later ids are checked.
      ReturnConfirmTitleViewBinding binding_returnConfirmTitleView = ReturnConfirmTitleViewBinding.bind(returnConfirmTitleView);

      id = R.id.status_animation;
      LottieAnimationView statusAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.status_date;
      MKTextView statusDate = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      id = R.id.status_icon;
      MKImageView statusIcon = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      MKTextView statusText = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ReturnStatusView.
      return new ReturnInfoStatusViewBinding((ReturnStatusView) rootView, divider, iconContainer,
          openStatusTracking, postOfficeMessageDescription, binding_returnConfirmTitleView,
          statusAnimation, statusDate, statusIcon, statusText);
    }
    // The resource name is resolved only here on failure, since it is needed just for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
