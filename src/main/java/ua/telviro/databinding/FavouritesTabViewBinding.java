/*
 * Wraps the favourites tab layout so callers get its LinearLayout root and its text view as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up the one
 * required child. It then either builds the binding or throws NullPointerException naming the
 * missing resource.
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

public final class FavouritesTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView favouritesTabTextView;

  private FavouritesTabViewBinding(@NonNull LinearLayout rootView,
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
  public static FavouritesTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without attaching the view. Attaching is done separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.favourites_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesTabViewBinding bind(@NonNull View rootView) {

    int id;
    // A failed lookup breaks out of this block with id still set to the absent view, so the throw
    // below can name it.
    missingId: {
      id = R.id.favourites_tab_text_view;
      MKTextView favouritesTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (favouritesTabTextView == null) {
        break missingId;
      }

      return new FavouritesTabViewBinding((LinearLayout) rootView, favouritesTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
