/*
 * Binds the profile_address_item layout, whose root is an AddressItem, to typed references for six
 * child views. The inflate overloads create the tree and then call bind. bind looks each child up
 * in a fixed order and stops at the first one that is missing. The holder is built only once all
 * six exist, and it keeps the references in final fields for the caller to populate.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.address.AddressItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProfileAddressItemBinding implements ViewBinding {
  /**
   * Typed as AddressItem rather than a generic view, so getRoot hands callers the layout's own
   * root class without a cast.
   */
  @NonNull
  private final AddressItem rootView;

  @NonNull
  public final MKTextView address;

  @NonNull
  public final LinearLayout addressDescriptionContent;

  @NonNull
  public final MKImageView deliveryIcon;

  @NonNull
  public final MKTextView hint;

  /**
   * Declared as a plain ImageView. The generic lookup result is cast at assignment, so a view of
   * an unrelated class carrying this id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageView more;

  @NonNull
  public final MKTextView name;

  private ProfileAddressItemBinding(@NonNull AddressItem rootView, @NonNull MKTextView address,
      @NonNull LinearLayout addressDescriptionContent, @NonNull MKImageView deliveryIcon,
      @NonNull MKTextView hint, @NonNull ImageView more, @NonNull MKTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.addressDescriptionContent = addressDescriptionContent;
    this.deliveryIcon = deliveryIcon;
    this.hint = hint;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public AddressItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException. Inflating
   * with attach false and adding afterward means bind always receives the inflated root itself,
   * not the parent.
   */
  @NonNull
  public static ProfileAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so after a break, id names exactly the view that
    // was not found. Views found earlier are dropped.
    missingId: {
      id = R.id.address;
      MKTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_description_content;
      LinearLayout addressDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionContent == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      MKImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.hint;
      MKTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Example: if more is missing, address through hint have already been found but are
      // discarded, name is never looked up, and the message reports the more id.
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      MKTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens last, so a tree whose root is not an AddressItem still has all its
      // children checked first, and only then fails with ClassCastException.
      return new ProfileAddressItemBinding((AddressItem) rootView, address,
          addressDescriptionContent, deliveryIcon, hint, more, name);
    }
    // getResourceName gives the full package:type/entry name for the id, which makes the exception
    // say which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
