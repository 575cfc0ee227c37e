/*
 * Binds the activity_size_table layout, a CoordinatorLayout root, to its error view, progress
 * view, content frame, header table and toolbar. inflate creates the view tree and passes its root
 * to bind. bind looks up the five children by id, in declaration order, and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * id. Callers then reach each view through the public final fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inqbarna.tablefixheaders.TableFixHeaders;

import ua.telviro.R;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.ProgressView;

public final class ActivitySizeTableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FrameLayout sizeTableContent;

  /**
   * Typed as the library's TableFixHeaders, so callers can use its API without casting.
   */
  @NonNull
  public final TableFixHeaders table;

  /**
   * The androidx appcompat Toolbar, as imported. If the layout element with this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySizeTableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressView progressView,
      @NonNull FrameLayout sizeTableContent, @NonNull TableFixHeaders table,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.sizeTableContent = sizeTableContent;
    this.table = table;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. The addView below attaches it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_size_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeTableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks on null. For example, with error_view and
    // progress_view found but size_table_content absent, the loop stops there and table and
    // toolbar are never looked up.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.size_table_content;
      FrameLayout sizeTableContent = ViewBindings.findChildViewById(rootView, id);
      if (sizeTableContent == null) {
        break missingId;
      }

      id = R.id.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivitySizeTableBinding((CoordinatorLayout) rootView, errorView, progressView,
          sizeTableContent, table, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
