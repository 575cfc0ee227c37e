/*
 * Applies one focus change value to the owner's manager by updating its focus state, sending a
 * player command, or logging values it does not handle.
 */
package com.bank;

/**
 * Task that handles an audio focus change reported to the focus listener.
 */
public final class FocusChangeTask implements Runnable {
  public final AudioFocusManager.FocusChangeListener owner;
  public final int focusChangeType;

  public FocusChangeTask(AudioFocusManager.FocusChangeListener owner, int focusChangeType) {
    this.owner = owner;
    this.focusChangeType = focusChangeType;
  }

  @Override
  public final void run() {
    AudioFocusManager manager = this.owner.manager;
    int result = this.focusChangeType;

    // Trace: -3 only sets state 3; -2 sends command 0, then state 2; -1 sends command -1, then
    // abandons any held focus; 1 sets state 1 before sending command 1; any other value is logged
    // and changes nothing.
    if (result != -3 && result != -2) {
      if (result != -1) {
        if (result != 1) {
          LogHelper.logWithValue(result, "Unknown focus change type: ", "AudioFocusManager");
        } else {
          manager.setAudioFocusState(1);
          manager.executePlayerCommand(1);
        }
      } else {
        manager.executePlayerCommand(-1);
        manager.abandonAudioFocusIfHeld();
      }
    } else if (result != -2) {
      manager.setAudioFocusState(3);
    } else {
      manager.executePlayerCommand(0);
      manager.setAudioFocusState(2);
    }
  }
}
