/*
 * A LinearLayout row that displays one Advantage: its icon, its name, its caption and a nested
 * RecyclerView listing the advantage's string items. Child views are looked up in onFinishInflate,
 * so the row must be inflated from a layout that contains those ids before onBind is called.
 * AdvantagesAdapter creates an AdvantagesBindableViewHolder for each string, and the holder writes
 * the text in updateItem, which is why the adapter's bindView does nothing.
 */
package ua.telviro.ui.black

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.black.landing.Advantage
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView

class BlackInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    BindableRecyclerAdapter.BindableAdapterItem<Advantage> {

    /**
     * A single adapter per row view is reused across binds, and onBind replaces its contents each
     * time.
     */
    private val advantagesAdapter = AdvantagesAdapter()

    private lateinit var imageView: MKImageView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var advantagesList: RecyclerView

    private fun initViews() {
        imageView = findViewById(R.id.black_item_image)
        titleView = findViewById(R.id.black_item_title)
        descriptionView = findViewById(R.id.black_item_description)
        advantagesList = findViewById(R.id.black_info_item_advantages_list)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // findViewById only finds the children after they have been inflated, so the views are
        // looked up here rather than in the constructor.
        initViews()
        advantagesList.adapter = advantagesAdapter
        imageView.hideOnLoadError = true
    }

    override fun onBind(item: Advantage, position: Int) {
        // Loading is skipped only when the image is already visible with the same origin URL, so
        // rebinding the same advantage does not reload its icon. Otherwise the view is shown and
        // given the new URL.
        if (!(UiUtils.visible(imageView) && item.mobileIcon == imageView.originImageUrl)) {
            UiUtils.show(imageView)
            imageView.setImageUrl(item.mobileIcon)
        }
        titleView.text = item.name
        descriptionView.text = item.caption
        val items = item.items
        // The value is true when items has at least one entry, and the advantages list is visible
        // only in that case. replaceWith still receives items either way, including when it is
        // null.
        val isEmpty = !(items.isNullOrEmpty())
        UiUtils.setVisible(isEmpty, advantagesList)
        advantagesAdapter.replaceWith(items)
    }

    class AdvantagesAdapter : BindableRecyclerAdapter<String>(R.layout.new_black_info_advantages_item_view) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvantagesBindableViewHolder {
            return AdvantagesBindableViewHolder(getLayoutInflater(parent.context)
                .inflate(getItemLayoutId(viewType), parent, false))
        }

        override fun bindView(item: String, position: Int, view: View) {
            // binding is done in AdvantagesBindableViewHolder.updateItem
        }
    }

    class AdvantagesBindableViewHolder(itemView: View) : BindableRecyclerAdapter.BindableViewHolder<String>(itemView) {

        private val itemText: TextView = itemView.findViewById(R.id.advantages_list_item_text)

        /**
         * A null item leaves the row text empty.
         */
        override fun updateItem(item: String?, position: Int) {
            super.updateItem(item, position)
            itemText.text = item
        }
    }
}
