/*
 * Shows a referral info screen from two Parcelable arguments that newInstance stores. A Design
 * picks the background, and a CashbackInfoScreen fills the title, subtitle, logo and pages. Each
 * page becomes a PageInfo in a PagesAdapter on the ViewPager, and the dot indicator is attached
 * only when there is more than one page. Both the back icon and the system back press pop the
 * activity's fragment back stack. The icon is disabled around that pop until BackReenableTask runs
 * 400 ms later.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.bank.domain.model.cashback.CashbackInfoPage
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class ReferralInfoFragment :
    BaseFragment2(R.layout.fragment_referral_info) {

    private val binding by viewBinding(FragmentReferralInfoBinding::bind)
    /**
     * Created in bindInfo, so it stays null when no EXTRA_INFO_DATA argument is present.
     */
    private var adapter: PagesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenDesign = arguments?.getParcelable<Design>(EXTRA_SCREEN_DESIGN)
        binding.applyDesign(screenDesign)

        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                v!!.disable()
                requireActivity().supportFragmentManager.popBackStack()
                v.postDelayed(BackReenableTask(v), 400)
            }
        })

        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )

        // Without the info argument, the title, subtitle, logo and pager are left unbound.
        arguments?.getParcelable<CashbackInfoScreen>(EXTRA_INFO_DATA)?.run {
            binding.bindInfo(this)
        }
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.applyInsets(top = top)
    }

    // Uses the designed background when one is given, the default drawable otherwise
    private fun FragmentReferralInfoBinding.applyDesign(screenDesign: Design?) {
        screenDesign?.screens?.referralInfo?.background?.let { clBackground.loadBackgroundImage(it) }
            ?: run {
                val bgDrawable = ContextCompat.getDrawable(root.context, R.drawable.background_more_filled)
                clBackground.background = bgDrawable
            }
    }

    private fun FragmentReferralInfoBinding.bindInfo(info: CashbackInfoScreen) {
        tvTitle.text = info.title
        tvSubtitle.text = info.subtitle
        ivLogo.loadImageUrl(info.icon)
        adapter = PagesAdapter().apply {
            items = info.pages.toPageInfoList()
        }
        vpItems.adapter = adapter
        // With a single page, or none, no indicator is attached.
        if (info.pages.size > 1) {
            dotIndicator.attachViewPager(vpItems)
        }
    }

    private fun List<CashbackInfoPage>.toPageInfoList(): List<PageInfo> {
        // Each page becomes one PageInfo; its info rows become PageContentItem entries in the same
        // order.
        return map { page ->
            PageInfo(
                pageHeader = page.text,
                pageContent = ArrayList(page.info.map { info ->
                    PageContentItem(
                        image = info.icon,
                        text = info.text,
                    )
                })
            )
        }
    }

    class BackReenableTask(private val view: View?) : Runnable {
        override fun run() {
            view!!.enable()
        }
    }

    companion object {
        const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"
        const val EXTRA_INFO_DATA = "EXTRA_INFO_DATA"

        fun newInstance(screen: CashbackInfoScreen, design: Design?): ReferralInfoFragment =
            ReferralInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_INFO_DATA, screen)
                    // The design may be null; getParcelable then returns null and applyDesign uses
                    // the default drawable.
                    putParcelable(EXTRA_SCREEN_DESIGN, design)
                }
            }
    }
}
