/*
 * Binds the dialog_new_filter layout, whose root is a FilterDialogView containing a
 * NewFilterListView with id filter_list. A caller either goes through inflate, which ends in bind,
 * or calls bind alone for a view that already exists. The binding only keeps references and adds
 * no behaviour of its own.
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
import ua.telviro.ui.products.filter.view.dialog.FilterDialogView;
import ua.telviro.ui.products.filter.view.dialog.NewFilterListView;

public final class DialogNewFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers get a FilterDialogView
   * without casting.
   */
  @NonNull
  private final FilterDialogView rootView;

  @NonNull
  public final NewFilterListView filterList;

  private DialogNewFilterBinding(@NonNull FilterDialogView rootView,
      @NonNull NewFilterListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FilterDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_list;
      NewFilterListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new DialogNewFilterBinding((FilterDialogView) rootView, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
