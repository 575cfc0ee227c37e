/*
 * Fragment that shows a search field above a result list for items of type T. The host supplies
 * all item-specific behaviour through Listener: row bindings, view holders, clicks, query changes,
 * closing and resume. Typed text is debounced and forwarded to the listener. The host then pushes
 * outcomes back through renderState, which switches between the progress overlay, the empty or
 * idle panel and the list. The listener must be set before onViewCreated, because the adapter is
 * only built when a listener exists at that point.
 */
package com.bank

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.Result
import com.rebbix.telviro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchDialog<T : Any> : BaseFragment2(R.layout.fragment_search_location) {

    interface Listener<T> {
        fun inflateBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean
        ): ViewBinding

        fun createAdapter(binding: ViewBinding): BindingViewHolder3<T>
        fun onResume2()
        fun close()
        fun onItemSelected(item: T)
        fun onQueryChanged(query: String)
    }

    private val binding by viewBinding(FragmentSearchLocationBinding::bind)

    /**
     * Stays null if no listener was present at view creation. In that case Success results in
     * renderState are silently dropped.
     */
    private var adapter: SessionScreenAdapter<T>? = null
    var listener: Listener<T>? = null

    companion object {
        /**
         * The fragment is built as SearchDialog<Any> and returned as SearchDialog<*>. A stroke
         * color is only stored when one is given.
         */
        fun newInstance(hintText: String, strokeColor: Int? = null): SearchDialog<*> {
            val fragment = SearchDialog<Any>()
            fragment.setArgs({
                putString("EXTRA_HINT", hintText)
                if (strokeColor != null) putInt("EXTRA_STROKE_COLOR", strokeColor)
            })
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.onResume2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Queries reach the listener only after 400 ms with no further typing. Collection ends
        // when the view's lifecycleScope is cancelled.
        TextChangeFlowFactory.textChanges(binding.etSearch)
            .debounce(400)
            .onEach { listener?.onQueryChanged(it.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        arguments?.getString("EXTRA_HINT")?.let { binding.etSearch.hint = it }
        // getInt yields 0 for a missing key, so 0 means "use the default green". For example, an
        // explicit 0 (transparent) also falls back to green.
        val strokeColor = arguments?.getInt("EXTRA_STROKE_COLOR").takeIf { it != 0 } ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
        val background = binding.etSearch.background
        // The stroke is only applied when the field's background is a GradientDrawable. The width
        // is 2dp converted to pixels and truncated, for example 6px at density 3.
        if (background is GradientDrawable) {
            background.setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).toInt(),
                strokeColor
            )
        }
        binding.ivClose.setOnClickListener {
            // The button is disabled for 400 ms so that repeated taps cannot call close() more
            // than once. The keyboard is hidden before the listener closes the dialog.
            it.disable()
            FragmentNavigator.hideKeyboard(requireActivity())
            listener?.close()
            it.postDelayed({ it.enable() }, 400)
        }

        // Posting defers the focus request until the field has been attached and laid out.
        binding.etSearch.post {
            binding.etSearch.requestFocus()
        }

        // The lambdas read the listener when they run, not when they are created, so a listener
        // replaced later is the one that gets used.
        if (listener != null) {
            val adapter = SessionScreenAdapter<T>(
                SearchResultDiffCallback(),
                inflateBinding = { inflater, parent, attachToParent ->
                    listener!!.inflateBinding(
                        inflater,
                        parent,
                        attachToParent
                    )
                },
                createViewHolder = { listener!!.createAdapter(it) },
                onItemClick = { listener!!.onItemSelected(it) },
            )
            this.adapter = adapter

            binding.rvSearchResult.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
            }
        }

        // Idle state before any query: the progress overlay is hidden and the idle image and title
        // are shown.
        binding.searchProgress.flProgress.hide()
        binding.searchState.root.show()
        binding.searchState.ivSearchStateImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.empty_address_search
            )
        )
        binding.searchState.tvSearchStateTitle.text = getString(R.string.idle_city_search)
    }

    /**
     * Touches the view binding, so it may only be called while the fragment's view exists.
     */
    fun renderState(queryResult: SearchState<T>) {
        when (queryResult) {
            is SearchState.Empty -> {
                // The idle image and title are replaced by the "nothing found" text.
                binding.searchProgress.flProgress.hide()
                binding.searchState.root.show()
                binding.searchState.ivSearchStateImage.hide()
                binding.searchState.tvSearchStateTitle.hide()
                binding.searchState.tvSearchStateNothingFound.apply {
                    text = getString(R.string.top_up_phone_nothing_found)
                    show()
                }
            }

            is SearchState.Loading -> {
                // Only shows the overlay; the list and the state panel are left as they were.
                binding.searchProgress.flProgress.show()
            }

            is SearchState.Success -> {
                binding.searchProgress.flProgress.hide()
                binding.searchState.root.hide()
                // The adapter diffs the new list against the current one using
                // SearchResultDiffCallback.
                adapter?.submitList(queryResult.payloadList)
            }

            is SearchState.Error -> {
                binding.searchProgress.flProgress.hide()
                // How the error is displayed is decided by onResultError, not by this dialog.
                onResultError(queryResult.resultError)
            }
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        // Pushes the input block down by the given top margin.
        binding.llInputBlock.setMargins(top = topMargin)
    }

    /**
     * Generic, so that Success can carry a list typed to the dialog's items and Error can carry a
     * Result.Error.
     */
    sealed class SearchState<T> {
        class Empty<T> : SearchState<T>()
        class Loading<T> : SearchState<T>()
        class Success<T>(val payloadList: List<T>) : SearchState<T>()
        class Error<T>(val resultError: Result.Error) : SearchState<T>()
    }
}
