/*
 * Inflates or binds the post_office_cluster layout, whose root must be a PostOfficesClusterView,
 * and exposes its one required child, clusterItemCount. Both inflate overloads finish in bind,
 * which throws a NullPointerException naming cluster_item_count when that view is absent.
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
import ua.telviro.ui.address.offices.map.PostOfficesClusterView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeClusterBinding implements ViewBinding {
  @NonNull
  private final PostOfficesClusterView rootView;

  @NonNull
  public final MKTextView clusterItemCount;

  private PostOfficeClusterBinding(@NonNull PostOfficesClusterView rootView,
      @NonNull MKTextView clusterItemCount) {
    this.rootView = rootView;
    this.clusterItemCount = clusterItemCount;
  }

  @Override
  @NonNull
  public PostOfficesClusterView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_office_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeClusterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.cluster_item_count;
      // Only descendants of the root are searched, so the root's own id cannot satisfy this
      // lookup.
      MKTextView clusterItemCount = ViewBindings.findChildViewById(rootView, id);
      if (clusterItemCount == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new PostOfficeClusterBinding((PostOfficesClusterView) rootView, clusterItemCount);
    }
    // Reachable only with id set to R.id.cluster_item_count, the sole lookup, so the message
    // always ends in ":id/cluster_item_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
