/*
 * Binds the fragment_replenishment_cards layout: a ConstraintLayout root with five required
 * descendants, namely two MKTextViews, a RecyclerView, a FrameLayout and a ProgressView. Either
 * inflate overload produces the view tree and passes it to bind, which looks each child up by id
 * and returns a binding only when all are present. The resulting object just holds references and
 * keeps no other state.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class FragmentReplenishmentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView bankSuccessGoToNextText;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final FrameLayout openNortazoPay;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView replenshmentLater;

  private FragmentReplenishmentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView bankSuccessGoToNextText, @NonNull RecyclerView cardsRecyclerView,
      @NonNull FrameLayout openNortazoPay, @NonNull ProgressView progressView,
      @NonNull MKTextView replenshmentLater) {
    this.rootView = rootView;
    this.bankSuccessGoToNextText = bankSuccessGoToNextText;
    this.cardsRecyclerView = cardsRecyclerView;
    this.openNortazoPay = openNortazoPay;
    this.progressView = progressView;
    this.replenshmentLater = replenshmentLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. A true attachToParent then adds the root to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_replenishment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishmentCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, with
    // bank_success_go_to_next_text and cards_recycler_view present but open_nortazo_pay absent,
    // the third check breaks out with id set to R.id.open_nortazo_pay, and the remaining two ids
    // are never looked up.
    missingId: {
      id = R.id.bank_success_go_to_next_text;
      MKTextView bankSuccessGoToNextText = ViewBindings.findChildViewById(rootView, id);
      if (bankSuccessGoToNextText == null) {
        break missingId;
      }

      id = R.id.cards_recycler_view;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.open_nortazo_pay;
      FrameLayout openNortazoPay = ViewBindings.findChildViewById(rootView, id);
      if (openNortazoPay == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.replenshment_later;
      MKTextView replenshmentLater = ViewBindings.findChildViewById(rootView, id);
      if (replenshmentLater == null) {
        break missingId;
      }

      // All five children were found, so every reference handed to the constructor is non-null,
      // matching the annotations on the fields.
      return new FragmentReplenishmentCardsBinding((ConstraintLayout) rootView,
          bankSuccessGoToNextText, cardsRecyclerView, openNortazoPay, progressView,
          replenshmentLater);
    }
    // Only the break path reaches here. getResourceName turns the stored int id back into its
    // resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
