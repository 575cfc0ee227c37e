/*
 * Wraps the views of the wish_list_empty_main_view layout so callers reach its add-new row, title,
 * description and header directly instead of searching by ID. Callers either inflate the layout,
 * which then calls bind, or call bind on a view they already have. bind resolves every child once,
 * and the constructor stores them in final fields. The root must be an EmptyWishListMainView, and
 * it is exposed twice, through getRoot and through wishListEmptyMainView. The private and public
 * wish-list bindings reuse bind on their nested empty container.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.common.empty.EmptyWishListMainView;
import ua.telviro.ui.view.MKTextView;

public final class WishListEmptyMainViewBinding implements ViewBinding {
  @NonNull
  private final EmptyWishListMainView rootView;

  @NonNull
  public final LinearLayout addNew;

  @NonNull
  public final MKTextView emptyDescription;

  @NonNull
  public final MKTextView emptyTitle;

  @NonNull
  public final LinearLayout header;

  /**
   * Same object as rootView. bind fills it by casting the root again rather than by an ID lookup.
   */
  @NonNull
  public final EmptyWishListMainView wishListEmptyMainView;

  private WishListEmptyMainViewBinding(@NonNull EmptyWishListMainView rootView,
      @NonNull LinearLayout addNew, @NonNull MKTextView emptyDescription,
      @NonNull MKTextView emptyTitle, @NonNull LinearLayout header,
      @NonNull EmptyWishListMainView wishListEmptyMainView) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.header = header;
    this.wishListEmptyMainView = wishListEmptyMainView;
  }

  @Override
  @NonNull
  public EmptyWishListMainView getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListEmptyMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishListEmptyMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while false keeps the
    // view detached. Attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.wish_list_empty_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishListEmptyMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // lookup order. With both add_new and header absent, for example, the error names add_new.
    missingId: {
      id = R.id.add_new;
      LinearLayout addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.empty_description;
      MKTextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_title;
      MKTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after all four children
      // were found.
      EmptyWishListMainView wishListEmptyMainView = (EmptyWishListMainView) rootView;

      return new WishListEmptyMainViewBinding((EmptyWishListMainView) rootView, addNew,
          emptyDescription, emptyTitle, header, wishListEmptyMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
