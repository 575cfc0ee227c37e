package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.notification.MarketingNotificationDetails

/**
 * The notifications list: one row per notification (image, title, short text). A tap on a row
 * hands its notification to [onItemClick]; every new list tells [onEmptyState] whether it is
 * empty.
 */
class MarketingNotificationAdapter(
    val onItemClick: (MarketingNotificationDetails) -> Unit,
    private val onEmptyState: (Boolean) -> Unit
) : ListAdapter<MarketingNotificationDetails, MarketingNotificationAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: NotificationMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /** The row is a home message page (which fills its pager) made as tall as its content. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NotificationMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvNotificationMessageTitle.text = item.title
            tvNotificationMessageTitleShort.text = item.titleShort
            ImageLoader.loadImage(ivNotificationMessageImage, item.imageList)
            root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<MarketingNotificationDetails>,
        currentList: MutableList<MarketingNotificationDetails>
    ) {
        onEmptyState(currentList.isEmpty())
    }

    /** Notifications are the same item when their message ids are equal. */
    class DiffCallback : DiffUtil.ItemCallback<MarketingNotificationDetails>() {
        override fun areItemsTheSame(oldItem: MarketingNotificationDetails, newItem: MarketingNotificationDetails) =
            oldItem.messageId == newItem.messageId

        override fun areContentsTheSame(oldItem: MarketingNotificationDetails, newItem: MarketingNotificationDetails) =
            oldItem == newItem
    }
}
