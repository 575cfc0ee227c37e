/*
 * Binds the fragment_prolong_dialog_list_dialog layout: a LinearLayout root holding a required
 * RecyclerView, prolongTimeList. inflate builds the tree and passes it to bind, which finds the
 * list by id and returns the binding, or throws a NullPointerException naming the id when it is
 * absent.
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

public final class FragmentProlongDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView prolongTimeList;

  private FragmentProlongDialogListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView prolongTimeList) {
    this.rootView = rootView;
    this.prolongTimeList = prolongTimeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProlongDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProlongDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_prolong_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProlongDialogListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prolong_time_list;
      RecyclerView prolongTimeList = ViewBindings.findChildViewById(rootView, id);
      if (prolongTimeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProlongDialogListDialogBinding((LinearLayout) rootView, prolongTimeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
