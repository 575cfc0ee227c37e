/*
 * Binds the fragment_push_notification_black layout, whose root must be a FrameLayout, and exposes
 * only that root. inflate builds the view tree and hands it to bind, which can also be used on a
 * tree inflated elsewhere.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class FragmentPushNotificationBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPushNotificationBlackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushNotificationBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_notification_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationBlackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException, because the
    // cast is only checked at runtime and bind has no other type check.
    return new FragmentPushNotificationBlackBinding((FrameLayout) rootView);
  }
}
