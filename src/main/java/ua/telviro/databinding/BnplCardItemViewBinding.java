/*
 * Binds the bnpl_card_item_view layout to an immutable object holding its BnplCardView root and
 * three child views. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order and gives up at the first absent one, so any binding that is returned holds every
 * view non-null.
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
import ua.telviro.ui.bnpl.registration.card.BnplCardView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BnplCardItemViewBinding implements ViewBinding {
  @NonNull
  private final BnplCardView rootView;

  @NonNull
  public final MKImageView bankCardArrow;

  @NonNull
  public final MKImageView bankCardIcon;

  @NonNull
  public final MKTextView bankCardNumber;

  private BnplCardItemViewBinding(@NonNull BnplCardView rootView, @NonNull MKImageView bankCardArrow,
      @NonNull MKImageView bankCardIcon, @NonNull MKTextView bankCardNumber) {
    this.rootView = rootView;
    this.bankCardArrow = bankCardArrow;
    this.bankCardIcon = bankCardIcon;
    this.bankCardNumber = bankCardNumber;
  }

  @Override
  @NonNull
  public BnplCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build the root's layout params; attaching is done
    // in the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.bnpl_card_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplCardItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.bank_card_arrow;
      MKImageView bankCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (bankCardArrow == null) {
        break missingId;
      }

      id = R.id.bank_card_icon;
      MKImageView bankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardIcon == null) {
        break missingId;
      }

      id = R.id.bank_card_number;
      MKTextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new BnplCardItemViewBinding((BnplCardView) rootView, bankCardArrow, bankCardIcon,
          bankCardNumber);
    }
    // Example: with bank_card_icon absent, id still holds R.id.bank_card_icon and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
