/*
 * Loads the related product kinds for a set of product keys and shows them as a list.
 * setProductKeys resets the pane and subscribes to the REST call on an io thread, with results
 * observed on the main thread. onNext stores the kinds, keeping the full id list for "show all"
 * but trimming the displayed list, and initProducts hands them to the adapter once the pane is
 * visible. The nested adapter draws one text row per kind, plus a product panel row inserted
 * directly after the selected kind, so row positions after the panel are shifted by one.
 */
package ua.telviro.ui.product.related

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.CollectionUtils2
import javax.inject.Inject
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.AppModule
import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.FilterTypeId
import ua.telviro.data.rest.entities.api2.RelatedProductKinds
import ua.telviro.data.rest.entities.api2.related.RelatedItem
import ua.telviro.data.rest.entities.api2.related.getValuesByType
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.ViewScope
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils

open class RelatedProductsPane @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle), Observer<RelatedProductKinds> {

    companion object {
        /**
         * Upper bound on kind rows displayed; extra kinds are reachable only through "show all".
         */
        private const val MAX_KIND_COUNT = 4;
    }

    @Inject
    lateinit var mRestApi: RestApi

    var mAllRelatedProducts: View? = null

    var mLabel: View? = null

    var mList: RecyclerView? = null
    protected var mAdapter: RelatedProductKindsAdapter? = null
    private var productKeys: List<String>? = null
    private var kinds: List<RelatedProductKinds.Value>? = null
    private var relatedItems: List<RelatedItem>? = null

    /**
     * Ids of every kind in the last response, kept untrimmed for navigation.
     */
    private var allKindValues: List<String>? = null

    /**
     * Held so a new key set can cancel a request still in flight.
     */
    private var kindsSubscription: Subscription? = null

    /**
     * Returns true only when it actually filled the adapter. It does nothing while the pane is not
     * visible or kinds are null or empty, and without force it skips an adapter that already has
     * non-empty product keys. adapter!! throws unless initAdapter ran first.
     */
    private fun initProducts(force: Boolean): Boolean {
        val k = kinds
        if (!UiUtils.visible(this) || k == null || k.isEmpty()) {
            return false
        }

        val adapter = mAdapter
        if (!force && adapter != null && adapter.isInited()) {
            return false
        }

        UiUtils.show(mLabel, mAllRelatedProducts, mList)
        adapter!!.init(productKeys, k, relatedItems)
        return true
    }

    private fun initViews() {
        mList = findViewById<RecyclerView>(R.id.related_product_kind_list)
        mLabel = findViewById(R.id.product_related_products_label)
        mAllRelatedProducts = findViewById(R.id.all_related_products)
        mAllRelatedProducts?.setOnClickListener { onShowAllRelatedProductsClicked() }
    }

    public fun createViewScope(): AppModule.Builder? = ViewScope.viewScope(context)

    public open fun initAdapter() {
        mAdapter = RelatedProductKindsAdapter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must happen before mRestApi is read; the !! throws when no view scope exists
        // for this context.
        createViewScope()!!.inject(this)
        initViews()

        initAdapter()

        val list = mList!!
        list.setHasFixedSize(false)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = mAdapter
        // At most one panel row exists at a time, so the pool keeps only one spare panel view.
        list.recycledViewPool.setMaxRecycledViews(RelatedProductKindsAdapter.ITEM_TYPE_LIST, 1)
    }

    fun onShowAllRelatedProductsClicked() {
        Navigation.showRelatedProducts(context, productKeys, allKindValues)
    }

