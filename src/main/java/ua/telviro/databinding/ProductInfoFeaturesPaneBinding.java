/*
 * Binds the product_info_features_pane layout, whose LinearLayout root is also its content panel.
 * Because of that, bind looks up no children and never reports a missing view. Both inflate
 * overloads build the root and pass it to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ProductInfoFeaturesPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout productInfoFeaturesPanelContent;

  private ProductInfoFeaturesPaneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productInfoFeaturesPanelContent) {
    this.rootView = rootView;
    this.productInfoFeaturesPanelContent = productInfoFeaturesPanelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoFeaturesPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoFeaturesPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.product_info_features_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoFeaturesPaneBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout, since no child lookup
    // replaces this cast.
    LinearLayout productInfoFeaturesPanelContent = (LinearLayout) rootView;

    return new ProductInfoFeaturesPaneBinding((LinearLayout) rootView,
        productInfoFeaturesPanelContent);
  }
}
