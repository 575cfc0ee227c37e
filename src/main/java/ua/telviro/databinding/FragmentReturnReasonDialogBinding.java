/*
 * Binds the fragment_return_reason_dialog layout, whose LinearLayout root contains an
 * AppBarLayout, a FrameLayout and a RecyclerView found by id. inflate creates the tree and calls
 * bind. bind is the single place that checks the children exist, so a binding object always
 * carries all three references.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.telviro.R;

public final class FragmentReturnReasonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout closeReturnReason;

  @NonNull
  public final RecyclerView reasonList;

  private FragmentReturnReasonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout closeReturnReason,
      @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeReturnReason = closeReturnReason;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false, so the root gets layout parameters from the parent without being
    // added twice when the addView below runs.
    View root = inflater.inflate(R.layout.fragment_return_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReasonDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks appbar, then close_return_reason, then reason_list. If, say, appbar is present and
    // close_return_reason is not, id stays R.id.close_return_reason and reason_list is never
    // searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_return_reason;
      FrameLayout closeReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (closeReturnReason == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      return new FragmentReturnReasonDialogBinding((LinearLayout) rootView, appbar,
          closeReturnReason, reasonList);
    }
    // A missing child surfaces here as NullPointerException rather than as a null field, so the
    // failure shows at bind time instead of at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
