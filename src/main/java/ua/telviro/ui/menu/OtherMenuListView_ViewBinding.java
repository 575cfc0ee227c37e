/*
 * Connects an OtherMenuListView to the views of its inflated menu and routes their clicks to its
 * handler methods. The constructor first fills seventeen view fields. It then finds fifteen click
 * targets, keeps each one in a private field, and installs a listener that calls one target
 * method. unbind reverses both halves: it nulls the target's fields, then removes and forgets
 * every listener through the views it kept.
 */
package ua.telviro.ui.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.bnpl.profile.menu.BnplProfile;
import ua.telviro.ui.product.pane.RecentProductsInfoPane;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * ButterKnife binding of OtherMenuListView (ButterKnife.bind in onFinishInflate), written from its
 * @BindView and @OnClick annotations. The click targets that carry raw ids (department, coming soon,
 * logout, brands, black karta) are bound to the other_menu_list ids of the same names.
 */
public class OtherMenuListView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how unbind detects a repeat
   * call.
   */
  private OtherMenuListView target;
  /**
   * Each click target is kept in one of these fields so unbind can remove its listener; they hold
   * only views that received a listener.
   */
  private View viewTextorders;
  private View viewMyprofile;
  private View viewDepartment;
  private View viewTextwishlist;
  private View viewTextsupport;
  private View viewTextfeedback;
  private View viewBecomepartner;
  private View viewTextcomingsoon;
  private View viewTextsignin;
  private View viewTextlogout;
  private View viewNortazofriend;
  private View viewBonus;
  private View viewCashback;
  private View viewMenubrands;
  private View viewMenublackkarta;

  @UiThread
  public OtherMenuListView_ViewBinding(OtherMenuListView target) {
    // Uses the view itself as the search root, so every id must lie inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public OtherMenuListView_ViewBinding(final OtherMenuListView target, View source) {
    this.target = target;

    View view;
    // text_orders, my_profile, text_wishlist, text_sign_in, nortazo_friend, bonus and cash_back
    // are also click targets below. The lookup returns the same view both times, so each of these
    // fields refers to the view that gets the listener.
    target.textProfile = Utils.findRequiredView(source, R.id.my_profile, "field 'textProfile'");
    target.textWishlist = Utils.findRequiredView(source, R.id.text_wishlist, "field 'textWishlist'");
    target.textOrders = Utils.findRequiredView(source, R.id.text_orders, "field 'textOrders'");
    // findRequiredViewAsType also checks the view's class and fails with a message naming the
    // field when it differs. The calls that take only three arguments return a plain View.
    target.ordersCountTextView = Utils.findRequiredViewAsType(source, R.id.orders_count_text_view, "field 'ordersCountTextView'", MKTextView.class);
    target.cashBackCountTextView = Utils.findRequiredViewAsType(source, R.id.cash_back_count_text_view, "field 'cashBackCountTextView'", MKTextView.class);
    target.textSignIn = Utils.findRequiredView(source, R.id.text_sign_in, "field 'textSignIn'");
    target.recentProductsLayout = Utils.findRequiredView(source, R.id.recent_products_layout, "field 'recentProductsLayout'");
    target.recentProductsPane = Utils.findRequiredViewAsType(source, R.id.recent_products_pane, "field 'recentProductsPane'", RecentProductsInfoPane.class);
    target.profileAvatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'profileAvatar'", MKImageView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'userNickName'", MKTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", MKTextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", MKTextView.class);
    target.bonusDescription = Utils.findRequiredViewAsType(source, R.id.bonus_description, "field 'bonusDescription'", TextView.class);
    target.bonusView = Utils.findRequiredView(source, R.id.bonus, "field 'bonusView'");
    target.cashBack = Utils.findRequiredView(source, R.id.cash_back, "field 'cashBack'");
    target.bnplProfileMenu = Utils.findRequiredViewAsType(source, R.id.bnpl_profile_menu, "field 'bnplProfileMenu'", BnplProfile.class);
    target.nortazoFriend = Utils.findRequiredView(source, R.id.nortazo_friend, "field 'nortazoFriend'");
    // The description starts with method here, so a missing id is reported against the handler
    // rather than against a field.
    view = Utils.findRequiredView(source, R.id.text_orders, "method 'onOrdersClicked'");
    viewTextorders = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // runnable it posts to the main thread re-enables clicks. So two taps handled in the same pass
    // reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final constructor parameter, not the field. Clearing this.target
        // in unbind therefore does not stop it; only removing the listener does.
        target.onOrdersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile, "method 'onMyProfileClicked'");
    viewMyprofile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.department, "method 'onDepartmentClicked'");
    viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wishlist, "method 'onWishlistClicked'");
    viewTextwishlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishlistClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_support, "method 'onSupportClicked'");
    viewTextsupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_feedback, "method 'onFeedbackClicked'");
    viewTextfeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.become_partner, "method 'onBecomePartner'");
    viewBecomepartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBecomePartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coming_soon, "method 'onComingSoonClicked'");
    viewTextcomingsoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComingSoonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sign_in, "method 'onAuthClicked'");
    viewTextsignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logout, "method 'onLogoutClicked'");
    viewTextlogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nortazo_friend, "method 'onNortazoFriendClicked'");
    viewNortazofriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNortazoFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus, "method 'onBonusClicked'");
    viewBonus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBonusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_back, "method 'onCashBackClicked'");
    viewCashback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_brands, "method 'onBrandsClicked'");
    viewMenubrands = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_black_karta, "method 'onBlackClicked'");
    viewMenublackkarta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMenuListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the target's references to its child views. The listeners still hold
    // the target and this binding until they are removed below.
    target.textProfile = null;
    target.textWishlist = null;
    target.textOrders = null;
    target.ordersCountTextView = null;
    target.cashBackCountTextView = null;
    target.textSignIn = null;
    target.recentProductsLayout = null;
    target.recentProductsPane = null;
    target.profileAvatar = null;
    target.userNickName = null;
    target.userName = null;
    target.userPhone = null;
    target.bonusDescription = null;
    target.bonusView = null;
    target.cashBack = null;
    target.bnplProfileMenu = null;
    target.nortazoFriend = null;

    // Each listener is removed before its kept view is forgotten, because that stored reference is
    // the only way back to the view.
    viewTextorders.setOnClickListener(null);
    viewTextorders = null;
    viewMyprofile.setOnClickListener(null);
    viewMyprofile = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewTextwishlist.setOnClickListener(null);
    viewTextwishlist = null;
    viewTextsupport.setOnClickListener(null);
    viewTextsupport = null;
    viewTextfeedback.setOnClickListener(null);
    viewTextfeedback = null;
    viewBecomepartner.setOnClickListener(null);
    viewBecomepartner = null;
    viewTextcomingsoon.setOnClickListener(null);
    viewTextcomingsoon = null;
    viewTextsignin.setOnClickListener(null);
    viewTextsignin = null;
    viewTextlogout.setOnClickListener(null);
    viewTextlogout = null;
    viewNortazofriend.setOnClickListener(null);
    viewNortazofriend = null;
    viewBonus.setOnClickListener(null);
    viewBonus = null;
    viewCashback.setOnClickListener(null);
    viewCashback = null;
    viewMenubrands.setOnClickListener(null);
    viewMenubrands = null;
    viewMenublackkarta.setOnClickListener(null);
    viewMenublackkarta = null;
  }
}
