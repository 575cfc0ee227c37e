/*
 * Binds R.layout.tax_cash_back_fragment, exposing a NestedScrollView, two MKButtons, two
 * MKTextViews and the FrameLayout root. inflate builds the tree and calls bind, which finds each
 * child by id in field order and throws NullPointerException naming the first id not present. The
 * root FrameLayout is exposed twice, through getRoot and as cashBackEmptyView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class TaxCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView cachbackScrollView;

  /**
   * Same object as rootView: bind assigns the root rather than looking up a child, so changing
   * this view's visibility affects the whole layout.
   */
  @NonNull
  public final FrameLayout cashBackEmptyView;

  @NonNull
  public final MKButton cashBackGoToIban;

  @NonNull
  public final MKButton cashBackGoToMarket;

  @NonNull
  public final MKTextView taxDescriptionTextView;

  @NonNull
  public final MKTextView taxValueTextView;

  private TaxCashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView cachbackScrollView, @NonNull FrameLayout cashBackEmptyView,
      @NonNull MKButton cashBackGoToIban, @NonNull MKButton cashBackGoToMarket,
      @NonNull MKTextView taxDescriptionTextView, @NonNull MKTextView taxValueTextView) {
    this.rootView = rootView;
    this.cachbackScrollView = cachbackScrollView;
    this.cashBackEmptyView = cashBackEmptyView;
    this.cashBackGoToIban = cashBackGoToIban;
    this.cashBackGoToMarket = cashBackGoToMarket;
    this.taxDescriptionTextView = taxDescriptionTextView;
    this.taxValueTextView = taxValueTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the inflated view; parent, if given,
    // only lends layout params until addView. attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.tax_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxCashBackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found.
    // If cash_back_go_to_market is missing, its name goes into the message and the two text views
    // are never looked up.
    missingId: {
      id = R.id.cachback_scroll_view;
      NestedScrollView cachbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cachbackScrollView == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself is this field, so it cannot be
      // missing.
      FrameLayout cashBackEmptyView = (FrameLayout) rootView;

      id = R.id.cash_back_go_to_iban;
      MKButton cashBackGoToIban = ViewBindings.findChildViewById(rootView, id);
      if (cashBackGoToIban == null) {
        break missingId;
      }

      id = R.id.cash_back_go_to_market;
      MKButton cashBackGoToMarket = ViewBindings.findChildViewById(rootView, id);
      if (cashBackGoToMarket == null) {
        break missingId;
      }

      id = R.id.tax_description_text_view;
      MKTextView taxDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tax_value_text_view;
      MKTextView taxValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxValueTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new TaxCashBackFragmentBinding((FrameLayout) rootView, cachbackScrollView,
          cashBackEmptyView, cashBackGoToIban, cashBackGoToMarket, taxDescriptionTextView,
          taxValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
