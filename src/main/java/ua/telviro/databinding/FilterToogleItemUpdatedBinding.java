/*
 * Wraps the updated toggle filter item layout: a ToogleFilterItemUpdated root holding an icon, a
 * LinearLayout, a CardView and a label. inflate passes the new view to bind, which resolves the
 * four children in field order. It builds the binding only if all are present, otherwise throwing
 * NullPointerException with the first missing child's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.toogle.ToogleFilterItemUpdated;
import ua.telviro.ui.view.MKImageView;

public final class FilterToogleItemUpdatedBinding implements ViewBinding {
  @NonNull
  private final ToogleFilterItemUpdated rootView;

  @NonNull
  public final MKImageView filterIcon;

  @NonNull
  public final LinearLayout toogleFilterLayout;

  @NonNull
  public final CardView toogleFilterPlaceholder;

  /**
   * Declared as a plain TextView, so any TextView subclass under that ID is accepted by the
   * lookup.
   */
  @NonNull
  public final TextView toogleLable;

  private FilterToogleItemUpdatedBinding(@NonNull ToogleFilterItemUpdated rootView,
      @NonNull MKImageView filterIcon, @NonNull LinearLayout toogleFilterLayout,
      @NonNull CardView toogleFilterPlaceholder, @NonNull TextView toogleLable) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.toogleFilterLayout = toogleFilterLayout;
    this.toogleFilterPlaceholder = toogleFilterPlaceholder;
    this.toogleLable = toogleLable;
  }

  @Override
  @NonNull
  public ToogleFilterItemUpdated getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterToogleItemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterToogleItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs layout params. The requested attach is
    // done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_toogle_item_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterToogleItemUpdatedBinding bind(@NonNull View rootView) {

    int id;
    // Lookup order is icon, layout, placeholder, label, and a null result breaks out immediately.
    // For example, a missing placeholder leaves id at the placeholder ID, and the label is never
    // searched.
    missingId: {
      id = R.id.filter_icon;
      MKImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.toogle_filter_layout;
      LinearLayout toogleFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (toogleFilterLayout == null) {
        break missingId;
      }

      id = R.id.toogle_filter_placeholder;
      CardView toogleFilterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toogleFilterPlaceholder == null) {
        break missingId;
      }

      id = R.id.toogle_lable;
      TextView toogleLable = ViewBindings.findChildViewById(rootView, id);
      if (toogleLable == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type shows up as
      // ClassCastException only once every child has been found.
      return new FilterToogleItemUpdatedBinding((ToogleFilterItemUpdated) rootView, filterIcon,
          toogleFilterLayout, toogleFilterPlaceholder, toogleLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
