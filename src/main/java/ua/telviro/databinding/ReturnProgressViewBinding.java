/*
 * Wraps the return_progress_view layout, whose root is a ReturnProgress view, and exposes its
 * single RecyclerView. Both inflate overloads end in bind. bind finds the recycler by ID and
 * throws a NullPointerException that names the ID when the recycler is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.common.progress.ReturnProgress;

public final class ReturnProgressViewBinding implements ViewBinding {
  @NonNull
  private final ReturnProgress rootView;

  @NonNull
  public final RecyclerView returnProgressRecyclerView;

  private ReturnProgressViewBinding(@NonNull ReturnProgress rootView,
      @NonNull RecyclerView returnProgressRecyclerView) {
    this.rootView = rootView;
    this.returnProgressRecyclerView = returnProgressRecyclerView;
  }

  @Override
  @NonNull
  public ReturnProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The manual attach below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.return_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProgressViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is set only once, so a break from this block always reports
    // return_progress_recycler_view.
    missingId: {
      id = R.id.return_progress_recycler_view;
      RecyclerView returnProgressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (returnProgressRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ReturnProgress.
      return new ReturnProgressViewBinding((ReturnProgress) rootView, returnProgressRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
