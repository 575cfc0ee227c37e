/*
 * Shows a list of LandingLink items in a RecyclerView, drawing every row either as a text card or
 * as an image card. The constructor's type string picks one view type for the whole list.
 * onCreateViewHolder inflates the matching layout, whose root must be the item view class, and
 * onBindViewHolder passes each link and its position to that view's bind. The adapter keeps the
 * ArrayList it was given, so updateList and the caller work on the same list.
 */
package ua.telviro.ui.landing.sections.main.links

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.landing.LandingLink

class LinksCollectionAdapter(
    private val linksCollectionList: ArrayList<LandingLink>,
    private val type: String?,
    private val isGridView: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
    }

    /**
     * Position is ignored, so every row gets the same type. For example, type "image" gives
     * TYPE_IMAGE for all rows, while null or any other string gives TYPE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            "text" -> TYPE_TEXT
            "image" -> TYPE_IMAGE
            else -> TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_TEXT -> LinksCollectionHolderText(
                inflater.inflate(
                    R.layout.links_collection_holder_text,
                    parent,
                    false
                ) as LinksCollectionItemText
            )
            TYPE_IMAGE -> {
                // The grid and list layouts differ only in their XML. Both roots are cast to
                // LinksCollectionItemImage and share one holder class.
                val view = if (isGridView) {
                    inflater.inflate(
                        R.layout.links_collection_holder_image_grid,
                        parent,
                        false
                    ) as LinksCollectionItemImage
                } else {
                    inflater.inflate(
                        R.layout.links_collection_holder_image,
                        parent,
                        false
                    ) as LinksCollectionItemImage
                }
                LinksCollectionHolderImage(view)
            }
            else -> LinksCollectionHolderText(
                inflater.inflate(
                    R.layout.links_collection_holder_text,
                    parent,
                    false
                ) as LinksCollectionItemText
            )
        }
    }

    override fun getItemCount(): Int {
        return linksCollectionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LinksCollectionHolderText -> holder.linksCollectionItemText.bind(linksCollectionList[position], position)
            is LinksCollectionHolderImage -> holder.linksCollectionItemImage.bind(linksCollectionList[position], position)
        }
    }

    /**
     * Appends rather than replaces: three items plus two new ones gives five rows, and
     * notifyDataSetChanged then rebinds all of them.
     */
    fun updateList(list: List<LandingLink>) {
        linksCollectionList.addAll(list)
        notifyDataSetChanged()
    }

    class LinksCollectionHolderText(
        val linksCollectionItemText: LinksCollectionItemText
    ) : RecyclerView.ViewHolder(linksCollectionItemText)

    class LinksCollectionHolderImage(
        val linksCollectionItemImage: LinksCollectionItemImage
    ) : RecyclerView.ViewHolder(linksCollectionItemImage)
}
