/*
 * Binds the bank_card_check_info_dialog_progress layout, rooted at a CheckCardInfoProgressDialog
 * view, to typed fields for its progress indicator, title and subtitle. inflate inflates the
 * layout detached, attaches it only when requested and delegates to bind. bind finds the three
 * children by id in order and throws NullPointerException naming the first one missing.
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
import ua.telviro.ui.freebank.dialogs.CheckCardInfoProgressDialog;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class BankCardCheckInfoDialogProgressBinding implements ViewBinding {
  @NonNull
  private final CheckCardInfoProgressDialog rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MKTextView subTitleTextView;

  @NonNull
  public final MKTextView titleTextView;

  private BankCardCheckInfoDialogProgressBinding(@NonNull CheckCardInfoProgressDialog rootView,
      @NonNull ProgressView progressView, @NonNull MKTextView subTitleTextView,
      @NonNull MKTextView titleTextView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CheckCardInfoProgressDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardCheckInfoDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardCheckInfoDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. With attachToParent true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bank_card_check_info_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardCheckInfoDialogProgressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // progress_view is checked first, so a layout lacking several children reports this id before
    // the text views.
    missingId: {
      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.sub_title_text_view;
      MKTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MKTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only once all three lookups succeed, and a root of any other type throws
      // ClassCastException here.
      return new BankCardCheckInfoDialogProgressBinding((CheckCardInfoProgressDialog) rootView,
          progressView, subTitleTextView, titleTextView);
    }
    // Example: with title_text_view absent, the two earlier lookups pass and id is left at
    // R.id.title_text_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
