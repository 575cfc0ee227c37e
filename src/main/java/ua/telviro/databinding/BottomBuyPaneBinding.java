/*
 * Gives typed access to the seven required views of the bottom buy pane layout. inflate adds the
 * layout's views straight into the caller's parent and then binds against that parent, so the
 * parent itself becomes the root. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are found. The first missing view raises a NullPointerException
 * naming its resource.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.pane.ProductQuantityPane;
import ua.telviro.ui.view.MKMaterialProgressBar;
import ua.telviro.ui.view.MKTextView;

public final class BottomBuyPaneBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever was passed to bind, which after inflate is
   * the caller's parent rather than a view from this layout.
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
  public final MKTextView buttonChatText;

  @NonNull
  public final ProductQuantityPane productQuantityPane;

  @NonNull
  public final MKTextView sticker;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field can
   * therefore hold null.
   */
  private BottomBuyPaneBinding(@NonNull View rootView, @NonNull LinearLayout buttonBuy,
      @NonNull LinearLayout buttonBuyProgress, @NonNull MKMaterialProgressBar buttonBuyProgressBar,
      @NonNull MKTextView buttonBuyText, @NonNull MKTextView buttonChatText,
      @NonNull ProductQuantityPane productQuantityPane, @NonNull MKTextView sticker) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonBuyProgress = buttonBuyProgress;
    this.buttonBuyProgressBar = buttonBuyProgressBar;
    this.buttonBuyText = buttonBuyText;
    this.buttonChatText = buttonChatText;
    this.productQuantityPane = productQuantityPane;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBuyPaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because inflate attaches the views to parent and then binds on it; there is no
    // overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_buy_pane, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBuyPaneBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only on failure. If
    // button_buy_text is missing, the first three lookups pass and id still equals
    // R.id.button_buy_text when the break fires.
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

      id = R.id.button_chat_text;
      MKTextView buttonChatText = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatText == null) {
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

      return new BottomBuyPaneBinding(rootView, buttonBuy, buttonBuyProgress, buttonBuyProgressBar,
          buttonBuyText, buttonChatText, productQuantityPane, sticker);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view, for example the sticker id when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
