/*
 * Binds the favorites_tab_view layout, whose root is a LinearLayout, to a holder exposing its
 * single MKTextView. inflate builds the view and passes it to bind, which looks the text view up
 * by id and throws, naming the resource, when it is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class FavoritesTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView favouritesTabTextView;

  private FavoritesTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView favouritesTabTextView) {
    this.rootView = rootView;
    this.favouritesTabTextView = favouritesTabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done by hand.
    // Passing true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.favorites_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesTabViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.favourites_tab_text_view;
      MKTextView favouritesTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouritesTabTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FavoritesTabViewBinding((LinearLayout) rootView, favouritesTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
