/*
 * Binds the bank_card_change_main_dialog layout, rooted at a ConstraintLayout, to typed fields for
 * its title, description and close text. inflate inflates the layout detached, adds the root to
 * the parent only when asked and then calls bind. bind fetches the three text views by id in order
 * and throws NullPointerException naming the first missing one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class BankCardChangeMainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankCardInfoClose;

  @NonNull
  public final MKTextView changeBankCardDescription;

  @NonNull
  public final MKTextView changeBankCardTitle;

  private BankCardChangeMainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankCardInfoClose, @NonNull MKTextView changeBankCardDescription,
      @NonNull MKTextView changeBankCardTitle) {
    this.rootView = rootView;
    this.bankCardInfoClose = bankCardInfoClose;
    this.changeBankCardDescription = changeBankCardDescription;
    this.changeBankCardTitle = changeBankCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardChangeMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardChangeMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this call returns the ConstraintLayout root itself.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bank_card_change_main_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardChangeMainDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bank_card_info_close;
      MKTextView bankCardInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoClose == null) {
        break missingId;
      }

      id = R.id.change_bank_card_description;
      MKTextView changeBankCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (changeBankCardDescription == null) {
        break missingId;
      }

      id = R.id.change_bank_card_title;
      MKTextView changeBankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeBankCardTitle == null) {
        break missingId;
      }

      // The cast happens only after all three text views are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new BankCardChangeMainDialogBinding((ConstraintLayout) rootView, bankCardInfoClose,
          changeBankCardDescription, changeBankCardTitle);
    }
    // Example: if change_bank_card_description is absent, the close view was already found, id
    // holds R.id.change_bank_card_description, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
