/*
 * Feeds a RecyclerView one row per ServiceLabel in the given list. Each row is inflated from the
 * service holder layout and cast to PostOfficeServiceItem. On bind it gets the label at its
 * position, which sets that row's icon and text.
 */
package ua.telviro.ui.address.offices.details.services

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.map.branch_info.ServiceLabel

class PostOfficeServiceAdapter(
    private val serviceLabels: ArrayList<ServiceLabel>
) : RecyclerView.Adapter<PostOfficeServiceAdapter.PostOfficeServiceHolder>() {

    override fun getItemCount(): Int {
        return serviceLabels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOfficeServiceHolder {
        // The cast fails at run time if the layout root is not a PostOfficeServiceItem.
        val item = ViewInflater.inflate(parent, "parent", R.layout.post_office_service_holder, parent, false) as PostOfficeServiceItem
        return PostOfficeServiceHolder(item)
    }

    override fun onBindViewHolder(holder: PostOfficeServiceHolder, position: Int) {
        holder.postOfficeGalleryItem.bind(serviceLabels[position])
    }

    class PostOfficeServiceHolder(val postOfficeGalleryItem: PostOfficeServiceItem) : RecyclerView.ViewHolder(postOfficeGalleryItem)
}
