/*
 * Edit text that applies the custom font from its XML attributes, ignores support background
 * tinting and can accept images committed by the keyboard. Setting a KeyBoardInputCallbackListener
 * creates an InputConnectionCommitListener. onCreateInputConnection then advertises that
 * listener's image MIME types and wraps the connection, so keyboard commits pass through the
 * listener's filter before reaching the callback.
 */
package ua.telviro.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class MKAppCompatEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        MKTextView.considerTypefont(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        MKTextView.considerTypefont(this, attrs)
    }

    /**
     * Stays null until a non-null listener is first set; after that it is kept and only its
     * listener is swapped.
     */
    private var inputConnectionCallback: InputConnectionCommitListener? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        val callback = this.inputConnectionCallback
        // Without a callback the plain connection is returned and no image types are advertised. A
        // callback set later only takes effect when a new input connection is created.
        if (ic != null && callback != null) {
            EditorInfoCompat.setContentMimeTypes(outAttrs, callback.insertImgTypes)
            return InputConnectionCompat.createWrapper(ic, outAttrs, callback)
        }
        return ic
    }

    /**
     * Both empty overrides drop any support background tint or tint mode applied to this view.
     */
    @SuppressLint("RestrictedApi")
    override fun setSupportBackgroundTintList(tint: ColorStateList?) {
        //do nothing;
    }

    @SuppressLint("RestrictedApi")
    override fun setSupportBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        //do nothing
    }

    /**
     * An existing callback gets the new listener even when it is null. Otherwise a callback is
     * created only for a non-null listener.
     */
    fun setKeyBoardInputCallbackListener(listener: KeyBoardInputCallbackListener?) {
        inputConnectionCallback?.let { callback ->
            callback.listener = listener
        } ?: listener?.let {
            this.inputConnectionCallback = (InputConnectionCommitListener(listener))
        }
    }

    class InputConnectionCommitListener(var listener: KeyBoardInputCallbackListener?) :
        InputConnectionCompat.OnCommitContentListener {

        val insertImgTypes = arrayOf("image/png", "image/gif", "image/jpeg", "image/webp")

        override fun onCommitContent(inputContentInfo: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?
        ): Boolean {
            // On API 25 and above, when the read-grant flag is set, permission is requested before
            // the content is used; any failure rejects the content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false // return false if failed
                }

            }
            // Content is accepted only if its description matches one of the four image types;
            // otherwise false tells the keyboard it was not taken.
            var supported = false
            for (mime in insertImgTypes) {
                if (inputContentInfo.description.hasMimeType(mime)) {
                    supported = true
                    break
                }
            }
            if (!supported) {
                return false
            }
            // Returns true even when no listener is set, so accepted content may go unused.
            listener?.onCommitContent(inputContentInfo, flags, opts)
            return true
        }
    }

    interface KeyBoardInputCallbackListener {
        fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?)
    }
}
