/*
 * Binds the profile_bankcards layout, rooted at a BankCardsView, to typed references for its card
 * list, settings panel, two checkboxes, title, add-card button and progress view. Either inflate
 * overload creates the tree and passes it to bind. bind is usable on its own for a tree inflated
 * elsewhere. It looks up the seven children in a fixed order, stops at the first that is missing,
 * and only then throws with that id's resource name. On success, the final fields give callers
 * direct access to every view they need to fill or listen to.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.profile.BankCardsView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class ProfileBankcardsBinding implements ViewBinding {
  @NonNull
  private final BankCardsView rootView;

  @NonNull
  public final RecyclerView bankCardList;

  @NonNull
  public final LinearLayout bankCardSettings;

  /**
   * AppCompatCheckBox is requested by name, so a plain checkbox or any other class with this id
   * fails the cast at assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox bankCardSettingsEmail;

  @NonNull
  public final AppCompatCheckBox bankCardSettingsPhone;

  @NonNull
  public final MKTextView bankCardSettingsTitle;

  @NonNull
  public final MKButton buttonAddCard;

  /**
   * Shares the progress_view id name with other profile layouts. The lookup is scoped to this
   * binding's root, so it returns this layout's own progress view.
   */
  @NonNull
  public final ProgressView progressView;

  private ProfileBankcardsBinding(@NonNull BankCardsView rootView,
      @NonNull RecyclerView bankCardList, @NonNull LinearLayout bankCardSettings,
      @NonNull AppCompatCheckBox bankCardSettingsEmail,
      @NonNull AppCompatCheckBox bankCardSettingsPhone,
      @NonNull MKTextView bankCardSettingsTitle, @NonNull MKButton buttonAddCard,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.bankCardList = bankCardList;
    this.bankCardSettings = bankCardSettings;
    this.bankCardSettingsEmail = bankCardSettingsEmail;
    this.bankCardSettingsPhone = bankCardSettingsPhone;
    this.bankCardSettingsTitle = bankCardSettingsTitle;
    this.buttonAddCard = buttonAddCard;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public BankCardsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankcardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Inflating with
   * attach false keeps the returned root as the layout's own view, which bind needs to cast to
   * BankCardsView.
   */
  @NonNull
  public static ProfileBankcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_bankcards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBankcardsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order of the steps decides which id is reported when several are missing: only the first
    // absent one in this sequence appears in the message.
    missingId: {
      id = R.id.bank_card_list;
      RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
      if (bankCardList == null) {
        break missingId;
      }

      id = R.id.bank_card_settings;
      LinearLayout bankCardSettings = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettings == null) {
        break missingId;
      }

      id = R.id.bank_card_settings_email;
      AppCompatCheckBox bankCardSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsEmail == null) {
        break missingId;
      }

      // Example: if bank_card_settings_phone is missing, bank_card_list, bank_card_settings and
      // bank_card_settings_email have already been found and are discarded.
      // bank_card_settings_title, button_add_card and progress_view are never searched. The
      // message names bank_card_settings_phone.
      id = R.id.bank_card_settings_phone;
      AppCompatCheckBox bankCardSettingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsPhone == null) {
        break missingId;
      }

      id = R.id.bank_card_settings_title;
      MKTextView bankCardSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsTitle == null) {
        break missingId;
      }

      id = R.id.button_add_card;
      MKButton buttonAddCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCard == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast to BankCardsView then fails
      // with ClassCastException if the root is of a different class.
      return new ProfileBankcardsBinding((BankCardsView) rootView, bankCardList, bankCardSettings,
          bankCardSettingsEmail, bankCardSettingsPhone, bankCardSettingsTitle, buttonAddCard,
          progressView);
    }
    // Turns the numeric id into its package:type/entry name, so the failure is readable without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
