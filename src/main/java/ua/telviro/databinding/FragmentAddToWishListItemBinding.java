/*
 * Binds the layout fragment_add_to_wish_list_item to typed references for its root, an
 * AddToWishListItemView, and seven descendants. Both inflate overloads end in bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves every id before calling the private
 * constructor, so an instance never holds a null field. Fields are final and set once, and each
 * call yields a new object.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.bottom_dialogs.add.AddToWishListItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class FragmentAddToWishListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers need no cast from
   * View.
   */
  @NonNull
  private final AddToWishListItemView rootView;

  @NonNull
  public final MKTextView listName;

  @NonNull
  public final MKImageView listStatusImage;

  @NonNull
  public final MKTextView listStatusText;

  @NonNull
  public final AppCompatCheckBox selectListCheckbox;

  @NonNull
  public final MKImageView wishlistSelectIcon;

  @NonNull
  public final FrameLayout wishlistSelectIconContainer;

  @NonNull
  public final MKImageView wishlistSelectIconEmpty;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned a view.
   */
  private FragmentAddToWishListItemBinding(@NonNull AddToWishListItemView rootView,
      @NonNull MKTextView listName, @NonNull MKImageView listStatusImage,
      @NonNull MKTextView listStatusText, @NonNull AppCompatCheckBox selectListCheckbox,
      @NonNull MKImageView wishlistSelectIcon, @NonNull FrameLayout wishlistSelectIconContainer,
      @NonNull MKImageView wishlistSelectIconEmpty) {
    this.rootView = rootView;
    this.listName = listName;
    this.listStatusImage = listStatusImage;
    this.listStatusText = listStatusText;
    this.selectListCheckbox = selectListCheckbox;
    this.wishlistSelectIcon = wishlistSelectIcon;
    this.wishlistSelectIconContainer = wishlistSelectIconContainer;
    this.wishlistSelectIconEmpty = wishlistSelectIconEmpty;
  }

  @Override
  @NonNull
  public AddToWishListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToWishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly; a null parent with false is allowed and yields a detached root.
   */
  @NonNull
  public static FragmentAddToWishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes the call return the inflated root
    // rather than the parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_to_wish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so if both list_status_text and
   * wishlist_select_icon are missing, the error names list_status_text.
   */
  @NonNull
  public static FragmentAddToWishListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.list_name;
      // The found view is cast to the variable's type here, so an id bound to a different view
      // class throws ClassCastException, not the missing-view error.
      MKTextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.list_status_image;
      MKImageView listStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (listStatusImage == null) {
        break missingId;
      }

      id = R.id.list_status_text;
      MKTextView listStatusText = ViewBindings.findChildViewById(rootView, id);
      if (listStatusText == null) {
        break missingId;
      }

      id = R.id.select_list_checkbox;
      AppCompatCheckBox selectListCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectListCheckbox == null) {
        break missingId;
      }

      id = R.id.wishlist_select_icon;
      MKImageView wishlistSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSelectIcon == null) {
        break missingId;
      }

      id = R.id.wishlist_select_icon_container;
      FrameLayout wishlistSelectIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSelectIconContainer == null) {
        break missingId;
      }

      id = R.id.wishlist_select_icon_empty;
      MKImageView wishlistSelectIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSelectIconEmpty == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so a root of another class
      // fails here with ClassCastException.
      return new FragmentAddToWishListItemBinding((AddToWishListItemView) rootView, listName,
          listStatusImage, listStatusText, selectListCheckbox, wishlistSelectIcon,
          wishlistSelectIconContainer, wishlistSelectIconEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
