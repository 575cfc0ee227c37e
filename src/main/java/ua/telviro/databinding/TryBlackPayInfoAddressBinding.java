/*
 * Binds the try_black_pay_info_address layout, rooted in a TryBlackPayInfo, to fields for a save
 * image, an MKButton, description and title texts, and the root itself. inflate builds the view
 * tree and passes it to bind. bind resolves the children in order, casts the root, and either
 * constructs the instance or throws naming the first absent id. Its fields and lookups match those
 * of TryBlackPayInfoBinding; only the inflated layout differs.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.landing.sections.delivery.try_buy.TryBlackPayInfo;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class TryBlackPayInfoAddressBinding implements ViewBinding {
  @NonNull
  private final TryBlackPayInfo rootView;

  @NonNull
  public final MKImageView save;

  @NonNull
  public final MKButton tryBlackButton;

  @NonNull
  public final MKTextView tryBlackDescription;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TryBlackPayInfo tryBlackPayInfoContainer;

  @NonNull
  public final MKTextView tryBlackTitle;

  private TryBlackPayInfoAddressBinding(@NonNull TryBlackPayInfo rootView,
      @NonNull MKImageView save, @NonNull MKButton tryBlackButton,
      @NonNull MKTextView tryBlackDescription,
      @NonNull TryBlackPayInfo tryBlackPayInfoContainer, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.save = save;
    this.tryBlackButton = tryBlackButton;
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
  public static TryBlackPayInfoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackPayInfoAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.try_black_pay_info_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackPayInfoAddressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.save;
      MKImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      MKButton tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      id = R.id.try_black_description;
      MKTextView tryBlackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackDescription == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after save, button and description
      // were found but before the title is looked up.
      TryBlackPayInfo tryBlackPayInfoContainer = (TryBlackPayInfo) rootView;

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      return new TryBlackPayInfoAddressBinding((TryBlackPayInfo) rootView, save, tryBlackButton,
          tryBlackDescription, tryBlackPayInfoContainer, tryBlackTitle);
    }
    // id still holds the last id tried, so if only the title is missing the message names
    // try_black_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
