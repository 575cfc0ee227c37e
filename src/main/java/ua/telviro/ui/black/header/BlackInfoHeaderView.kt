/*
 * Header card of the black info screen, filled from a BlackInfoLanding: it sets the header image,
 * the headings, the advantages title and list, the button block and the hint. Injection and view
 * binding both run once in onFinishInflate, so onBind must come after inflation. Each bind
 * rebuilds the advantages list adapter from pageAdvantagesMini and passes the whole landing object
 * to the button block.
 */
package ua.telviro.ui.black.header

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.databinding.BlackInfoHeaderViewBinding
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class BlackInfoHeaderView : CardView, BlackInfoView.BindableBlackInfo {

    @Inject
    lateinit var mRestApi: RestApi

    @Inject
    lateinit var authController: AuthController

    lateinit var binding: BlackInfoHeaderViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before the binding is created, so the injected fields are set before any
        // onBind can run.
        ViewScope.viewScope(context).inject(this)
        binding = BlackInfoHeaderViewBinding.bind(this)
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {
        println()
    }

    override fun onBind(blackInfoLanding: BlackInfoLanding) {

        binding.blackHeaderImageView.setImageViewOrHide(blackInfoLanding.pageImg1Png)
        binding.blackPageH1.setTextOrHide(blackInfoLanding.pageH1)
        binding.blackPageH2.setTextOrHide(blackInfoLanding.pageH2)

        binding.advantagesTitle.setTextOrHide(blackInfoLanding.pageAdvantagesTitle)

        // If pageAdvantagesMini is null, the adapter is removed, so the list shows no items from an
        // earlier bind.
        binding.advantagesList.apply {
            // A new layout manager is created on every bind and replaces the one from the previous
            // call.
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off, so scroll gestures on the list are not handled as a
            // separate nested scroll.
            isNestedScrollingEnabled = false
            adapter = blackInfoLanding.pageAdvantagesMini?.let {
                BlackAdvantagesAdapter(it)
            }

        }

        binding.blackButtonBlock.setData(blackInfoLanding)
        binding.blackHeaderHint.setTextOrHide(blackInfoLanding.pageBlockTxt)

    }

    companion object {
        class TryBlackSubscribed {

        }
    }

}
