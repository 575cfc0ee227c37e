/*
 * Binds the selected filter layout that shows an icon: a SelectedFilterView root holding a
 * placeholder card, a linear layout, an icon image and a label. The view is inflated detached,
 * added to a parent only on request, and passed to bind, which finds the four children in order
 * and then casts the root. It differs from the color filter binding in only two ways: the root
 * type, and looking up selected_filter_icon instead of color_image_view.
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

public final class SelectedFilterViewBinding implements ViewBinding {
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

  private SelectedFilterViewBinding(@NonNull SelectedFilterView rootView,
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

  /**
   * With no parent the view stays detached, and no parent layout params are applied to its root.
   */
  @NonNull
  public static SelectedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below. A true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.selected_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order icon, label, layout, placeholder. id holds the current ID, so
    // the first null reports exactly that one.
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

      // A root that is not a SelectedFilterView throws ClassCastException here, after every child
      // lookup has passed.
      return new SelectedFilterViewBinding((SelectedFilterView) rootView, selectedFilterIcon,
          selectedFilterLable, selectedFilterLayout, selectedFilterPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
