/*
 * A RecyclerView adapter that lists branches and ATMs for the listener fragment. updatePoints
 * filters the mixed input by a type string, sorts it by distance, replaces the rows and redraws
 * them all. onBindViewHolder fills each row according to its runtime type. It uses icons from the
 * design when they are given and bundled drawables otherwise. A click passes the row's object back
 * to listener.openReplenishmentDetails.
 */
package com.bank

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.domain.model.atms.Atms
import com.bank.domain.model.branches.Branches
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class OwnerFragmentHolder(val listener: AtmsListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by each updatePoints call and read during bind. When it is null, the default drawables
     * are used.
     */
    private var design: Design? = null

    /** This adapter's own rows; each updatePoints call replaces them. */
    private var items = ArrayList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun updatePoints(
        branchesAndAtms: ArrayList<Any>,
        typeReplenishmentPoint: String,
        design: Design?
    ) {
        this.design = design
        items = ArrayList()
        items.clear()
        // An unrecognised type string matches no case and leaves the list empty.
        when (typeReplenishmentPoint) {
            "branches_inclusive" -> {
                // Only Branches flagged isInclusive are kept, nearest first.
                items.addAll(branchesAndAtms.filterIsInstance<Branches>()
                    .filter { it.isInclusive }
                    .sortedWith(InclusiveBranchDistanceComparator())
                )
            }
            "branches" -> {
                items.addAll(
                    branchesAndAtms.filterIsInstance<Branches>()
                        .sortedWith(BranchDistanceComparator())
                )
            }
            "all" -> {
                // "all" keeps every element, including types other than Branches or Atms. Such
                // elements sort with a null distance, which compareValues places before any
                // number.
                items.addAll(
                    branchesAndAtms.sortedWith(
                        AllPointsDistanceComparator()
                    )
                )
            }
            "atms" -> {
                items.addAll(branchesAndAtms.filterIsInstance<Atms>().sortedWith(
                    AtmDistanceComparator()
                ))
            }
        }
        // Rows are replaced as a whole with no diff, so the full list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Looks up the views of layout_replenishment_point_item once per holder.
     */
    inner class ReplenishmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logo: ImageView = itemView.findViewById(R.id.ivLogo)
        val name: TextView = itemView.findViewById(R.id.tvName)
        val address: TextView = itemView.findViewById(R.id.tvAddress)
        val workHours: TextView = itemView.findViewById(R.id.tvWorkTime)
        val distance: TextView = itemView.findViewById(R.id.tvDistance)
        val distanceIcon: AppCompatImageView = itemView.findViewById(R.id.ivDistance)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val replenishmentPoints = items[position]
        (holder as ReplenishmentViewHolder).itemView.setOnClickListener {
            listener.openReplenishmentDetails(replenishmentPoints)
        }

        val context = holder.itemView.context

        // Copied into a local val so the chained null checks below all work on one value.
        val design = design

        val iconDistance = design?.screens?.branchesAndAtms?.iconDistance
        // The distance icon is set in both cases, so a recycled view never keeps the previous
        // row's icon.
        if (iconDistance != null) {

            ImageLoader.loadImage(
                holder.distanceIcon,
                iconDistance
            )
        } else{
            val icon =ContextCompat.getDrawable(context, R.drawable.ic_distance)

            holder.distanceIcon.setImageDrawable(icon)

        }



        when (replenishmentPoints) {
            is Branches -> {
                holder.name.apply {
                    text = replenishmentPoints.name
                    // A temporarily closed branch shows its name in salmon red; otherwise the name
                    // is grey base.
                    setTextColor(
                        ContextCompat.getColor(
                            context, if (replenishmentPoints.isTemporarilyClosed) {
                                R.color.colorRedSalmon

                            } else {
                                R.color.grey_base
                            }
                        )
                    )
                }

                holder.address.text = replenishmentPoints.address
                holder.distance.text = replenishmentPoints.distanceString
                // The work-hours view is toggled in both cases because a recycled holder may come
                // from the other type.
                holder.workHours.show()
                holder.workHours.text = replenishmentPoints.workHours


                val iconBranch = design?.screens?.branchesAndAtms?.iconBranch
                if (iconBranch != null) {
                    ImageLoader.loadImage(
                        holder.logo,
                        iconBranch
                    )
                } else{
                    val icon =ContextCompat.getDrawable(context, R.drawable.ic_branches_round)

                    holder.logo.setImageDrawable(icon)

                }
            }

            is Atms -> {
                // ATM names always use grey base. This resets any salmon colour left over from a
                // recycled row for a closed branch.
                holder.name.apply {

                    text = replenishmentPoints.name
                    setTextColor(
                        ContextCompat.getColor(
                            context, R.color.grey_base
                        )
                    )
                }
                holder.address.text = replenishmentPoints.address
                holder.distance.text = replenishmentPoints.distanceString
                holder.workHours.hide()


                val iconAtm = design?.screens?.branchesAndAtms?.iconAtm
                if (iconAtm != null) {

                    ImageLoader.loadImage(
                        holder.logo,
                        iconAtm
                    )
                } else{
                    val icon =ContextCompat.getDrawable(context, R.drawable.ic_branches_atm_green_circle)

                    holder.logo.setImageDrawable(icon)

                }

            }
        }


    }

    /**
     * Every row uses one layout and one holder type, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_replenishment_point_item, parent, false)

        return ReplenishmentViewHolder(view)
    }

    /**
     * Casts each element. Any element that is not Atms would throw ClassCastException, so it is
     * used only after filterIsInstance<Atms>.
     */
    class AtmDistanceComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            o1 as Atms
            o2 as Atms
            return compareValues(o1.distanceDouble, o2.distanceDouble)
        }
    }

    /**
     * Like the ATM comparator, this assumes every element is a Branches.
     */
    class BranchDistanceComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            o1 as Branches
            o2 as Branches
            return compareValues(o1.distanceDouble, o2.distanceDouble)
        }
    }

    /**
     * Orders the same way as BranchDistanceComparator and is used for the list that holds only
     * inclusive branches.
     */
    class InclusiveBranchDistanceComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            o1 as Branches
            o2 as Branches
            return compareValues(o1.distanceDouble, o2.distanceDouble)
        }
    }

    /**
     * Sorts both types together by distance. An element of any other type gets null, which
     * compareValues ranks below any distance. For example, ATM at 0.4, branch at 1.2 and another
     * object sort as other, ATM, branch.
     */
    class AllPointsDistanceComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val o1Value = when (o1) {
                is Atms -> {
                    o1.distanceDouble
                }
                is Branches -> {
                    o1.distanceDouble
                }
                else -> {
                    null
                }
            }
            val o2Value = when (o2) {
                is Atms -> {
                    o2.distanceDouble
                }
                is Branches -> {
                    o2.distanceDouble
                }
                else -> {
                    null
                }
            }
            return compareValues(o1Value, o2Value)
        }
    }
}
