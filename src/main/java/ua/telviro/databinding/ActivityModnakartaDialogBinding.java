/*
 * Wraps a dialog layout whose LinearLayout root holds a buy button and a close image, giving typed
 * access to both. Either inflate overload builds the view tree and passes its root to bind. bind
 * then finds each child by id and returns the binding, or throws naming the first id it could not
 * find.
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
import ua.telviro.ui.view.MKButton;

public final class ActivityModnakartaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKButton buy;

  @NonNull
  public final ImageView close;

  private ActivityModnakartaDialogBinding(@NonNull LinearLayout rootView, @NonNull MKButton buy,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.buy = buy;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModnakartaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModnakartaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here is always off so that attachment
    // happens once, below.
    View root = inflater.inflate(R.layout.activity_modnakarta_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModnakartaDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buy;
      MKButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout.
      return new ActivityModnakartaDialogBinding((LinearLayout) rootView, buy, close);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
