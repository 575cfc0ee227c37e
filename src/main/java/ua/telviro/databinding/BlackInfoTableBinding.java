/*
 * Binds the black_info_table layout, a BlackInfoTableView root that contains a TableLayout.
 * inflate creates the tree and bind finds the table by id, casts the root and wraps both. If the
 * table is missing, bind throws with that id's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.table.BlackInfoTableView;

public final class BlackInfoTableBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableView rootView;

  /**
   * The inner table found under the root by id, separate from the root view itself.
   */
  @NonNull
  public final TableLayout blackInfoTable;

  @NonNull
  public final BlackInfoTableView blackInfoTableLayout;

  private BlackInfoTableBinding(@NonNull BlackInfoTableView rootView,
      @NonNull TableLayout blackInfoTable, @NonNull BlackInfoTableView blackInfoTableLayout) {
    this.rootView = rootView;
    this.blackInfoTable = blackInfoTable;
    this.blackInfoTableLayout = blackInfoTableLayout;
  }

  @Override
  @NonNull
  public BlackInfoTableView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the view is added to parent below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.black_info_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black_info_table;
      TableLayout blackInfoTable = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoTable == null) {
        break missingId;
      }

      // Same object as rootView. The cast throws ClassCastException unless the root is a
      // BlackInfoTableView, and it runs only after the table lookup succeeds.
      BlackInfoTableView blackInfoTableLayout = (BlackInfoTableView) rootView;

      return new BlackInfoTableBinding((BlackInfoTableView) rootView, blackInfoTable,
          blackInfoTableLayout);
    }
    // Reached only through the break above, so id is R.id.black_info_table and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
