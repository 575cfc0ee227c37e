/*
 * Binds the black_info_table_header_simple layout, a BlackInfoTableHeaderSimpleView root with one
 * MKTextView header. Both inflate overloads end in bind, which requires the simple_header view and
 * throws a NullPointerException naming that id when it is absent.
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
import ua.telviro.ui.black.table.BlackInfoTableHeaderSimpleView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoTableHeaderSimpleBinding implements ViewBinding {
  @NonNull
  private final BlackInfoTableHeaderSimpleView rootView;

  @NonNull
  public final MKTextView simpleHeader;

  private BlackInfoTableHeaderSimpleBinding(@NonNull BlackInfoTableHeaderSimpleView rootView,
      @NonNull MKTextView simpleHeader) {
    this.rootView = rootView;
    this.simpleHeader = simpleHeader;
  }

  @Override
  @NonNull
  public BlackInfoTableHeaderSimpleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTableHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTableHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only for layout params. An attach request then adds it
    // through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.black_info_table_header_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTableHeaderSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simple_header;
      MKTextView simpleHeader = ViewBindings.findChildViewById(rootView, id);
      if (simpleHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a BlackInfoTableHeaderSimpleView, and throws
      // ClassCastException otherwise.
      return new BlackInfoTableHeaderSimpleBinding((BlackInfoTableHeaderSimpleView) rootView,
          simpleHeader);
    }
    // With a single lookup, id can only be R.id.simple_header at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
