/*
 * On a new FCM token, first calls into the init source, then, on supported OS versions only, logs
 * the token and launches a FcmTokenWork for it against the SDK core.
 */
package com.bank

import com.reteno.core.RetenoInternalImpl

class FcmTokenCoroutine(private val initSource: RetenoInternalImpl, private val sdkCore: RetenoInternalImpl, private val token: String? ) {

        suspend fun run() {
                initSource.f.C()


                if (AppUtilsKt.isOsVersionSupported()) {

                    Logger2.log(RetenoInternalImpl.K0, "onNewFcmToken(): ", "token = [", token, "]")
                    val tokenWork = FcmTokenWork(sdkCore, token, null)
                    CoroutineLauncher2.launch(sdkCore.i, sdkCore.d, null, tokenWork, 2)

                }

        }

}
