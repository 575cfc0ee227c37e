/*
 * Binds the post_office_search_list layout, rooted at a PostOfficesListView, to a nested
 * empty-state binding, a street-search card, the offices RecyclerView and the root itself. inflate
 * hands the inflated tree to bind. bind first resolves the included empty-state view and binds it
 * with WarehouseEmptyStateViewBinding, then finds the remaining children. The root is cast twice,
 * into rootView and postOfficesSearchLitView, which therefore refer to one object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.offices.list.PostOfficesListView;

public final class PostOfficeSearchListBinding implements ViewBinding {
  @NonNull
  private final PostOfficesListView rootView;

  /**
   * Holds a binding for the included layout, not the view itself. Its own children are reached
   * through this object.
   */
  @NonNull
  public final WarehouseEmptyStateViewBinding emptyState;

  @NonNull
  public final CardView openSearchStreet;

  @NonNull
  public final RecyclerView postOfficeListRecyclerView;

  /**
   * Same object as rootView, obtained by a cast because child lookup never matches the root.
   */
  @NonNull
  public final PostOfficesListView postOfficesSearchLitView;

  private PostOfficeSearchListBinding(@NonNull PostOfficesListView rootView,
      @NonNull WarehouseEmptyStateViewBinding emptyState, @NonNull CardView openSearchStreet,
      @NonNull RecyclerView postOfficeListRecyclerView,
      @NonNull PostOfficesListView postOfficesSearchLitView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.openSearchStreet = openSearchStreet;
    this.postOfficeListRecyclerView = postOfficeListRecyclerView;
    this.postOfficesSearchLitView = postOfficesSearchLitView;
  }

  @Override
  @NonNull
  public PostOfficesListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view. attachToParent is honored by addView afterwards.
    View root = inflater.inflate(R.layout.post_office_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeSearchListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_state;
      // Found as a plain View because the included layout is bound separately in the next step.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs before the other lookups. Anything the nested bind throws leaves this method
      // uncaught, before open_search_street is ever checked.
      WarehouseEmptyStateViewBinding binding_emptyState = WarehouseEmptyStateViewBinding.bind(emptyState);

      id = R.id.open_search_street;
      CardView openSearchStreet = ViewBindings.findChildViewById(rootView, id);
      if (openSearchStreet == null) {
        break missingId;
      }

      // Checked last among the children. If open_search_street is present but this id is absent,
      // the message names post_office_list_recycler_view.
      id = R.id.post_office_list_recycler_view;
      RecyclerView postOfficeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeListRecyclerView == null) {
        break missingId;
      }

      PostOfficesListView postOfficesSearchLitView = (PostOfficesListView) rootView;

      return new PostOfficeSearchListBinding((PostOfficesListView) rootView, binding_emptyState,
          openSearchStreet, postOfficeListRecyclerView, postOfficesSearchLitView);
    }
    // Reports only a missing child of this layout. A failure inside the nested empty-state binding
    // is raised by that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
