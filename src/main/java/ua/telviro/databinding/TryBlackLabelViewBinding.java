/*
 * Maps the try_black_label_view layout, rooted in a TryLabelView, onto fields for two TextView
 * children, a RelativeLayout and the root itself. inflate builds the tree and delegates to bind.
 * bind fetches the three children in order and throws with the name of the first missing one;
 * otherwise it returns an instance whose fields are fixed for its lifetime.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.try_black.adapter.TryLabelView;

public final class TryBlackLabelViewBinding implements ViewBinding {
  @NonNull
  private final TryLabelView rootView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final RelativeLayout numberView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final TryLabelView tryBlackLabelView;

  @NonNull
  public final TextView tryLabelTextView;

  private TryBlackLabelViewBinding(@NonNull TryLabelView rootView,
      @NonNull TextView numberTextView, @NonNull RelativeLayout numberView,
      @NonNull TryLabelView tryBlackLabelView, @NonNull TextView tryLabelTextView) {
    this.rootView = rootView;
    this.numberTextView = numberTextView;
    this.numberView = numberView;
    this.tryBlackLabelView = tryBlackLabelView;
    this.tryLabelTextView = tryLabelTextView;
  }

  @Override
  @NonNull
  public TryLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from parent and leaves the
    // add to the attachToParent flag.
    View root = inflater.inflate(R.layout.try_black_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackLabelViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.number_text_view;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.number_view;
      RelativeLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a TryLabelView throws
      // ClassCastException after number_view has been found but before try_label_text_view is
      // checked.
      TryLabelView tryBlackLabelView = (TryLabelView) rootView;

      id = R.id.try_label_text_view;
      TextView tryLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryLabelTextView == null) {
        break missingId;
      }

      return new TryBlackLabelViewBinding((TryLabelView) rootView, numberTextView, numberView,
          tryBlackLabelView, tryLabelTextView);
    }
    // If number_view is absent, for example, id still holds R.id.number_view and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
