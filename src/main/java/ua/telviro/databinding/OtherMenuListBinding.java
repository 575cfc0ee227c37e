/*
 * Binds the other-menu layout to typed references for its menu entries, profile text and avatar,
 * counters and recent-products pane. `inflate` creates the tree from `R.layout.other_menu_list`
 * and hands the root to `bind`. `bind` checks every required id in a fixed order and throws with
 * the name of the first one missing. One entry is an included layout whose children are bound
 * through `BnplProfileMenuBinding`, so its field holds that nested binding rather than a view. The
 * root is an `OtherMenuListView` and is stored twice: as the private `rootView` returned by
 * `getRoot()`, and as the public `otherMenuListView`.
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
import ua.telviro.ui.menu.OtherMenuListView;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class OtherMenuListBinding implements ViewBinding {
  /**
   * Returned by `getRoot()`; it holds the same object as `otherMenuListView`.
   */
  @NonNull
  private final OtherMenuListView rootView;

  @NonNull
  public final LinearLayout becomePartner;

  /**
   * A nested binding, not a view. Its own fields give the children of the view found under
   * `R.id.bnpl_profile_menu`, and that view is its root.
   */
  @NonNull
  public final BnplProfileMenuBinding bnplProfileMenu;

  @NonNull
  public final LinearLayout bonus;

  @NonNull
  public final MKTextView bonusDescription;

  @NonNull
  public final LinearLayout cashBack;

  @NonNull
  public final MKTextView cashBackCountTextView;

  @NonNull
  public final LinearLayout department;

  @NonNull
  public final LinearLayout nortazoFriend;

  @NonNull
  public final LinearLayout menuBlackKarta;

  @NonNull
  public final LinearLayout menuBrands;

  @NonNull
  public final LinearLayout myProfile;

  @NonNull
  public final MKTextView ordersCountTextView;

  /**
   * Filled by casting the root in `bind`, so it cannot differ from `getRoot()`.
   */
  @NonNull
  public final OtherMenuListView otherMenuListView;

  @NonNull
  public final MKImageView profileAvatar;

  @NonNull
  public final LinearLayout recentProductsLayout;

  /**
   * Looked up under its own id and typed as `RecentProductsInfoPane`. It is separate from
   * `recentProductsLayout`, which is a required `LinearLayout` with a different id.
   */
  @NonNull
  public final RecentProductsInfoPane recentProductsPane;

  @NonNull
  public final LinearLayout textComingSoon;

  @NonNull
  public final LinearLayout textFeedback;

  @NonNull
  public final LinearLayout textLogout;

  @NonNull
  public final LinearLayout textOrders;

  @NonNull
  public final LinearLayout textSignIn;

  @NonNull
  public final LinearLayout textSupport;

  @NonNull
  public final LinearLayout textWishlist;

  @NonNull
  public final MKTextView userName;

  @NonNull
  public final MKTextView userNickName;

  @NonNull
  public final MKTextView userPhone;

  /**
   * Private, so every instance comes from `bind`, which passes only references it has checked for
   * null. As a result, no field of a returned binding is null.
   */
  private OtherMenuListBinding(@NonNull OtherMenuListView rootView,
      @NonNull LinearLayout becomePartner, @NonNull BnplProfileMenuBinding bnplProfileMenu,
      @NonNull LinearLayout bonus, @NonNull MKTextView bonusDescription,
      @NonNull LinearLayout cashBack, @NonNull MKTextView cashBackCountTextView,
      @NonNull LinearLayout department, @NonNull LinearLayout nortazoFriend,
      @NonNull LinearLayout menuBlackKarta, @NonNull LinearLayout menuBrands,
      @NonNull LinearLayout myProfile, @NonNull MKTextView ordersCountTextView,
      @NonNull OtherMenuListView otherMenuListView, @NonNull MKImageView profileAvatar,
      @NonNull LinearLayout recentProductsLayout, @NonNull RecentProductsInfoPane recentProductsPane,
      @NonNull LinearLayout textComingSoon, @NonNull LinearLayout textFeedback,
      @NonNull LinearLayout textLogout, @NonNull LinearLayout textOrders,
      @NonNull LinearLayout textSignIn, @NonNull LinearLayout textSupport,
      @NonNull LinearLayout textWishlist, @NonNull MKTextView userName,
      @NonNull MKTextView userNickName, @NonNull MKTextView userPhone) {
    this.rootView = rootView;
    this.becomePartner = becomePartner;
    this.bnplProfileMenu = bnplProfileMenu;
    this.bonus = bonus;
    this.bonusDescription = bonusDescription;
    this.cashBack = cashBack;
    this.cashBackCountTextView = cashBackCountTextView;
    this.department = department;
    this.nortazoFriend = nortazoFriend;
    this.menuBlackKarta = menuBlackKarta;
    this.menuBrands = menuBrands;
    this.myProfile = myProfile;
    this.ordersCountTextView = ordersCountTextView;
    this.otherMenuListView = otherMenuListView;
    this.profileAvatar = profileAvatar;
    this.recentProductsLayout = recentProductsLayout;
    this.recentProductsPane = recentProductsPane;
    this.textComingSoon = textComingSoon;
    this.textFeedback = textFeedback;
    this.textLogout = textLogout;
    this.textOrders = textOrders;
    this.textSignIn = textSignIn;
    this.textSupport = textSupport;
    this.textWishlist = textWishlist;
    this.userName = userName;
    this.userNickName = userNickName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public OtherMenuListView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root's layout_ attributes; the
    // caller gets a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even with a parent. The parent only supplies layout
    // params, and the conditional `addView` below does the attaching. That call needs a non-null
    // `parent` whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.other_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional add, so attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static OtherMenuListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each step sets `id` before its lookup, so a break leaves the failing id in place. For
    // example, if `bonus` and `user_phone` are both missing, the check for `bonus` comes first and
    // is the one reported.
    missingId: {
      id = R.id.become_partner;
      LinearLayout becomePartner = ViewBindings.findChildViewById(rootView, id);
      if (becomePartner == null) {
        break missingId;
      }

      id = R.id.bnpl_profile_menu;
      // Fetched as a plain `View` because only its presence matters at this point; typed access to
      // its children comes from the nested bind that follows.
      View bnplProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (bnplProfileMenu == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and before the remaining ids are
      // checked. Anything it throws therefore propagates ahead of any later missing id in this
      // layout.
      BnplProfileMenuBinding bindingBnplProfileMenu = BnplProfileMenuBinding.bind(bnplProfileMenu);

      id = R.id.bonus;
      LinearLayout bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.bonus_description;
      MKTextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.id.cash_back;
      LinearLayout cashBack = ViewBindings.findChildViewById(rootView, id);
      if (cashBack == null) {
        break missingId;
      }

      id = R.id.cash_back_count_text_view;
      MKTextView cashBackCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackCountTextView == null) {
        break missingId;
      }

      id = R.id.department;
      LinearLayout department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.nortazo_friend;
      LinearLayout nortazoFriend = ViewBindings.findChildViewById(rootView, id);
      if (nortazoFriend == null) {
        break missingId;
      }

      id = R.id.menu_black_karta;
      LinearLayout menuBlackKarta = ViewBindings.findChildViewById(rootView, id);
      if (menuBlackKarta == null) {
        break missingId;
      }

      id = R.id.menu_brands;
      LinearLayout menuBrands = ViewBindings.findChildViewById(rootView, id);
      if (menuBrands == null) {
        break missingId;
      }

      id = R.id.my_profile;
      LinearLayout myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.orders_count_text_view;
      MKTextView ordersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountTextView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root of another type fails with a `ClassCastException`
      // here, after the earlier lookups have succeeded and before the rest are tried.
      OtherMenuListView otherMenuListView = (OtherMenuListView) rootView;

      id = R.id.profile_avatar;
      MKImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.recent_products_layout;
      LinearLayout recentProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentProductsLayout == null) {
        break missingId;
      }

      id = R.id.recent_products_pane;
      RecentProductsInfoPane recentProductsPane = ViewBindings.findChildViewById(rootView, id);
      if (recentProductsPane == null) {
        break missingId;
      }

      id = R.id.text_coming_soon;
      LinearLayout textComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (textComingSoon == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      LinearLayout textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_logout;
      LinearLayout textLogout = ViewBindings.findChildViewById(rootView, id);
      if (textLogout == null) {
        break missingId;
      }

      id = R.id.text_orders;
      LinearLayout textOrders = ViewBindings.findChildViewById(rootView, id);
      if (textOrders == null) {
        break missingId;
      }

      id = R.id.text_sign_in;
      LinearLayout textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      id = R.id.text_support;
      LinearLayout textSupport = ViewBindings.findChildViewById(rootView, id);
      if (textSupport == null) {
        break missingId;
      }

      id = R.id.text_wishlist;
      LinearLayout textWishlist = ViewBindings.findChildViewById(rootView, id);
      if (textWishlist == null) {
        break missingId;
      }

      id = R.id.user_name;
      MKTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      MKTextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      MKTextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the types
      // `LinearLayout` or `MKTextView`, so swapping two of them would still compile but would bind
      // the wrong views to the fields.
      return new OtherMenuListBinding((OtherMenuListView) rootView, becomePartner,
          bindingBnplProfileMenu, bonus, bonusDescription, cashBack, cashBackCountTextView,
          department, nortazoFriend, menuBlackKarta, menuBrands, myProfile, ordersCountTextView,
          otherMenuListView, profileAvatar, recentProductsLayout, recentProductsPane,
          textComingSoon, textFeedback, textLogout, textOrders, textSignIn, textSupport,
          textWishlist, userName, userNickName, userPhone);
    }
    // Turns the last assigned id into its resource name, giving the exception a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
