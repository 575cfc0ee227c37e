/*
 * Binds the profile_bankcard_list_item layout, whose root is a LinearLayout, to typed references
 * for one text view and three image views. The inflate overloads build the tree and pass its root
 * to bind. bind finds the four children in a fixed order, and the first one that is missing ends
 * the process with a NullPointerException carrying its resource name. The returned holder keeps
 * the root and the children in final fields.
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
import ua.telviro.ui.view.MKTextView;

public final class ProfileBankcardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView paymentCardText;

  /**
   * Typed as ImageView. If a view of an unrelated class holds this id, the generic lookup result
   * fails its cast at assignment with ClassCastException.
   */
  @NonNull
  public final ImageView paymentDefaultIcon;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ImageView paymentItemMore;

  private ProfileBankcardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView paymentCardText, @NonNull ImageView paymentDefaultIcon,
      @NonNull ImageView paymentIcon, @NonNull ImageView paymentItemMore) {
    this.rootView = rootView;
    this.paymentCardText = paymentCardText;
    this.paymentDefaultIcon = paymentDefaultIcon;
    this.paymentIcon = paymentIcon;
    this.paymentItemMore = paymentItemMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attach false. When
   * attachToParent is true it is added explicitly, which requires a non-null parent.
   */
  @NonNull
  public static ProfileBankcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_bankcard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankcardListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after the block, so reaching the constructor call means
    // all four views were non-null.
    missingId: {
      id = R.id.payment_card_text;
      MKTextView paymentCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardText == null) {
        break missingId;
      }

      id = R.id.payment_default_icon;
      ImageView paymentDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentDefaultIcon == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      // Example: if payment_item_more is absent, the three views found earlier are discarded and
      // the exception names payment_item_more, the last id checked.
      id = R.id.payment_item_more;
      ImageView paymentItemMore = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children are found. A different root class
      // fails here with ClassCastException.
      return new ProfileBankcardListItemBinding((LinearLayout) rootView, paymentCardText,
          paymentDefaultIcon, paymentIcon, paymentItemMore);
    }
    // Resolves the id still held from the failed step into its full resource name, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
