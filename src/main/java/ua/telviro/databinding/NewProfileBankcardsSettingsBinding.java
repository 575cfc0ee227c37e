/*
 * Binds a settings layout whose root is a NewBankCardsSettingsView and exposes three text views
 * found under it. The root is also exposed as bankCardSettings, so that field and getRoot return
 * the same instance. Each inflate creates the tree unattached, optionally adds it to parent, and
 * calls bind. bind then casts the root and checks the three ids in order, throwing for the first
 * one missing.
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
import ua.telviro.ui.profile.cards.NewBankCardsSettingsView;
import ua.telviro.ui.view.MKTextView;

public final class NewProfileBankcardsSettingsBinding implements ViewBinding {
  @NonNull
  private final NewBankCardsSettingsView rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final NewBankCardsSettingsView bankCardSettings;

  @NonNull
  public final MKTextView bankCardSettingsEmail;

  @NonNull
  public final MKTextView bankCardSettingsPhone;

  @NonNull
  public final MKTextView bankCardSettingsTitle;

  private NewProfileBankcardsSettingsBinding(@NonNull NewBankCardsSettingsView rootView,
      @NonNull NewBankCardsSettingsView bankCardSettings,
      @NonNull MKTextView bankCardSettingsEmail, @NonNull MKTextView bankCardSettingsPhone,
      @NonNull MKTextView bankCardSettingsTitle) {
    this.rootView = rootView;
    this.bankCardSettings = bankCardSettings;
    this.bankCardSettingsEmail = bankCardSettingsEmail;
    this.bankCardSettingsPhone = bankCardSettingsPhone;
    this.bankCardSettingsTitle = bankCardSettingsTitle;
  }

  @Override
  @NonNull
  public NewBankCardsSettingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileBankcardsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileBankcardsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.new_profile_bankcards_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileBankcardsSettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class fails with
      // ClassCastException even when every child id is present.
      NewBankCardsSettingsView bankCardSettings = (NewBankCardsSettingsView) rootView;

      id = R.id.bank_card_settings_email;
      MKTextView bankCardSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsEmail == null) {
        break missingId;
      }

      id = R.id.bank_card_settings_phone;
      MKTextView bankCardSettingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsPhone == null) {
        break missingId;
      }

      id = R.id.bank_card_settings_title;
      MKTextView bankCardSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardSettingsTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the root field and bankCardSettings refer to one view.
      return new NewProfileBankcardsSettingsBinding((NewBankCardsSettingsView) rootView,
          bankCardSettings, bankCardSettingsEmail, bankCardSettingsPhone, bankCardSettingsTitle);
    }
    // id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
