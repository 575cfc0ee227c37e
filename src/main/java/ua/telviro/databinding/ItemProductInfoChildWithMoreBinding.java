/*
 * Binds R.layout.item_product_info_child_with_more, whose root is an ExpandableTextView holding
 * three required descendants: collapse_shadow, expand_collapse and expandable_text. bind looks
 * them up in that order, reports the first absent one by its resource name, and otherwise builds
 * the binding. The root itself is published both by getRoot and as expandTextView.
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
import ua.telviro.ui.view.ExpandableTextView;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductInfoChildWithMoreBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View collapseShadow;

  @NonNull
  public final MKTextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final MKTextView expandableText;

  private ItemProductInfoChildWithMoreBinding(@NonNull ExpandableTextView rootView,
      @NonNull View collapseShadow, @NonNull MKTextView expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull MKTextView expandableText) {
    this.rootView = rootView;
    this.collapseShadow = collapseShadow;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoChildWithMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoChildWithMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root comes back; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_product_info_child_with_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoChildWithMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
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

      // Not looked up: the root is cast here, between lookups, so a root that is not an
      // ExpandableTextView throws ClassCastException after collapse_shadow and expand_collapse
      // were found.
      ExpandableTextView expandTextView = (ExpandableTextView) rootView;

      id = R.id.expandable_text;
      MKTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      return new ItemProductInfoChildWithMoreBinding((ExpandableTextView) rootView, collapseShadow,
          expandCollapse, expandTextView, expandableText);
    }
    // Example: if expandable_text is absent, the break leaves id at that view's id and the message
    // ends with its resource name, such as "...:id/expandable_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
