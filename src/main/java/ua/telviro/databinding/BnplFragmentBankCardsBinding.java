/*
 * Binds the bnpl_fragment_bank_cards layout: a NestedScrollView root containing a RecyclerView, a
 * title text view and a progress view. inflate produces the tree and passes its root to bind,
 * which finds the three children in order. bind either returns a complete binding or throws a
 * NullPointerException that names the first child it could not locate.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentBankCardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView bankCardsRecyclerView;

  @NonNull
  public final MKTextView bnplBankCardTitle2;

  @NonNull
  public final ProgressView progressView;

  private BnplFragmentBankCardsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView bankCardsRecyclerView, @NonNull MKTextView bnplBankCardTitle2,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bankCardsRecyclerView = bankCardsRecyclerView;
    this.bnplBankCardTitle2 = bnplBankCardTitle2;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Adding to parent is done explicitly, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.bnpl_fragment_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentBankCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the later error names exactly the view that
    // broke out. For example, a tree with the recycler view but without bnpl_bank_card_title2
    // stops at the second check, and progress_view is never searched.
    missingId: {
      id = R.id.bank_cards_recycler_view;
      RecyclerView bankCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.bnpl_bank_card_title2;
      MKTextView bnplBankCardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bnplBankCardTitle2 == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must really be a NestedScrollView,
      // or the cast throws ClassCastException.
      return new BnplFragmentBankCardsBinding((NestedScrollView) rootView, bankCardsRecyclerView,
          bnplBankCardTitle2, progressView);
    }
    // The message carries the full resource name, such as one ending in id/bnpl_bank_card_title2,
    // and not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
