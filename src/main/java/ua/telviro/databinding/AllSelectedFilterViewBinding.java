/*
 * Binds the views of the all_selected_filter_view layout, rooted in a SelectedFilterView, to typed
 * fields. The inflate overloads create the tree without attaching it during inflation and pass its
 * root to bind. bind searches the root's children for the icon, label, layout and placeholder ids
 * in that order. On success it casts the root and builds the binding; on the first failed lookup
 * it throws with that view's resource name.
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
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterView;
import ua.telviro.ui.view.MKImageView;

public final class AllSelectedFilterViewBinding implements ViewBinding {
  @NonNull
  private final SelectedFilterView rootView;

  @NonNull
  public final MKImageView selectedFilterIcon;

  @NonNull
  public final TextView selectedFilterLable;

  @NonNull
  public final LinearLayout selectedFilterLayout;

  @NonNull
  public final CardView selectedFilterPlaceholder;

  private AllSelectedFilterViewBinding(@NonNull SelectedFilterView rootView,
      @NonNull MKImageView selectedFilterIcon, @NonNull TextView selectedFilterLable,
      @NonNull LinearLayout selectedFilterLayout,
      @NonNull CardView selectedFilterPlaceholder) {
    this.rootView = rootView;
    this.selectedFilterIcon = selectedFilterIcon;
    this.selectedFilterLable = selectedFilterLable;
    this.selectedFilterLayout = selectedFilterLayout;
    this.selectedFilterPlaceholder = selectedFilterPlaceholder;
  }

  @Override
  @NonNull
  public SelectedFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSelectedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false; the result is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSelectedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching happens only through the explicit addView, and
    // only when it is requested.
    View root = inflater.inflate(R.layout.all_selected_filter_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSelectedFilterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving by break keeps the id of the failed lookup in id. For example, a tree lacking
    // selected_filter_layout yields that id's name, and selected_filter_placeholder is never
    // searched.
    missingId: {
      id = R.id.selected_filter_icon;
      MKImageView selectedFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterIcon == null) {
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

      // The root must be a SelectedFilterView or this cast fails, which can happen only after all
      // four children were found.
      return new AllSelectedFilterViewBinding((SelectedFilterView) rootView, selectedFilterIcon,
          selectedFilterLable, selectedFilterLayout, selectedFilterPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
