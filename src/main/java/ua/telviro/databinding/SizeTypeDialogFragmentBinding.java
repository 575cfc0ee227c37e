/*
 * Binds the size_type_dialog_fragment layout, a LinearLayout root containing a RecyclerView.
 * Callers inflate the layout, optionally attaching it to a parent, or pass an existing root to
 * bind. Only the RecyclerView is looked up; the second public field is the root itself.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class SizeTypeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sizeTablesList;

  @NonNull
  public final LinearLayout tryBlackDialogView;

  private SizeTypeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sizeTablesList, @NonNull LinearLayout tryBlackDialogView) {
    this.rootView = rootView;
    this.sizeTablesList = sizeTablesList;
    this.tryBlackDialogView = tryBlackDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.size_type_dialog_fragment, parent, false);
    // Attachment is separate from inflation, so the binding wraps the inflated LinearLayout even
    // when it is added to parent. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeTypeDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The only way to break out is a missing size_tables_list, since the other field needs no
    // lookup.
    missingId: {
      id = R.id.size_tables_list;
      RecyclerView sizeTablesList = ViewBindings.findChildViewById(rootView, id);
      if (sizeTablesList == null) {
        break missingId;
      }

      // tryBlackDialogView and rootView are the same object, so changes made through either affect
      // the one root layout. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout tryBlackDialogView = (LinearLayout) rootView;

      return new SizeTypeDialogFragmentBinding((LinearLayout) rootView, sizeTablesList,
          tryBlackDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
