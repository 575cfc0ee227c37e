/*
 * Feeds a RecyclerView with gallery photo URLs. It inflates one PostOfficeGalleryItem per row and
 * passes the URL at that position to the item's bind. The list passed to the constructor is held
 * by reference, so replaceWith changes the caller's list as well.
 */
package ua.telviro.ui.address.offices.details.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ua.telviro.R

class PostOfficeGalleryAdapter(private val dataSet: ArrayList<String>) :
    RecyclerView.Adapter<PostOfficeGalleryAdapter.PostOfficeGalleryHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostOfficeGalleryHolder {
        // The cast requires the layout root to be a PostOfficeGalleryItem.
        val postOfficeGalleryHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.post_office_gallery_holder, parent, false) as PostOfficeGalleryItem
        return PostOfficeGalleryHolder(postOfficeGalleryHolder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceWith(photoUrl: String) {
        dataSet.clear()
        dataSet.add(photoUrl)
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: PostOfficeGalleryHolder, position: Int) {
        return holder.postOfficeGalleryItem.bind(dataSet[position])
    }

    class PostOfficeGalleryHolder(val postOfficeGalleryItem: PostOfficeGalleryItem) : RecyclerView.ViewHolder(postOfficeGalleryItem)
}
