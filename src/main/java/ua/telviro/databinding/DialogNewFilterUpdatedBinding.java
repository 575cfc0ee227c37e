/*
 * Binds the updated filter dialog layout, whose FilterDialogViewUpdated root holds one
 * NewFilterListViewUpdated with the ID filter_list. inflate builds the layout and then bind looks
 * up that list. bind throws NullPointerException naming filter_list when it is absent.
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
import ua.telviro.ui.products.filter.updated.view.FilterDialogViewUpdated;
import ua.telviro.ui.products.filter.updated.view.NewFilterListViewUpdated;

public final class DialogNewFilterUpdatedBinding implements ViewBinding {
  @NonNull
  private final FilterDialogViewUpdated rootView;

  @NonNull
  public final NewFilterListViewUpdated filterList;

  /**
   * Both references come from bind: the cast root and the list found under it.
   */
  private DialogNewFilterUpdatedBinding(@NonNull FilterDialogViewUpdated rootView,
      @NonNull NewFilterListViewUpdated filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FilterDialogViewUpdated getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFilterUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFilterUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled separately so bind gets the
    // root.
    View root = inflater.inflate(R.layout.dialog_new_filter_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFilterUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only path out through a break leaves id at filter_list.
    missingId: {
      id = R.id.filter_list;
      NewFilterListViewUpdated filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout does not start with
      // FilterDialogViewUpdated.
      return new DialogNewFilterUpdatedBinding((FilterDialogViewUpdated) rootView, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
