/*
 * Binds the buy pane: a buy button with its text, a progress layout with its progress bar, the
 * container around them, and a wishlist card with its image. Unlike the other bindings, it has no
 * detached inflate. The layout is always inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. bind then resolves all seven children by ID in a fixed order
 * and throws on the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class LandingBuyPaneBinding implements ViewBinding {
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
  public final LinearLayout buyContainer;

  @NonNull
  public final CardView wishlistButton;

  @NonNull
  public final MKImageView wishlistImage;

  private LandingBuyPaneBinding(@NonNull View rootView, @NonNull LinearLayout buttonBuy,
      @NonNull LinearLayout buttonBuyProgress,
      @NonNull MKMaterialProgressBar buttonBuyProgressBar, @NonNull MKTextView buttonBuyText,
      @NonNull LinearLayout buyContainer, @NonNull CardView wishlistButton,
      @NonNull MKImageView wishlistImage) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyProgress = buttonBuyProgress;
    this.buttonBuyProgressBar = buttonBuyProgressBar;
    this.buttonBuyText = buttonBuyText;
    this.buyContainer = buyContainer;
    this.wishlistButton = wishlistButton;
    this.wishlistImage = wishlistImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBuyPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit even though the parameter is annotated NonNull, because the layout
    // cannot be inflated without a parent. The exception message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent.
    // The content is therefore bound by passing parent to bind, and getRoot returns the parent
    // rather than a new view.
    inflater.inflate(R.layout.landing_buy_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static LandingBuyPaneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so after a break it names the first missing
    // child. The lookups run from button_buy through wishlist_image.
    missingId: {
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

      id = R.id.buy_container;
      LinearLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.wishlist_button;
      CardView wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      id = R.id.wishlist_image;
      MKImageView wishlistImage = ViewBindings.findChildViewById(rootView, id);
      if (wishlistImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View, including the parent passed from inflate,
      // is accepted as the pane's root.
      return new LandingBuyPaneBinding(rootView, buttonBuy, buttonBuyProgress, buttonBuyProgressBar,
          buttonBuyText, buyContainer, wishlistButton, wishlistImage);
    }
    // The numeric ID of the failed lookup is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
