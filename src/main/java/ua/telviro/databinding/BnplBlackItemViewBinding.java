/*
 * Binds the bnpl_black_item_view layout, a BnplBlackItemView root with one text view child. bind
 * throws NullPointerException naming bnpl_item_text_view when that child is missing, and the root
 * cast fails for a root of another type.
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
import ua.telviro.ui.bnpl.registration.black.adapter.BnplBlackItemView;
import ua.telviro.ui.view.MKTextView;

public final class BnplBlackItemViewBinding implements ViewBinding {
  @NonNull
  private final BnplBlackItemView rootView;

  @NonNull
  public final MKTextView bnplItemTextView;

  private BnplBlackItemViewBinding(@NonNull BnplBlackItemView rootView,
      @NonNull MKTextView bnplItemTextView) {
    this.rootView = rootView;
    this.bnplItemTextView = bnplItemTextView;
  }

  @Override
  @NonNull
  public BnplBlackItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplBlackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplBlackItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only sets layout parameters. Attachment happens separately, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bnpl_black_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplBlackItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnpl_item_text_view;
      MKTextView bnplItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (bnplItemTextView == null) {
        break missingId;
      }

      // With one lookup, id can only hold bnpl_item_text_view when the code after the block runs.
      return new BnplBlackItemViewBinding((BnplBlackItemView) rootView, bnplItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
