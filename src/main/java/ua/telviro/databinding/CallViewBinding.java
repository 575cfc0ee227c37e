/*
 * Binds the call_view layout, a CallSelecView root holding five MKTextView children: call, call_2,
 * call_3, call_4 and callback. bind fetches them in that order and builds the binding only once
 * all five exist. The first absent one is reported by name in a NullPointerException. The root is
 * cast to CallSelecView only at the end, after every lookup has succeeded.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.menu.CallSelecView;
import ua.telviro.ui.view.MKTextView;

public final class CallViewBinding implements ViewBinding {
  @NonNull
  private final CallSelecView rootView;

  @NonNull
  public final MKTextView call;

  @NonNull
  public final MKTextView call2;

  @NonNull
  public final MKTextView call3;

  @NonNull
  public final MKTextView call4;

  @NonNull
  public final MKTextView callback;

  private CallViewBinding(@NonNull CallSelecView rootView, @NonNull MKTextView call,
      @NonNull MKTextView call2, @NonNull MKTextView call3, @NonNull MKTextView call4,
      @NonNull MKTextView callback) {
    this.rootView = rootView;
    this.call = call;
    this.call2 = call2;
    this.call3 = call3;
    this.call4 = call4;
    this.callback = callback;
  }

  @Override
  @NonNull
  public CallSelecView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used for layout params only. The result is not attached yet,
    // which keeps root equal to the inflated call_view root that bind casts. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.call_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read which id was
    // tried last.
    int id;
    missingId: {
      id = R.id.call;
      MKTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_2;
      MKTextView call2 = ViewBindings.findChildViewById(rootView, id);
      if (call2 == null) {
        break missingId;
      }

      id = R.id.call_3;
      MKTextView call3 = ViewBindings.findChildViewById(rootView, id);
      if (call3 == null) {
        break missingId;
      }

      id = R.id.call_4;
      MKTextView call4 = ViewBindings.findChildViewById(rootView, id);
      if (call4 == null) {
        break missingId;
      }

      id = R.id.callback;
      MKTextView callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }

      // A root that is not a CallSelecView throws ClassCastException here, not the missing-view
      // exception.
      return new CallViewBinding((CallSelecView) rootView, call, call2, call3, call4, callback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
