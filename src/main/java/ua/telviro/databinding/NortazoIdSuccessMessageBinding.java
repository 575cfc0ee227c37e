/*
 * Gives typed access to a single required text view named message, found under the layout root.
 * inflate creates the tree from the layout resource without attaching it, adds it to the parent
 * only on request, and then calls bind. bind returns a binding that holds the root as a
 * LinearLayout together with that text view.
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

/**
 * Binds nortazo_id_success_message; its only required child is message, under a LinearLayout root.
 */
public final class NortazoIdSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView message;

  private NortazoIdSuccessMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NortazoIdSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NortazoIdSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ua.telviro.R.layout.nortazo_id_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NortazoIdSuccessMessageBinding bind(@NonNull View rootView) {
    // There is one required child, so no labeled block is needed. The lookup, the null check and
    // the error path all use R.id.message directly.
    MKTextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      // The exception message carries the full resource name of the missing ID, so a mismatched
      // layout can be identified from the error alone.
      String missingId = rootView.getResources().getResourceName(R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after message has been found. A root that is not a LinearLayout
    // therefore raises a ClassCastException rather than the missing-view error.
    return new NortazoIdSuccessMessageBinding((LinearLayout) rootView, message);
  }
}
