/*
 * Packs many unrelated callbacks into one Function1 object. owner and payload are captured when
 * the object is created, the argument arrives on each call, and switchId decides how all three are
 * cast and used. Some branches write entities through generated DAO helpers on a given
 * SQLiteConnection and return that helper's result, while the others update views, bundles or view
 * models and return Unit. A switchId paired with an owner or payload of the wrong type fails with
 * a cast exception only when invoked.
 */
package com.bank

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.AccountsDao_Impl
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.database.dao.CreditsDao_Impl
import com.bank.data.database.dao.DepositsDao_Impl
import com.bank.data.database.enity.ContactEntity
import com.bank.data.database.enity.DepositsEntity
import com.bank.domain.model.Result
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.statements.Statement
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

// Shared callback for several screens; switchId selects which body runs.
class SwitchFormArgs(
    val switchId: Int,
    val owner: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switchId) {
            // DAO branches 0, 3, 4 and 5 pass owner as the DAO, payload as the data and the
            // argument as the open connection.
            0 -> AccountsDao_Impl.writeAccounts(this.owner as AccountsDao_Impl, this.payload as List<*>, p1 as SQLiteConnection)
            1 -> {
                val isRefreshing = p1 as Boolean
                val cardItemFragment = this.owner as CardItemFragment
                val card = cardItemFragment.card
                // When the card is null or has no custom skin, nothing is changed, so the skin
                // view keeps whatever state it had.
                if (card != null) {
                    val cardSettings = card.settings
                    if (cardSettings?.isCustomSkin == true) {
                        val binding = this.payload as CardItemBinding
                        // The skin shows only when both the incoming flag and the fragment's own
                        // isRefreshing are true.
                        binding.skinView.setShown(isRefreshing && cardItemFragment.isRefreshing)
                    }
                }
                Unit
            }
            2 -> {
                val result = p1 as Bundle
                result.putParcelable("EXTRA_FORM", owner as PersonalInfoDomain)
                // A null flag leaves EXTRA_IS_BACK_STEP out of the bundle, so a reader falls back
                // to its own default.
                val isBackStep = payload as Boolean?
                if (isBackStep != null) {
                    result.putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
                }
                Unit
            }
            3 -> ContactsDao_Impl.writeContact(owner as ContactsDao_Impl, payload as ContactEntity, p1 as SQLiteConnection)
            4 -> CreditsDao_Impl.writeCredits(this.owner as CreditsDao_Impl, this.payload as List<*>, p1 as SQLiteConnection)
            5 -> DepositsDao_Impl.writeDeposit(this.owner as DepositsDao_Impl, payload as DepositsEntity, p1 as SQLiteConnection)
            6 -> {
                val isLoading = p1 as Boolean
                val binding = owner as ConfirmBinding
                val flProgress = binding.layoutProgress.flProgress
                // Example: loading with suppressProgress set keeps the overlay hidden while both
                // buttons are still disabled.
                ViewUtils.setVisible(flProgress, isLoading && !(payload as CreditCardLocationFragment).suppressProgress)
                binding.btnConfirm.isEnabled = !isLoading
                binding.btnCancel.isEnabled = !isLoading
                Unit
            }
            7 -> {
                val cause = p1 as Throwable
                // Releases the lock held for the waiter's owner.
                val lockOwner = (payload as LockManager.Waiter).owner
                (owner as LockManager).unlock(lockOwner)
                Unit
            }
            8 -> {
                val result = p1 as Result<*>
                val binding = owner as FragmentMessagesBinding
                // The three status checks are separate ifs; progress is shown on LOADING and
                // hidden on both SUCCESS and ERROR.
                if (result.status == Result.Status.LOADING) {
                    result.data as Boolean?
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                val fragment = payload as NotificationsFragment
                if (result.status == Result.Status.SUCCESS) {
                    // A successful result must carry a non-null Boolean; true switches the
                    // messages view model to the LIST tab.
                    val shouldOpenList = result.data!! as Boolean
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    if (shouldOpenList) {
                        fragment.messagesViewModel.openTab(MessagesScreen.Tab.Mode.LIST, null, false)
                    }
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
            9 -> {
                val templates = p1 as List<*>
                val binding = owner as BnplPaymentInfoLayoutListBinding
                // The shimmer is hidden in both outcomes; an empty list shows the
                // open-new-template block instead of the list.
                ViewUtils.makeGone(binding.templatesShimmer)
                if (templates.isNotEmpty()) {
                    ViewUtils.makeVisible(binding.rvTemplates)
                    val adapter = (payload as PutIbanPayInfoFragment).templatesAdapter
                    // With no adapter yet, the list view becomes visible but receives no items.
                    if (adapter != null) {
                        adapter.items = templates
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    ViewUtils.makeVisible(binding.mcvOpenNewTemplateBlock)
                }
                Unit
            }
            10 -> {
                val formValueItem = p1 as FormValueItem
                val btnNext = (payload as ButtonBinding).btnNext
                val fragment = owner as PersonalInfoListFormFragment
                val textColor = BankUtils.parseColorOrNull(fragment.designInfo?.buttonTextColor)
                ButtonStyles.applyStyle(
                    fragment,
                    true,
                    btnNext,
                    textColor,
                    BankUtils.parseColorOrNull(fragment.designInfo?.buttonBackgroundColor),
                    40,
                )
                // Any selection restyles the Next button with enabled set to true before the
                // chosen value is stored on the fragment.
                fragment.selectedFormValue = formValueItem
                Unit
            }
            11 -> {
                val statementResult = p1 as Result<*>
                val fragment = owner as PdfViewerFragment2
                // On SUCCESS, the statement URL and target file are stored on the fragment before
                // the download decision, which reads them back.
                if (statementResult.status == Result.Status.SUCCESS) {
                    fragment.statementUrl = (statementResult.data!! as Statement).url
                    // The name is a fixed prefix plus the current time as yyyyMMdd_HHmm, so
                    // downloads in the same minute share a file name.
                    val fileName = Strings.concat(
                        "\u0420\u0443\u0445_\u043a\u043e\u0448\u0442\u0456\u0432_\u043f\u043e_\u0440\u0430\u0445\u0443\u043d\u043a\u0443_",
                        SimpleDateFormat("yyyyMMdd_HHmm").format(Date()),
                        ".pdf",
                    )
                    val file = File(fragment.requireContext().filesDir, fileName)
                    fragment.statementFile = file
                    val viewModel = fragment.viewModelLazy.value
                    val url = fragment.statementUrl!!
                    val downloadedFile = viewModel.downloadedFile
                    // A file the view model has already downloaded is posted as a success instead
                    // of starting a new download.
                    if (downloadedFile == null) {
                        viewModel.viewModelScope.launch(block = DownloadFileTask(viewModel, url, file, null))
                    } else {
                        viewModel.fileResult.value = Result.success(downloadedFile)
                    }
                }
                val binding = payload as FragmentSendStatementBinding
                val layoutProgress = binding.layoutProgress
                // On ERROR, the share button is styled with enabled set to false before the
                // progress overlay is hidden and the error shown.
                if (statementResult.status == Result.Status.ERROR) {
                    val error = statementResult.error!!
                    val btnShare = binding.btnShare
                    ButtonStyles.applyStyle(
                        fragment,
                        false,
                        btnShare,
                        null,
                        BankUtils.parseColorOrNull(fragment.design?.buttonColor),
                        44,
                    )
                    ViewUtils.hide(layoutProgress.flProgress)
                    fragment.showError(error)
                }
                if (statementResult.status == Result.Status.LOADING) {
                    statementResult.data as Statement?
                    ViewUtils.show(layoutProgress.flProgress)
                }
                Unit
            }
            else -> {
                // Any switchId outside 0 to 11 lands here: the progress overlay mirrors the flag,
                // and the confirm button is enabled only when not loading.
                val isLoading = p1 as Boolean
                val binding = owner as CreditLimitBinding
                ViewUtils.setVisible(binding.layoutProgress.flProgress, isLoading)
                val isEnabled = !isLoading
                val btnConfirmCreditLimit = binding.btnConfirmCreditLimit
                val fragment = payload as CreditLimitSubmitAmountFragment
                ButtonStyles.applyStyle(
                    fragment,
                    isEnabled,
                    btnConfirmCreditLimit,
                    null,
                    BankUtils.parseColorOrNull(fragment.design?.buttonColor),
                    44,
                )
                Unit
            }
        }
    }
}
