/*
 * Binds the black_hint_view_checkout_deliveryt layout the same way BlackHintViewCheckoutBinding
 * binds its own layout, with the same three child ids and a BlackHintView root. inflate creates
 * the tree and bind finds the icon, subtitle and title views, checking each in that order before
 * building the holder. A tree that lacks one of them is rejected with a NullPointerException that
 * carries the missing id's resource name, so a failure shows up when the binding is created rather
 * than when a field is later used.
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
import ua.telviro.ui.checkout.try_black.hints.BlackHintView;
import ua.telviro.ui.view.MKTextView;

public final class BlackHintViewCheckoutDeliverytBinding implements ViewBinding {
  @NonNull
  private final BlackHintView rootView;

  @NonNull
  public final MKTextView blackHintIcon;

  @NonNull
  public final MKTextView blackHintSubtitle;

  @NonNull
  public final MKTextView blackHintTitle;

  @NonNull
  public final BlackHintView blackHintView;

  private BlackHintViewCheckoutDeliverytBinding(@NonNull BlackHintView rootView,
      @NonNull MKTextView blackHintIcon, @NonNull MKTextView blackHintSubtitle,
      @NonNull MKTextView blackHintTitle, @NonNull BlackHintView blackHintView) {
    this.rootView = rootView;
    this.blackHintIcon = blackHintIcon;
    this.blackHintSubtitle = blackHintSubtitle;
    this.blackHintTitle = blackHintTitle;
    this.blackHintView = blackHintView;
  }

  @Override
  @NonNull
  public BlackHintView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackHintViewCheckoutDeliverytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackHintViewCheckoutDeliverytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_hint_view_checkout_deliveryt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackHintViewCheckoutDeliverytBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block at the first null. For example, if
    // black_hint_title is absent, the icon and subtitle are found, id is left as
    // R.id.black_hint_title, and the throw after the block names that id.
    missingId: {
      id = R.id.black_hint_icon;
      MKTextView blackHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackHintIcon == null) {
        break missingId;
      }

      id = R.id.black_hint_subtitle;
      MKTextView blackHintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (blackHintSubtitle == null) {
        break missingId;
      }

      id = R.id.black_hint_title;
      MKTextView blackHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackHintTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a BlackHintView, and it
      // runs only after all three children were found.
      BlackHintView blackHintView = (BlackHintView) rootView;

      return new BlackHintViewCheckoutDeliverytBinding((BlackHintView) rootView, blackHintIcon,
          blackHintSubtitle, blackHintTitle, blackHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
