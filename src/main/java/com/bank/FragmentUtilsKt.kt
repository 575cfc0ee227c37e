/*
 * Extensions for fragments: two helpers add a new fragment over the shared container with custom
 * slide animations and a back-stack entry, one fills the fragment's arguments from builder blocks,
 * and one plays a haptic pattern through whichever vibrator service the running API level offers.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rebbix.telviro.R

/** Adds the fragment over the current one with vertical slide animations */
fun Fragment.replaceWithTopAnimation(fragment: BindingDialogFragment<*>) {
    // The fragment is added rather than replaced, so the current one stays below, and
    // addToBackStack lets back pop the overlay with the last two animations; every fragment added
    // here gets the same base class name as its tag.
    requireActivity().supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.animator.enter_from_top,
            R.animator.enter_from_bottom,
            R.animator.exit_from_bottom,
            R.animator.exit_from_top
        )
        .add(
            R.id.flContainer,
            fragment,
            BindingDialogFragment::class.java.name
        )
        .addToBackStack(null)
        .commit()
}

/** Adds the fragment over the current one with horizontal slide animations */
fun Fragment.replaceWithLeftAnimation(fragment: BaseFragment2) {
    // Unlike the top variant, the tag is the runtime class name, so each fragment type added here
    // gets its own tag.
    requireActivity().supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.animator.enter_from_left,
            R.animator.enter_from_right,
            R.animator.exit_from_right,
            R.animator.exit_from_left
        )
        .add(
            R.id.flContainer,
            fragment,
            fragment::class.java.name
        )
        .addToBackStack(null)
        .commit()
}

/**
 * Every block runs in order on one fresh Bundle that replaces any earlier arguments, so a later
 * block can overwrite a key an earlier one set.
 */
fun Fragment.setArgs(vararg blocks: (Bundle).() -> Unit) {
    arguments = Bundle().apply {
        blocks.forEach { it.invoke(this) }
    }
}

@SuppressLint("MissingPermission")
fun Fragment.vibrate(vp: ClickEventType) {
    // A null context in any branch yields no vibration and no error.
    val vibr = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // From Android 12 (S) the default vibrator is taken from VibratorManager.
            context?.let { it.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager }?.defaultVibrator
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            context?.let { ContextCompat.getSystemService(it, Vibrator::class.java) }
        }
        else -> {
            // Below API 26 VibrationEffect does not exist, so the older pattern call is used and
            // the function returns early; -1 means the pattern plays once.
            context?.let { ContextCompat.getSystemService(it, Vibrator::class.java) }?.run {
                vibrate(vp.timings, -1)
            }
            return
        }
    }

    if (vibr != null) {
        // Both branches that reach this point already mean API 26 or higher; devices without
        // amplitude control play the timings alone.
        if (vibr.hasAmplitudeControl() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibr.vibrate(VibrationEffect.createWaveform(vp.timings, vp.amplitudes, -1))
        else
            vibr.vibrate(VibrationEffect.createWaveform(vp.timings, -1))
    }
}
