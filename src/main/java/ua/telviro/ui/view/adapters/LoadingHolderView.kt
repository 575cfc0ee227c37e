/*
 * Plain FrameLayout, and the loading_holder layout root must be this type, since LoadingAdapter
 * casts the inflated view to it.
 */
package ua.telviro.ui.view.adapters

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LoadingHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle)
