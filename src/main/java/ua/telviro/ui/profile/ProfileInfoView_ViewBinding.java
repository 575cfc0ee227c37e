/*
 * Connects a ProfileInfoView to the child views of its layout. The constructor finds each child by
 * id, stores it in the target's fields, and sends clicks on the birthday and sex rows to the
 * target's handlers. unbind() reverses this and works once per binding.
 */
package ua.telviro.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.ProgressView;

public class ProfileInfoView_ViewBinding implements Unbinder {
  private ProfileInfoView target;

  private View bdayLayout;

  private View sexLayout;

  @UiThread
  public ProfileInfoView_ViewBinding(ProfileInfoView target) {
    // The view is both the target and the root that is searched, so every id must be among its own
    // children.
    this(target, target);
  }

  @UiThread
  public ProfileInfoView_ViewBinding(final ProfileInfoView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another class, so a layout mismatch fails here instead of as a later null.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgress'", ProgressView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", EditText.class);
    target.middleName = Utils.findRequiredViewAsType(source, R.id.middle_name, "field 'middleName'", EditText.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.bday = Utils.findRequiredViewAsType(source, R.id.bday, "field 'bday'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // The row is kept only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.bday_layout, "method 'onBirthdayButtonClicked'");
    bdayLayout = view;
    // The debouncing listener ignores a tap that comes while an earlier click is still being
    // handled, so a quick double tap calls onBirthdayButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onGenderClicked'");
    sexLayout = view;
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
    ProfileInfoView target = this.target;
    // A second unbind() fails here because the first one cleared target.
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

    // Clearing the listeners drops the anonymous classes that hold target.
    bdayLayout.setOnClickListener(null);
    bdayLayout = null;
    sexLayout.setOnClickListener(null);
    sexLayout = null;
  }
}
