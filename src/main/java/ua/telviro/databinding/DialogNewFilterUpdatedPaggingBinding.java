/*
 * Binds the paging variant of the updated filter dialog, with a FilterDialogViewUpdatedComplete
 * root and its NewFilterListViewUpdatedComplete list under the ID filter_list. inflate and bind
 * follow the same order as the other bindings. The layout is inflated without attaching,
 * optionally added to the parent, then searched for the list.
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
import ua.telviro.ui.products.filter.updated.view.autocomplete.FilterDialogViewUpdatedComplete;
import ua.telviro.ui.products.filter.updated.view.autocomplete.NewFilterListViewUpdatedComplete;

public final class DialogNewFilterUpdatedPaggingBinding implements ViewBinding {
  @NonNull
  private final FilterDialogViewUpdatedComplete rootView;

  @NonNull
  public final NewFilterListViewUpdatedComplete filterList;

  /**
   * Reached only after bind has found the list, so neither field can be null.
   */
  private DialogNewFilterUpdatedPaggingBinding(@NonNull FilterDialogViewUpdatedComplete rootView,
      @NonNull NewFilterListViewUpdatedComplete filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FilterDialogViewUpdatedComplete getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterUpdatedPaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterUpdatedPaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    View root = inflater.inflate(R.layout.dialog_new_filter_updated_pagging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterUpdatedPaggingBinding bind(@NonNull View rootView) {
    int id;
    // The list is the only required child, so reaching the throw below always means filter_list
    // was missing.
    missingId: {
      id = R.id.filter_list;
      NewFilterListViewUpdatedComplete filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root of another type raises ClassCastException
      // here.
      return new DialogNewFilterUpdatedPaggingBinding((FilterDialogViewUpdatedComplete) rootView,
          filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
