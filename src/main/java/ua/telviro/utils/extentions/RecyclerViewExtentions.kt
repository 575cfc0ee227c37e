/*
 * Adds a divider decoration to a recycler view, either vertical or horizontal, drawn with a
 * drawable resource resolved through the given context.
 */
package ua.telviro.utils.extentions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.ui.view.DividerItemDecoration

fun RecyclerView.addItemDecorationFromDrawable(context: Context, @DrawableRes drawableRes: Int) {
    val drawableDecorator = DividerItemDecoration(
        context,
        RecyclerView.VERTICAL,
        false,
    )
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // When the resource resolves to null, the decoration is still added, but no drawable is set on
    // it.
    if (drawable != null) {
        drawableDecorator.setDrawable(drawable)
    }
    addItemDecoration(drawableDecorator)
}

fun RecyclerView.addItemDecorationFromDrawableHorizontal(
    context: Context,
    @DrawableRes drawableRes: Int
) {
    // Same steps as the vertical version, but with the horizontal orientation.
    val drawableDecorator = DividerItemDecoration(
        context,
        RecyclerView.HORIZONTAL,
        false,
    )
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    if (drawable != null) {
        drawableDecorator.setDrawable(drawable)
    }
    addItemDecoration(drawableDecorator)
}
