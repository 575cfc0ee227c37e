/*
 * Wraps the inflated product_info_full_description_layout tree and keeps direct references to its
 * named views, so callers skip repeated id lookups. inflate builds the tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a fully filled
 * instance or throws, naming the first id it did not find. The root RelativeLayout also serves as
 * the description pane field, and no reference changes after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.MaxWidthFrameLayout;

public final class ProductInfoFullDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root by id. The other public fields are likewise non-null once bind returns.
   */
  @NonNull
  public final MaxWidthFrameLayout productInfoFullDescriptionMaxWidthPane;

  /**
   * This is the same object as rootView: bind assigns the root itself here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout productInfoFullDescriptionPane;

  @NonNull
  public final ScrollView productInfoFullDescriptionPaneScrollContent;

  @NonNull
  public final MKTextView productInfoFullDescriptionText;

  private ProductInfoFullDescriptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxWidthFrameLayout productInfoFullDescriptionMaxWidthPane,
      @NonNull RelativeLayout productInfoFullDescriptionPane,
      @NonNull ScrollView productInfoFullDescriptionPaneScrollContent,
      @NonNull MKTextView productInfoFullDescriptionText) {
    this.rootView = rootView;
    this.productInfoFullDescriptionMaxWidthPane = productInfoFullDescriptionMaxWidthPane;
    this.productInfoFullDescriptionPane = productInfoFullDescriptionPane;
    this.productInfoFullDescriptionPaneScrollContent = productInfoFullDescriptionPaneScrollContent;
    this.productInfoFullDescriptionText = productInfoFullDescriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ProductInfoFullDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoFullDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. Attaching is left to the explicit addView below, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.product_info_full_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoFullDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_info_full_description_max_width_pane;
      MaxWidthFrameLayout productInfoFullDescriptionMaxWidthPane = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullDescriptionMaxWidthPane == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException before the text lookup runs.
      RelativeLayout productInfoFullDescriptionPane = (RelativeLayout) rootView;

      id = R.id.product_info_full_description_pane_scroll_content;
      ScrollView productInfoFullDescriptionPaneScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullDescriptionPaneScrollContent == null) {
        break missingId;
      }

      id = R.id.product_info_full_description_text;
      MKTextView productInfoFullDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullDescriptionText == null) {
        break missingId;
      }

      return new ProductInfoFullDescriptionLayoutBinding((RelativeLayout) rootView,
          productInfoFullDescriptionMaxWidthPane, productInfoFullDescriptionPane,
          productInfoFullDescriptionPaneScrollContent, productInfoFullDescriptionText);
    }
    // Reached only through a break, so id holds the first lookup that failed in the order above.
    // getResourceName turns that id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
