package com.bank;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * A class to manage audio focus interactions with playback.
 */
public final class AudioFocusManager {

    @Nullable public PlayerImpl.PlayerHandle listener;

    public final AudioManager audioManager;
    public final FocusChangeListener focusChangeListener;

    public int focusState;
    public int gainState;
    public float volumeScale = 1.0f;

    public AudioFocusManager(Context context, Handler eventHandler,
        @Nullable PlayerImpl.PlayerHandle listener) {
        audioManager = Objects.requireNonNull((AudioManager)
            context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
        this.listener = listener;
        focusChangeListener = new FocusChangeListener(eventHandler);
        gainState = 0;
    }

    /**
     * Returns the player command for the given state. Focus is only handled while the state is not
     * idle and focus gain is requested; otherwise held focus is abandoned.
     *
     * @param focusRequest The current player state.
     * @param playWhenReady Whether the player should play when ready.
     * @return The player command to execute.
     */
    public final int requestFocus(int focusRequest, boolean playWhenReady) {
        // Stays -1 unless playback is allowed to proceed; 1 is returned once focus is already held
        // with gain state 1.
        int command = -1;
        // Focus is kept only while the state is not 1 and focusState is 1; any other combination
        // drops held focus below.
        if (focusRequest != 1 && focusState == 1) {
            if (playWhenReady) {
                // A gain state other than 1 means focus still has to be requested before playback
                // can go on.
                if (gainState != 1) {
                    if (PlatformUtil.SDK_INT >= 26) {
                        com.appsflyer.internal.x.f();
                        FocusRequestHelper.build(focusState);
                        throw null;
                    }
                    throw null;
                }
                command = 1;
            }
            return command;
        }
        // Abandoning also resets the gain state to 0, so a later request starts from no focus.
        abandonFocus();
        // Without held focus, a play-when-ready player still gets command 1 and plays.
        return playWhenReady ? 1 : command;
    }

    public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        public final Handler handler;

        public FocusChangeListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            // Focus changes are handled on the event handler's thread.
            FocusChangeTask task = new FocusChangeTask(this, focusChange);
            // Posting moves the callback off the audio system's thread, so focus state is only
            // touched on the handler's thread.
            handler.post(task);
        }
    }

    /** Abandons audio focus. */
    public final void abandonFocus() {
        // Gain state 0 means nothing is held, so repeated calls do no work.
        if (gainState == 0) {
            return;
        }
        if (PlatformUtil.SDK_INT < 26) {
            audioManager.abandonAudioFocus(focusChangeListener);
        }
        // Resetting the gain state also restores the full volume scale of 1.0.
        setGainState(0);
    }

    public final void notifyFocusChange(int focusChange) {
        if (listener != null) {
            PlayerImpl player = listener.this$0;
            boolean playWhenReady = player.getPlayWhenReady();
            // Playing players get command 2 for any change other than 1; the rest get 1.
            player.updatePlayWhenReady(focusChange, playWhenReady && focusChange != 1 ? 2 : 1, playWhenReady);
        }
    }

    /** Sets the gain state. */
    public final void setGainState(int gainState) {
        // Repeating the same gain state does nothing, so renderers are not resent an unchanged
        // volume.
        if (this.gainState == gainState) {
            return;
        }
        this.gainState = gainState;

        // Ducked playback runs at a reduced volume.
        float volumeScale = gainState == 3 ? 0.2f : 1f;
        // Renderers are only updated when the effective scale really changes, for example going
        // from 1 to 2 keeps 1.0 and sends nothing.
        if (this.volumeScale == volumeScale) {
            return;
        }
        this.volumeScale = volumeScale;
        if (listener != null) {
            PlayerImpl player = listener.this$0;
            // The volume sent is the player volume times this manager's scale.
            player.sendToRenderers(1, 2, player.volume * player.audioFocusManager.volumeScale);
        }
    }

}
