/*
 * Wraps the return_confirm_post_view layout, whose root is a ReturnConfirmDeliveryView, in an
 * object that holds direct references to eleven child views and a nested
 * ReturnConfirmTitleViewBinding. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order, builds the nested title binding from the view found under
 * return_confirm_title_view, and only then casts the root and calls the private constructor. A
 * missing child stops the lookup at once and surfaces as a NullPointerException naming that
 * child's resource, so an instance exists only when every reference is non-null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.confirm.delivery.ReturnConfirmDeliveryView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnConfirmPostViewBinding implements ViewBinding {
  /**
   * Kept as the concrete root type so getRoot can hand it back without a cast at the call site.
   */
  @NonNull
  private final ReturnConfirmDeliveryView rootView;

  @NonNull
  public final MKImageView barCode;

  @NonNull
  public final FrameLayout bottomMargin;

  @NonNull
  public final MKImageView deliveryInfoIcon;

  @NonNull
  public final MKTextView deliveryNameText;

  @NonNull
  public final MKTextView deliveryPrice;

  @NonNull
  public final FrameLayout hintContainer;

  @NonNull
  public final MKTextView postOfficeHint;

  /**
   * A binding rather than a View: it wraps the included title layout, so that layout's divider and
   * title references come with it.
   */
  @NonNull
  public final ReturnConfirmTitleViewBinding returnConfirmTitleView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final RelativeLayout ttn;

  @NonNull
  public final MKImageView ttnIcon;

  @NonNull
  public final MKTextView ttnNumber;

  /**
   * Private so that every instance is built through bind, which has already checked that no
   * argument is null.
   */
  private ReturnConfirmPostViewBinding(@NonNull ReturnConfirmDeliveryView rootView,
      @NonNull MKImageView barCode, @NonNull FrameLayout bottomMargin,
      @NonNull MKImageView deliveryInfoIcon, @NonNull MKTextView deliveryNameText,
      @NonNull MKTextView deliveryPrice, @NonNull FrameLayout hintContainer,
      @NonNull MKTextView postOfficeHint,
      @NonNull ReturnConfirmTitleViewBinding returnConfirmTitleView,
      @NonNull LinearLayout titleContainer, @NonNull RelativeLayout ttn,
      @NonNull MKImageView ttnIcon, @NonNull MKTextView ttnNumber) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.bottomMargin = bottomMargin;
    this.deliveryInfoIcon = deliveryInfoIcon;
    this.deliveryNameText = deliveryNameText;
    this.deliveryPrice = deliveryPrice;
    this.hintContainer = hintContainer;
    this.postOfficeHint = postOfficeHint;
    this.returnConfirmTitleView = returnConfirmTitleView;
    this.titleContainer = titleContainer;
    this.ttn = ttn;
    this.ttnIcon = ttnIcon;
    this.ttnNumber = ttnNumber;
  }

  @Override
  @NonNull
  public ReturnConfirmDeliveryView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to resolve its layout_ attributes
   * against and stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ReturnConfirmPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnConfirmPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // attaching happens separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.return_confirm_post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnConfirmPostViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // still names the view that was not found; e.g. if bar_code and ttn are both absent, only
    // bar_code is reported because the search stops at the first null.
    missingId: {
      id = R.id.bar_code;
      // findChildViewById searches the views below rootView, not rootView itself.
      MKImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      FrameLayout bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.delivery_info_icon;
      MKImageView deliveryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoIcon == null) {
        break missingId;
      }

      id = R.id.delivery_name_text;
      MKTextView deliveryNameText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameText == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      MKTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.hint_container;
      FrameLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.post_office_hint;
      MKTextView postOfficeHint = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeHint == null) {
        break missingId;
      }

      id = R.id.return_confirm_title_view;
      View returnConfirmTitleView = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmTitleView == null) {
        break missingId;
      }
      // Binding the title view here means a missing child inside the title layout throws from that
      // nested bind with its own ID, before title_container and the later views are checked.
      ReturnConfirmTitleViewBinding binding_returnConfirmTitleView = ReturnConfirmTitleViewBinding.bind(returnConfirmTitleView);

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.ttn;
      RelativeLayout ttn = ViewBindings.findChildViewById(rootView, id);
      if (ttn == null) {
        break missingId;
      }

      id = R.id.ttn_icon;
      MKImageView ttnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ttnIcon == null) {
        break missingId;
      }

      id = R.id.ttn_number;
      MKTextView ttnNumber = ViewBindings.findChildViewById(rootView, id);
      if (ttnNumber == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // ReturnConfirmDeliveryView fails here with ClassCastException rather than with the
      // missing-view message.
      return new ReturnConfirmPostViewBinding((ReturnConfirmDeliveryView) rootView, barCode,
          bottomMargin, deliveryInfoIcon, deliveryNameText, deliveryPrice, hintContainer,
          postOfficeHint, binding_returnConfirmTitleView, titleContainer, ttn, ttnIcon, ttnNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/ttn_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
