/*
 * Binds the withdraw_cash_back_fragment layout and gives typed access to a bank card area with its
 * RecyclerView, an empty-state binding, a progress view and an info message. The FrameLayout root
 * is exposed both by getRoot and as the container field. inflate creates the tree and calls bind,
 * which resolves five children in order, wraps empty_view in a CashBackEmptyBankCardStateBinding,
 * and throws NullPointerException naming the first ID it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class WithdrawCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bankCardLayout;

  @NonNull
  public final RecyclerView bankCardRecyclerView;

  /**
   * This refers to the root FrameLayout itself, because bind casts the root rather than looking up
   * a child.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding over the empty_view child rather than a view; that child's views are reached
   * through it.
   */
  @NonNull
  public final CashBackEmptyBankCardStateBinding emptyView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView withdrawInfoMessage;

  private WithdrawCashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bankCardLayout, @NonNull RecyclerView bankCardRecyclerView,
      @NonNull FrameLayout container, @NonNull CashBackEmptyBankCardStateBinding emptyView,
      @NonNull ProgressView progressView, @NonNull MKTextView withdrawInfoMessage) {
    this.rootView = rootView;
    this.bankCardLayout = bankCardLayout;
    this.bankCardRecyclerView = bankCardRecyclerView;
    this.container = container;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.withdrawInfoMessage = withdrawInfoMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates withdraw_cash_back_fragment and takes layout parameters from parent if there is one;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawCashBackFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bank_card_layout;
      LinearLayout bankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_recycler_view;
      RecyclerView bankCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardRecyclerView == null) {
        break missingId;
      }

      // Assigned between lookups without setting id, since the root needs no search; a root that
      // is not a FrameLayout throws ClassCastException here, but only after both bank card views
      // were found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state binding is created before progress_view is checked, so a missing progress
      // view is reported after this nested bind has already run.
      CashBackEmptyBankCardStateBinding binding_emptyView = CashBackEmptyBankCardStateBinding.bind(emptyView);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.withdraw_info_message;
      MKTextView withdrawInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoMessage == null) {
        break missingId;
      }

      return new WithdrawCashBackFragmentBinding((FrameLayout) rootView, bankCardLayout,
          bankCardRecyclerView, container, binding_emptyView, progressView, withdrawInfoMessage);
    }
    // For example, if empty_view and withdraw_info_message are both absent, the message names
    // empty_view, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
