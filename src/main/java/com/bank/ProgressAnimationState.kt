/*
 * Keeps an animation's playback state in Compose snapshot state, so readers recompose when it
 * changes. advanceFrame turns the time between frame callbacks into progress, wrapping into the
 * next iteration past a bound and stopping at the iteration limit. The spec's getVerticalPadding
 * acts as the lower progress bound and getHorizontalPadding as the upper one, defaulting to 0 and
 * 1. animateTo and animateToSpec share one MutatorMutex, so a new call cancels a running block.
 */
package com.bank

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
internal class ProgressAnimationState :
    ProgressAnimatable {
    private val isPlaying = mutableStateOf(false)
    private val progressState = mutableStateOf(0f)
    /**
     * Iterations count from 1, so the first pass through the range is iteration 1.
     */
    private val iterationState = mutableStateOf(1)
    private val totalIterationsState = mutableStateOf(1)
    private val frameState = mutableStateOf<DimensionProvider?>(null)
    private val speedState = mutableStateOf(1f)
    private val compositionState = mutableStateOf<AnimationComposition?>(null)
    /**
     * Holds the previous frame's timestamp; the unspecified sentinel means no frame has been seen
     * yet.
     */
    private val startTimeState = mutableStateOf(AnimationConstants.UnspecifiedTime)

    override fun getSpeed(): Float = speedState.value
    override fun getIterations(): Int = iterationState.value
    override fun getSpec(): DimensionProvider? = frameState.value

    override val progress: Float get() = progressState.value
    override val composition: AnimationComposition? get() = compositionState.value

    // Progress at which the animation ends, depending on the playback direction
    private val progressFraction = derivedStateOf {
        if (composition == null) 0f
        else if (getSpeed() < 0f) (getSpec()?.getVerticalPadding() ?: 0f)
        else (getSpec()?.getHorizontalPadding() ?: 1f)
    }

    /**
     * True only on the last iteration with progress exactly at the end value from
     * progressFraction.
     */
    private val isAtEnd = derivedStateOf {
        getIterations() == totalIterationsState.value && progress == progressFraction.value
    }

    fun setIsPlaying(playing: Boolean) {
        isPlaying.value = playing
    }

    fun setIterations(speedIterations: Int) {
        iterationState.value = speedIterations
    }

    fun setProgress(currentProgress: Float) {
        progressState.value = currentProgress
    }

    fun advanceFrame(maxIterations: Int, frameTimeNanos: Long): Boolean {
        // With no composition the frame is accepted and the stored time is left unchanged.
        val composition = composition ?: return true

        val lastFrameTimeNanos =
            if (startTimeState.value == AnimationConstants.UnspecifiedTime) {
                0L
            } else {
                frameTimeNanos - startTimeState.value
            }

        // Storing this frame's time makes the next call measure only the gap since this frame.
        startTimeState.value = frameTimeNanos

        val minProgress = getSpec()?.getVerticalPadding() ?: 0f
        val maxProgress = getSpec()?.getHorizontalPadding() ?: 1f

        // The elapsed frame time is converted from nanoseconds to milliseconds
        // before it is scaled by the duration and the speed.
        val frameTime: Float =
            getSpeed() * (lastFrameTimeNanos / 1_000_000 / composition
                .getDuration())
        // How far the new progress passes the bound in the playback direction; a negative value
        // means it is still inside the range.
        val iterationProgressRemainder = if (getSpeed() < 0) {
            (minProgress - (progress + frameTime))
        } else {
            ((progress + frameTime) - maxProgress)
        }

        if (iterationProgressRemainder < 0F) {
            // We haven't crossed the frame boundary, even with the progress we've gotten
            // this frame,
            // so we'll just assign the new progress amount.
            setProgress(progress.coerceIn(minProgress, maxProgress) + frameTime)
        } else {
            val range = maxProgress - minProgress
            // Each whole range inside the remainder is one more iteration, plus one for crossing
            // the bound: a remainder of 2.5 over a range of 1 counts 3.
            val completedIterations = (iterationProgressRemainder / range).toInt() + 1
            if (getIterations() + completedIterations > maxIterations) {
                // Past the last iteration: snap to the end and report that playback stopped.
                setProgress(progressFraction.value)
                setIterations(maxIterations)
                return false
            } else {
                setIterations(getIterations() + completedIterations)
            }
            // The leftover is applied from the start bound in the playback direction: with bounds
            // 0 and 1, progress 0.9 plus frameTime 0.3 gives remainder 0.2 and new progress 0.2,
            // while progress 0.1 with frameTime -0.3 gives 0.8.
            val newProgressAmount = iterationProgressRemainder - (completedIterations - 1) * range
            setProgress(
                if (getSpeed() < 0) maxProgress - newProgressAmount
                else minProgress + newProgressAmount
            )
        }
        return true
    }

    private val mutatorMutex = MutatorMutex()
    /**
     * Runs the block under the mutex, cancelling any animateTo or animateToSpec block still
     * holding it.
     */
    suspend override fun animateTo(
        composition: AnimationComposition,
        progress: Float,
        iterations: Int,
        isPlaying: Boolean,
    ) {
        mutatorMutex.mutate(
            block =
            AnimateToBlock(this, composition, progress, iterations, isPlaying, null),
        )
    }

    suspend override fun animateToSpec(
        composition: AnimationComposition,
        startingIteration: Int,
        totalIterations: Int,
        iterationRemainder: Float,
        spec: DimensionProvider,
        speed: Float,
        isPlaying: Boolean,
        nextCursor: AnimationCursor,
    ) {
        mutatorMutex
            .mutate(
                block =
                AnimateToSpecBlock(
                    this,
                    startingIteration,
                    totalIterations,
                    iterationRemainder,
                    spec,
                    composition,
                    speed,
                    isPlaying,
                    nextCursor,
                    null,
                ),
            )
    }

    /**
     * Callers reading value get the current progress.
     */
    override val value: Float get() = progress
}
