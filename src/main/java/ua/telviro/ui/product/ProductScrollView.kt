/*
 * Scroll container that turns INVISIBLE content sections VISIBLE as they scroll into view. It also
 * restores its scroll offset, but only when the owner calls onPostInit after state restore.
 */
package ua.telviro.ui.product

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

class ProductScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs)
{

	private var delayedSavedState: SavedState? = null
	private var ignoreScrollCalculationOnLayoutNotChange = false

	private fun onScrollYChange(scrollY: Int)
	{

		if (ignoreScrollCalculationOnLayoutNotChange)
		{
			return
		}
		// Assumes the first child is a ViewGroup; with no child or any other view type, the cast
		// throws.
		val viewGroup = getChildAt(0) as ViewGroup

		var childAt: View?
		val totalHeight = this.height + scrollY
		var i = 0
		val count = viewGroup.childCount
		while (i < count)
		{
			childAt = viewGroup.getChildAt(i)
			if (childAt != null && totalHeight >= childAt.top)
			{
				if (childAt.visibility == View.INVISIBLE)
				{
					childAt.visibility = View.VISIBLE
				}
			}
			++i
		}
	}

	private fun restoreDelayedSavedRestoreState()
	{
		// applies the scroll position kept by onRestoreInstanceState
		delayedSavedState?.apply {
			// Inside apply, scrollX is the view's own offset, so only the vertical position is
			// restored, animated.
			smoothScrollTo(scrollX, scrollPosition)
		}
		delayedSavedState = null
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int)
	{
		// Scrolls made by the superclass during an unchanged layout skip the reveal pass; the flag
		// is cleared right after.
		ignoreScrollCalculationOnLayoutNotChange = !changed
		super.onLayout(changed, l, t, r, b)
		ignoreScrollCalculationOnLayoutNotChange = false
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun onPostInit()
	{
		post { restoreDelayedSavedRestoreState() }
	}

	override fun onRestoreInstanceState(state: Parcelable?)
	{
		if (state is SavedState)
		{
			delayedSavedState = state
		}
		// Passes the held SavedState's superState, even one kept from an earlier call, or else the
		// incoming state.
		val super_state = delayedSavedState.let { stateToUse ->
			// we need to restore correct inner view state
			stateToUse?.superState ?: state
		}
		super.onRestoreInstanceState(super_state)
	}

	override fun onSaveInstanceState(): Parcelable
	{
		return SavedState(super.onSaveInstanceState(), scrollY)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
	{
		super.onSizeChanged(w, h, oldw, oldh)
	}

	override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
	{
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
		onScrollYChange(scrollY)
	}

	override fun scrollTo(x: Int, y: Int)
	{
		super.scrollTo(x, y)
		onScrollYChange(y)
	}

	class SavedState : View.BaseSavedState
	{

		val scrollPosition: Int

		constructor(superState: Parcelable?, scrollPosition: Int) : super(superState)
		{
			this.scrollPosition = scrollPosition
		}

		private constructor(source: Parcel) : super(source)
		{
			this.scrollPosition = source.readInt()
		}

		override fun writeToParcel(dest: Parcel, flags: Int)
		{
			super.writeToParcel(dest, flags)
			// Written after the super state; the Parcel constructor reads it back in the same
			// order.
			dest.writeInt(scrollPosition)
		}

		companion object
		{

			@JvmField
			@Suppress("unused")
			val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState>
			{
				override fun createFromParcel(parcel: Parcel): SavedState
				{
					return SavedState(parcel)
				}

				override fun newArray(size: Int): Array<SavedState?>
				{
					return arrayOfNulls(size)
				}
			}
		}
	}
}
