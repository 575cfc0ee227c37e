/*
 * Binds a layout inflated straight into a given parent, which then acts as the root. bind finds an
 * MKTextView and a LinearLayout by ID, in that order, and throws with the resource name of the
 * first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class OpenStoryDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView actionTextView;

  @NonNull
  public final LinearLayout openProductButton;

  private OpenStoryDetailsViewBinding(@NonNull View rootView, @NonNull MKTextView actionTextView,
      @NonNull LinearLayout openProductButton) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.openProductButton = openProductButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenStoryDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, since the inflated views need a parent to attach to and that
    // parent is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; bind then searches the whole
    // parent, not just the views just added.
    inflater.inflate(R.layout.open_story_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OpenStoryDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // If action_text_view is found but open_product_button is not, id still holds the latter's ID
    // when the break reaches the throw.
    missingId: {
      id = R.id.action_text_view;
      MKTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.open_product_button;
      LinearLayout openProductButton = ViewBindings.findChildViewById(rootView, id);
      if (openProductButton == null) {
        break missingId;
      }

      return new OpenStoryDetailsViewBinding(rootView, actionTextView, openProductButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
