/*
 * Shows the cards offered during authentication in a list, with a back button that logs out and a
 * support button that opens a dialog. newInstance stores the cards in the arguments under "cards",
 * and onViewCreated reads them back from that key into an AuthCardAdapter.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bank.domain.model.auth.AuthCard
import com.rebbix.telviro.R

class SelectCardsFragment : BaseFragment2(R.layout.fragment_auth_select_cards) {
    private val binding: FragmentAuthSelectCardsBinding by viewBinding(FragmentAuthSelectCardsBinding::bind)

    companion object {
        fun newInstance(cards: ArrayList<AuthCard>): SelectCardsFragment = SelectCardsFragment().apply {
            arguments = bundleOf("cards" to cards)
        }
    }

    /**
     * Told which card the user picked in the list (DispatchLambda3 2).
     */
    fun interface CardSelectedListener {
        fun onResultSuccess(card: AuthCard)
    }

    var router: AuthHolder? = null

    var cardSelectedListener: CardSelectedListener? = null

    fun setListener(listener: CardSelectedListener) {
        cardSelectedListener = listener
    }


    override fun setNextButtonText() = with(binding) {
        tvTitle.setText(R.string.auth_cards_title)
        ivSupportLogo.setOnClickListener {
            // Each tap disables the view and posts a re-enable 400 ms later on the same view.
            ViewUtils.disableTemporarily(it)
            showSupportDialog()
            it.postDelayed(ReenableSupportClickRunnable(it), 400L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            ViewUtils.disableTemporarily(it)
            // With no router set, the tap only disables and re-enables the button.
            router?.let {
                it.authDelegate.logout()
            }
            it.postDelayed(ReenableBackClickRunnable(it), 400L)
        }

        // Without arguments or the list, the method returns here and the list stays unset, while
        // the back button stays wired.
        val cards = arguments?.getParcelableArrayList<AuthCard>("cards") ?: return
        val adapter = AuthCardAdapter(DispatchLambda3(this, 2))
        binding.rvCards.adapter = adapter
        adapter.submitList(cards)
    }

    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.applyInsets(top = inset)
    }

}
