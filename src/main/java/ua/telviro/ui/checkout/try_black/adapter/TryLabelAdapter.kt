/*
 * Shows a list of Label items in a RecyclerView, one row per label in list order, each row a
 * TryLabelView that receives both its position and its label.
 */
package ua.telviro.ui.checkout.try_black.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.checkout.Label

class TryLabelAdapter(private val labelList: List<Label>) :
    RecyclerView.Adapter<TryLabelAdapter.TryLabelHolder>() {

    class TryLabelHolder(val tryLabelView: TryLabelView) : RecyclerView.ViewHolder(tryLabelView)

    override fun getItemCount() = labelList.size

    /**
     * The cast needs the root of try_black_label_view to be a TryLabelView; any other root throws
     * ClassCastException here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TryLabelHolder = TryLabelHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.try_black_label_view,
            parent,
            false
        ) as TryLabelView
    )

    /**
     * The position is passed along so the row can show its own number.
     */
    override fun onBindViewHolder(holder: TryLabelHolder, position: Int) {
        holder.tryLabelView.bind(position, labelList[position])
    }

}
