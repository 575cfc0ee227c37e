/*
 * Binds the no-internet dialog layout, a LinearLayout root with one MKTextView title. inflate
 * creates the layout and passes its root to bind. bind looks up no_internet_connection_title and
 * either returns the binding or throws with that ID's resource name.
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

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView noInternetConnectionTitle;

  /**
   * Takes the cast root and the title that bind has already found.
   */
  private DialogNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView noInternetConnectionTitle) {
    this.rootView = rootView;
    this.noInternetConnectionTitle = noInternetConnectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so its result is the layout root; adding it to the parent is
    // done explicitly when requested.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // The title is the only lookup, so breaking out of this block always leaves id at
    // no_internet_connection_title.
    missingId: {
      id = R.id.no_internet_connection_title;
      MKTextView noInternetConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogNoInternetBinding((LinearLayout) rootView, noInternetConnectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
