/*
 * Binds the new_buy_pane layout, which is inflated straight into a caller-supplied parent rather
 * than keeping its own root. inflate adds the layout's views to parent, and bind then looks up the
 * ten buy, progress, wishlist, quantity-pane, sticker and wishlist-layout views under that parent.
 * The binding's root is the parent itself, so getRoot returns the container the caller passed in.
 * Every lookup is required; bind throws naming the first id it cannot find.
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
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class NewBuyPaneBinding implements ViewBinding {
  /**
   * After inflate this is the parent container, not a view created from the layout; bind stores
   * whatever view it is given, without any cast.
   */
  @NonNull
  private final View rootView;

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
  public final ProductQuantityPane productQuantityPane;

  @NonNull
  public final MKTextView sticker;

  @NonNull
  public final LinearLayout wishlistLayout;

  private NewBuyPaneBinding(@NonNull View rootView, @NonNull LinearLayout buttonBuy,
      @NonNull LinearLayout buttonBuyProgress,
      @NonNull MKMaterialProgressBar buttonBuyProgressBar, @NonNull MKTextView buttonBuyText,
      @NonNull LinearLayout buttonWishlist, @NonNull ImageView buttonWishlistImage,
      @NonNull MKTextView buttonWishlistText, @NonNull ProductQuantityPane productQuantityPane,
      @NonNull MKTextView sticker, @NonNull LinearLayout wishlistLayout) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyProgress = buttonBuyProgress;
    this.buttonBuyProgressBar = buttonBuyProgressBar;
    this.buttonBuyText = buttonBuyText;
    this.buttonWishlist = buttonWishlist;
    this.buttonWishlistImage = buttonWishlistImage;
    this.buttonWishlistText = buttonWishlistText;
    this.productQuantityPane = productQuantityPane;
    this.sticker = sticker;
    this.wishlistLayout = wishlistLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument form exists: the parent is mandatory because the layout's views are placed
   * into it and it becomes the binding root.
   */
  @NonNull
  public static NewBuyPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the layout's views to parent, so bind then searches the whole parent;
    // these ids must be unique within it for the intended views to be picked up.
    inflater.inflate(R.layout.new_buy_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static NewBuyPaneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ten lookups run in field order, and id is updated before each, so a break leaves it at the
      // missing one; with only sticker absent, for example, the message names the sticker id.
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

      id = R.id.product_quantity_pane;
      ProductQuantityPane productQuantityPane = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityPane == null) {
        break missingId;
      }

      id = R.id.sticker;
      MKTextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.wishlist_layout;
      LinearLayout wishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View containing these ten descendants produces a
      // binding.
      return new NewBuyPaneBinding(rootView, buttonBuy, buttonBuyProgress, buttonBuyProgressBar,
          buttonBuyText, buttonWishlist, buttonWishlistImage, buttonWishlistText,
          productQuantityPane, sticker, wishlistLayout);
    }
    // The failing id is turned into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
