/*
 * Turns screen results into UI updates through one callback object picked by an integer id. Each
 * branch takes the captured object as a fragment or binding and reads the argument as a Result, a
 * list or a Boolean. It then updates views, adapters or fragment fields, or calls the view model.
 * Most Result branches act only on SUCCESS, and a few also act on ERROR. No branch returns a value
 * the caller can use: each one ends in Unit or in the last expression of its block.
 */
package com.bank

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.creditdnepr.ui_new_design.feedback.FeedbackFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.GetListMessenger
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.transferfromanycard.PerformerTransferFromOtherCardData
import com.rebbix.telviro.R

/**
 * Routes one single-argument callback per methodId. instanceCapture and p1 are cast to the types
 * each branch expects, so a mismatched pair throws ClassCastException. Any id not listed,
 * including negatives, throws NoWhenBranchMatchedException.
 */
class DispatchingFunction2(val instanceCapture: Any?, val methodId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (methodId) {
            2 -> with(ChangeLimitsFragment) {
                val fragment = instanceCapture as ChangeLimitsFragment
                val binding = fragment.binding
                // A new adapter is built on every call, replacing the previous adapter and the
                // list it held.
                fragment.adapter = LimitsAndSecureAdapter(LambdaDispatcher(fragment, 5))
                binding.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                // UserNameState and TitleState pass through unchanged. LimitState and
                // CvvSecureState have their image key swapped for a URL from the design's icon
                // list. For example, if limit.image is "card" and an icon has key "card", the new
                // image is that icon's url.
                val items = (p1 as List<SettingsScreenState>).map { item ->
                    when (item) {
                        is SettingsScreenState.UserNameState -> item
                        is SettingsScreenState.TitleState -> item
                        is SettingsScreenState.LimitState -> {
                            val oldLimit = item.limit
                            // Takes the first icon whose key matches. If the design is missing or
                            // no key matches, the original value is kept, so the item is never
                            // dropped.
                            val newImage = fragment.getDesign()?.iconList?.find { it.key == oldLimit.image }?.url ?: oldLimit.image
                            SettingsScreenState.LimitState(oldLimit.copy(image = newImage))
                        }
                        is SettingsScreenState.CvvSecureState -> {
                            val oldSecure = item.secure
                            val newLogo = fragment.getDesign()?.iconList?.find { it.key == oldSecure.logo }?.url ?: oldSecure.logo
                            SettingsScreenState.CvvSecureState(oldSecure.copy(logo = newLogo))
                        }
                    }
                }
                // The indicator color comes from the design's baseColor and is set before the
                // mapped list is submitted.
                fragment.adapter?.apply {
                    this.indicatorColor = BankUtils.parseColorOrNull(fragment.getDesign()?.baseColor)
                    submitList(items)
                }
                // The adapter is attached to the RecyclerView only after it has its color and
                // list.
                binding.recyclerView.adapter = fragment.adapter
            }
            4 -> with(ConfirmPersonalDataFragment) {
                val resource = p1 as Result<Design>
                // Only SUCCESS applies the design and fills the notes. LOADING and ERROR leave the
                // screen as it is.
                if (resource.status == Result.Status.SUCCESS) {
                    // A SUCCESS result is expected to carry data. A null here throws.
                    val design = resource.data!!
                    val fragment = instanceCapture as ConfirmPersonalDataFragment
                    val binding = fragment.binding
                    design.buttonCornerRadius?.let {
                        // Both buttons get the same radius, converted from the design value
                        // through the screen density.
                        binding.btnConfirm.cornerRadius = fragment.resources.scaleByDensity(it.toFloat()).toInt()
                        binding.btnUpdate.cornerRadius = fragment.resources.scaleByDensity(it.toFloat()).toInt()
                    }
                    // A single parsed color fills the confirm button and outlines the update
                    // button, as its text and stroke. When no color is returned, neither button
                    // changes.
                    GraphicsUtils.parseButtonColor(design, BankUtils)?.let {
                        binding.btnConfirm.backgroundTintList = ColorStateList.valueOf(it)
                        binding.btnUpdate.apply {
                            setTextColor(it)
                            strokeColor = ColorStateList.valueOf(it)
                        }
                    }

                    // Click listeners are attached here, so they exist only after a successful
                    // design result.
                    fragment.binding.ivBack.setOnClickListener(BackButtonClickListener4(fragment))
                    fragment.binding.btnUpdate.setOnClickListener(NotesClickListener(fragment))

                    fragment.personalInfoArgument?.title?.let { fragment.binding.titleText.text = it }
                    // Notes are sorted by NoteOrderComparator2, and each one is inflated and
                    // appended to infoContainer in that order.
                    fragment.personalInfoArgument?.notes?.let { notes ->
                        notes.sortedWith(NoteOrderComparator2())?.forEach {
                            // With attachToRoot set to false, the inflated view gets
                            // infoContainer's layout params but is not attached yet. addView below
                            // attaches it.
                            val noteLayout = fragment.layoutInflater.inflate(
                                R.layout.layout_note_item, fragment.binding.infoContainer, false
                            )

                            val ivLogo = noteLayout.findViewById<ImageView>(R.id.ivLogo)
                            val tvTitle = noteLayout.findViewById<TextView>(R.id.tvTitle)
                            val tvDescription = noteLayout.findViewById<TextView>(R.id.tvDescription)

                            ivLogo.loadImage(it.icon)

                            tvTitle.text = it.title

                            // The description is shown only when the value has non-whitespace
                            // text. Otherwise it keeps its inflated visibility.
                            if (!it.value.isNullOrBlank()) {
                                ViewUtils.show(tvDescription)
                                tvDescription.text = it.value
                            }

                            fragment.binding.infoContainer.addView(noteLayout)
                        }
                    }
                }
                Unit
            }
            6 -> with(ConfirmPaymentFragment) {
                val resource = p1 as Result<PerformerTransferFromOtherCardData>
                val data = if (resource.status == Result.Status.LOADING) {
                    resource.data
                } else null
                val fragment = instanceCapture as ConfirmPaymentFragment
                if (resource.status == Result.Status.SUCCESS) {
                    val data = resource.data!!
                    // With no acsUrl and no cReq there is no challenge page. An error other than
                    // "0" opens the error dialog. Error "0" asks the view model for the transfer
                    // status using the three stored ids.
                    if (data.acsUrl.isEmpty() && data.cReq.isEmpty()) {
                        if (data.error != "0") {
                            val message = data.message
                            val corner = fragment.getScreenDesign()?.buttonCornerRadius
                            val designInfo = DesignInfo(
                                buttonBackgroundColor = fragment.getScreenDesign()?.buttonColor,
                                buttonCornerRadius = fragment.getScreenDesign()?.buttonCornerRadius
                            )
                            fragment.showErrorDialog(
                                designInfo = designInfo,
                                cornerRadius = corner,
                                message = message,
                                onClose = { ClickCallback(fragment, 3)() }
                            )
                        } else {
                            fragment.viewModel.statusTransfer(
                                fragment.transferId,
                                fragment.transferOrderId,
                                fragment.transferExternalId
                            )
                        }
                    }

                    // The creq form loads only when both acsUrl and cReq are non-empty, as in a
                    // 3-D Secure 2 challenge.
                    if (!(data.acsUrl.isEmpty() || data.cReq.isEmpty())) {
                        fragment.loadUrl("${data.acsUrl}?creq=${data.cReq}")
                    }

                    // The pareq form needs all four fields, as in a 3-D Secure 1 redirect. If the
                    // creq fields are also present, both URLs are loaded, and this one is loaded
                    // last.
                    if (!(data.acsUrl.isEmpty() || data.paReq.isEmpty() || data.md.isEmpty() || data.termUrl.isEmpty())) {
                        val url = "${data.acsUrl}?pareq=${data.paReq}&md=${data.md}&termurl=${data.termUrl}"
                        fragment.loadUrl(url)
                    }
                }

                if (resource.status == Result.Status.ERROR) {
                    // On ERROR the error is expected to be present. A null error throws.
                    fragment.showError(resource.error!!)
                }
                Unit
            }

            7 -> with(ContactPersonFragment2) {
                val fragment = instanceCapture as ContactPersonFragment2
                // The argument is ignored. requireActivity throws if the fragment is not attached,
                // and the cast assumes the host is a BaseActivity.
                val activity = fragment.requireActivity() as BaseActivity
                val message = fragment.getString(R.string.personal_data_screen_error_message_is_empty)
                FragmentNavigator.showMessage(1, activity, message)
                Unit
            }
            8 -> with(CreditDetailsFragment) {
                val result = p1 as Result<GetListMessenger>
                // Messengers are replaced only on SUCCESS. Other statuses keep the earlier list.
                if (result.status == Result.Status.SUCCESS) {
                    val list = result.data!!.list
                    (instanceCapture as CreditDetailsFragment).messengers = list
                }
                Unit
            }
            9 -> with(FeedbackFragment) {
                val result = p1 as Result<List<Profile>>
                if (result.status == Result.Status.SUCCESS) {
                    val profiles = result.data!!
                    // An empty profile list changes nothing. Otherwise only the first profile is
                    // kept.
                    if (profiles.isNotEmpty()) {
                        (instanceCapture as FeedbackFragment).apply {
                            // refresh is called before profile is assigned.
                            feedbackViewModel.refresh()
                            profile = profiles.first()
                        }
                    }
                }
                Unit
            }
            12 -> {
                // The argument must be a Boolean, or the cast throws. It directly drives the
                // termination block's visibility.
                val visible = p1 as Boolean
                ViewUtils.setVisible((instanceCapture as TerminationBinding).clTermination, visible)
                Unit
            }
            13 -> with(SelectRecipientFragment) {
                val visible = p1 as Boolean
                // The Boolean toggles the progress overlay inside the SelectRecipient binding.
                ViewUtils.setVisible((instanceCapture as SelectRecipientBinding).progressLayout.flProgress, visible)
                Unit
            }
            15 -> {
                val resource = p1 as Result<List<Template>>
                if (resource.status == Result.Status.LOADING) {
                    val data = resource.data
                }
                if (resource.status == Result.Status.SUCCESS) {
                    // Each Template is wrapped in a P2PTemplateItem, in the same order.
                    val items = resource.data!!.map { P2pItem.P2PTemplateItem(it) }
                    // Built by TopUpPhoneContactsFragment for its templates block; a tap opens the
                    // top-up amount screen with the template.
                    val fragment = instanceCapture as TopUpPhoneContactsFragment
                    val binding = fragment.getBinding72()
                    // The adapter and the horizontal layout manager are rebuilt on every SUCCESS.
                    fragment.templatesAdapter = TemplatesAdapter(fragment::showTemplateSheet)
                    binding.rvTemplates.layoutManager =
                        LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    val rvTemplates = binding.rvTemplates
                    rvTemplates.adapter = fragment.templatesAdapter
                    // The shimmer is hidden on every SUCCESS. After that, either the template list
                    // or the new-template block is shown, depending on whether any items came
                    // back.
                    ViewUtils.makeGone(binding.templatesShimmer)
                    if (items.isNotEmpty()) {
                        ViewUtils.makeVisible(rvTemplates)
                        fragment.templatesAdapter?.let { adapter ->
                            adapter.templateItems = items
                            // The selection is cleared and the whole list is rebound, because the
                            // full item list has been replaced.
                            adapter.selectedItem = null
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        ViewUtils.makeVisible(binding.mcvOpenNewTemplateBlock)
                    }
                }
                if (resource.status == Result.Status.ERROR) {
                    resource.error!!
                }
                Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
