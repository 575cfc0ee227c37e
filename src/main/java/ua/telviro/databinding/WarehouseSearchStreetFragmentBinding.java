/*
 * Wraps the street-search layout, whose root is a CoordinatorLayout, and exposes its nine required
 * children as typed final fields, two of them nested bindings. The inflate overloads inflate the
 * layout and hand its root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves the children one by one in a fixed order and constructs the binding only after all are
 * found; if any is absent it throws, naming that ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class WarehouseSearchStreetFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the view under bottom_sheet_container, giving access to that sub-layout's
   * children without further lookups.
   */
  @NonNull
  public final PostDetailsContainerViewBinding bottomSheetContainer;

  @NonNull
  public final MKImageView clearIcon;

  @NonNull
  public final RelativeLayout closeDialog;

  @NonNull
  public final MKImageView closeIcon;

  @NonNull
  public final WarehouseEmptyStateViewBinding emptyState;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKEditText searchStreetQuery;

  @NonNull
  public final RecyclerView streetsRecyclerView;

  @NonNull
  public final AppBarLayout warehouseStreetsAppbar;

  /**
   * Reachable only from bind, so every argument has already passed its null check or come from a
   * nested bind call.
   */
  private WarehouseSearchStreetFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PostDetailsContainerViewBinding bottomSheetContainer,
      @NonNull MKImageView clearIcon, @NonNull RelativeLayout closeDialog,
      @NonNull MKImageView closeIcon, @NonNull WarehouseEmptyStateViewBinding emptyState,
      @NonNull ProgressView progressView, @NonNull MKEditText searchStreetQuery,
      @NonNull RecyclerView streetsRecyclerView, @NonNull AppBarLayout warehouseStreetsAppbar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.clearIcon = clearIcon;
    this.closeDialog = closeDialog;
    this.closeIcon = closeIcon;
    this.emptyState = emptyState;
    this.progressView = progressView;
    this.searchStreetQuery = searchStreetQuery;
    this.streetsRecyclerView = streetsRecyclerView;
    this.warehouseStreetsAppbar = warehouseStreetsAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseSearchStreetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchStreetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; the parent
    // only supplies layout parameters. A true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.warehouse_search_street_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchStreetFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block, id names the view
    // that was not found.
    missingId: {
      id = R.id.bottom_sheet_container;
      View bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }
      // The nested bind runs right after its own null check and before the later lookups, so an
      // exception thrown inside it propagates before any later missing view can be reported.
      PostDetailsContainerViewBinding bindingBottomSheetContainer = PostDetailsContainerViewBinding.bind(bottomSheetContainer);

      id = R.id.clear_icon;
      MKImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      RelativeLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.close_icon;
      MKImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      WarehouseEmptyStateViewBinding bindingEmptyState = WarehouseEmptyStateViewBinding.bind(emptyState);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_street_query;
      MKEditText searchStreetQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchStreetQuery == null) {
        break missingId;
      }

      id = R.id.streets_recycler_view;
      RecyclerView streetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.warehouse_streets_appbar;
      AppBarLayout warehouseStreetsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (warehouseStreetsAppbar == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other type throws ClassCastException.
      return new WarehouseSearchStreetFragmentBinding((CoordinatorLayout) rootView,
          bindingBottomSheetContainer, clearIcon, closeDialog, closeIcon, bindingEmptyState,
          progressView, searchStreetQuery, streetsRecyclerView, warehouseStreetsAppbar);
    }
    // Only a break gets here; the resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
