/*
 * Supplies a RecyclerView with one row per string in the given list, inflating each row from the
 * rules holder layout as a PostOfficeRulesItem and handing it the string at its position. The list
 * is read live, so its size at each call sets the row count.
 */
package ua.telviro.ui.address.offices.details.rules

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.ViewInflater
import ua.telviro.R

class PostOfficeRulesAdapter(
    private val dataSet: ArrayList<String>
) : RecyclerView.Adapter<PostOfficeRulesAdapter.PostOfficeRulesHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOfficeRulesHolder {
        val item = ViewInflater.inflate(parent, "parent", R.layout.post_office_rules_holder, parent, false) as PostOfficeRulesItem
        return PostOfficeRulesHolder(item)
    }

    override fun onBindViewHolder(holder: PostOfficeRulesHolder, position: Int) {
        holder.postOfficeRulesItem.bind(dataSet[position])
    }

    class PostOfficeRulesHolder(val postOfficeRulesItem: PostOfficeRulesItem) : RecyclerView.ViewHolder(postOfficeRulesItem)
}
