/*
 * Looks up the fragment's info text view and more button by id in the inflated view. It fails if
 * either view is missing or info has the wrong type, and it nulls both fields on unbind.
 */
package ua.telviro.ui.profile.cards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public class NortazoIDRecomendFragment_ViewBinding implements Unbinder {
  private NortazoIDRecomendFragment target;

  @UiThread
  public NortazoIDRecomendFragment_ViewBinding(NortazoIDRecomendFragment target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", MKTextView.class);
    target.moreBtn = Utils.findRequiredView(source, R.id.more, "field 'moreBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NortazoIDRecomendFragment target = this.target;
    // unbind may run only once, and a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.moreBtn = null;
  }
}
