/*
 * Binds the views of the all_selected_filter_color_view layout, whose root is a
 * SelectedFilterColorView, to typed fields. Both inflate overloads build the view tree without
 * attaching it during inflation and hand its root to bind. bind looks up four required children by
 * id and casts the root before constructing the binding. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning.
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

public final class AllSelectedFilterColorViewBinding implements ViewBinding {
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

  private AllSelectedFilterColorViewBinding(@NonNull SelectedFilterColorView rootView,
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
  public static AllSelectedFilterColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSelectedFilterColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater can build the root's layout params
    // against it; attaching is done separately below.
    View root = inflater.inflate(R.layout.all_selected_filter_color_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSelectedFilterColorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it holding the first absent view; if
    // selected_filter_lable is missing, the message names it and the two later ids go unchecked.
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

      // This cast throws ClassCastException if bind is given a root of another type, even when all
      // four children were found.
      return new AllSelectedFilterColorViewBinding((SelectedFilterColorView) rootView,
          colorImageView, selectedFilterLable, selectedFilterLayout, selectedFilterPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
