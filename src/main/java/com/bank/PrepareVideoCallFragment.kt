/*
 * Shows the screen before a video call and passes the call's connection details to a host. On view
 * creation it starts the onboarding progress subscription. It then styles the button and fills the
 * texts, the image and a list of note rows from the fragment arguments. A host must be set through
 * setListener or router before the connect button is tapped, or the tap does nothing. The close
 * icon finishes the whole activity.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bank.domain.model.auth.Note
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class PrepareVideoCallFragment : BaseFragment2(R.layout.fragment_prepare_video_call_new_design) {

    private val binding by viewBinding(FragmentPrepareVideoCallNewDesignBinding::bind)
    private val viewModel by viewModel<OnboardingProgressViewModel>()

    /**
     * Stays null until a host assigns it, and the connect click calls it only through a safe call.
     */
    var router: Listener? = null

    /** The host of this screen: starts the video call with the room the arguments name. */
    interface Listener {
        fun connect(url: String?, room: String?, jwtToken: String?)
    }

    fun setListener(listener: Listener) {
        router = listener
    }

    override fun setToolbarTopMargin(top: Int) {
        with(binding) {
            clToolBar.updatePadding(top = top)
        }
    }

    override fun setNextButtonText() {
        binding.btnConnect.text = getString(R.string.prepare_video_connect)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.subscribeOnboardingProgress()
        with(binding) {
            ivClose.clickSafe {
                requireActivity().finish()
            }

            // Each style value applies only when present, and a color string that parseColorOrNull
            // cannot read keeps the layout's default color.
            val designInfo = arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
            designInfo?.let { BankUtils.parseColorOrNull(it.buttonBackgroundColor) }
                ?.let { btnConnect.backgroundTintList = ColorStateList.valueOf(it) }
            designInfo?.let { BankUtils.parseColorOrNull(it.buttonTextColor) }?.let { btnConnect.setTextColor(it) }
            // The radius is converted from dp, and toInt drops any fraction of a pixel.
            designInfo?.buttonCornerRadius?.let { btnConnect.cornerRadius = dpToPx(resources, it).toInt() }

            arguments?.getString("title")?.let { tvTitle.text = it }
            arguments?.getString("description")?.let { tvDescription.text = it }

            arguments?.getString("EXTRA_IMAGE")?.let { ivLogo.load(it) }
            arguments?.getParcelableArrayList<Note>("EXTRA_NOTES")?.forEach {
                // The row is inflated without being attached so the container's layout params
                // apply, and addView below attaches each row in list order.
                val view = layoutInflater.inflate(R.layout.layout_note_item, llContainer, false)

                val logo = view.findViewById<ImageView>(R.id.ivLogo)
                val title = view.findViewById<TextView>(R.id.tvTitle)
                val description = view.findViewById<TextView>(R.id.tvDescription)

                logo.load(it.icon)
                title.text = it.title

                // The description view is shown only when there is text; otherwise it keeps the
                // visibility the layout gives it.
                if (it.description.isNullOrEmpty().not()) {
                    description.show()
                    description.text = it.description
                }

                llContainer.addView(view)
            }

            // Arguments are read when the button is tapped, and a missing key passes null; the
            // token key is the lowercase "jwttoken".
            btnConnect.setOnClickListener {
                router?.connect(
                    arguments?.getString("url"),
                    arguments?.getString("room"),
                    arguments?.getString("jwttoken")
                )
            }

            ivSupportLogo.clickSafe { showSupportDialog() }
        }
    }


    companion object
}
