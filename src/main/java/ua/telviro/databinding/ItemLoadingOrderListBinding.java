/*
 * Binds item_loading_order_list, a LinearLayout root with one RelativeLayout child,
 * load_more_layout. Callers inflate through either overload or hand an inflated root to bind. bind
 * fails with a NullPointerException naming load_more_layout when that child is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class ItemLoadingOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loadMoreLayout;

  private ItemLoadingOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadMoreLayout) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_loading_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, load_more_layout is the only ID that can reach the throw below.
    missingId: {
      id = R.id.load_more_layout;
      RelativeLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemLoadingOrderListBinding((LinearLayout) rootView, loadMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
