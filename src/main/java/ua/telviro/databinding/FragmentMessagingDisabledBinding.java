/*
 * Binds the fragment_messaging_disabled layout, whose root is itself an MKTextView, so no child
 * lookup is needed and bind never consults view ids.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class FragmentMessagingDisabledBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  /**
   * The same object as rootView, exposed under the view's own name.
   */
  @NonNull
  public final MKTextView sendMessageDisabled;

  private FragmentMessagingDisabledBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView sendMessageDisabled) {
    this.rootView = rootView;
    this.sendMessageDisabled = sendMessageDisabled;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messaging_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingDisabledBinding bind(@NonNull View rootView) {
    // The only failure bind reports by message: a null root throws a NullPointerException with the
    // text rootView, while a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MKTextView sendMessageDisabled = (MKTextView) rootView;

    // Passes one object twice, filling both the root and sendMessageDisabled.
    return new FragmentMessagingDisabledBinding(sendMessageDisabled, sendMessageDisabled);
  }
}
