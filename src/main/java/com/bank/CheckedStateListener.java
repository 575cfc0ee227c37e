/*
 * Keeps the drawable's checked flag in step with its progress animation: the flag is true only
 * when progress is exactly 1.0, so 0.999 counts as unchecked.
 */
package com.bank;

public final class CheckedStateListener implements AnimationHost.ProgressListener2 {
  public final ProgressDrawable host;

  public CheckedStateListener(ProgressDrawable drawable) {
    this.host = drawable;
  }

  @Override
  public final void updateCheckedState() {
    boolean fullyChecked = false;
    if (host.progressAnimation.getProgress() == 1.0f) {
      fullyChecked = true;
    }
    // The owner drawable is invalidated only when the flag flips, so repeated updates in the same
    // state cause no redraw.
    if (fullyChecked != this.host.checked) {
      ProgressDrawable drawable = this.host;
      drawable.checked = fullyChecked;
      drawable.ownerDrawable.invalidateSelf();
    }
  }
}
