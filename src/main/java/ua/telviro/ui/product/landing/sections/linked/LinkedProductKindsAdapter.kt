/*
 * Shows a row of product-kind tabs plus one extra row, the product list panel, placed right after
 * the selected tab. init stores the keys, kinds and recommended items and selects the first kind.
 * mListTypeIndex holds the adapter position of the panel, and item count, view type, getItem and
 * binding all shift positions around it. A click on another tab moves the panel behind that tab
 * and feeds it the products recommended for that kind.
 */
package ua.telviro.ui.product.landing.sections.linked

import android.view.View
import android.widget.TextView

import com.bank.CollectionUtils2

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.product.sections.linked.RecommendedItem
import ua.telviro.data.rest.entities.api2.product.sections.linked.RecommendedValue
import ua.telviro.data.rest.entities.api2.product.sections.linked.Value
import ua.telviro.data.rest.entities.api2.product.sections.linked.getValuesByType
import ua.telviro.ui.tools.BindableRecyclerAdapter

class LinkedProductKindsAdapter : BindableRecyclerAdapter<Value?>(R.layout.product_related_kind_item_landing) {
    /**
     * The panel row exists only while this list is non-empty (see isInited).
     */
    private var mProductKeys: List<String?>? = null
    private var mRelatedItems: List<RecommendedItem?>? = null
    private var mCurrentKind: Value? = null
    /**
     * These hold the panel's adapter position before and after the last tab click. The value is -1
     * until init and 0 when there is no panel.
     */
    private var mOldListTypeIndex = -1
    private var mListTypeIndex = -1
    /**
     * Scans the recommended items in order and returns the products of the first one holding a
     * value for the selected kind's value_id, or an empty list if that value has no products. It
     * returns null when nothing matches or when state is missing.
     */
    private fun getProductKeys(): List<String?>? {
        if (mRelatedItems == null) {
            return null
        }
        if (mCurrentKind == null) {
            return null
        }
        for (item in mRelatedItems!!) {
            val recommendedValue: RecommendedValue? = item?.getValuesByType(mCurrentKind!!.value_id)
            return if (recommendedValue != null) {
                recommendedValue.products.orEmpty()
            } else {
                continue
            }
        }
        return null
    }

    private val isInited: Boolean
        private get() = mProductKeys != null && !mProductKeys!!.isEmpty()

    /**
     * Clicking the already selected kind does nothing. The panel goes right after the clicked tab:
     * with kinds [A, B, C] and B clicked, indexOf gives 1, so the panel moves to position 2. If a
     * panel was already shown, it is moved first for the animation, and the full refresh is posted
     * to run afterwards.
     */
    private fun onItemClick(view: View, kind: Value?, position: Int) {
        if (mCurrentKind != null && mCurrentKind == kind) {
            return
        }
        mOldListTypeIndex = mListTypeIndex
        mCurrentKind = kind
        mListTypeIndex = mItems.indexOf(mCurrentKind) + 1
        if (mOldListTypeIndex > 0) {
            notifyItemMoved(mOldListTypeIndex, mListTypeIndex)
            // Анимация
            view.post {
                notifyDataSetChanged()
            }
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // добавляем элемент котрый будет отображать список
        return super.getItemCount() + if (isInited) 1 else 0
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == ITEM_TYPE_LIST) {
            R.layout.product_recommended_product_list_panel
        } else mItemLayoutId
    }

    override fun getItemViewType(position: Int): Int {
        return if (isInited && mListTypeIndex == position) ITEM_TYPE_LIST else 0
    }

    /** Передаем данные для соответсвия item из соответсвующих items
     * Что бы определить его позицию в листе для отображения и настройки вью  */
    fun init(productKeys: List<String?>, kinds: List<Value?>?, relatedItems: List<RecommendedItem?>?) {
        mProductKeys = CollectionUtils2.toList(productKeys)
        // isInited already sees the new keys here, so the panel sits at position 1, after the
        // first kind, only when both keys and kinds are non-empty.
        mListTypeIndex = if (kinds != null && !kinds.isEmpty() && isInited) {
            1
        } else {
            0
        }
        mCurrentKind = if (kinds != null && !kinds.isEmpty()) {
            kinds.get(0)
        } else {
            null
        }
        mRelatedItems = relatedItems
        replaceWith(kinds)
    }

    /** Т.к в расширеном адаптере добавляем кастомный item
     * вычисляем его смещение  */
    override fun getItem(position: Int): Value? {
        var index = position
        if (isInited //если контент иница
                && mListTypeIndex > 0 // если в списке элементов есть наш списочный
                && mListTypeIndex <= index) { // если текущая позиция равна списочном или более  (учитывая как следует смещение списочного)
            index--
        }
        return if (index >= 0 && index < mItems.size) {
            mItems.get(index)
        } else {
            null
        }
    }

    /**
     * The panel row and kinds without a value_id get id 0. All other rows use the value_id hash,
     * which keeps ids stable while the panel moves.
     */
    override fun getItemId(item: Value?, position: Int): Long {
        return if (mListTypeIndex == position || item?.value_id == null) {
            0
        } else item.value_id.hashCode().toLong()
    }

    /** Для списочного элемента передаем список продуктов текущего элемента (getProductKeys)  */
    override fun onBindViewHolder(holder: BindableRecyclerAdapter.BindableViewHolder<Value?>, position: Int) {
        val value = getItem(position)
        holder.updateItem(value, position)
        val view = holder.itemView
        if (view is LinkedProductsHorizontalView) {
            val rpv = view
            val keys = getProductKeys()
            @Suppress("UNCHECKED_CAST")
            rpv.setProductKeys(mProductKeys as List<String>?, keys as List<String>?, if (mCurrentKind != null) mCurrentKind!!.value_id else null)
        } else if (view is TextView && value != null) {
            (view as TextView).setText(value.label)
            // The tab just before the panel is the selected one, so it is shown activated and
            // disabled and cannot be clicked again.
            holder.itemView.setActivated(position == mListTypeIndex - 1)
            holder.itemView.setEnabled(position != mListTypeIndex - 1)
        }
    }

    /** Создаем листенер для определения нажатия на категорию  */
    override fun createOnClickListener(): BindableRecyclerAdapter.OnItemClickListener<Value?> {
        return object : BindableRecyclerAdapter.OnItemClickListener<Value?> {
            override fun onClickItem(view: View, item: Value?, position: Int) {
                onItemClick(view, item, position)
            }
        }
    }

    companion object {
        /**
         * Если таб родстлетственного продукта выделен, перезаписываем и обьявляем отрисовщику значения
         * что нужно отобразить еще один айтем с layout в getItemLayoutId по данной позиции
         */
        const val ITEM_TYPE_LIST = 1
    }

    init {
        this.setHasStableIds(true)
    }
}
