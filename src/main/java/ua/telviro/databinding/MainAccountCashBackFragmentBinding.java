/*
 * Binds the main_account_cash_back_fragment layout, rooted in a ConstraintLayout, to nine child
 * views. These are two recycler views, a status text, the collapsing app bar and its toolbar, two
 * buttons, a loading frame and the coordinator content. Both inflate overloads end in bind, which
 * resolves every child by id once and stores it in a final field, so no re-lookup is ever needed.
 * If even one id is absent from the layout, bind throws and no binding exists, so code holding an
 * instance can use all nine fields without null checks.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class MainAccountCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView availableCbRecyclerView;

  @NonNull
  public final MKTextView ccbStatusTextView;

  @NonNull
  public final AppBarLayout collapseAppbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final RecyclerView conditionCbRecyclerView;

  @NonNull
  public final MKButton getCashBackButton;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * A child CoordinatorLayout found by id, distinct from the ConstraintLayout root that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final MKButton moreInfoCashBack;

  private MainAccountCashBackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView availableCbRecyclerView, @NonNull MKTextView ccbStatusTextView,
      @NonNull AppBarLayout collapseAppbar, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull RecyclerView conditionCbRecyclerView, @NonNull MKButton getCashBackButton,
      @NonNull FrameLayout loadingView, @NonNull CoordinatorLayout mainContent,
      @NonNull MKButton moreInfoCashBack) {
    this.rootView = rootView;
    this.availableCbRecyclerView = availableCbRecyclerView;
    this.ccbStatusTextView = ccbStatusTextView;
    this.collapseAppbar = collapseAppbar;
    this.collapseToolbar = collapseToolbar;
    this.conditionCbRecyclerView = conditionCbRecyclerView;
    this.getCashBackButton = getCashBackButton;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.moreInfoCashBack = moreInfoCashBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAccountCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root's layout_ attributes are not turned into
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAccountCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving attachment to the addView below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.main_account_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAccountCashBackFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first, so breaking out leaves the id of the view that failed. The
    // nine checks run in field order: a layout lacking both collapse_toolbar and
    // more_info_cash_back reports collapse_toolbar.
    missingId: {
      id = R.id.available_cb_recycler_view;
      RecyclerView availableCbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableCbRecyclerView == null) {
        break missingId;
      }

      id = R.id.ccb_status_text_view;
      MKTextView ccbStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (ccbStatusTextView == null) {
        break missingId;
      }

      id = R.id.collapse_appbar;
      AppBarLayout collapseAppbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseAppbar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.condition_cb_recycler_view;
      RecyclerView conditionCbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conditionCbRecyclerView == null) {
        break missingId;
      }

      id = R.id.get_cash_back_button;
      MKButton getCashBackButton = ViewBindings.findChildViewById(rootView, id);
      if (getCashBackButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.more_info_cash_back;
      MKButton moreInfoCashBack = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoCashBack == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new MainAccountCashBackFragmentBinding((ConstraintLayout) rootView,
          availableCbRecyclerView, ccbStatusTextView, collapseAppbar, collapseToolbar,
          conditionCbRecyclerView, getCashBackButton, loadingView, mainContent, moreInfoCashBack);
    }
    // The message uses the resource name because the numeric id alone does not identify the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
