/*
 * Wraps the layout of one list entry, whose root is a WarehouseSearchCityItem view, exposing its
 * icon and its two text views as typed final fields. inflate inflates the layout and passes its
 * root to bind; bind checks the three children in order and throws, naming the first absent ID, if
 * any is missing.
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

public final class WarehouseSearchStreetItemBinding implements ViewBinding {
  /**
   * Typed as WarehouseSearchCityItem so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final WarehouseSearchCityItem rootView;

  @NonNull
  public final MKImageView searchIcon;

  @NonNull
  public final MKTextView warehouseCitySubtitle;

  @NonNull
  public final MKTextView warehouseCityTitle;

  private WarehouseSearchStreetItemBinding(@NonNull WarehouseSearchCityItem rootView,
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
  public static WarehouseSearchStreetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root, for example as
    // a list entry, itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseSearchStreetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the entry's root; attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.warehouse_search_street_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseSearchStreetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Before each search id is set to the wanted ID, so a break carries the missing one down to
    // the throw.
    missingId: {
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

      // The cast requires the layout's root to be a WarehouseSearchCityItem; otherwise
      // ClassCastException is thrown.
      return new WarehouseSearchStreetItemBinding((WarehouseSearchCityItem) rootView, searchIcon,
          warehouseCitySubtitle, warehouseCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
