/*
 * Binds six views of an AddReviewView to its fields: the scroll container, label, text input,
 * rating bar, photo list and failed-upload text. unbind nulls them again. The one-argument
 * constructor searches the view itself, while the two-argument form accepts any root. A second
 * unbind throws, because target is cleared on the first call.
 */
package ua.telviro.ui.reviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class AddReviewView_ViewBinding implements Unbinder {
  private AddReviewView target;

  @UiThread
  public AddReviewView_ViewBinding(AddReviewView target) {
    this(target, target);
  }

  @UiThread
  public AddReviewView_ViewBinding(AddReviewView target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'parent'", ScrollView.class);
    target.addReviewLabel = Utils.findRequiredViewAsType(source, R.id.add_review_label, "field 'addReviewLabel'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.add_review_edittext, "field 'editText'", EditText.class);
    // rating_bar and photos_list are the same ids that AbstractReviewView_ViewBinding resolves, so
    // each is found within whatever hierarchy source roots.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", SimpleRatingBar.class);
    target.photosList = Utils.findRequiredViewAsType(source, R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.failedUploadsText = Utils.findRequiredViewAsType(source, R.id.failed_uploads, "field 'failedUploadsText'", MKTextView.class);
  }

  @Override
  public void unbind() {
    AddReviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the views themselves stay in their layout.
    target.parent = null;
    target.addReviewLabel = null;
    target.editText = null;
    target.ratingBar = null;
    target.photosList = null;
    target.failedUploadsText = null;
  }
}
