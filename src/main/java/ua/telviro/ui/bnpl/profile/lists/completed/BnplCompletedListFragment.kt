/*
 * Shows the completed BNPL list by reusing the active-list fragment and overriding only what
 * differs: the view model, the empty-state content and the reaction to order updates.
 * createViewModel binds it to BnplCompletedViewModel, whose isActive returns false. When an
 * UpdateBnplOrderEvent arrives through the Otto bus, the adapter updates the matching item by
 * order code. If the callback asks for the list, the recycler view is shown and the empty state is
 * hidden.
 */
package ua.telviro.ui.bnpl.profile.lists.completed

import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import ua.telviro.R
import ua.telviro.ui.bnpl.profile.details.BnplDetailsViewModel.Companion.UpdateBnplOrderEvent
import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveListFragment
import ua.telviro.ui.bnpl.profile.lists.active.BnplActiveViewModel
import ua.telviro.ui.bnpl.profile.lists.active.BnplListViewModelFactory
import ua.telviro.ui.bnpl.profile.lists.adapters.BnplListAdapter
import ua.telviro.ui.tools.UiUtils

class BnplCompletedListFragment : BnplActiveListFragment() {

    companion object {
        val FRAGMENT_TAG: String =
            BnplCompletedListFragment::class.java.simpleName

        fun newInstance(): BnplCompletedListFragment {
            return BnplCompletedListFragment()
        }
    }

    @Subscribe
    override fun onUpdateBnplOrderEvent(event: UpdateBnplOrderEvent) {
        // A null payload is ignored and the adapter is never called.
        if (event.get() == null) return
        binding?.let {
            bnplListAdapter.updateBnplByOrderCode(event.get(), object : BnplListAdapter.IRefreshListCallback {
                override fun refresh(showList: Boolean) {
                    // With false, both views keep their current visibility.
                    if (showList) {
                        UiUtils.show(it.bnplActiveRecycleView)
                        UiUtils.hide(it.bnplEmptyState.root)
                    }
                }
            })
        }
    }

    override fun setEmptyState() {
        binding?.let {
            it.bnplEmptyState.root.let { empty ->
                val title = getString(R.string.bnpl_empty_state_completed_title)
                val description = getString(R.string.bnpl_empty_state_completed_description)

                empty.setInfo(
                    R.drawable.bnpl_card_image_finished_empty_state,
                    title,
                    description
                )
            }
        }
    }

    override fun createViewModel(): BnplActiveViewModel {
        // The view model is scoped to this fragment, and the class key selects which view model
        // the factory creates.
        return ViewModelProvider(
            this,
            BnplListViewModelFactory(coroutinesRestApi)
        )[BnplCompletedViewModel::class.java]
    }
}
