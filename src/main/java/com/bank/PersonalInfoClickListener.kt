/*
 * Handles a tap on a personal-info item by reporting the answer to the owner's listener or, for
 * three ids, opening IsFopOrPepFragment. Clicks on the view are blocked for 400 ms.
 */
package com.bank

import android.view.View
import com.bank.domain.model.auth.PersonalInfoDomain

class PersonalInfoClickListener(val info: PersonalInfoDomain, val owner: BranchesFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        val owner = owner
        when (info.id) {
            "is_fop", "is_public_person", "is_enemy" -> {
                // The extra screen opens only when the info is not yet confirmed and the selected
                // answer is true; a null answer is reported as false.
                if (owner.isInfoConfirmed || owner.selectedAnswer != true) {
                    owner.listener?.onAnswerSelected(info.id, owner.selectedAnswer ?: false)
                } else {
                    // If the item has no isFopOrPepInfo, nothing opens and nothing is reported.
                    info.isFopOrPepInfo?.let {
                        val fragment = IsFopOrPepFragment()
                        fragment.setArgs(IsFopOrPepArgs(it, owner.isInfoConfirmed))
                        val listener = BranchesAtmsOpener(owner)
                        fragment.callback = listener
                        FragmentTransactionExtensions.replaceWithLeftAnimation(
                            owner, fragment
                        )
                    }
                }
            }
            else -> owner.listener?.onAnswerSelected(info.id, owner.selectedAnswer ?: false)
        }
        // This runs on every path, including when nothing was opened, so the view never stays
        // disabled.
        view.postDelayed({ ViewUtils.enableClicks(view) }, 400)

    }

}
