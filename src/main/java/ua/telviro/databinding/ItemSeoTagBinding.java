/*
 * Wraps the item_seo_tag layout, whose root is a CardView, together with its required text_label
 * child so callers get typed references instead of repeated lookups. Either inflate overload
 * creates the views and passes the new root to bind, which casts the root, looks up the label and
 * builds the holder. bind can also wrap a view inflated elsewhere. getRoot and
 * linksCollectionPlaceholder return the same CardView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemSeoTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView linksCollectionPlaceholder;

  @NonNull
  public final MKTextView textLabel;

  private ItemSeoTagBinding(@NonNull CardView rootView,
      @NonNull CardView linksCollectionPlaceholder, @NonNull MKTextView textLabel) {
    this.rootView = rootView;
    this.linksCollectionPlaceholder = linksCollectionPlaceholder;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The add happens below only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_seo_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeoTagBinding bind(@NonNull View rootView) {
    // The root itself serves as the placeholder card; this cast throws ClassCastException if the
    // view passed to bind is not a CardView.
    CardView linksCollectionPlaceholder = (CardView) rootView;

    MKTextView textLabel = ViewBindings.findChildViewById(rootView, R.id.text_label);
    if (textLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_label);
      // A missing label fails here with a NullPointerException whose message ends with the full
      // resource name of text_label.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSeoTagBinding(linksCollectionPlaceholder, linksCollectionPlaceholder, textLabel);
  }
}
