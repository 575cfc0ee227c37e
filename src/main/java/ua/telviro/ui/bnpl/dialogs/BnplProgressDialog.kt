package ua.telviro.ui.bnpl.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Root view of bnpl_dialog_progress, the waiting dialog shown while a BNPL step is polled. */
class BnplProgressDialog(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
