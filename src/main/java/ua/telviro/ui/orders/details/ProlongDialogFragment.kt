/*
 * Bottom sheet that lists a range of day counts for a prolongation and passes the chosen count to
 * a listener. newInstance stores the minimum and maximum in the arguments, and onViewCreated
 * expands them into an inclusive list with one row per value. The binding is inflated in
 * onCreateDialog, which runs before onCreateView returns its root. Tapping a row calls the
 * listener and dismisses the sheet, but only if a listener was set through setOnProlongClick.
 */
package ua.telviro.ui.orders.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import ua.telviro.databinding.FragmentProlongDialogListDialogBinding

class ProlongDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentProlongDialogListDialogBinding
    lateinit var iProlongClick: IProlongClick

    override fun getTheme(): Int = ua.telviro.R.style.Theme_NoWiredStrapInNavigationBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment calls onCreateDialog before onCreateView, so the binding is already set
        // when onCreateView returns binding.root.
        binding = FragmentProlongDialogListDialogBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expand the bottom sheet to its full height once the dialog is shown
        dialog?.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                // Uses the sheet's measured height as its peek height. The layout request on the
                // grandparent makes the new peek height take effect.
                d.behavior.peekHeight = bottomSheetInternal.height
                bottomSheetInternal.parent.parent.requestLayout()
            }
        }

        arguments?.also { bundle ->
            val prolongMin = bundle.getInt(PROLONGATION_MIN)
            val prolongMax = bundle.getInt(PROLONGATION_MAX)
            val prolongArrayList = arrayListOf<Int>()
            // The range is inclusive: min 1 and max 3 give 1, 2 and 3. If max is less than min the
            // list is empty. If both keys are missing they read as 0, which gives a single row
            // with 0.
            for (item in prolongMin..prolongMax) {
                prolongArrayList.add(item)
            }

            val adapter = ProlongItemAdapter(prolongArrayList)
            binding.prolongTimeList.layoutManager = LinearLayoutManager(context)
            binding.prolongTimeList.adapter = adapter
        }
    }

    fun setOnProlongClick(mIProlongClick: IProlongClick) {
        this.iProlongClick = mIProlongClick
    }

    inner class ProlongItemAdapter(private val prolongArrayList: ArrayList<Int>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // For example, a value of 5 becomes "5 " followed by the plural form of the days
            // string chosen for 5.
            val text: String = "${prolongArrayList[position]} " +
                    resources.getQuantityString(ua.telviro.R.plurals.plurals_only_days, prolongArrayList[position])
            holder.prolongTimeTextView.text = text

            holder.prolongTimeTextView.setOnClickListener {
                // Without a listener, a tap does nothing and the sheet stays open.
                if (::iProlongClick.isInitialized) {
                    iProlongClick.click(prolongArrayList[position])
                    dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return prolongArrayList.size
        }
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            ua.telviro.R.layout.fragment_prolong_dialog_list_dialog_item,
            parent,
            false
        )
    ) {
        internal val prolongTimeTextView: TextView =
            itemView.findViewById(ua.telviro.R.id.prolong_time_text_view)
    }

    interface IProlongClick {
        fun click(days: Int)
    }

    companion object {
        const val TAG = "ProlongDialogFragment"
        const val PROLONGATION_MIN = "prolongation_min"
        const val PROLONGATION_MAX = "prolongation_max"

        /**
         * The only place the bounds are set. A fragment built with the plain constructor has null
         * arguments, so its list never gets an adapter.
         */
        fun newInstance(prolongationMin: Int, prolongationMax: Int): ProlongDialogFragment {
            val bundleProlong = ProlongDialogFragment()
            bundleProlong.arguments = Bundle().apply {
                putInt(PROLONGATION_MIN, prolongationMin)
                putInt(PROLONGATION_MAX, prolongationMax)
            }
            return bundleProlong
        }
    }
}
