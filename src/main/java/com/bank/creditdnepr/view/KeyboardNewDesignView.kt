/*
 * A numeric keypad view that inflates its own layout and forwards taps on the ten digit keys, the
 * backspace key and the fingerprint key to one KeyListener. Nothing is buffered here, so the host
 * keeps the entered value and decides what each key does. Taps are dropped while no listener is
 * set. If an id is absent from the layout, that key gets no click handler. The host can hide the
 * fingerprint key or dim backspace.
 */
package com.bank.creditdnepr.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.rebbix.telviro.R

class KeyboardNewDesignView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Callbacks the host implements to receive key presses. This view never stores the digits
     * itself.
     */
    interface KeyListener {

        fun onDigitEntered(digit: String)
        fun onBackspace()
        fun onFingerprintClick()

    }

    /**
     * Read at click time, not when the handlers are wired, so it can be set or replaced any time
     * after construction. While it is null, taps do nothing.
     */
    var keyListener: KeyListener? = null

    private val digitOneView: TextView?
    private val digitTwoView: TextView?
    private val digitThreeView: TextView?
    private val digitFourView: TextView?
    private val digitFiveView: TextView?
    private val digitSixView: TextView?
    private val digitSevenView: TextView?
    private val digitEightView: TextView?
    private val digitNineView: TextView?
    private val digitZeroView: TextView?

    private val backspaceLayout: FrameLayout?
    private val fingerprintLayout: FrameLayout?

    init {
        // Must run before the findViewById calls below, since the child views exist only once the
        // layout is inflated into this FrameLayout.
        inflate(this.context, R.layout.layout_keyboard, this)

        digitOneView = findViewById(R.id.tvOne)
        digitTwoView = findViewById(R.id.tvTwo)
        digitThreeView = findViewById(R.id.tvThree)
        digitFourView = findViewById(R.id.tvFour)
        digitFiveView = findViewById(R.id.tvFive)
        digitSixView = findViewById(R.id.tvSix)
        digitSevenView = findViewById(R.id.tvSeven)
        digitEightView = findViewById(R.id.tvEight)
        digitNineView = findViewById(R.id.tvNine)
        digitZeroView = findViewById(R.id.tvZero)

        backspaceLayout = findViewById(R.id.flBackspace)
        fingerprintLayout = findViewById(R.id.flFingerprint)

        // Each key sends its digit as a one-character string, e.g. tapping tvSeven calls
        // onDigitEntered("7").
        digitOneView?.setOnClickListener { keyListener?.onDigitEntered("1") }
        digitTwoView?.setOnClickListener { keyListener?.onDigitEntered("2") }
        digitThreeView?.setOnClickListener { keyListener?.onDigitEntered("3") }
        digitFourView?.setOnClickListener { keyListener?.onDigitEntered("4") }
        digitFiveView?.setOnClickListener { keyListener?.onDigitEntered("5") }
        digitSixView?.setOnClickListener { keyListener?.onDigitEntered("6") }
        digitSevenView?.setOnClickListener { keyListener?.onDigitEntered("7") }
        digitEightView?.setOnClickListener { keyListener?.onDigitEntered("8") }
        digitNineView?.setOnClickListener { keyListener?.onDigitEntered("9") }
        digitZeroView?.setOnClickListener { keyListener?.onDigitEntered("0") }

        // onFingerprintClick is invoked when fingerprintLayout is tapped.
        backspaceLayout?.setOnClickListener { keyListener?.onBackspace() }
        fingerprintLayout?.setOnClickListener { keyListener?.onFingerprintClick() }
    }

    /** Shows the fingerprint key only while biometric sign-in is on. */
    fun initBiometric(enabled: Boolean) {
        fingerprintLayout?.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * Changes only alpha (0.2 when dimmed, 1 otherwise). A dimmed backspace stays clickable and
     * still reaches onBackspace.
     */
    fun setBackspaceDimmed(dimmed: Boolean) {
        backspaceLayout?.alpha = if (dimmed) 0.2f else 1f
    }

}
