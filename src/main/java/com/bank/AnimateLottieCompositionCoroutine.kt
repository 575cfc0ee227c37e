/*
 * Starts or resumes an animation on a CompositionAnimator while isPlaying is set, and records the
 * previous play state in wasPlaying. When play switches from off to on and continueWithUndertow is
 * set, progress first snaps to a clip boundary. When not playing, the function only records the
 * state.
 */
package com.bank

import androidx.compose.runtime.MutableState

suspend fun animateLottieCompositionCoroutine(
    isPlaying: Boolean,
    continueWithUndertow: Boolean,
    progress: CompositionAnimator,
    composition: AnimationComposition?,
    iterations: Int,
    speed: Float,
    instructions: ClipRange?,
    startFrame: CancellationMode,
    wasPlaying: MutableState<Boolean>
) {
    if (isPlaying && !wasPlaying.value && continueWithUndertow) {
        val currentComposition = progress.getComposition()
        val clipRange = progress.clipRange()
        val currentSpeed = progress.currentSpeed()
        // Restart from the clip start, or from its end when playing backwards
        val resetProgress = if (currentSpeed < 0.0f && currentComposition == null) {
            1.0f
        } else if (currentComposition == null) {
            0.0f
        } else if (!(currentSpeed < 0.0f)) {
            clipRange?.minProgress() ?: 0.0f
        } else {
            clipRange?.maxProgress() ?: 1.0f
        }
        progress.snapTo(progress.getComposition(), resetProgress, 1, resetProgress != progress.getProgress())
    }
    wasPlaying.value = isPlaying
    if (!isPlaying) {
        return
    }
    val initialProgress = progress.getProgress()
    progress.animate(composition, progress.currentIteration(), iterations, speed, instructions, initialProgress, false, startFrame)
}
