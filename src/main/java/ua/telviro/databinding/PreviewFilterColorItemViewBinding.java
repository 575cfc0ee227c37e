/*
 * Binds the preview_filter_color_item_view layout, whose root is a PreviewFilterItemColorView, to
 * typed references for a color image, a placeholder card, an item layout and a label. inflate
 * creates the tree and passes its root to bind. bind resolves the four children in order and
 * either returns the holder or throws a NullPointerException naming the first id it could not
 * find.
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
import ua.telviro.ui.products.filter.updated.view.preview.items.PreviewFilterItemColorView;
import ua.telviro.ui.view.MKImageView;

public final class PreviewFilterColorItemViewBinding implements ViewBinding {
  @NonNull
  private final PreviewFilterItemColorView rootView;

  @NonNull
  public final MKImageView colorImageView;

  @NonNull
  public final CardView previewFilterColorPlaceholder;

  @NonNull
  public final LinearLayout previewFilterItemLayout;

  @NonNull
  public final TextView previewFilterLable;

  private PreviewFilterColorItemViewBinding(@NonNull PreviewFilterItemColorView rootView,
      @NonNull MKImageView colorImageView, @NonNull CardView previewFilterColorPlaceholder,
      @NonNull LinearLayout previewFilterItemLayout, @NonNull TextView previewFilterLable) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
    this.previewFilterColorPlaceholder = previewFilterColorPlaceholder;
    this.previewFilterItemLayout = previewFilterItemLayout;
    this.previewFilterLable = previewFilterLable;
  }

  @Override
  @NonNull
  public PreviewFilterItemColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFilterColorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given and nothing is attached, so the caller adds the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFilterColorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are resolved. Attaching is governed by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.preview_filter_color_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFilterColorItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if color_image_view exists but preview_filter_color_placeholder does not, the
      // break happens with id equal to R.id.preview_filter_color_placeholder. That name is what
      // the exception reports.
      id = R.id.color_image_view;
      MKImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.preview_filter_color_placeholder;
      CardView previewFilterColorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterColorPlaceholder == null) {
        break missingId;
      }

      id = R.id.preview_filter_item_layout;
      LinearLayout previewFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.preview_filter_lable;
      TextView previewFilterLable = ViewBindings.findChildViewById(rootView, id);
      if (previewFilterLable == null) {
        break missingId;
      }

      // The cast to PreviewFilterItemColorView comes after all lookups, so a root of another type
      // surfaces as ClassCastException, not as the missing-view error.
      return new PreviewFilterColorItemViewBinding((PreviewFilterItemColorView) rootView,
          colorImageView, previewFilterColorPlaceholder, previewFilterItemLayout,
          previewFilterLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
