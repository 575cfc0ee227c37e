/*
 * Binds the bank_card_cash_back_holder layout, rooted at a BankCardItem, to typed fields for the
 * card icon, the card info text and a second icon. inflate inflates the layout detached, attaches
 * it to the parent only on request and delegates to bind. bind checks the three children by id in
 * order and throws NullPointerException naming the first absent one.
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
import ua.telviro.ui.cashback.holders.BankCardItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BankCardCashBackHolderBinding implements ViewBinding {
  @NonNull
  private final BankCardItem rootView;

  @NonNull
  public final MKImageView bankCardIcon;

  @NonNull
  public final MKTextView bankCardInfo;

  @NonNull
  public final MKImageView goToCashBackIcon;

  private BankCardCashBackHolderBinding(@NonNull BankCardItem rootView,
      @NonNull MKImageView bankCardIcon, @NonNull MKTextView bankCardInfo,
      @NonNull MKImageView goToCashBackIcon) {
    this.rootView = rootView;
    this.bankCardIcon = bankCardIcon;
    this.bankCardInfo = bankCardInfo;
    this.goToCashBackIcon = goToCashBackIcon;
  }

  @Override
  @NonNull
  public BankCardItem getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardCashBackHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and attaching getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardCashBackHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, with the parent used only for layout
    // params. addView needs the parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bank_card_cash_back_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardCashBackHolderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bank_card_icon;
      MKImageView bankCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankCardIcon == null) {
        break missingId;
      }

      id = R.id.bank_card_info;
      MKTextView bankCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfo == null) {
        break missingId;
      }

      id = R.id.go_to_cash_back_icon;
      MKImageView goToCashBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToCashBackIcon == null) {
        break missingId;
      }

      // The root is cast to BankCardItem only after all three lookups pass, so a view of another
      // type reaches this line and throws ClassCastException.
      return new BankCardCashBackHolderBinding((BankCardItem) rootView, bankCardIcon, bankCardInfo,
          goToCashBackIcon);
    }
    // Example: with go_to_cash_back_icon absent, id remains R.id.go_to_cash_back_icon and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
