/*
 * Binds the filter dialog layout, whose root is a FilterDialogView, to its single FilterListView
 * child. inflate creates the tree and hands it to bind, which checks that the list exists before
 * building the binding.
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
import ua.telviro.ui.products.filter.view.dialog.FilterListView;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final FilterDialogView rootView;

  @NonNull
  public final FilterListView filterList;

  private DialogFilterBinding(@NonNull FilterDialogView rootView,
      @NonNull FilterListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FilterDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent that is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_list;
      // ViewBindings searches below the root, so the list must be a descendant; when it is absent,
      // the throw reports R.id.filter_list by name.
      FilterListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      return new DialogFilterBinding((FilterDialogView) rootView, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
