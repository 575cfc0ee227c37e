/*
 * Binds the warehouse_city_fragment layout, a RelativeLayout root holding eight required children:
 * a RecyclerView, two RelativeLayouts, three MKImageViews, a ProgressView and an AppBarLayout.
 * Callers either inflate through one of the overloads or bind an existing tree, and both paths end
 * in bind. bind looks the children up in a fixed order and stops at the first one that is absent.
 * The holder is created only after every lookup succeeds, so each public field is non-null for the
 * life of the instance.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.ProgressView;

public final class WarehouseCityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final RelativeLayout closeDialog;

  @NonNull
  public final MKImageView closeIcon;

  @NonNull
  public final MKImageView gpsIcon;

  @NonNull
  public final RelativeLayout openSearchCity;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKImageView searchIcon;

  @NonNull
  public final AppBarLayout warehouseCitiesAppbar;

  private WarehouseCityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView citiesRecyclerView, @NonNull RelativeLayout closeDialog,
      @NonNull MKImageView closeIcon, @NonNull MKImageView gpsIcon,
      @NonNull RelativeLayout openSearchCity, @NonNull ProgressView progressView,
      @NonNull MKImageView searchIcon, @NonNull AppBarLayout warehouseCitiesAppbar) {
    this.rootView = rootView;
    this.citiesRecyclerView = citiesRecyclerView;
    this.closeDialog = closeDialog;
    this.closeIcon = closeIcon;
    this.gpsIcon = gpsIcon;
    this.openSearchCity = openSearchCity;
    this.progressView = progressView;
    this.searchIcon = searchIcon;
    this.warehouseCitiesAppbar = warehouseCitiesAppbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static WarehouseCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is a separate step below, so
    // the returned binding's root is always the inflated layout root and never the parent.
    View root = inflater.inflate(R.layout.warehouse_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseCityFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported when several are missing: if close_icon and
    // search_icon are both absent, the error names close_icon, because it is checked third and
    // search_icon seventh.
    missingId: {
      id = R.id.cities_recycler_view;
      // The result is assigned to a typed local, so a view with this id that is not a RecyclerView
      // throws ClassCastException here instead of reaching the missing-id error.
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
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

      id = R.id.gps_icon;
      MKImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.open_search_city;
      RelativeLayout openSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (openSearchCity == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      MKImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.warehouse_cities_appbar;
      AppBarLayout warehouseCitiesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (warehouseCitiesAppbar == null) {
        break missingId;
      }

      // The root cast is checked last; a layout whose top element is not a RelativeLayout passes
      // all eight lookups and then throws ClassCastException here.
      return new WarehouseCityFragmentBinding((RelativeLayout) rootView, citiesRecyclerView,
          closeDialog, closeIcon, gpsIcon, openSearchCity, progressView, searchIcon,
          warehouseCitiesAppbar);
    }
    // id still holds the value of the lookup that failed, so the message names exactly one missing
    // view even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
