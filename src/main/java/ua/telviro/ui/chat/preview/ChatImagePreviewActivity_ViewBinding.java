/*
 * Connects a chat image preview screen's close and download buttons to their handlers and later
 * detaches them. The one-argument constructor searches from the window's decor view, so both ids
 * are looked up across the whole activity layout. Both click listeners call back into the same
 * target. unbind may run only once; after it, neither button holds a reference to the activity.
 */
package ua.telviro.ui.chat.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ChatImagePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private ChatImagePreviewActivity target;

  private View closeView;

  private View downloadView;

  @UiThread
  public ChatImagePreviewActivity_ViewBinding(ChatImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatImagePreviewActivity_ViewBinding(final ChatImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the handler and is only used in the error Butter Knife raises when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.close_chat_preview, "method 'onCloseClicked'");
    closeView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_chat_img, "method 'onShareClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
