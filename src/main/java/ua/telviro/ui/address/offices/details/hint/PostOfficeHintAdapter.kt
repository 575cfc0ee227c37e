/*
 * Feeds a RecyclerView with hint strings, one PostOfficeHintItem per row, and shows the string at
 * each position. The adapter never changes its list, so any outside change appears only after a
 * notify call.
 */
package ua.telviro.ui.address.offices.details.hint

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ua.telviro.R

class PostOfficeHintAdapter(private val dataSet: ArrayList<String>) :
    RecyclerView.Adapter<PostOfficeHintAdapter.PostOfficeHintHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostOfficeHintHolder {
        // The cast requires the layout root to be a PostOfficeHintItem, and any other root type
        // throws ClassCastException.
        val postOfficeHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.post_office_hint_holder, parent, false) as PostOfficeHintItem
        return PostOfficeHintHolder(postOfficeHolder)
    }

    override fun onBindViewHolder(holder: PostOfficeHintHolder, position: Int) {
        return holder.postOfficeHintItem.bind(dataSet[position])
    }

    class PostOfficeHintHolder(val postOfficeHintItem: PostOfficeHintItem) : RecyclerView.ViewHolder(postOfficeHintItem)
}
