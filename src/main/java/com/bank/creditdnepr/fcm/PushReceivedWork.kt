/*
 * Reads an event id from this worker's input data and reports it through FcmUseCase. It fails
 * without calling the use case when the id is absent.
 */
package com.bank.creditdnepr.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bank.domain.usecase.fcm.FcmUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushReceivedWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), KoinComponent {

    /**
     * Koin resolves this only when doWork first reads value.
     */
    private val fcmUseCaseLazy = inject<FcmUseCase>()

    override fun doWork(): Result {
        val id = inputData.getString(EXTRA_EVENT_ID) ?: return Result.failure()

        fcmUseCaseLazy.value.invokeSendInfoAboutComePushToServer(id)
        return Result.success()
    }

    companion object {
        const val EXTRA_EVENT_ID = "EVENT_ID"
    }
}
