/*
 * Wraps the bank_card_delete_main_dialog layout: inflate builds the view tree and hands it to
 * bind, which looks up four required MKTextView children by id and stores them with the
 * ConstraintLayout root in final fields. Callers reach the children through the public fields and
 * the root through getRoot. bind can also be called on its own for a view that was inflated
 * elsewhere.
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

public final class BankCardDeleteMainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankCardInfoClose;

  @NonNull
  public final MKTextView bankCardInfoCreateNew;

  @NonNull
  public final MKTextView removedBankCardDescription;

  @NonNull
  public final MKTextView removedBankCardTitle;

  private BankCardDeleteMainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankCardInfoClose, @NonNull MKTextView bankCardInfoCreateNew,
      @NonNull MKTextView removedBankCardDescription, @NonNull MKTextView removedBankCardTitle) {
    this.rootView = rootView;
    this.bankCardInfoClose = bankCardInfoClose;
    this.bankCardInfoCreateNew = bankCardInfoCreateNew;
    this.removedBankCardDescription = removedBankCardDescription;
    this.removedBankCardTitle = removedBankCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardDeleteMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardDeleteMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bank_card_delete_main_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardDeleteMainDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and falls through to the throw, with id
    // still holding the lookup that failed. For example, a missing bank_card_info_create_new
    // leaves id at R.id.bank_card_info_create_new, and that resource name goes into the message.
    missingId: {
      id = R.id.bank_card_info_close;
      MKTextView bankCardInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoClose == null) {
        break missingId;
      }

      id = R.id.bank_card_info_create_new;
      MKTextView bankCardInfoCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (bankCardInfoCreateNew == null) {
        break missingId;
      }

      id = R.id.removed_bank_card_description;
      MKTextView removedBankCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (removedBankCardDescription == null) {
        break missingId;
      }

      id = R.id.removed_bank_card_title;
      MKTextView removedBankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (removedBankCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BankCardDeleteMainDialogBinding((ConstraintLayout) rootView, bankCardInfoClose,
          bankCardInfoCreateNew, removedBankCardDescription, removedBankCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
