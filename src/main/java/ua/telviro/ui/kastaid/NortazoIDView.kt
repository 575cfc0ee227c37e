package ua.telviro.ui.kastaid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of layout nortazo_id_layout (NortazoIdLayoutBinding's root), which NortazoIDFragment inflates; listed in
 * ViewScope's injects.
 */
class NortazoIDView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
