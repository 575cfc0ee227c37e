/*
 * Binds the fragment_enable_peer layout: a FrameLayout root, also exposed as
 * peersMessagingDisabled, and one required MKTextView found by id. inflate builds the tree from
 * the layout and passes it to bind, which throws a NullPointerException naming the id if the
 * button is missing.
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

public final class FragmentEnablePeerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView enablePeerButton;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout peersMessagingDisabled;

  private FragmentEnablePeerBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView enablePeerButton, @NonNull FrameLayout peersMessagingDisabled) {
    this.rootView = rootView;
    this.enablePeerButton = enablePeerButton;
    this.peersMessagingDisabled = peersMessagingDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnablePeerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnablePeerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enable_peer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnablePeerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enablePeerButton;
      MKTextView enablePeerButton = ViewBindings.findChildViewById(rootView, id);
      if (enablePeerButton == null) {
        break missingId;
      }

      // Unlike the answer-support binding, the cast happens after the lookup, so a missing button
      // is reported before the root's type is checked.
      FrameLayout peersMessagingDisabled = (FrameLayout) rootView;

      return new FragmentEnablePeerBinding((FrameLayout) rootView, enablePeerButton,
          peersMessagingDisabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
