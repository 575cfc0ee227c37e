/*
 * Binds the views of the popular_list_toolbar_view layout to typed fields, so callers do not have
 * to look them up by ID. Both inflate overloads end in bind, which resolves each required child in
 * a fixed order. It either builds the binding or throws, naming the first ID it could not find.
 * The root view is not looked up: it is reused as the bottomSheet field, so getRoot() and
 * bottomSheet return the same PopularListToolbarView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.favourites.fragments.common.list_header.PopularListToolbarView;
import ua.telviro.ui.view.MKTextView;

public final class PopularListToolbarViewBinding implements ViewBinding {
  @NonNull
  private final PopularListToolbarView rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView backImage;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final PopularListToolbarView bottomSheet;

  @NonNull
  public final RelativeLayout productListTopTitleLayout;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final MKTextView textTitle;

  private PopularListToolbarViewBinding(@NonNull PopularListToolbarView rootView,
      @NonNull ConstraintLayout back, @NonNull ImageView backImage,
      @NonNull PopularListToolbarView bottomSheet,
      @NonNull RelativeLayout productListTopTitleLayout, @NonNull LinearLayout shareMenu,
      @NonNull MKTextView textTitle) {
    this.rootView = rootView;
    this.back = back;
    this.backImage = backImage;
    this.bottomSheet = bottomSheet;
    this.productListTopTitleLayout = productListTopTitleLayout;
    this.shareMenu = shareMenu;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public PopularListToolbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularListToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false, so the parent can shape the root's
   * layout params while attaching stays under this method's control. When attachToParent is true
   * the parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static PopularListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popular_list_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularListToolbarViewBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before its lookup, so after a break this names the view that
    // was missing. For example, if back and its lookup succeed but back_image is absent, the block
    // breaks with id equal to R.id.back_image.
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a PopularListToolbarView fails here
      // with ClassCastException.
      PopularListToolbarView bottomSheet = (PopularListToolbarView) rootView;

      id = R.id.product_list_top_title_layout;
      RelativeLayout productListTopTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListTopTitleLayout == null) {
        break missingId;
      }

      id = R.id.share_menu;
      LinearLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new PopularListToolbarViewBinding((PopularListToolbarView) rootView, back, backImage,
          bottomSheet, productListTopTitleLayout, shareMenu, textTitle);
    }
    // getResourceName turns the numeric ID into a readable name, of the form
    // package:id/back_image, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
