/*
 * Binds the bnpl_fragment_list layout: a recycler view, a progress view, and an included
 * empty-state section. The empty-state section is exposed as its own nested binding, not as a
 * plain view. inflate builds the tree and calls bind. bind resolves the three children in order
 * and throws with the ID of the first one that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class BnplFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bnplActiveRecycleView;

  /**
   * A nested binding rather than a View, so its inner views are reached as bnplEmptyState's
   * fields, and its root is reached through that binding's getRoot.
   */
  @NonNull
  public final BnplListEmptyStateBinding bnplEmptyState;

  @NonNull
  public final ProgressView progressView;

  private BnplFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bnplActiveRecycleView, @NonNull BnplListEmptyStateBinding bnplEmptyState,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bnplActiveRecycleView = bnplActiveRecycleView;
    this.bnplEmptyState = bnplEmptyState;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate step,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bnpl_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentListBinding bind(@NonNull View rootView) {
    // Breaks out at the first required child view that is missing, keeping its ID.
    int id;
    missingId: {
      id = R.id.bnpl_active_recycle_view;
      RecyclerView bnplActiveRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (bnplActiveRecycleView == null) {
        break missingId;
      }

      id = R.id.bnpl_empty_state;
      // Typed as plain View because this child is only checked for presence here and then handed
      // to the nested binding.
      View bnplEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (bnplEmptyState == null) {
        break missingId;
      }
      // Runs before progress_view is looked up, so if this call throws, that exception passes
      // through and progress_view is never checked.
      BnplListEmptyStateBinding bnplEmptyStateBinding = BnplListEmptyStateBinding.bind(bnplEmptyState);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new BnplFragmentListBinding((FrameLayout) rootView, bnplActiveRecycleView,
          bnplEmptyStateBinding, progressView);
    }
    // id names whichever lookup broke out; because the nested bind is not inside this check, its
    // own failures never reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
