/*
 * Binds the preview_filter_item_exlusive_view layout to typed references under a
 * PreviewFilterItemView root: a checkbox image, a label, a layout and a placeholder card. inflate
 * builds the tree and forwards the root to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.filter.updated.view.preview.items.PreviewFilterItemView;

public final class PreviewFilterItemExlusiveViewBinding implements ViewBinding {
  @NonNull
  private final PreviewFilterItemView rootView;

  /**
   * PreviewFilterItemViewBinding shares this root type and the other three children. This binding
   * additionally requires a checkbox view.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView previewFilterLable;

  @NonNull
  public final LinearLayout previewFilterLayout;

  @NonNull
  public final CardView previewFilterPlaceholder;

  private PreviewFilterItemExlusiveViewBinding(@NonNull PreviewFilterItemView rootView,
      @NonNull ImageView checkbox, @NonNull TextView previewFilterLable,
      @NonNull LinearLayout previewFilterLayout, @NonNull CardView previewFilterPlaceholder) {
    this.rootView = rootView;
    this.checkbox = checkbox;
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
  public static PreviewFilterItemExlusiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFilterItemExlusiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.preview_filter_item_exlusive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFilterItemExlusiveViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // checkbox is checked first, so a layout lacking both it and the label reports checkbox.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      // The root must be a PreviewFilterItemView. The cast runs only after all four children were
      // found, and a wrong type throws ClassCastException.
      return new PreviewFilterItemExlusiveViewBinding((PreviewFilterItemView) rootView, checkbox,
          previewFilterLable, previewFilterLayout, previewFilterPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
