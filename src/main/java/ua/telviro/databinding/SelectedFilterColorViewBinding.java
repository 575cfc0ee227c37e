/*
 * Binds the selected color filter layout: a SelectedFilterColorView root containing a placeholder
 * card, a linear layout, a color image and a label. The inflate overloads build the root detached,
 * add it to a parent if asked, and hand it to bind. bind resolves the four children in a fixed
 * order before casting the root. Any missing child stops binding with a NullPointerException that
 * names that child's resource.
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
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterColorView;
import ua.telviro.ui.view.MKImageView;

public final class SelectedFilterColorViewBinding implements ViewBinding {
  @NonNull
  private final SelectedFilterColorView rootView;

  @NonNull
  public final MKImageView colorImageView;

  @NonNull
  public final TextView selectedFilterLable;

  @NonNull
  public final LinearLayout selectedFilterLayout;

  @NonNull
  public final CardView selectedFilterPlaceholder;

  private SelectedFilterColorViewBinding(@NonNull SelectedFilterColorView rootView,
      @NonNull MKImageView colorImageView, @NonNull TextView selectedFilterLable,
      @NonNull LinearLayout selectedFilterLayout,
      @NonNull CardView selectedFilterPlaceholder) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
    this.selectedFilterLable = selectedFilterLable;
    this.selectedFilterLayout = selectedFilterLayout;
    this.selectedFilterPlaceholder = selectedFilterPlaceholder;
  }

  @Override
  @NonNull
  public SelectedFilterColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedFilterColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created with the parent only for layout params, not attached. Attachment happens
   * only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static SelectedFilterColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_filter_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedFilterColorViewBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID most recently searched for, so leaving the block early tells the code
    // below which child was missing.
    missingId: {
      id = R.id.color_image_view;
      MKImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.selected_filter_lable;
      TextView selectedFilterLable = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterLable == null) {
        break missingId;
      }

      id = R.id.selected_filter_layout;
      LinearLayout selectedFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterLayout == null) {
        break missingId;
      }

      id = R.id.selected_filter_placeholder;
      CardView selectedFilterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterPlaceholder == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new SelectedFilterColorViewBinding((SelectedFilterColorView) rootView, colorImageView,
          selectedFilterLable, selectedFilterLayout, selectedFilterPlaceholder);
    }
    // Example: if selected_filter_placeholder is absent, the first three lookups succeed, id is
    // R.id.selected_filter_placeholder, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
