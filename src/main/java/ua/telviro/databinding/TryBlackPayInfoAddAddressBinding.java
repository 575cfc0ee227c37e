/*
 * Gives typed access to the views of the try_black_pay_info_add_address layout: a save
 * MKImageView, a CardView named tryBlackButton with its own MKTextView label, description and
 * title texts, and the TryBlackPayInfo root. inflate creates the tree, and bind resolves children
 * by id and builds the instance, failing with NullPointerException on the first absent id. Unlike
 * the other pay info bindings, the button here is a CardView and its text is a separate child, so
 * text is set on tryBlackButtonText rather than on the button.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackPayInfoAddAddressBinding implements ViewBinding {
  @NonNull
  private final TryBlackPayInfo rootView;

  @NonNull
  public final MKImageView save;

  @NonNull
  public final CardView tryBlackButton;

  @NonNull
  public final MKTextView tryBlackButtonText;

  @NonNull
  public final MKTextView tryBlackDescription;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final TryBlackPayInfo tryBlackPayInfoContainer;

  @NonNull
  public final MKTextView tryBlackTitle;

  private TryBlackPayInfoAddAddressBinding(@NonNull TryBlackPayInfo rootView,
      @NonNull MKImageView save, @NonNull CardView tryBlackButton,
      @NonNull MKTextView tryBlackButtonText, @NonNull MKTextView tryBlackDescription,
      @NonNull TryBlackPayInfo tryBlackPayInfoContainer, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.save = save;
    this.tryBlackButton = tryBlackButton;
    this.tryBlackButtonText = tryBlackButtonText;
    this.tryBlackDescription = tryBlackDescription;
    this.tryBlackPayInfoContainer = tryBlackPayInfoContainer;
    this.tryBlackTitle = tryBlackTitle;
  }

  @Override
  @NonNull
  public TryBlackPayInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackPayInfoAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackPayInfoAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false the tree is returned detached.
    View root = inflater.inflate(R.layout.try_black_pay_info_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackPayInfoAddAddressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.save;
      MKImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      CardView tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      id = R.id.try_black_button_text;
      MKTextView tryBlackButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButtonText == null) {
        break missingId;
      }

      id = R.id.try_black_description;
      MKTextView tryBlackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackDescription == null) {
        break missingId;
      }

      // The cast sits between the description and title lookups, so a root of the wrong type
      // throws ClassCastException before the title is checked.
      TryBlackPayInfo tryBlackPayInfoContainer = (TryBlackPayInfo) rootView;

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      return new TryBlackPayInfoAddAddressBinding((TryBlackPayInfo) rootView, save, tryBlackButton,
          tryBlackButtonText, tryBlackDescription, tryBlackPayInfoContainer, tryBlackTitle);
    }
    // The message carries the full resource name, so a missing button label reports the
    // try_black_button_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
