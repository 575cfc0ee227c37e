/*
 * Gives typed access to the views of a card layout whose root is a NewBankMainCardView, holding
 * six of its children as final fields. Both inflate overloads build the tree detached from any
 * parent, optionally add it to one afterwards, and pass the new root to bind. bind finds each
 * child id under that root in a fixed order and throws naming the first one missing. Only then
 * does it cast the root for the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.cards.NewBankMainCardView;
import ua.telviro.ui.view.MKTextView;

public final class NewProfileBankMainCardBinding implements ViewBinding {
  @NonNull
  private final NewBankMainCardView rootView;

  @NonNull
  public final FrameLayout bankCardMainContent;

  @NonNull
  public final MKTextView bankCardMainName;

  @NonNull
  public final MKTextView bankCardMainText;

  @NonNull
  public final MKTextView bankCardMainTitle;

  @NonNull
  public final Toolbar bankCardMainTitleToolbar;

  @NonNull
  public final ImageView mainCardMore;

  private NewProfileBankMainCardBinding(@NonNull NewBankMainCardView rootView,
      @NonNull FrameLayout bankCardMainContent, @NonNull MKTextView bankCardMainName,
      @NonNull MKTextView bankCardMainText, @NonNull MKTextView bankCardMainTitle,
      @NonNull Toolbar bankCardMainTitleToolbar, @NonNull ImageView mainCardMore) {
    this.rootView = rootView;
    this.bankCardMainContent = bankCardMainContent;
    this.bankCardMainName = bankCardMainName;
    this.bankCardMainText = bankCardMainText;
    this.bankCardMainTitle = bankCardMainTitle;
    this.bankCardMainTitleToolbar = bankCardMainTitleToolbar;
    this.mainCardMore = mainCardMore;
  }

  @Override
  @NonNull
  public NewBankMainCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the card is created with no parent, so its root layout
   * attributes have no parent to resolve against, and it is not attached.
   */
  @NonNull
  public static NewProfileBankMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileBankMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout parameters here; the
    // returned view is always the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.new_profile_bank_main_card, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // parent must be non-null whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children under rootView in declaration order and stops at the first one that
   * is absent.
   */
  @NonNull
  public static NewProfileBankMainCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bank_card_main_content;
      FrameLayout bankCardMainContent = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMainContent == null) {
        break missingId;
      }

      id = R.id.bank_card_main_name;
      MKTextView bankCardMainName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMainName == null) {
        break missingId;
      }

      id = R.id.bank_card_main_text;
      MKTextView bankCardMainText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMainText == null) {
        break missingId;
      }

      id = R.id.bank_card_main_title;
      MKTextView bankCardMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMainTitle == null) {
        break missingId;
      }

      id = R.id.bank_card_main_title_toolbar;
      Toolbar bankCardMainTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bankCardMainTitleToolbar == null) {
        break missingId;
      }

      id = R.id.main_card_more;
      ImageView mainCardMore = ViewBindings.findChildViewById(rootView, id);
      if (mainCardMore == null) {
        break missingId;
      }

      // The cast of rootView comes only after all six children were found, so a root of another
      // class fails with ClassCastException rather than the missing-id message.
      return new NewProfileBankMainCardBinding((NewBankMainCardView) rootView, bankCardMainContent,
          bankCardMainName, bankCardMainText, bankCardMainTitle, bankCardMainTitleToolbar,
          mainCardMore);
    }
    // id still holds the lookup that failed, which gives the exception its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
