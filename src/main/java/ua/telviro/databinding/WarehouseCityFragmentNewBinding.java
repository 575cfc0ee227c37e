/*
 * Binds the warehouse_city_fragment_new layout, a CoordinatorLayout root holding nine required
 * children. These include an AppBarLayout, a CollapsingToolbarLayout, a platform Toolbar, a
 * LinearLayout, a RelativeLayout, three MKImageViews and an MKTextView. Both inflate overloads
 * pass the new tree to bind, which resolves the nine ids in a fixed order. bind throws a
 * NullPointerException naming the first id it cannot find, and returns the holder only when all
 * nine are present.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class WarehouseCityFragmentNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout closeDialog;

  @NonNull
  public final MKImageView closeIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MKTextView doneTextView;

  @NonNull
  public final LinearLayout gggggggggg;

  @NonNull
  public final MKImageView gpsIcon;

  @NonNull
  public final MKImageView searchIcon;

  /**
   * Typed as the platform android.widget.Toolbar, so the layout element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolBarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private WarehouseCityFragmentNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout closeDialog,
      @NonNull MKImageView closeIcon, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MKTextView doneTextView, @NonNull LinearLayout gggggggggg,
      @NonNull MKImageView gpsIcon, @NonNull MKImageView searchIcon,
      @NonNull Toolbar toolBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeDialog = closeDialog;
    this.closeIcon = closeIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.doneTextView = doneTextView;
    this.gggggggggg = gggggggggg;
    this.gpsIcon = gpsIcon;
    this.searchIcon = searchIcon;
    this.toolBarLayout = toolBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseCityFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseCityFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.warehouse_city_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseCityFragmentNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Ids here mix camelCase (appBarLayout, collapsingToolbar, toolBarLayout) and snake_case
    // names, and each must match the layout exactly; a renamed id makes its lookup return null and
    // end bind with an error.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.done_text_view;
      MKTextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.gggggggggg;
      // A view found under this id but of another type is not treated as missing: assigning it to
      // the LinearLayout local throws ClassCastException instead.
      LinearLayout gggggggggg = ViewBindings.findChildViewById(rootView, id);
      if (gggggggggg == null) {
        break missingId;
      }

      id = R.id.gps_icon;
      MKImageView gpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (gpsIcon == null) {
        break missingId;
      }

      id = R.id.search_icon;
      MKImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      // This is checked last, so if toolBarLayout is the only absent view, all eight earlier
      // lookups succeed and the error names toolBarLayout.
      Toolbar toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after all
      // child lookups have passed.
      return new WarehouseCityFragmentNewBinding((CoordinatorLayout) rootView, appBarLayout,
          closeDialog, closeIcon, collapsingToolbar, doneTextView, gggggggggg, gpsIcon, searchIcon,
          toolBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
