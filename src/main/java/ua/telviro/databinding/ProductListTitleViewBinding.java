/*
 * Binds the product-list title bar, exposing fourteen typed child views plus its LinearLayout
 * root. The children are back controls, a countdown label, menu, filter, wish-list and share
 * containers, title and subtitle texts, and a toggle with its label and container. inflate builds
 * the view tree and delegates to bind, which resolves every child in a fixed order and stops at
 * the first one that is missing. A caller that already holds an inflated title view can call bind
 * on it directly.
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

import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public final class ProductListTitleViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout. bind casts whatever view it receives, so a root of
   * any other type ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuFilter;

  @NonNull
  public final ImageView menuFilterIcon;

  @NonNull
  public final LinearLayout menuWishList;

  @NonNull
  public final RelativeLayout productListTopTitleLayout;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final MKTextView textSubtitle;

  @NonNull
  public final MKTextView textTitle;

  /**
   * Switch widget from the imported SwitchButton library; its label and enclosing container are
   * bound separately as toogleLable and toogleLayout.
   */
  @NonNull
  public final SwitchButton toogle;

  @NonNull
  public final MKTextView toogleLable;

  @NonNull
  public final LinearLayout toogleLayout;

  private ProductListTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout back, @NonNull ImageView backImage,
      @NonNull CountDownLabel countDown, @NonNull LinearLayout menu,
      @NonNull LinearLayout menuFilter, @NonNull ImageView menuFilterIcon,
      @NonNull LinearLayout menuWishList, @NonNull RelativeLayout productListTopTitleLayout,
      @NonNull LinearLayout shareMenu, @NonNull MKTextView textSubtitle,
      @NonNull MKTextView textTitle, @NonNull SwitchButton toogle, @NonNull MKTextView toogleLable,
      @NonNull LinearLayout toogleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backImage = backImage;
    this.countDown = countDown;
    this.menu = menu;
    this.menuFilter = menuFilter;
    this.menuFilterIcon = menuFilterIcon;
    this.menuWishList = menuWishList;
    this.productListTopTitleLayout = productListTopTitleLayout;
    this.shareMenu = shareMenu;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.toogle = toogle;
    this.toogleLable = toogleLable;
    this.toogleLayout = toogleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so whoever later
    // adds the root to a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is added by the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several children are absent the error
      // always names the earliest one in this sequence, starting with back.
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

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_filter;
      LinearLayout menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.menu_filter_icon;
      ImageView menuFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterIcon == null) {
        break missingId;
      }

      id = R.id.menu_wish_list;
      LinearLayout menuWishList = ViewBindings.findChildViewById(rootView, id);
      if (menuWishList == null) {
        break missingId;
      }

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

      id = R.id.text_subtitle;
      MKTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MKTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toogle;
      SwitchButton toogle = ViewBindings.findChildViewById(rootView, id);
      if (toogle == null) {
        break missingId;
      }

      id = R.id.toogle_lable;
      MKTextView toogleLable = ViewBindings.findChildViewById(rootView, id);
      if (toogleLable == null) {
        break missingId;
      }

      id = R.id.toogle_layout;
      LinearLayout toogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toogleLayout == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the constructor stores the references it is given
      // and touches no view state.
      return new ProductListTitleViewBinding((LinearLayout) rootView, back, backImage, countDown,
          menu, menuFilter, menuFilterIcon, menuWishList, productListTopTitleLayout, shareMenu,
          textSubtitle, textTitle, toogle, toogleLable, toogleLayout);
    }
    // id was last assigned just before the failing lookup. For example, if a layout has every
    // child up to share_menu but lacks share_menu, the message names share_menu and the five later
    // children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
