/*
 * Shows a screen whose description text comes from the EXTRA_DESCRIPTION string extra of the
 * launching intent, and whose go-to-campaign button opens MainActivity.
 */
package ua.telviro.ui.campaigns.future

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import ua.telviro.R
import ua.telviro.ui.main.MainActivity

class CampaignAlarmActivity : Activity() {
    private lateinit var description: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camaign_alarm)
        description = findViewById(R.id.description)
        findViewById<View>(R.id.go_to_campaign).setOnClickListener { onButtonPressed() }
        // With no such extra, getStringExtra returns null and the text view shows empty text.
        description.text = intent.getStringExtra(EXTRA_DESCRIPTION)
    }

    private fun onButtonPressed() {
        MainActivity.start(this)
    }

    companion object {
        const val EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
    }
}
