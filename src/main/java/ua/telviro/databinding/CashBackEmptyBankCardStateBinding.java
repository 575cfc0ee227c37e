/*
 * Binds the cash_back_empty_bank_card_state layout, a FrameLayout root with a required description
 * text view and a required add-card text view. inflate creates the tree and defers to bind. bind
 * treats the root itself as the cashBackEmptyView field and looks up the two children, throwing on
 * the first absent one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CashBackEmptyBankCardStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, which is otherwise reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout cashBackEmptyView;

  @NonNull
  public final MKTextView cashBackEmptyViewDescription;

  @NonNull
  public final MKTextView fabButtonAddCard;

  private CashBackEmptyBankCardStateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cashBackEmptyView,
      @NonNull MKTextView cashBackEmptyViewDescription,
      @NonNull MKTextView fabButtonAddCard) {
    this.rootView = rootView;
    this.cashBackEmptyView = cashBackEmptyView;
    this.cashBackEmptyViewDescription = cashBackEmptyViewDescription;
    this.fabButtonAddCard = fabButtonAddCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackEmptyBankCardStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackEmptyBankCardStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_empty_bank_card_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackEmptyBankCardStateBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type throws ClassCastException even if both
    // children exist.
    FrameLayout cashBackEmptyView = (FrameLayout) rootView;

    int id;
    // Lookup order is description then add-card; a missing ID is recorded and the block exited,
    // leaving one shared throw below.
    missingId: {
      MKTextView cashBackEmptyViewDescription = ViewBindings.findChildViewById(rootView, R.id.cash_back_empty_view_description);
      if (cashBackEmptyViewDescription == null) {
        id = R.id.cash_back_empty_view_description;
        break missingId;
      }

      MKTextView fabButtonAddCard = ViewBindings.findChildViewById(rootView, R.id.fab_button_add_card);
      if (fabButtonAddCard == null) {
        id = R.id.fab_button_add_card;
        break missingId;
      }

      return new CashBackEmptyBankCardStateBinding((FrameLayout) rootView, cashBackEmptyView,
          cashBackEmptyViewDescription, fabButtonAddCard);
    }
    // getResourceName turns the numeric ID into its package:type/name string so the message names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
