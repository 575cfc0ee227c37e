/*
 * Screen for the new-card item layout. Once the view exists it observes the products LiveData for
 * as long as the view lifecycle lasts, and passes each emission to a LambdaDispatcher built from
 * this fragment and 14. Only then does it ask the view model to load products.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenNewCardItemFragment() : BaseFragment2(R.layout.view_open_new_card_item) {

    val binding by viewBinding(OpenNewCardItemBinding::bind)
    var profile: Profile? = null
    private val viewModel by viewModel<CategoriesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.productsLiveData.observe(
            viewLifecycleOwner,
            Observer { LambdaDispatcher(
                this,
                14
            )(it) }
        )
        // The load runs after the observer is registered, so its result reaches the dispatcher.
        viewModel.loadProducts()
    }

    /**
     * Left empty, so this screen does not adjust its toolbar margin.
     */
    override fun setToolbarTopMargin(position: Int) {}
}
