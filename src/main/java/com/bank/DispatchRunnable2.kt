package com.bank

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.internal.encoder.EncoderImpl
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.facebook.login.DeviceAuthDialog
import ua.telviro.ui.chat.LandingMessagesView
import ua.telviro.ui.chat.group.GroupEditFragment
import ua.telviro.ui.chat.group.`GroupEditFragment$onReadyToApply$1$onSuccess$1`
import ua.telviro.ui.help.showConfigEditor
import ua.telviro.ui.profile.compose.NewProfileFragment

/**
 * kind picks which target type and call run; the target must be the type cast for that kind, or
 * run throws ClassCastException. Any kind outside 0 to 8 treats the target as a SurfaceRequest.
 */
class DispatchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ComponentDialog.a(target as ComponentDialog)

            1 -> {
                val dialog = target as DeviceAuthDialog
                dialog.x()
            }

            2 -> EncoderImpl.q(target as EncoderImpl)

            3 -> (target as DeferredTask).execute()

            4 -> showConfigEditor(target as Context)

            5 -> `GroupEditFragment$onReadyToApply$1$onSuccess$1`.onReadyToApplyOnSuccess(target as GroupEditFragment)

            6 -> LandingMessagesView.runPosted(target as LandingMessagesView)

            7 -> NewProfileFragment.openBnplListsScreen(target as NewProfileFragment)

            8 -> {
                val fragment = target as SelectSenderFragment
                // Scrolling to the container height moves the view to its bottom edge.
                fragment.binding.scrollContainer.scrollTo(0, fragment.binding.scrollContainer.height)
            }

            else -> SurfaceRequest.d(target as SurfaceRequest)
        }
    }
}
