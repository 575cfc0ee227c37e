/*
 * Binds a try_black_container_view tree whose root is a TryBlackContainerView holding two included
 * layouts, each wrapped in its own binding. bind resolves the try_black and use_black includes
 * through TryBlackViewBinding.bind and UseBlackViewBinding.bind. It throws, naming the first
 * include it cannot find.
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
import ua.telviro.ui.checkout.try_black.TryBlackContainerView;

public final class TryBlackContainerViewBinding implements ViewBinding {
  @NonNull
  private final TryBlackContainerView rootView;

  @NonNull
  public final TryBlackViewBinding tryBlack;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final TryBlackContainerView tryBlackContainerView;

  @NonNull
  public final UseBlackViewBinding useBlack;

  private TryBlackContainerViewBinding(@NonNull TryBlackContainerView rootView,
      @NonNull TryBlackViewBinding tryBlack,
      @NonNull TryBlackContainerView tryBlackContainerView,
      @NonNull UseBlackViewBinding useBlack) {
    this.rootView = rootView;
    this.tryBlack = tryBlack;
    this.tryBlackContainerView = tryBlackContainerView;
    this.useBlack = useBlack;
  }

  @Override
  @NonNull
  public TryBlackContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.try_black_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackContainerViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.try_black;
      View tryBlack = ViewBindings.findChildViewById(rootView, id);
      if (tryBlack == null) {
        break missingId;
      }
      // If a child is missing inside the try_black include, the nested bind throws before
      // use_black is looked up.
      TryBlackViewBinding binding_tryBlack = TryBlackViewBinding.bind(tryBlack);

      // The root is cast here and again in the constructor call. Both casts fail alike if the root
      // is not a TryBlackContainerView.
      TryBlackContainerView tryBlackContainerView = (TryBlackContainerView) rootView;

      id = R.id.use_black;
      View useBlack = ViewBindings.findChildViewById(rootView, id);
      if (useBlack == null) {
        break missingId;
      }
      UseBlackViewBinding binding_useBlack = UseBlackViewBinding.bind(useBlack);

      return new TryBlackContainerViewBinding((TryBlackContainerView) rootView, binding_tryBlack,
          tryBlackContainerView, binding_useBlack);
    }
    // id holds try_black or use_black, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
