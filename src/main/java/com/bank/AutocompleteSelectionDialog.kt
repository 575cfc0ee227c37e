/*
 * Full-screen fragment that lets the user pick one value from a list passed in its arguments,
 * narrowing the list by typed text. newInstance packs the title, the list and an optional stroke
 * color into arguments, and onViewCreated reads them back, wires the adapter with selectValue as
 * its click callback and feeds debounced input to the adapter's filter. Picking an item reports
 * its name and value to listener and pops the back stack. listener is a plain field set by the
 * caller, not part of the arguments.
 */
package com.bank

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AutocompleteSelectionDialog : BaseFragment(ua.telviro.R.layout.bank_fragment_select_value) {


    interface ValueSelectionCallback {
        fun onValueSelected(text: String, selectedValue: String)
    }

    val binding: FragmentSelectValueBinding by viewBinding(FragmentSelectValueBinding::bind)

    var listener: ValueSelectionCallback? = null

    private var adapter: ValueItemAdapter? = null

    companion object {

        fun newInstance(
            title: String,
            listValues: ArrayList<ValueItem>,
            @ColorInt strokeColor: Int?,
        ): AutocompleteSelectionDialog =
            AutocompleteSelectionDialog().apply {
                setArgs({
                    putString(EXTRA_TITLE, title)
                    putParcelableArrayList(EXTRA_LIST, listValues)
                    // The color is stored only when non-null, so a missing key makes getInt return
                    // 0 later and the default green is used.
                    strokeColor?.let { putInt(EXTRA_STROKE_COLOR, it) }
                })
            }

        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_LIST = "EXTRA_LIST"
        const val EXTRA_STROKE_COLOR = "EXTRA_STROKE_COLOR"
    }


    override fun setToolbarTopMargin(px: Int) {
        binding.clToolBar.setMargins(top = px)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.tvTitle.text = arguments?.getString(EXTRA_TITLE)
        adapter = ValueItemAdapter(::selectValue)
        with(binding.rvOptions) {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@AutocompleteSelectionDialog.adapter
        }

        // Filtering runs only after typing pauses for 400 ms, and collection is tied to the view
        // lifecycle scope, so it stops when the view is destroyed.
        TextChangeFlowFactory.textChanges(binding.etInput)
            .debounce(400)
            .onEach { text ->
                adapter?.filter?.filter(text)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The list is copied into allItems after the filter flow is launched; a missing argument
        // gives an empty list.
        adapter?.allItems = arguments?.getParcelableArrayList<ValueItem>(EXTRA_LIST)?.toList().orEmpty()

        // takeIf drops 0, so an explicit color value of 0 also falls back to green. The 2dp width
        // is truncated to pixels, e.g. density 2.75 gives 5.5, then 5 px, and the stroke is
        // applied only if the background is a GradientDrawable.
        val strokeColor = arguments?.getInt(EXTRA_STROKE_COLOR)?.takeIf { it != 0 }
            ?: ContextCompat.getColor(requireContext(), com.rebbix.telviro.R.color.green_new_design)
        (binding.etInput.background as? GradientDrawable)?.setStroke(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2.0f,
                resources.displayMetrics
            ).toInt(),
            strokeColor
        )

        // The enabled callback is bound to the view lifecycle, so system back pops this fragment
        // while its view exists instead of running the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
    }

    /**
     * With no listener the choice is dropped, but the fragment still closes.
     */
    private fun selectValue(item: ValueItem) {
        listener?.onValueSelected(item.itemName, item.itemValue)
        parentFragmentManager.popBackStack()
    }

}
