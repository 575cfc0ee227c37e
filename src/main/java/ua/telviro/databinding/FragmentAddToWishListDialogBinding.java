/*
 * Wraps the add-to-wish-list dialog layout, a ConstraintLayout root with three LinearLayouts, an
 * included item layout, a ProgressView and a RecyclerView. bind resolves these in field order. The
 * included item is found as a plain View and handed to FragmentAddToWishListItemBinding.bind, so
 * the result nests that binding. Any absent child stops binding with NullPointerException naming
 * its resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public final class FragmentAddToWishListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final LinearLayout addNewWishList;

  @NonNull
  public final LinearLayout header;

  /**
   * A nested binding object for the included item rather than a view.
   */
  @NonNull
  public final FragmentAddToWishListItemBinding headerList;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddToWishListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addContainer, @NonNull LinearLayout addNewWishList,
      @NonNull LinearLayout header, @NonNull FragmentAddToWishListItemBinding headerList,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addContainer = addContainer;
    this.addNewWishList = addNewWishList;
    this.header = header;
    this.headerList = headerList;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToWishListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToWishListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_to_wish_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToWishListDialogBinding bind(@NonNull View rootView) {

    int id;
    // The first null lookup leaves the block with id naming that child; children after it are not
    // searched.
    missingId: {
      id = R.id.add_container;
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.add_new_wish_list;
      LinearLayout addNewWishList = ViewBindings.findChildViewById(rootView, id);
      if (addNewWishList == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_list;
      // Found as a plain View because it is wrapped by another binding class below rather than
      // used directly.
      View headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }
      // Runs before the progress_view and recycler_view lookups, so those two are searched only
      // after the nested binding is built.
      FragmentAddToWishListItemBinding binding_headerList = FragmentAddToWishListItemBinding.bind(headerList);

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child is found.
      return new FragmentAddToWishListDialogBinding((ConstraintLayout) rootView, addContainer,
          addNewWishList, header, binding_headerList, progressView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
