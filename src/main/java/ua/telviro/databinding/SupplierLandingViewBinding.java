/*
 * Binds the supplier landing screen, a CoordinatorLayout root, to typed fields for an
 * AppBarLayout, a content LinearLayout and a LandingView. inflate creates the layout detached,
 * optionally attaches it, and passes the root to bind. bind looks up the three children by id in
 * order and throws on the first one absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;
import ua.telviro.ui.landing.LandingView;

public final class SupplierLandingViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout goToBrandInfo;

  @NonNull
  public final LinearLayout landingContent;

  @NonNull
  public final LandingView landingView;

  private SupplierLandingViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout goToBrandInfo, @NonNull LinearLayout landingContent,
      @NonNull LandingView landingView) {
    this.rootView = rootView;
    this.goToBrandInfo = goToBrandInfo;
    this.landingContent = landingContent;
    this.landingView = landingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Callers that pass attachToParent
    // true must also pass a parent, or addView fails.
    View root = inflater.inflate(R.layout.supplier_landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierLandingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.go_to_brand_info;
      AppBarLayout goToBrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (goToBrandInfo == null) {
        break missingId;
      }

      id = R.id.landing_content;
      LinearLayout landingContent = ViewBindings.findChildViewById(rootView, id);
      if (landingContent == null) {
        break missingId;
      }

      id = R.id.landing_view;
      LandingView landingView = ViewBindings.findChildViewById(rootView, id);
      if (landingView == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A root of another type therefore
      // throws ClassCastException rather than the missing-view exception.
      return new SupplierLandingViewBinding((CoordinatorLayout) rootView, goToBrandInfo,
          landingContent, landingView);
    }
    // If go_to_brand_info is absent, id still holds it, the later two ids are never looked up, and
    // the message names go_to_brand_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
