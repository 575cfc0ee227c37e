/*
 * Binds a list-row layout rooted at a LinearLayout and exposes its card text view and two image
 * views as final fields. The inflate overloads create the row detached, optionally add it to
 * parent, and pass it to bind. bind checks the three ids in order and either returns a complete
 * binding or throws for the first one missing.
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

public final class NewProfileBankcardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView paymentCardText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ImageView paymentItemMore;

  private NewProfileBankcardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView paymentCardText, @NonNull ImageView paymentIcon,
      @NonNull ImageView paymentItemMore) {
    this.rootView = rootView;
    this.paymentCardText = paymentCardText;
    this.paymentIcon = paymentIcon;
    this.paymentItemMore = paymentItemMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileBankcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and leaves it unattached, as suits a row that a list adapter
    // adds itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileBankcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own LinearLayout even when parent is
    // given; parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.new_profile_bankcard_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileBankcardListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.payment_card_text;
      MKTextView paymentCardText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardText == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_item_more;
      ImageView paymentItemMore = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new NewProfileBankcardListItemBinding((LinearLayout) rootView, paymentCardText,
          paymentIcon, paymentItemMore);
    }
    // Names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
