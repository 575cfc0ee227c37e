package com.bank

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.bank.domain.usecase.statements.GetTransactionGroupsUseCase
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Picks one operation group for the statement filter. The groups come with the screen
 * (newInstance(title, items, design)) or are loaded here (newInstance(type, card, design)); the
 * typed text filters them by name. A tapped group goes to the target fragment, which implements
 * [OnValueSelectedListener] and closes this screen.
 */
class SelectValueFragment : BaseFragment2(R.layout.bank_fragment_select_value) {

    val binding by viewBinding(FragmentSelectValueBinding::bind)

    private val getTransactionGroupsUseCase: GetTransactionGroupsUseCase by inject()

    /** Groups handed over by newInstance(title, items, design); null means they are loaded here. */
    private var items: List<TransactionGroupDomain>? = null

    /** The screen that opened this one (setTargetFragment), when it takes the choice. */
    val listener: OnValueSelectedListener?
        get() = targetFragment as? OnValueSelectedListener

    /** Takes the chosen group. */
    interface OnValueSelectedListener {
        fun onValueSelected(tgd: TransactionGroupDomain)
    }

    /** What is picked; the title follows it. */
    enum class SelectValueType { CATEGORY }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.updatePadding(top = topMargin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = arguments?.getString(EXTRA_TITLE) ?: getString(R.string.transaction_title_group)
        arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)?.let { design ->
            BankUtils.parseColorOrNull(design.baseColor)?.let { binding.clToolBar.setBackgroundColor(it) }
        }
        binding.ivBack.setOnClickListener(BackClickListener12(this))

        // A tap is passed to listener.onValueSelected (TransactionGroupForwarder).
        val adapter = TransactionCategoryAdapter(TransactionGroupForwarder(this))
        binding.rvOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOptions.adapter = adapter
        binding.etInput.doAfterTextChanged { adapter.filter.filter(it) }

        val given = items
        if (given != null) {
            showGroups(adapter, given)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                getTransactionGroupsUseCase.invoke().collect { result ->
                    if (result.status == Result.Status.SUCCESS) showGroups(adapter, result.data.orEmpty())
                    if (result.status == Result.Status.ERROR) showError(result.error!!)
                }
            }
        }
    }

    /** The filter reads adapter.items, so it is set together with the shown list. */
    private fun showGroups(adapter: TransactionCategoryAdapter, groups: List<TransactionGroupDomain>) {
        adapter.items = groups
        adapter.submitList(groups)
    }

    /** Puts this screen over the current one in the SDK container; back returns. */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .add(R.id.flContainer, this, TAG)
            .addToBackStack(TAG)
            .commit()
    }

    companion object {
        const val TAG = "SelectValueFragment"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /**
         * Loads the groups itself, under the group title (CATEGORY is the only type). The group
         * list is the same for every card and account, so [card] does not change it.
         */
        fun newInstance(type: SelectValueType, card: Parcelable?, design: Design?): SelectValueFragment =
            SelectValueFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_SCREEN_DESIGN, design) }
            }

        /** Shows the given groups under [title]. */
        fun newInstance(title: String, items: MutableList<TransactionGroupDomain>, design: Design?): SelectValueFragment =
            SelectValueFragment().apply {
                this.items = items
                arguments = Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putParcelable(EXTRA_SCREEN_DESIGN, design)
                }
            }
    }
}
