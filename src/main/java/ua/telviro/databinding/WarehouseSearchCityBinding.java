/*
 * Binds the warehouse_search_city layout, whose root is a WarehouseSearchCityItem with three
 * required children: one MKImageView and two MKTextViews. Both inflate overloads build the tree
 * and pass it to bind. bind checks search_icon, warehouse_city_subtitle and warehouse_city_title
 * in that order, then casts the root. If a child is absent, bind throws a NullPointerException
 * naming the first such id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.city.search.adapter.WarehouseSearchCityItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseSearchCityBinding implements ViewBinding {
  @NonNull
  private final WarehouseSearchCityItem rootView;

  @NonNull
  public final MKImageView searchIcon;

  @NonNull
  public final MKTextView warehouseCitySubtitle;

  @NonNull
  public final MKTextView warehouseCityTitle;

  private WarehouseSearchCityBinding(@NonNull WarehouseSearchCityItem rootView,
      @NonNull MKImageView searchIcon, @NonNull MKTextView warehouseCitySubtitle,
      @NonNull MKTextView warehouseCityTitle) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.warehouseCitySubtitle = warehouseCitySubtitle;
    this.warehouseCityTitle = warehouseCityTitle;
  }

  @Override
  @NonNull
  public WarehouseSearchCityItem getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.warehouse_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchCityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This uses the same search_icon id name as the fragment layouts, but the lookup only
      // searches under this rootView, so views in other inflated trees are not found.
      id = R.id.search_icon;
      MKImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.warehouse_city_subtitle;
      MKTextView warehouseCitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (warehouseCitySubtitle == null) {
        break missingId;
      }

      id = R.id.warehouse_city_title;
      MKTextView warehouseCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (warehouseCityTitle == null) {
        break missingId;
      }

      // The root must be a WarehouseSearchCityItem, or this cast throws ClassCastException after
      // all three lookups have passed.
      return new WarehouseSearchCityBinding((WarehouseSearchCityItem) rootView, searchIcon,
          warehouseCitySubtitle, warehouseCityTitle);
    }
    // When id holds R.id.warehouse_city_title, for example, both earlier children were found and
    // only the title is reported, even if other problems exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
