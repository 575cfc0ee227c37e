/*
 * Binds a layout whose root is a BlackHintView holding three text views. bind looks up only the
 * three children by id, stopping with a NullPointerException at the first one missing, and then
 * casts the root. The root is exposed twice, as getRoot and as the blackHintView field, both the
 * same object.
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

public final class BlackHintViewCheckoutAddressesBinding implements ViewBinding {
  @NonNull
  private final BlackHintView rootView;

  @NonNull
  public final MKTextView blackHintIcon;

  @NonNull
  public final MKTextView blackHintSubtitle;

  @NonNull
  public final MKTextView blackHintTitle;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final BlackHintView blackHintView;

  private BlackHintViewCheckoutAddressesBinding(@NonNull BlackHintView rootView,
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
  public static BlackHintViewCheckoutAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned hint view is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackHintViewCheckoutAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView below attaches the view when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.black_hint_view_checkout_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackHintViewCheckoutAddressesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id in `id`.
    int id;
    // Only the three text views are searched for, and the root is never looked up by id.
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

      // No lookup is needed for the root, so this cast either succeeds or throws
      // ClassCastException for a root of another class.
      BlackHintView blackHintView = (BlackHintView) rootView;

      // The root is cast a second time for the rootView argument; both arguments end up as the
      // same object.
      return new BlackHintViewCheckoutAddressesBinding((BlackHintView) rootView, blackHintIcon,
          blackHintSubtitle, blackHintTitle, blackHintView);
    }
    // For example, if black_hint_title alone is missing, the icon and subtitle lookups succeed and
    // the message names black_hint_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
