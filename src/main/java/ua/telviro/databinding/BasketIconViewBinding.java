/*
 * Holds typed references to the views of the basket_icon_view layout. inflate builds the layout
 * and hands its root to bind, which finds the counter child by id and wraps both in one object.
 * The root must be a FrameLayout, and if counter is absent bind throws an exception that names its
 * id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class BasketIconViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView counter;

  private BasketIconViewBinding(@NonNull FrameLayout rootView, @NonNull MKTextView counter) {
    this.rootView = rootView;
    this.counter = counter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params; attaching is done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.basket_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      MKTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new BasketIconViewBinding((FrameLayout) rootView, counter);
    }
    // This is reached only through the break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
