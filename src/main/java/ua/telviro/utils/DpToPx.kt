package ua.telviro.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts this dp value to whole pixels for the display of [context].
 */
fun Float.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()
