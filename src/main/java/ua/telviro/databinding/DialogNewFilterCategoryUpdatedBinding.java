/*
 * Binds the dialog_new_filter_category_updated layout: a FilterDialogCategoryViewUpdated root and
 * the NewFilterCategoryListViewUpdated under it with id filter_list. It follows the
 * dialog_new_filter binding and uses the same filter_list id, but with different view classes, so
 * the casts reject that layout's views. inflate builds the tree and bind validates it.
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
import ua.telviro.ui.products.filter.updated.view.category.FilterDialogCategoryViewUpdated;
import ua.telviro.ui.products.filter.updated.view.category.NewFilterCategoryListViewUpdated;

public final class DialogNewFilterCategoryUpdatedBinding implements ViewBinding {
  @NonNull
  private final FilterDialogCategoryViewUpdated rootView;

  @NonNull
  public final NewFilterCategoryListViewUpdated filterList;

  private DialogNewFilterCategoryUpdatedBinding(@NonNull FilterDialogCategoryViewUpdated rootView,
      @NonNull NewFilterCategoryListViewUpdated filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FilterDialogCategoryViewUpdated getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterCategoryUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterCategoryUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_filter_category_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterCategoryUpdatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_list;
      // The lookup's result is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException instead of being reported as missing.
      NewFilterCategoryListViewUpdated filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new DialogNewFilterCategoryUpdatedBinding((FilterDialogCategoryViewUpdated) rootView,
          filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
