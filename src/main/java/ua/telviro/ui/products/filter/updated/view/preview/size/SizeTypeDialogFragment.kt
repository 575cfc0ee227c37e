/*
 * Bottom-sheet dialog that lists the title entries among one filter type's values and reports the
 * tapped one through ISizeTableClick. addFilterController must be called before the view is
 * created, because onViewCreated reads the controller and type. Without setSizeTableClick, taps on
 * the rows are ignored.
 */
package ua.telviro.ui.products.filter.updated.view.preview.size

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
import ua.telviro.databinding.SizeTypeDialogFragmentBinding
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue

class SizeTypeDialogFragment : BottomSheetDialogFragment() {

    lateinit var filterController: FilterController

    lateinit var binding: SizeTypeDialogFragmentBinding

    lateinit var iSizeTableClick: ISizeTableClick

    lateinit var filterType: String

    fun addFilterController(mFilterController: FilterController, type: String) {
        filterController = mFilterController
        filterType = type
    }
    override fun getTheme() = ua.telviro.R.style.Theme_NoWiredStrapInNavigationBar

    /**
     * The binding is inflated here rather than in onCreateView. DialogFragment creates the dialog
     * first, so the binding is ready when onCreateView returns binding.root.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SizeTypeDialogFragmentBinding.inflate(layoutInflater)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height; this is set in onStart because the dialog window exists
        // by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet's height is known only once it is shown, so peekHeight is set in the show
        // listener. Layout is then requested again on the sheet's grandparent so the new peek
        // height is applied.
        dialog?.setOnShowListener { di ->
            val dialogBottomSheet = di as BottomSheetDialog
            // Peek at the full sheet height so it opens expanded
            val bottomSheetView = dialogBottomSheet.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetView != null) {
                dialogBottomSheet.behavior.peekHeight = bottomSheetView.height
                bottomSheetView.parent.parent.requestLayout()
            }
        }

        // Only titles are offered; a type with no values gives an empty list, and the sheet then
        // shows no rows.
        val sizeTypeArrayList: List<FilterValue> = filterController.getFilterValues(filterType)?.filter {
            it.isTitle
        } ?: listOf()

        val adapter = SizeTypeItemAdapter(sizeTypeArrayList)

        binding.sizeTablesList.layoutManager = LinearLayoutManager(context)
        binding.sizeTablesList.adapter = adapter
    }

    companion object {
        val TAG: String? = Companion::class.simpleName

        fun newInstance(): SizeTypeDialogFragment = SizeTypeDialogFragment()
    }

    fun setSizeTableClick(mSizeTableClick: ISizeTableClick) {
        iSizeTableClick = mSizeTableClick
    }

    interface ISizeTableClick {
        fun click(code: FilterValue)
    }

    inner class SizeTypeItemAdapter(private val sizeTypeArrayList: List<FilterValue>): RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return sizeTypeArrayList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val name = sizeTypeArrayList[position].name
            holder.sizeFilterTextView.text = name
            holder.sizeFilterTextView.setOnClickListener {
                // Without a registered callback a tap does nothing and the sheet stays open;
                // otherwise it reports the title at this position and closes.
                if (this@SizeTypeDialogFragment::iSizeTableClick.isInitialized) {
                    iSizeTableClick.click(sizeTypeArrayList[position])
                    dismiss()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(ua.telviro.R.layout.size_filter_dialog_item, parent, false)) {
        val sizeFilterTextView: TextView = itemView.findViewById<View>(ua.telviro.R.id.size_filter_text_view) as TextView
    }
}
