/*
 * Binds the owner list toolbar layout, rooted in an OwnerListToolbarView, to fields for a back
 * container and its image, a title layout, a settings menu and a title text. The inflate overloads
 * feed bind, which finds the children one by one and stops at the first that is absent, throwing a
 * NullPointerException that names it. Otherwise it returns a holder whose fields never change.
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
import ua.telviro.ui.favourites.fragments.common.list_header.OwnerListToolbarView;
import ua.telviro.ui.view.MKTextView;

public final class OwnerListToolbarViewBinding implements ViewBinding {
  @NonNull
  private final OwnerListToolbarView rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView backImage;

  /**
   * The same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final OwnerListToolbarView bottomSheet;

  @NonNull
  public final RelativeLayout productListTopTitleLayout;

  @NonNull
  public final LinearLayout settingsMenu;

  @NonNull
  public final MKTextView textTitle;

  private OwnerListToolbarViewBinding(@NonNull OwnerListToolbarView rootView,
      @NonNull ConstraintLayout back, @NonNull ImageView backImage,
      @NonNull OwnerListToolbarView bottomSheet,
      @NonNull RelativeLayout productListTopTitleLayout, @NonNull LinearLayout settingsMenu,
      @NonNull MKTextView textTitle) {
    this.rootView = rootView;
    this.back = back;
    this.backImage = backImage;
    this.bottomSheet = bottomSheet;
    this.productListTopTitleLayout = productListTopTitleLayout;
    this.settingsMenu = settingsMenu;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public OwnerListToolbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerListToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerListToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens through addView
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.owner_list_toolbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerListToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is back, back_image, the root cast, then three more lookups. If back is
      // found but settings_menu is not, the exception names settings_menu, because id was last set
      // to that value.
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

      // This cast sits between lookups. A missing back or back_image is therefore reported before
      // a wrong root type, while a wrong root raises ClassCastException before the later children
      // are checked.
      OwnerListToolbarView bottomSheet = (OwnerListToolbarView) rootView;

      id = R.id.product_list_top_title_layout;
      RelativeLayout productListTopTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListTopTitleLayout == null) {
        break missingId;
      }

      id = R.id.settings_menu;
      LinearLayout settingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new OwnerListToolbarViewBinding((OwnerListToolbarView) rootView, back, backImage,
          bottomSheet, productListTopTitleLayout, settingsMenu, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
