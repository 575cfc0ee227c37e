/*
 * Binds the preview_filter_item_view layout to a label, a layout and a placeholder card under a
 * PreviewFilterItemView root. inflate creates the tree and hands the root to bind. bind resolves
 * the three ids in order and throws a NullPointerException naming the first one absent.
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
import ua.telviro.ui.products.filter.updated.view.preview.items.PreviewFilterItemView;

public final class PreviewFilterItemViewBinding implements ViewBinding {
  @NonNull
  private final PreviewFilterItemView rootView;

  @NonNull
  public final TextView previewFilterLable;

  @NonNull
  public final LinearLayout previewFilterLayout;

  @NonNull
  public final CardView previewFilterPlaceholder;

  private PreviewFilterItemViewBinding(@NonNull PreviewFilterItemView rootView,
      @NonNull TextView previewFilterLable, @NonNull LinearLayout previewFilterLayout,
      @NonNull CardView previewFilterPlaceholder) {
    this.rootView = rootView;
    this.previewFilterLable = previewFilterLable;
    this.previewFilterLayout = previewFilterLayout;
    this.previewFilterPlaceholder = previewFilterPlaceholder;
  }

  @Override
  @NonNull
  public PreviewFilterItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFilterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false and the view is attached by hand, so root is the layout's
    // own root. Passing true would make the inflater return the parent instead, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.preview_filter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFilterItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: a tree holding only preview_filter_placeholder fails at this first lookup. The
      // message names preview_filter_lable even though preview_filter_layout is also absent.
      id = R.id.preview_filter_lable;
      TextView previewFilterLable = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterLable == null) {
        break missingId;
      }

      id = R.id.preview_filter_layout;
      LinearLayout previewFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterLayout == null) {
        break missingId;
      }

      id = R.id.preview_filter_placeholder;
      CardView previewFilterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterPlaceholder == null) {
        break missingId;
      }

      // A root that is not a PreviewFilterItemView throws ClassCastException here, after all three
      // lookups have succeeded.
      return new PreviewFilterItemViewBinding((PreviewFilterItemView) rootView,
          previewFilterLable, previewFilterLayout, previewFilterPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
