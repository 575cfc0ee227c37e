package ua.telviro.ui.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.ArrayList
import java.util.Collections
import ua.telviro.facilities.EventBus

/**
 * Array adapter that binds items of type T to views
 * inflated from a layout id
 * View must be compatible with generic T
 */
open class BindableArrayAdapter<T> : BindableAdapter<T> {
    /**
     * items collection with T items
     */
    private var items = ArrayList<T>()

    /**
     * items layout id
     */
    var itemLayoutId: Int = 0
        set(i) {
            field = i
            notifyDataSetChanged()
        }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, layoutId: Int) : super(context) {
        itemLayoutId = layoutId
    }

    /**
     * try bind convertView with itemLayoutId or build new one or it not match
     */
    override fun getView(position: Int, convertView_: View?, container: ViewGroup): View {
        var convertView = convertView_
        // A recycled view is bound only if it was inflated from the layout this position needs
        // now.
        if (null != convertView) {
            val curId = getItemLayoutIdByPosition(position);
            val od = ViewTag.getData(convertView, KEY_LAYOUT_ID)
            // A view not inflated by newView has no tag, so the cast yields null and the view is
            // dropped.
            val laytoutId = od as? Int
            if (laytoutId != curId) { // only a view of the same layout can be re-used
                convertView = null
            }
        }

        return super.getView(position, convertView, container)
    }

    override fun newView(inflater: LayoutInflater, position: Int, container: ViewGroup): View {
        val curId: Int = getItemLayoutIdByPosition(position)
        val v = inflater.inflate(curId, container, false)

        // Records the layout id so getView can tell later whether this view can be reused.
        ViewTag.putData(v, KEY_LAYOUT_ID, curId)
        return v
    }


    override fun bindView(item: T?, position: Int, view: View) {
        // check for end
        if (count - position < END_SOON_OFFSET && loadingMore == false) {
            loadingMore = true
            EventBus.post(SoonEndEvent())
        }
    }

    val all: List<T>
        get() = Collections.unmodifiableList(items)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T? {
        return if (position < items.size && position >= 0) items[position] else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    open fun getItemLayoutIdByPosition(position: Int): Int {
        return itemLayoutId
    }

    /**
     * collect old items and append results
     * @param loadItems
     */
    fun appendLoaded(loadItems: List<T>) {
        items.addAll(loadItems)
        notifyDataSetChanged()
        // Reset after appending so the next approach to the end can request another page.
        loadingMore = false
    }


    /**
     * remove the given item
     *
     * @param item
     */
    fun removeItem(item: T) = items.remove(item)


    /**
     * Unlike appendLoaded, the remove methods do not call notifyDataSetChanged; callers must
     * notify.
     */
    fun removeItem(position: Int) = items.removeAt(position)


    fun removeItems(objects: List<T>) = items.removeAll(objects)

    /**
     * restore items from array
     *
     * @param loadItems - may be null - treated as empty
     */
    fun replaceWith(loadItems: List<T>?) {
        // A copy is stored, so later changes to the caller's list do not reach the adapter.
        items = if (loadItems != null)ArrayList(loadItems) else ArrayList<T>()
        notifyDataSetChanged()
    }

    /**
     * loading was failed
     */
    fun loadFailed() {
        // Lets bindView post SoonEndEvent again, so loading can be retried.
        loadingMore = false
    }

    /**
     * Raised when list about to reach the end, time to start loading more
     */
    class SoonEndEvent

    companion object {
        const val END_SOON_OFFSET = 10
        const val KEY_LAYOUT_ID = "key_layout_id"
    }

    private var loadingMore = false

    constructor(context: Context, layoutId: Int, initialItems: List<T>) : this(context, layoutId) {
        replaceWith(initialItems)
    }

    /**
     * Returns the live list, unlike all, which is read-only.
     */
    fun getSource(): List<T> {
        return items
    }
}
