/*
 * Wraps the bnpl_tab_view layout and holds typed references to its root LinearLayout and its one
 * MKTextView. The inflate overloads build the view tree and hand it to bind, which looks up each
 * required child by id and either returns a new binding or throws with the name of the missing id.
 * Callers reach the views through the public field and getRoot, and the references are fixed at
 * construction.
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
 * View binding for {@code bnpl_tab_view.xml}
 */
public final class BnplTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView bnplTabTextView;

  private BnplTabViewBinding(@NonNull LinearLayout rootView, @NonNull MKTextView bnplTabTextView) {
    this.rootView = rootView;
    this.bnplTabTextView = bnplTabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.bnpl_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplTabViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bnpl_tab_text_view;
      MKTextView bnplTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplTabTextView == null) {
        break missingId;
      }

      return new BnplTabViewBinding((LinearLayout) rootView, bnplTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