    public fun setProductKeys(productKeys: List<String>?) {
        val p = this.productKeys
        // Same keys: no new request. It retries the adapter fill and hides the pane when an
        // earlier response produced an empty, not null, kinds list.
        if (p != null && p == productKeys) {
            if (!initProducts(false) && kinds != null && kinds!!.isEmpty()) {
                UiUtils.hide(this)
            }
            return
        }

        // New keys: drop the previous result and empty the adapter, then cancel any pending
        // request so a stale response cannot reach onNext.
        kinds = null
        relatedItems = null
        allKindValues = null
        mAdapter?.init(null, ArrayList(), null)
        kindsSubscription?.unsubscribe()
        kindsSubscription = null
        if (!UiUtils.visible(this)) {
            UiUtils.invisibled(this)
        }
        this.productKeys = productKeys
        val restApi = mRestApi
        // Null keys leave the pane cleared with no request made.
        if (productKeys == null) {
            return
        }
        kindsSubscription = restApi.getRelatedProductKinds(productKeys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
    }

    /**
     * A fill deferred because the pane was hidden happens here once visibility changes.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        initProducts(false)
    }

    override fun onCompleted() {
    }

    /**
     * A failed request hides the pane together with its list, label and link.
     */
    override fun onError(e: Throwable?) {
        UiUtils.hide(this, mList, mLabel, mAllRelatedProducts)
    }

    override fun onNext(kind: RelatedProductKinds?) {
        // A doc_count of zero or less hides the pane and stores empty lists, which setProductKeys
        // later treats as nothing to show. A null response falls through and also yields empty
        // lists.
        if (kind != null && kind.doc_count <= 0) {
            UiUtils.hide(this)
            kinds = ArrayList()
            allKindValues = ArrayList()
            return
        }

        kinds = kind?.findValuesByType(FilterTypeId.KIND.typeId)
                ?.let { CollectionUtils2.toMutableList(it) } ?: ArrayList()
        relatedItems = kind?.items ?: ArrayList()

        // Ids are collected before trimming, so with 6 kinds, "show all" gets 6 ids while only 4
        // rows are shown.
        allKindValues = kinds!!.mapNotNull { it.value_id }

        if (kinds!!.size > MAX_KIND_COUNT) {
            kinds = CollectionUtils2.toMutableList(CollectionUtils2.take(kinds!!, MAX_KIND_COUNT))
        }
        // force refills even an adapter that is already inited, so the new response replaces the
        // old rows.
        initProducts(true)
    }

    class RelatedProductKindsAdapter(itemLayoutId: Int = R.layout.product_related_kind_item) : BindableRecyclerAdapter<RelatedProductKinds.Value>(itemLayoutId) {
        companion object {
            const val ITEM_TYPE_LIST = 1
        }

        private var adapterProductKeys: List<String>? = null
        private var adapterRelatedItems: List<RelatedItem>? = null
        private var currentKind: RelatedProductKinds.Value? = null
        /**
         * Panel position before the latest click, used as the source of the move animation.
         */
        private var oldListTypeIndex = -1
        // Position of the product list panel, shown right after the selected kind
        private var listTypeIndex = -1

        init {
            setHasStableIds(true)
        }

        /**
         * Takes the first related item that returns a group for the selected kind's value_id and
         * returns that group's products. The result is null when no kind is selected or nothing
         * matches.
         */
        private fun getRelatedProductKeys(): List<String>? {
            return adapterRelatedItems
                    ?.firstNotNullOfOrNull { currentKind?.value_id?.let { valueId -> it.getValuesByType(valueId) } }
                    ?.products
        }

        private fun onItemClick(view: View, item: RelatedProductKinds.Value?) {
            val c = currentKind
            // Clicking the kind that is already selected does nothing.
            if (c == item) return

            oldListTypeIndex = listTypeIndex

            currentKind = item
            // The panel goes right after the clicked kind. Clicking the kind at index 2 puts the
            // panel at position 3.
            listTypeIndex = mItems.indexOf(item) + 1

            // When a panel already existed, its move is animated, then every row is rebound after
            // the current pass so getItem offsets and selection states follow the new index.
            if (oldListTypeIndex > 0) {
                notifyItemMoved(oldListTypeIndex, listTypeIndex)
                view.post {
                    notifyDataSetChanged()
                }
            } else {
                notifyDataSetChanged()
            }
        }

        override fun createOnClickListener(): OnItemClickListener<RelatedProductKinds.Value> {
            return object : OnItemClickListener<RelatedProductKinds.Value> {
                override fun onClickItem(view: View, item: RelatedProductKinds.Value?, position: Int) {
                    this@RelatedProductKindsAdapter.onItemClick(view, item)
                }
            }
        }

        /**
         * One extra row for the panel. With 4 kinds there are 5 rows, but only while the product
         * keys are non-empty.
         */
        override fun getItemCount(): Int {
            val count = super.getItemCount()
            return if (isInited()) count + 1 else count
        }

        override fun getItemLayoutId(viewType: Int): Int {
            return if (viewType == ITEM_TYPE_LIST) R.layout.product_related_product_list_panel else mItemLayoutId
        }

        override fun getItemViewType(position: Int): Int {
            return if (listTypeIndex == position) ITEM_TYPE_LIST else 0
        }

        /**
         * adapterProductKeys is set first because isInited, which reads it, decides listTypeIndex.
         */
        fun init(productKeys: List<String>?, kinds: List<RelatedProductKinds.Value>?, relatedItems: List<RelatedItem>?) {
            adapterProductKeys = productKeys
            // The panel starts at 1, right after the first kind, which is the one selected; 0 is
            // used when there are no kinds, and -1 when there are no product keys, as then no
            // panel row is counted.
            listTypeIndex = if (!isInited()) -1 else if (kinds == null || kinds.isEmpty()) 0 else 1
            currentKind = kinds?.let { CollectionUtils2.firstOrNull(it) }
            adapterRelatedItems = relatedItems
            replaceWith(kinds)
        }

        fun isInited(): Boolean {
            return adapterProductKeys?.isNotEmpty() ?: false
        }

        override fun getItem(position: Int): RelatedProductKinds.Value? {
            val listTypePosition = listTypeIndex
            // Rows before the panel map directly to items, and later rows shift back by one. With
            // the panel at 2, position 3 maps to index 2. The panel position itself maps to the
            // kind just above it.
            val index = if (!isInited() || listTypePosition < 1 || listTypePosition > position) {
                position
            } else (position - 1)
            return CollectionUtils2.getOrNull(index, mItems)
        }

        override fun getItemId(item: RelatedProductKinds.Value?, position: Int): Long {
            // The panel row gets id 0 and kind rows use the hash of value_id, so notifyItemMoved
            // can animate rows with stable ids.
            return if (listTypeIndex == position) 0 else item?.value_id?.hashCode()?.toLong() ?: 0
        }

        override fun onBindViewHolder(holder: BindableViewHolder<RelatedProductKinds.Value>, position: Int) {
            val item = getItem(position)
            holder.updateItem(item, position)

            val v = holder.itemView

            when (v) {
                is RelatedProductsHorizontalView -> {
                    // The panel receives the base product keys, the selected kind's products and
                    // that kind's id.
                    v.setProductKeys(adapterProductKeys.orEmpty(), getRelatedProductKeys().orEmpty(), currentKind?.value_id)
                }
                is TextView -> {
                    item ?: return
                    v.text = item.label
                    // The selected kind, the row just above the panel, is drawn activated and
                    // disabled, so it cannot be clicked again.
                    v.isActivated = (position == (listTypeIndex - 1))
                    v.isEnabled = (position != (listTypeIndex - 1))
                }
            }
        }
    }
}
