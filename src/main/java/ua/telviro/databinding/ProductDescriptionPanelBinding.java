/*
 * Binds the expandable product description panel, which is inflated directly into a parent rather
 * than as a standalone view. inflate adds the layout's content to the given parent and binds that
 * parent, so getRoot returns the container. bind then requires the shadow view, the
 * expand/collapse text, the ExpandableTextView and a further text view to all be found under that
 * root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKTextView;

/**
 * Разметка выпадающего описания товара.
 */
public final class ProductDescriptionPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View collapseShadow;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final MKTextView expandableText;

  private ProductDescriptionPanelBinding(@NonNull View rootView, @NonNull View collapseShadow,
      @NonNull MKTextView expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull MKTextView expandableText) {
    this.rootView = rootView;
    this.collapseShadow = collapseShadow;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescriptionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_description_panel, parent);
    // Binds parent rather than the inflate result. With a non-null root, the two-argument inflate
    // attaches the content and returns parent anyway.
    return bind(parent);
  }

  @NonNull
  public static ProductDescriptionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and when several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.collapse_shadow;
      View collapseShadow = ViewBindings.findChildViewById(rootView, id);
      if (collapseShadow == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      MKTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      MKTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      return new ProductDescriptionPanelBinding(rootView, collapseShadow, expandCollapse,
          expandTextView, expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
