/*
 * Binds the product list title layout, rooted at a LinearLayout, to fifteen typed child
 * references. These cover back navigation, title and subtitle texts, a countdown label, a filter
 * pane, several menu containers and a toggle switch with its label and container. Inflating always
 * passes through bind, which finds every child by id in a fixed order and throws on the first one
 * missing. A binding therefore exists only when all fifteen are present. The
 * filters_toolbar_layout id is also looked up, as the same FilterPaneView type, by
 * MarketProductListViewBinding.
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
import ua.telviro.ui.products.FilterPaneView;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;

public final class MarketProductListTitleViewBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot with its concrete LinearLayout
   * type.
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
  public final FilterPaneView filtersToolbarLayout;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout menuFilter;

  @NonNull
  public final ImageView menuFilterIcon;

  @NonNull
  public final LinearLayout menuWishList;

  /**
   * This is a RelativeLayout found among the descendants, separate from the LinearLayout root held
   * in rootView.
   */
  @NonNull
  public final RelativeLayout productListTopTitleLayout;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final MKTextView textSubtitle;

  @NonNull
  public final MKTextView textTitle;

  @NonNull
  public final SwitchButton toogle;

  @NonNull
  public final MKTextView toogleLable;

  @NonNull
  public final LinearLayout toogleLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private MarketProductListTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout back, @NonNull ImageView backImage,
      @NonNull CountDownLabel countDown, @NonNull FilterPaneView filtersToolbarLayout,
      @NonNull LinearLayout menu, @NonNull LinearLayout menuFilter,
      @NonNull ImageView menuFilterIcon, @NonNull LinearLayout menuWishList,
      @NonNull RelativeLayout productListTopTitleLayout, @NonNull LinearLayout shareMenu,
      @NonNull MKTextView textSubtitle, @NonNull MKTextView textTitle,
      @NonNull SwitchButton toogle, @NonNull MKTextView toogleLable,
      @NonNull LinearLayout toogleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backImage = backImage;
    this.countDown = countDown;
    this.filtersToolbarLayout = filtersToolbarLayout;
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
  public static MarketProductListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketProductListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes layout
    // params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_product_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketProductListTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // naming it. For example, if back through share_menu all resolve but text_subtitle does not,
    // id is R.id.text_subtitle, and the toggle views after it are never searched.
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

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.filters_toolbar_layout;
      // findChildViewById searches only beneath the root, so the root's own id can never satisfy
      // this or any other lookup here.
      FilterPaneView filtersToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbarLayout == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order. Several arguments share the LinearLayout or
      // MKTextView type, so swapping two of them would still compile.
      return new MarketProductListTitleViewBinding((LinearLayout) rootView, back, backImage,
          countDown, filtersToolbarLayout, menu, menuFilter, menuFilterIcon, menuWishList,
          productListTopTitleLayout, shareMenu, textSubtitle, textTitle, toogle, toogleLable,
          toogleLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
