/*
 * Binds the common parts of a review row in a BaseReviewView: author name, staff badge, avatar,
 * review text, purchase marker and date. It is the root of a chain in which
 * AbstractReviewView_ViewBinding, and below it SupplierReviewView_ViewBinding, call this
 * constructor first and this unbind last.
 */
package ua.telviro.ui.reviews;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public class BaseReviewView_ViewBinding implements Unbinder {
  /**
   * Private, so each subclass keeps its own target field, and this one alone drives the
   * double-unbind check at this level.
   */
  private BaseReviewView target;

  @UiThread
  public BaseReviewView_ViewBinding(BaseReviewView target) {
    this(target, target);
  }

  @UiThread
  public BaseReviewView_ViewBinding(BaseReviewView target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", MKTextView.class);
    target.staffIcon = Utils.findRequiredViewAsType(source, R.id.staff_icon, "field 'staffIcon'", MKImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'textView'", MKTextView.class);
    target.alreadyBought = Utils.findRequiredViewAsType(source, R.id.already_bought, "field 'alreadyBought'", MKTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", MKTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.staffIcon = null;
    target.avatar = null;
    target.textView = null;
    target.alreadyBought = null;
    target.dateTextView = null;
  }
}
