/*
 * Shows a result screen whose text depends on a launch key placed in the arguments by newInstance.
 * One button sends an ACTION_VIEW intent to the Diia page for that key, and the other goes back.
 * The key is read once, lazily. The same value picks the text in onViewCreated and builds the link
 * on each click.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bank.BaseFragment2
import com.bank.FragmentEsuportSuccessBinding
import com.bank.ViewBindingFactory
import com.bank.hide
import com.rebbix.telviro.R

class EsupportSuccessFragment : BaseFragment2(R.layout.fragment_esuport_success) {

    companion object {
        private const val KEY_LAUNCH = "cardKey"

        fun newInstance(launchKey: String): EsupportSuccessFragment {
            return EsupportSuccessFragment().apply {
                arguments = bundleOf(
                    KEY_LAUNCH to launchKey
                )
            }
        }
    }

    /**
     * This is null when the fragment was built without newInstance arguments. A null key matches
     * no branch, so neither the text nor the link is set.
     */
    private val launchKey: String? by lazy {
        arguments?.getString(KEY_LAUNCH)
    }

    private val binding by ViewBindingFactory.viewBinding(this, FragmentEsuportSuccessBinding::bind)

    /**
     * The body is empty, so no toolbar top margin is set from the inset on this screen.
     */
    override fun setToolbarTopMargin(topInsetHeight: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOpenDiya.apply {
            text = getString(R.string.success_open_account_screen_account_to_dia)
            setOnClickListener {
                // For a key other than the two online ones, no link is set and the intent has
                // no page to open.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Limits the match to activities that can be opened from a web link.
                    addCategory(Intent.CATEGORY_BROWSABLE)

                    // Only the online variants have a page to open in Diia
                    data = (
                        when (launchKey) {
                            "ESUPPORT_ONLINE" -> "https://diia.app/vaccination-aid"
                            "MADEINUKRAINE_ONLINE" -> "https://diia.page.link/madeinukraine"
                            else -> null
                        }
                    )?.let { Uri.parse(it) }
                }
                // If no app can handle the intent, startActivity throws ActivityNotFoundException,
                // and the toast reports it instead.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast(getString(R.string.error_message))
                }
            }
        }

        binding.btnReturn.apply {
            val string = getString(R.string.success_open_account_screen_account_to_main)
            text = string
            // Goes back through the activity's own back handling.
            setOnClickListener { requireActivity().onBackPressed() }
        }

        // Offline keys set only the text and leave the Diia button shown, while online keys also
        // hide it. For example, "MADEINUKRAINE_OFFLINE" sets the mui_offline text and keeps the
        // button. Any other key leaves the layout's own text.
        when (launchKey) {
            "ESUPPORT_OFFLINE" -> {
                binding.tvDiyaResult.text =
                    getString(R.string.success_open_account_screen_e_support_offline)
            }
            "ESUPPORT_ONLINE" -> {
                binding.tvDiyaResult.text =
                    getString(R.string.success_open_account_screen_e_support_opened)
                binding.btnOpenDiya.hide()
            }
            "MADEINUKRAINE_OFFLINE" -> {
                binding.tvDiyaResult.text =
                    getString(R.string.success_open_account_screen_mui_offline)
            }
            "MADEINUKRAINE_ONLINE" -> {
                binding.tvDiyaResult.text =
                    getString(R.string.success_open_account_screen_mui_online)
                binding.btnOpenDiya.hide()
            }
        }

    }
}
