/*
 * Adapts an optional list into ViewPager pages, leaving page creation and cleanup to subclasses.
 * instantiateItem inflates through getView, adds the page at index 0 of the container and returns
 * the view itself as the page key, which isViewFromObject then matches by identity; destroyItem
 * runs onRemoveView before detaching. No page state is saved or restored.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class BasePagerAdapter<T>(val ctx: Context, var items: List<T>?) : PagerAdapter() {
    private val inflater = LayoutInflater.from(ctx)

    abstract fun getView(position: Int, inflater: LayoutInflater): View

    abstract fun onRemoveView(view: View)

    override fun destroyItem(collection: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        onRemoveView(view)
        collection.removeView(view)
    }

    override fun finishUpdate(container: ViewGroup) {
    }

    operator fun get(position: Int): T? {
        return items?.get(position)
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return items?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = getView(position, inflater)
        collection.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun restoreState(parcel: Parcelable?, classLoader: ClassLoader?) {
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun startUpdate(collection: ViewGroup) {
    }
}
