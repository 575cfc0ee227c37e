/*
 * Builds an info screen from two Parcelable arguments: the CashbackInfoScreen's id selects the
 * matching screen of the Design and stores it in currentScreen, which supplies the background and
 * may override the logo. The toolbar back icon and the system back button both pop the activity's
 * fragment back stack. The pager and its dot indicator are set up only when the CashbackInfoScreen
 * argument exists.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Screen
import com.rebbix.telviro.R
import androidx.core.view.updatePadding

class InformationFragment : BaseFragment2(R.layout.fragment_information
) {

    val binding: FragmentInformationBinding by viewBinding(FragmentInformationBinding::bind)

    private var pagesAdapter: PagesAdapter? = null
    private var currentScreen: Screen? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val designScreen = (arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN))
        val data = (arguments?.getParcelable<CashbackInfoScreen>(EXTRA_INFO_DATA))
        // Without a CashbackInfoScreen argument the id compared is null, so only a design screen
        // whose id is null could match.
        currentScreen = designScreen?.screens?.infoScreens?.find { it.id == data?.id }
        val screenBackground = currentScreen?.background
        if (screenBackground != null) {
            binding.clBackground.loadBackgroundImage(screenBackground)
        } else {
            // Background precedence is the design screen image, then a non-zero
            // EXTRA_BACKGROUND_RES set on the root view, then the default drawable on
            // clBackground; getInt yields 0 when the key is absent, which selects the default.
            arguments?.let {
                it.getInt(EXTRA_BACKGROUND_RES).let { background ->
                    if (background != 0) {
                        binding.root.setBackgroundResource(background)
                    } else {
                        binding.clBackground.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.background_cashback_about)
                    }
                }
            } ?: run {
                binding.clBackground.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_cashback_about)
            }
        }
        binding.ivBack.setOnClickListener {
            // The icon is disabled before the pop and re-enabled 400 ms later, so repeated taps in
            // that window do not pop further entries.
            it.disable()
            requireActivity().supportFragmentManager.popBackStack()
            it.postDelayed({ it.enable() }, 400L)
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )
        data?.let {
            binding.tvTitle.text = it.title
            binding.tvSubtitle.text = it.subtitle
            // The design screen's icon, when set, wins over the icon in the argument data.
            binding.ivLogo.loadImageUrl(currentScreen?.icon ?: it.icon)
            pagesAdapter = PagesAdapter().apply {
                // Each page becomes one pager item: its text is the header and each info row maps
                // to an icon-and-text content item.
                items = it.pages.map { page ->
                    PageInfo(
                        pageHeader = page.text,
                        pageContent = page.info.map { row ->
                            PageContentItem(
                                image = row.icon,
                                text = row.text,
                            )
                        },
                    )
                }
            }
            binding.vpItems.adapter = pagesAdapter
            binding.dotIndicator.attachViewPager(binding.vpItems)
        }

    }

    override fun setToolbarTopMargin(statusBarHeight: Int) {
        binding.clToolBar.updatePadding(top = statusBarHeight)
    }

    companion object {
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        const val EXTRA_INFO_DATA = "EXTRA_INFO_DATA"
        const val EXTRA_BACKGROUND_RES = "EXTRA_BACKGROUND_RES"
    }
}
