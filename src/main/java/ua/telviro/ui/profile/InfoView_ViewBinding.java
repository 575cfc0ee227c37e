/*
 * Binds the profile editing view: a progress view, editable name, surname, middle name, nickname,
 * phone and email fields, birthday and gender labels, an address list and a save panel. It also
 * connects four clickable areas to the target's handlers through debouncing listeners: save, add
 * address, pick birthday and pick gender. The constructor fills the target's fields and stores
 * each clickable view in its own field. unbind clears the target's fields, removes each listener,
 * and drops those views in the same order. The one-argument constructor searches the target
 * itself, and unbind may run only once.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class InfoView_ViewBinding implements Unbinder {
  private InfoView target;

  /**
   * This holds the save button, linked to onSaveButtonClicked.
   */
  private View view2131364046;

  /**
   * This holds the add-address area, linked to onAddButtonClicked.
   */
  private View view2131361889;

  /**
   * This holds the birthday area, linked to onBirthdayButtonClicked.
   */
  private View view2131362055;

  /**
   * This holds the gender area, linked to onGenderClicked.
   */
  private View view2131364154;

  @UiThread
  public InfoView_ViewBinding(InfoView target) {
    this(target, target);
  }

  @UiThread
  public InfoView_ViewBinding(final InfoView target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so one id missing from the layout makes the constructor throw
    // before any listener is attached.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", EditText.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middle_name, "field 'middleName'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    // Birthday and gender are TextViews rather than EditTexts; they change through their clickable
    // areas, not by typing.
    target.bday = Utils.findRequiredViewAsType(source, R.id.bday, "field 'bday'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.addressesList = Utils.findRequiredViewAsType(source, R.id.addresses_list, "field 'addressesList'", RecyclerView.class);
    // The save panel is bound as a plain View with no type check.
    target.panelSave = Utils.findRequiredView(source, R.id.panel_save_layout, "field 'panelSave'");
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClicked'");
    view2131364046 = view;
    // Debouncing stops a fast double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_layout, "method 'onAddButtonClicked'");
    view2131361889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
    // Birthday and gender are opened by tapping their surrounding areas, not the labels bound
    // above.
    view = Utils.findRequiredView(source, R.id.bday_layout, "method 'onBirthdayButtonClicked'");
    view2131362055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onGenderClicked'");
    view2131364154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoView target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.name = null;
    target.surname = null;
    target.middleName = null;
    target.nickName = null;
    target.phone = null;
    target.email = null;
    target.bday = null;
    target.sex = null;
    target.addressesList = null;
    target.panelSave = null;

    // Each listener is removed before its view reference is dropped, so no clicked view keeps
    // calling the unbound target.
    view2131364046.setOnClickListener(null);
    view2131364046 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
    view2131364154.setOnClickListener(null);
    view2131364154 = null;
  }
}
