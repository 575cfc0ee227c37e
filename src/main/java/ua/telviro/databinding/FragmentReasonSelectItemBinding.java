/*
 * Binds the fragment_reason_select_item layout: a FrameLayout root holding one MKTextView found by
 * the reason_text_view id. inflate creates the tree and passes it to bind, which fails fast if the
 * text view is absent rather than returning a binding with a null field.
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

public final class FragmentReasonSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView reasonTextView;

  private FragmentReasonSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView reasonTextView) {
    this.rootView = rootView;
    this.reasonTextView = reasonTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout
    // parameters from the parent, while attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_reason_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.reason_text_view;
      MKTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      return new FragmentReasonSelectItemBinding((FrameLayout) rootView, reasonTextView);
    }
    // id still holds R.id.reason_text_view here, since it is the only lookup, so getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
