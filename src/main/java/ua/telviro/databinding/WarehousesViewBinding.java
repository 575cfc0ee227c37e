/*
 * Binds warehouses_view, rooted at a WarehousesView, and exposes an error view, a progress view, a
 * NestedScrollView container and two RecyclerViews, list and nortazoPostInfoList. Callers get
 * either all five children as non-null fields or no binding at all. bind resolves the children one
 * by one by id and aborts with a NullPointerException naming the first id it cannot find. The
 * inflate overloads only inflate the layout, optionally attach it, and delegate to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.ui.warehouse.WarehousesView;

public final class WarehousesViewBinding implements ViewBinding {
  @NonNull
  private final WarehousesView rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView nortazoPostInfoList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView listContainer;

  @NonNull
  public final ProgressView progressView;

  private WarehousesViewBinding(@NonNull WarehousesView rootView, @NonNull ErrorView errorView,
      @NonNull RecyclerView nortazoPostInfoList, @NonNull RecyclerView list,
      @NonNull NestedScrollView listContainer, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.nortazoPostInfoList = nortazoPostInfoList;
    this.list = list;
    this.listContainer = listContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public WarehousesView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehousesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehousesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the WarehousesView root, which bind then
    // casts. A parent, when given, only provides layout params before addView.
    View root = inflater.inflate(R.layout.warehouses_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehousesViewBinding bind(@NonNull View rootView) {
    // Each missing child leaves its id in "id" and jumps to the error below.
    int id;
    // Lookup order is error_view, nortazo_post_info_list, list, list_container, progress_view. For
    // example, if list and progress_view are both missing, id is left at list and only list is
    // reported.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nortazo_post_info_list;
      RecyclerView nortazoPostInfoList = ViewBindings.findChildViewById(rootView, id);
      if (nortazoPostInfoList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      NestedScrollView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a WarehousesView, or this cast throws ClassCastException.
      return new WarehousesViewBinding((WarehousesView) rootView, errorView, nortazoPostInfoList, list,
          listContainer, progressView);
    }
    // id still holds the failing id, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
