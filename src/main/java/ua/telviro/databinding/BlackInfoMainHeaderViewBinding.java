/*
 * Provides typed fields for a header layout whose root is a BlackInfoMainHeaderView, holding
 * advantages and buy-option lists, their titles and hint, a login CardView with its text, and a
 * title. Besides the private root, it exposes the same root again as the public field
 * blackInfoMain. Both inflate overloads produce the root and call bind. bind resolves the children
 * and either returns the binding or throws naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.header.BlackInfoMainHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoMainHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoMainHeaderView rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesTitle;

  /**
   * Refers to the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final BlackInfoMainHeaderView blackInfoMain;

  @NonNull
  public final MKTextView buyOptionsHint;

  @NonNull
  public final RecyclerView buyOptionsList;

  /**
   * The login control is a CardView, and its label is the separate loginButtonText view.
   */
  @NonNull
  public final CardView loginButton;

  @NonNull
  public final MKTextView loginButtonText;

  @NonNull
  public final MKTextView title;

  private BlackInfoMainHeaderViewBinding(@NonNull BlackInfoMainHeaderView rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesTitle,
      @NonNull BlackInfoMainHeaderView blackInfoMain, @NonNull MKTextView buyOptionsHint,
      @NonNull RecyclerView buyOptionsList, @NonNull CardView loginButton,
      @NonNull MKTextView loginButtonText, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.blackInfoMain = blackInfoMain;
    this.buyOptionsHint = buyOptionsHint;
    this.buyOptionsList = buyOptionsList;
    this.loginButton = loginButton;
    this.loginButtonText = loginButtonText;
    this.title = title;
  }

  @Override
  @NonNull
  public BlackInfoMainHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoMainHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attaching is done by the following addView.
    View root = inflater.inflate(R.layout.black_info_main_header_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoMainHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so the exception always reports the earliest failed lookup in the
    // order written.
    missingId: {
      id = R.id.advantages_list;
      RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.advantages_title;
      MKTextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      // blackInfoMain needs no lookup because it is the root itself. This cast runs after the two
      // advantages checks, so with a wrong root type and advantages_list missing, the exception is
      // the NullPointerException for advantages_list, not a ClassCastException.
      BlackInfoMainHeaderView blackInfoMain = (BlackInfoMainHeaderView) rootView;

      id = R.id.buy_options_hint;
      MKTextView buyOptionsHint = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsHint == null) {
        break missingId;
      }

      id = R.id.buy_options_list;
      RecyclerView buyOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsList == null) {
        break missingId;
      }

      id = R.id.login_button;
      CardView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button_text;
      MKTextView loginButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and blackInfoMain end up as the same object in the two fields.
      return new BlackInfoMainHeaderViewBinding((BlackInfoMainHeaderView) rootView, advantagesList,
          advantagesTitle, blackInfoMain, buyOptionsHint, buyOptionsList, loginButton,
          loginButtonText, title);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
