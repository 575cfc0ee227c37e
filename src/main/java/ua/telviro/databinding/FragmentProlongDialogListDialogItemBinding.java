/*
 * Binds the fragment_prolong_dialog_list_dialog_item layout: a FrameLayout root with one required
 * MKTextView, prolongTimeTextView. inflate builds the tree and calls bind, which looks up the text
 * view by id and wraps both views, throwing a NullPointerException with the id's resource name if
 * the text view is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class FragmentProlongDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by the id prolong_time_text_view; bind guarantees it is non-null.
   */
  @NonNull
  public final MKTextView prolongTimeTextView;

  private FragmentProlongDialogListDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView prolongTimeTextView) {
    this.rootView = rootView;
    this.prolongTimeTextView = prolongTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProlongDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProlongDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; the root is added to it below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_prolong_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProlongDialogListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prolong_time_text_view;
      MKTextView prolongTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prolongTimeTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentProlongDialogListDialogItemBinding((FrameLayout) rootView,
          prolongTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
