/*
 * Lets the user view and edit their profile, then save it. On inflation it finds its child views,
 * has ProfileController and BaseActivity injected, sets up the addresses list, pushes every text
 * edit into the controller and starts a profile reload. Results come back through event-bus
 * handlers, which receive events only while the view is attached to a window. A finished reload
 * refreshes the fields and may ask for a phone confirmation code that is stored in TinyDB under
 * "need_phone_confirmation". Error and info events show dialogs and hide the progress view, and
 * the save panel is shown only while the controller reports unsaved changes.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.util.Calendar;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import org.solovyev.android.views.llm.LinearLayoutManager;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.profile.address.AddressesAdapter;
import ua.telviro.ui.tools.SimpleTextWatcher;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ProgressView;
import ua.telviro.utils.TinyDB;

public class InfoView extends RelativeLayout {

  public static final String DATEPICKER_TAG = "datepicker";

  /**
   * Set by InfoView$$InjectAdapter, which assigns the field directly, so it must not be private.
   */
  @Inject
  ProfileController profileController;

  @Inject
  BaseActivity baseActivity;

  /**
   * Created in onFinishInflate; refresh gives it the controller's address list.
   */
  private AddressesAdapter addressesAdapter;

  EditText name;
  EditText surname;
  EditText email;
  EditText middleName;
  EditText nickName;
  EditText phone;
  TextView bday;
  TextView sex;
  View sexLayout;
  RecyclerView addressesList;
  View saveButton;
  View addAddressLayout;
  View bdayLayout;
  ProgressView mProgress;
  View panelSave;
  /**
   * The open confirmation-code dialog, or null. While it is set, showIfNeedConfirmCode shows no
   * second one; cancel, submit and dismissDialog clear it.
   */
  private MaterialDialog materialDialog;

  public InfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Drops any stored phone-confirmation value before the first reload, so showIfNeedConfirmCode
    // prompts only if a value is stored again after this.
    new TinyDB(getContext()).remove("need_phone_confirmation");
    // Views must be found before init adds watchers and before any refresh fills them.
    initViews();
    // Injection must come before init, reloadProfile and invalidatePanelSave, all of which use
    // profileController.
    ViewScope.viewScope(getContext()).inject(this);
    addressesList.setItemAnimator(new FadeInLeftAnimator());
    addressesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    addressesList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    addressesAdapter = new AddressesAdapter();
    addressesList.setAdapter(addressesAdapter);

    init();
    // Calls the handler directly; it ignores its event argument, so null is fine here.
    reloadProfile(null);
    invalidatePanelSave();
  }

  /**
   * Each watcher copies the field's whole text into the matching controller setter. Because a
   * TextWatcher also fires on setText, refresh sends the shown values back too: the email cleared
   * for a matching suffix reaches setEmail as "".
   */
  private void init() {
    name.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setFirstName(editable.toString());
      }
    });

    surname.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setLastName(editable.toString());
      }
    });

    middleName.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setMiddleName(editable.toString());
      }
    });

    nickName.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setNickName(editable.toString());
      }
    });

    phone.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setPhone(editable.toString());
      }
    });

    email.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        profileController.setEmail(editable.toString());
      }
    });
  }

  private void initViews() {
    mProgress = findViewById(R.id.progress_view);
    name = findViewById(R.id.name);
    surname = findViewById(R.id.surname);
    email = findViewById(R.id.email);
    middleName = findViewById(R.id.middle_name);
    nickName = findViewById(R.id.nick_name);
    phone = findViewById(R.id.phone);
    bday = findViewById(R.id.bday);
    sex = findViewById(R.id.sex);
    addressesList = findViewById(R.id.addresses_list);
    saveButton = findViewById(R.id.save_button);
    // The lambdas drop the View and call the public click methods.
    saveButton.setOnClickListener(v -> handleSaveButtonClick(v));

    addAddressLayout = findViewById(R.id.add_address_layout);
    addAddressLayout.setOnClickListener(v -> handleAddButtonClick(v));

    bdayLayout = findViewById(R.id.bday_layout);
    bdayLayout.setOnClickListener(v -> handleBirthdayButtonClick(v));

    sexLayout = findViewById(R.id.sex_layout);
    panelSave = findViewById(R.id.panel_save_layout);
  }

  /**
   * hasChanges false hides the save panel and true shows it; InvalidatePanelSave events call this
   * again.
   */
  private void invalidatePanelSave() {
    if (!profileController.hasChanges()) {
      UiUtils.hide(panelSave);
    } else {
      UiUtils.show(panelSave);
    }
  }

  public void onBirthdayButtonClicked() {
    if (profileController.getBirthdayCalendar() == null) {
      Calendar.getInstance();
    }
  }

  private void handleSaveButtonClick(View v) {
    onSaveButtonClicked();
  }

  /**
   * The progress view stays visible until ReloadProfileCompleted, ErrorEvent or DialogEvent is
   * handled, since those handlers hide it.
   */
  public void onSaveButtonClicked() {
    UiUtils.show(mProgress);
    profileController.save(getContext());
  }

  private void handleAddButtonClick(View v) {
    onAddButtonClicked();
  }

  public void onAddButtonClicked() {
  }

  private void handleBirthdayButtonClick(View v) {
    onBirthdayButtonClicked();
  }

  /**
   * Refreshes the fields before any confirmation prompt, so the dialog opens over current data.
   */
  @Subscribe
  public void oNeedReloadProfileCompleted(ReloadProfileCompleted r) {
    UiUtils.hide(mProgress);
    refresh();
    showIfNeedConfirmCode();
  }

  /**
   * Also called directly from onFinishInflate for the first load.
   */
  @Subscribe
  public void reloadProfile(StartReloadProfileEvent e) {
    UiUtils.show(mProgress);
    profileController.reloadProfile();
  }

  /**
   * getEmail must not return null, or endsWith throws. An email ending in either listed suffix is
   * shown as an empty field.
   */
  private void refresh() {
    if (profileController.getEmail().endsWith("social.telviro.ua") ||
        profileController.getEmail().endsWith("social.nortazo.ua")) {
      email.setText(null);
    } else {
      email.setText(profileController.getEmail());
    }
    name.setText(profileController.getFirstName());
    surname.setText(profileController.getLastName());
    middleName.setText(profileController.getMiddleName());
    nickName.setText(profileController.getNickName());
    phone.setText(profileController.getPhone());
    bday.setText(profileController.getBirthday());
    sex.setText(profileController.getGender(getContext()));
    // A null address list leaves the adapter's earlier entries in place.
    if (profileController.getAddresses() != null) {
      addressesAdapter.setAddresses(profileController.getAddresses());
      addressesAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered here and unregistered on detach, so the view receives bus events only while
    // attached.
    EventBus.register(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.unregister(this);
  }

  /**
   * Refreshes the fields, then closes any open confirmation dialog.
   */
  @Subscribe
  public void onDismissDialog(DismissUserInfoDialog event) {
    refresh();
    dismissDialog();
  }

  private void dismissDialog() {
    if (materialDialog != null) {
      materialDialog.dismiss();
      materialDialog = null;
    }
  }

  /**
   * Null content means a connection failure and goes to the generic handler. Other content becomes
   * the message of an error dialog.
   */
  @Subscribe
  public void onError(ErrorEvent e) {
    if (e.get() == null) {
      ConnectionErrorHandler.show(getContext(), null);
      UiUtils.hide(mProgress);
      return;
    }
    String msg = e.get();
    // If the activity is destroyed, returns without a dialog and leaves the progress view as it
    // is.
    if (BaseActivity.isActivityDestroyed(getContext())) return;
    new MaterialDialog.Builder(getContext())
        .title(R.string.error_title)
        .content(msg)
        .positiveText(R.string.button_ok)
        .show();
    UiUtils.hide(mProgress);
  }

  @Subscribe
  public void onInfoDialog(DialogEvent e) {
    if (BaseActivity.isActivityDestroyed(getContext())) return;
    new MaterialDialog.Builder(getContext())
        .title(e.getTitle())
        .content(e.get())
        .positiveText(R.string.button_ok)
        .show();
    UiUtils.hide(mProgress);
  }

  @Subscribe
  public void onInvalidatePanelSave(InvalidatePanelSave event) {
    invalidatePanelSave();
  }

  @Subscribe
  public void onItemClickEvent(AddressesAdapter.OnItemClickEvent e) {
  }

  /**
   * Shows progress while the controller removes the address that the event carries.
   */
  @Subscribe
  public void onItemClickEvent(AddressesAdapter.OnItemRemoveEvent e) {
    UiUtils.show(mProgress);
    profileController.removeAddress(e.get());
  }

  /**
   * Opens a numeric input dialog. The false argument to input() means the code cannot be submitted
   * empty. Cancel and submit both remove the stored value when it is non-empty, so the prompt does
   * not come back. Submit also passes the stored value and the typed code to confirmUpdateProfile.
   */
  private void showConfirmCode(final String phoneMessage, final String phoneConfirmation) {
    materialDialog = new MaterialDialog.Builder(getContext())
        .title(R.string.title_registration_confirm)
        .content(phoneMessage)
        .inputType(InputType.TYPE_CLASS_NUMBER)
        .negativeText(R.string.cancel)
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            TinyDB db = new TinyDB(getContext());
            if (!TextUtils.isEmpty(phoneConfirmation)) db.remove("need_phone_confirmation");
            dialog.dismiss();
            materialDialog = null;
          }
        })
        .positiveText(R.string.submit)
        .input(R.string.enter_confirmation_code, 0, false, (dialog, input) -> {
          TinyDB db = new TinyDB(getContext());
          if (!TextUtils.isEmpty(phoneConfirmation)) db.remove("need_phone_confirmation");
          profileController.confirmUpdateProfile(phoneConfirmation, input.toString());
          InfoView.this.materialDialog = null;
        })
        .show();
  }

  /**
   * Returns true if a dialog is already open or one has just been shown. A missing or empty stored
   * value gives a null message, and the method returns false.
   */
  private boolean showIfNeedConfirmCode() {
    if (materialDialog != null) return true;

    TinyDB db = new TinyDB(getContext());
    String phoneConfirmation = db.getString("need_phone_confirmation");

    final String message;
    if (!TextUtils.isEmpty(phoneConfirmation)) {
      // Puts the stored value into the confirm_change_phone string.
      message = getResources().getString(R.string.confirm_change_phone, phoneConfirmation);
    } else {
      message = null;
    }

    if (!TextUtils.isEmpty(message)) {
      showConfirmCode(message, phoneConfirmation);
      return true;
    } else {
      return false;
    }
  }

  public static class ReloadProfileCompleted {
  }

  public static class InvalidatePanelSave {
  }

  /**
   * The message travels in the base Event and is read with get(); the title is kept apart for the
   * dialog heading.
   */
  public static class DialogEvent extends EventBus.Event<String> {
    private final String title;

    public DialogEvent(String content, String title) {
      super(content);
      this.title = title;
    }

    public String getTitle() {
      return title;
    }
  }

  /**
   * Null content makes onError use the connection-error path instead of a message dialog.
   */
  public static class ErrorEvent extends EventBus.Event<String> {
    public ErrorEvent(String content) {
      super(content);
    }
  }

  public static class DismissUserInfoDialog {
  }

  public static class StartReloadProfileEvent {
  }
}
