/*
 * Gives typed access to twenty views of the buy_pane layout. Unlike a binding with its own root,
 * it inflates the layout's contents directly into a caller-supplied parent. That parent then
 * becomes the binding's root. inflate therefore has no parentless or attachToParent variant. bind
 * searches the root's descendants for each id in a fixed order and constructs the binding only
 * when all twenty are found; the first missing one ends it with a NullPointerException naming that
 * id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class BuyPaneBinding implements ViewBinding {
  /**
   * Whatever view bind received, which after inflate is the caller's parent, not a view from the
   * layout; it is never cast, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView btnGotoProducts;

  @NonNull
  public final LinearLayout buttonBuy;

  @NonNull
  public final LinearLayout buttonBuyProgress;

  @NonNull
  public final MKMaterialProgressBar buttonBuyProgressBar;

  @NonNull
  public final MKTextView buttonBuyText;

  @NonNull
  public final LinearLayout buttonWishlist;

  @NonNull
  public final ImageView buttonWishlistImage;

  @NonNull
  public final MKTextView buttonWishlistText;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final LinearLayout infoBlack;

  @NonNull
  public final LinearLayout infoCampaign;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ProductQuantityPane productQuantityPane;

  @NonNull
  public final MKTextView promoText;

  @NonNull
  public final MKTextView sticker;

  @NonNull
  public final MKTextView textCampaingLabel;

  @NonNull
  public final MKTextView textOldPrice;

  @NonNull
  public final MKTextView textPrice;

  @NonNull
  public final LinearLayout wishlistLayout;

  /**
   * Private; bind is the only caller, and it passes each argument only after its null check.
   */
  private BuyPaneBinding(@NonNull View rootView, @NonNull MKTextView btnGotoProducts,
      @NonNull LinearLayout buttonBuy, @NonNull LinearLayout buttonBuyProgress,
      @NonNull MKMaterialProgressBar buttonBuyProgressBar, @NonNull MKTextView buttonBuyText,
      @NonNull LinearLayout buttonWishlist, @NonNull ImageView buttonWishlistImage,
      @NonNull MKTextView buttonWishlistText, @NonNull CountDownLabel countDown,
      @NonNull LinearLayout countDownLayout, @NonNull LinearLayout infoBlack,
      @NonNull LinearLayout infoCampaign, @NonNull LinearLayout layoutPrice,
      @NonNull ProductQuantityPane productQuantityPane, @NonNull MKTextView promoText,
      @NonNull MKTextView sticker, @NonNull MKTextView textCampaingLabel,
      @NonNull MKTextView textOldPrice, @NonNull MKTextView textPrice,
      @NonNull LinearLayout wishlistLayout) {
    this.rootView = rootView;
    this.btnGotoProducts = btnGotoProducts;
    this.buttonBuy = buttonBuy;
    this.buttonBuyProgress = buttonBuyProgress;
    this.buttonBuyProgressBar = buttonBuyProgressBar;
    this.buttonBuyText = buttonBuyText;
    this.buttonWishlist = buttonWishlist;
    this.buttonWishlistImage = buttonWishlistImage;
    this.buttonWishlistText = buttonWishlistText;
    this.countDown = countDown;
    this.countDownLayout = countDownLayout;
    this.infoBlack = infoBlack;
    this.infoCampaign = infoCampaign;
    this.layoutPrice = layoutPrice;
    this.productQuantityPane = productQuantityPane;
    this.promoText = promoText;
    this.sticker = sticker;
    this.textCampaingLabel = textCampaingLabel;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.wishlistLayout = wishlistLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPaneBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the check fails early with the message
    // parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no flag, this call attaches the inflated views to parent; its
    // return value, the parent itself, is not needed.
    inflater.inflate(R.layout.buy_pane, parent);
    // Binding the parent means the search covers every child it holds, not only the views just
    // added; findChildViewById walks children in index order, so an earlier child with a matching
    // id is returned first.
    return bind(parent);
  }

  @NonNull
  public static BuyPaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty lookups must succeed; the first null breaks out with id on that view. A root that
    // is not a ViewGroup makes the very first lookup return null, so the error names
    // btn_goto_products.
    missingId: {
      id = R.id.btn_goto_products;
      MKTextView btnGotoProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoProducts == null) {
        break missingId;
      }

      id = R.id.button_buy;
      LinearLayout buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_buy_progress;
      LinearLayout buttonBuyProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyProgress == null) {
        break missingId;
      }

      id = R.id.button_buy_progress_bar;
      MKMaterialProgressBar buttonBuyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyProgressBar == null) {
        break missingId;
      }

      id = R.id.button_buy_text;
      MKTextView buttonBuyText = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyText == null) {
        break missingId;
      }

      id = R.id.button_wishlist;
      LinearLayout buttonWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlist == null) {
        break missingId;
      }

      id = R.id.button_wishlist_image;
      ImageView buttonWishlistImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlistImage == null) {
        break missingId;
      }

      id = R.id.button_wishlist_text;
      MKTextView buttonWishlistText = ViewBindings.findChildViewById(rootView, id);
      if (buttonWishlistText == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.count_down_layout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.info_black;
      LinearLayout infoBlack = ViewBindings.findChildViewById(rootView, id);
      if (infoBlack == null) {
        break missingId;
      }

      id = R.id.info_campaign;
      LinearLayout infoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (infoCampaign == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity_pane;
      ProductQuantityPane productQuantityPane = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityPane == null) {
        break missingId;
      }

      id = R.id.promo_text;
      MKTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.sticker;
      MKTextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.text_campaing_label;
      MKTextView textCampaingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCampaingLabel == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      MKTextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MKTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.wishlist_layout;
      LinearLayout wishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistLayout == null) {
        break missingId;
      }

      // rootView is passed as it is, with no cast, so the binding imposes no type on its root
      // beyond View.
      return new BuyPaneBinding(rootView, btnGotoProducts, buttonBuy, buttonBuyProgress,
          buttonBuyProgressBar, buttonBuyText, buttonWishlist, buttonWishlistImage,
          buttonWishlistText, countDown, countDownLayout, infoBlack, infoCampaign, layoutPrice,
          productQuantityPane, promoText, sticker, textCampaingLabel, textOldPrice, textPrice,
          wishlistLayout);
    }
    // id belongs to the first absent view; for example, if only wishlist_layout is missing,
    // nineteen lookups pass and the message ends with ua.telviro:id/wishlist_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
