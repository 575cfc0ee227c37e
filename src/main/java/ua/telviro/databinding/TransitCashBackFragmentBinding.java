/*
 * Binds the children of the transit_cash_back_fragment layout to typed fields so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * can also be called on a tree inflated elsewhere. bind finds six required children in a fixed
 * order. It either returns a binding whose final fields are all non-null or throws on the first
 * child it cannot find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class TransitCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView ccbStatusTextView;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Binding of the included empty-state block. Its own children are found by
   * CashBackEmptyStateBinding.bind while this class binds.
   */
  @NonNull
  public final CashBackEmptyStateBinding emptyState;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final CoordinatorLayout transitCbContainer;

  @NonNull
  public final RecyclerView transitCbRecyclerView;

  private TransitCashBackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKTextView ccbStatusTextView, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CashBackEmptyStateBinding emptyState, @NonNull FrameLayout loadingView,
      @NonNull CoordinatorLayout transitCbContainer, @NonNull RecyclerView transitCbRecyclerView) {
    this.rootView = rootView;
    this.ccbStatusTextView = ccbStatusTextView;
    this.collapseToolbar = collapseToolbar;
    this.emptyState = emptyState;
    this.loadingView = loadingView;
    this.transitCbContainer = transitCbContainer;
    this.transitCbRecyclerView = transitCbRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and the parent only supplies
    // layout params. Attaching happens in the addView below, which throws if attachToParent is
    // true and the parent is null.
    View root = inflater.inflate(R.layout.transit_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitCashBackFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id of the first view not
      // found.
      id = R.id.ccb_status_text_view;
      MKTextView ccbStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (ccbStatusTextView == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws with that
      // child's name instead.
      CashBackEmptyStateBinding binding_emptyState = CashBackEmptyStateBinding.bind(emptyState);

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.transit_cb_container;
      CoordinatorLayout transitCbContainer = ViewBindings.findChildViewById(rootView, id);
      if (transitCbContainer == null) {
        break missingId;
      }

      id = R.id.transit_cb_recycler_view;
      RecyclerView transitCbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transitCbRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new TransitCashBackFragmentBinding((ConstraintLayout) rootView, ccbStatusTextView,
          collapseToolbar, binding_emptyState, loadingView, transitCbContainer,
          transitCbRecyclerView);
    }
    // getResourceName turns the int id into the package:id/entry form. A missing list therefore
    // ends the message with id/transit_cb_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
