/*
 * Binds a ProfileMenuListView to its layout. Four display views are stored in the target's fields.
 * Five rows (avatar, profile, bank card, addresses, delete profile) each route a click to one
 * target method. The rows are held here only so unbind() can detach their listeners; unbind()
 * nulls everything and throws if run twice.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class ProfileMenuListView_ViewBinding implements Unbinder {
  private ProfileMenuListView target;

  private View userAvatarContainer;

  private View infoView;

  private View bankCardView;

  private View addressesView;

  private View deleteProfileView;

  @UiThread
  public ProfileMenuListView_ViewBinding(ProfileMenuListView target) {
    // The view serves as its own search root, so all ids must be inside its own children.
    this(target, target);
  }

  @UiThread
  public ProfileMenuListView_ViewBinding(final ProfileMenuListView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when an id is missing or the found view is not
    // of the requested class.
    target.cardDescription = Utils.findRequiredViewAsType(source, R.id.bank_card_description, "field 'cardDescription'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", MKImageView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'userNickName'", MKTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.user_avatar_container, "method 'onUserAvatarContainerClicked'");
    userAvatarContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarContainerClicked();
      }
    });
    // R.id.profile is wired to onInfoClicked, which is why its row is stored as infoView.
    view = Utils.findRequiredView(source, R.id.profile, "method 'onInfoClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card, "method 'onBankCardsClicked'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addresses, "method 'onAddressesClicked'");
    addressesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_profile, "method 'onDeleteProfileClicked'");
    deleteProfileView = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // handled, so a quick double tap on delete profile calls onDeleteProfileClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuListView target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDescription = null;
    target.userAvatar = null;
    target.userNickName = null;
    target.userName = null;

    // Removing each listener releases the anonymous class that refers to target.
    userAvatarContainer.setOnClickListener(null);
    userAvatarContainer = null;
    infoView.setOnClickListener(null);
    infoView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    addressesView.setOnClickListener(null);
    addressesView = null;
    deleteProfileView.setOnClickListener(null);
    deleteProfileView = null;
  }
}
