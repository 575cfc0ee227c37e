/*
 * Wraps the inflated city-search layout so callers reach its RelativeLayout root and nine required
 * children through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, and a root inflated elsewhere can be passed to bind directly. bind checks the children in
 * a fixed order and builds the instance only when every one is present; otherwise it throws,
 * naming the missing ID.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKEditText;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class WarehouseSearchCityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final MKImageView clearIcon;

  @NonNull
  public final RelativeLayout closeDialog;

  @NonNull
  public final MKImageView closeIcon;

  /**
   * Holds a nested binding rather than a raw view: bind wraps the child found under empty_state
   * with WarehouseEmptyStateViewBinding.bind, so that child's own views are reached through this
   * field.
   */
  @NonNull
  public final WarehouseEmptyStateViewBinding emptyState;

  @NonNull
  public final MKImageView gpsIcon;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKEditText searchCityQuery;

  @NonNull
  public final AppBarLayout warehouseCitiesAppbar;

  /**
   * Private, so an instance comes only from bind, after each looked-up view has passed its null
   * check.
   */
  private WarehouseSearchCityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView citiesRecyclerView, @NonNull MKImageView clearIcon,
      @NonNull RelativeLayout closeDialog, @NonNull MKImageView closeIcon,
      @NonNull WarehouseEmptyStateViewBinding emptyState, @NonNull MKImageView gpsIcon,
      @NonNull ProgressView progressView, @NonNull MKEditText searchCityQuery,
      @NonNull AppBarLayout warehouseCitiesAppbar) {
    this.rootView = rootView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.clearIcon = clearIcon;
    this.closeDialog = closeDialog;
    this.closeIcon = closeIcon;
    this.emptyState = emptyState;
    this.gpsIcon = gpsIcon;
    this.progressView = progressView;
    this.searchCityQuery = searchCityQuery;
    this.warehouseCitiesAppbar = warehouseCitiesAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseSearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not resolved against any container
    // and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout attributes; attachToRoot stays false
    // so inflate returns the layout root rather than the parent. Attaching happens by hand below,
    // and if attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.warehouse_search_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchCityFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that failed; the
    // return at the end of the block runs only when no break fired.
    missingId: {
      id = R.id.cities_recycler_view;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.gps_icon;
      MKImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_city_query;
      MKEditText searchCityQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchCityQuery == null) {
        break missingId;
      }

      id = R.id.warehouse_cities_appbar;
      AppBarLayout warehouseCitiesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (warehouseCitiesAppbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WarehouseSearchCityFragmentBinding((RelativeLayout) rootView, citiesRecyclerView,
          clearIcon, closeDialog, closeIcon, bindingEmptyState, gpsIcon, progressView,
          searchCityQuery, warehouseCitiesAppbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
