package ua.telviro.service

import android.app.Application
import ua.telviro.MainApplication

/**
 * Holds the processors the sync service runs, created once per process and injected from the
 * application graph.
 */
class ProcessorHelper private constructor(application: Application) {

    val campaignProcessor: CampaignProcessor =
        MainApplication.get(application).applicationGraph.get(CampaignProcessor::class.java)

    companion object {
        @Volatile
        private var instance: ProcessorHelper? = null

        @JvmStatic
        fun getInstance(application: Application): ProcessorHelper =
            instance ?: synchronized(this) {
                instance ?: ProcessorHelper(application).also { instance = it }
            }
    }
}
