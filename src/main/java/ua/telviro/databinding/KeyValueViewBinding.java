/*
 * Binds key_value_view, whose contents are inflated straight into a caller's ViewGroup, so the
 * binding's root is that parent rather than a view from the layout. Only one inflate overload
 * exists because a parent is required. bind then looks up the key and value MKTextViews, in that
 * order.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class KeyValueViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textKey;

  @NonNull
  public final MKTextView textValue;

  private KeyValueViewBinding(@NonNull View rootView, @NonNull MKTextView textKey,
      @NonNull MKTextView textValue) {
    this.rootView = rootView;
    this.textKey = textKey;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check gives a NullPointerException with the message "parent" before inflation
    // starts, rather than a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind searches
    // parent for them.
    inflater.inflate(R.layout.key_value_view, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyValueViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.text_key;
      MKTextView textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      MKTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new KeyValueViewBinding(rootView, textKey, textValue);
    }
    // Here id still holds the last id tried. For example, if text_key is absent, the message names
    // text_key, and text_value is never looked up.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
