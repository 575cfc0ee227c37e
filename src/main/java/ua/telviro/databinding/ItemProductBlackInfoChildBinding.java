/*
 * Wraps a FrameLayout containing one MKTextView button. inflate builds the tree and passes it to
 * bind. bind finds btn_goto_black below the root and builds the holder, or throws a
 * NullPointerException with that id's resource name when the button is absent.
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

public final class ItemProductBlackInfoChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView btnGotoBlack;

  private ItemProductBlackInfoChildBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView btnGotoBlack) {
    this.rootView = rootView;
    this.btnGotoBlack = btnGotoBlack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBlackInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBlackInfoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the explicit addView below attaches the row,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_black_info_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBlackInfoChildBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_goto_black;
      MKTextView btnGotoBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoBlack == null) {
        break missingId;
      }

      // The button was already checked for null; the cast additionally needs the root to be a
      // FrameLayout.
      return new ItemProductBlackInfoChildBinding((FrameLayout) rootView, btnGotoBlack);
    }
    // id is btn_goto_black here, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
