/*
 * A landing-page section view that collects an email or phone number and sends it as a
 * subscription request. After inflation it binds its layout and gets RestApi and the fragment
 * reference injected from the view scope. onBindSection then fills the texts from the section data
 * and wires the input listeners. The button checks the text and posts it with the section's key to
 * the section's api URL. The reply swaps the input container for a result panel. EventBus
 * registration lasts from attach to detach.
 */
package ua.telviro.ui.landing.sections.main.subscribe

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.R
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LandingSectionSubscribe
import ua.telviro.data.rest.entities.api2.landing.subscribe.LandingSubscribe
import ua.telviro.databinding.LandingSectionSubscribeBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.landing.sections.BindLandingSection
import ua.telviro.ui.main.BaseFragment
import ua.telviro.utils.RestUtils
import ua.telviro.utils.StringUtils
import ua.telviro.utils.extentions.onRightDrawableClicked

class SubscribeSectionView : LinearLayout, BindLandingSection<LandingSectionSubscribe> {

    /**
     * Created in onFinishInflate, so any use before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LandingSectionSubscribeBinding

    @Inject
    lateinit var restApi: RestApi

    /**
     * Falls back to an empty string when the loader has no name, and is read each time a
     * ScrollToTop event is posted.
     */
    lateinit var landingName: String

    /**
     * Set only by a failed request, so a tap on the result panel dismisses it after an error but
     * leaves a success message in place.
     */
    private var isError = false

    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding and injection must come first, since initView and subscribe use binding and
        // restApi.
        binding = LandingSectionSubscribeBinding.bind(this)
        val scope = ViewScope.viewScope(context)
        scope.inject(this)
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionSubscribe, position: Int) {
        landingName = landingLoader.landingName ?: ""
        initView(section)
    }

    private fun initView(section: LandingSectionSubscribe) {
        with(binding) {
            if (!section.title.isNullOrEmpty()) {
                subscribeTitle.setText(section.title)
            } else {
                subscribeTitle.visibility = View.GONE
            }

            if (!section.description.isNullOrEmpty()) {
                subscribeDescription.setText(section.description)
            } else {
                subscribeDescription.visibility = View.GONE
            }

            // With no inputTitleTxt, the hint from the layout stays.
            if (!section.inputTitleTxt.isNullOrEmpty()) {
                subscribeInputLayout.hint = section.inputTitleTxt
            }

            val inputHintTxt = section.inputHintTxt
            if (!inputHintTxt.isNullOrEmpty()) {
                changeBottomHint(inputHintTxt, R.color.charcoal_grey_54)
            } else {
                subscribeBottomHint.visibility = View.GONE
            }

            if (!section.buttonTxt.isNullOrEmpty()) {
                subscribeButton.text = section.buttonTxt
            }

            // The clear button starts hidden, and afterTextChanged shows it once the field has
            // text.
            hideClearButton(true)

            // Both focus and click post on the UI thread, so a tap on an already focused field
            // still asks for the scroll.
            subscribeEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) EventBus.postToUi(ScrollToTop(landingName)) }
            subscribeEditText.setOnClickListener { EventBus.postToUi(ScrollToTop(landingName)) }
            subscribeEditText.onRightDrawableClicked { subscribeEditText.setText("") }
            subscribeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    //do nothing
                }

                // Typing resets the bottom hint to grey, which drops any red validation message.
                // For example, one typed character after an error brings back inputHintTxt in grey
                // and shows the clear button, since the length is 1.
                override fun afterTextChanged(s: Editable) {
                    val hintTxt = section.inputHintTxt
                    if (!hintTxt.isNullOrEmpty()) {
                        changeBottomHint(hintTxt, R.color.charcoal_grey_54)
                    }
                    hideClearButton(s.toString().length == 0)
                }
            })
            // The email check runs first. Only if it fails is the text reduced with
            // StringUtils.getPhone and checked as a phone, and that reduced value is what gets
            // sent. Empty text goes straight to the error hint.
            subscribeButton.setOnClickListener {
                if (!subscribeEditText.text.isNullOrEmpty()) {
                    if (AuthValidator.isValidSubscribeEmail(subscribeEditText.text.toString())) {
                        subscribe(section, subscribeEditText.text.toString())
                    } else if (AuthValidator.isValidPhone(StringUtils.getPhone(subscribeEditText.text.toString()))) {
                        subscribe(section, StringUtils.getPhone(subscribeEditText.text.toString()))
                    } else {
                        showBottomHintError(section)
                    }
                } else {
                    showBottomHintError(section)
                }
            }
            subscribeResponseContainer.setOnClickListener {
                if (isError) {
                    subscribeResponseContainer.visibility = View.GONE
                    subscribeContainer.visibility = View.VISIBLE
                    isError = false
                }
            }
        }
    }

    /**
     * textColor is a color resource id, resolved to a color value for the current context.
     */
    internal fun changeBottomHint(hint: String, textColor: Int) {
        binding.subscribeBottomHint.text = hint
        binding.subscribeBottomHint.setTextColor(ContextCompat.getColor(context, textColor))
    }

    // The right compound drawable serves as the clear button; it is hidden by making it transparent
    internal fun hideClearButton(hide: Boolean) {
        with(binding) {
            if (subscribeEditText.compoundDrawables != null && subscribeEditText.compoundDrawables[DRAWABLE_RIGHT] != null) {
                // Drawable alpha runs from 0, fully transparent, to 255, opaque.
                if (hide) {
                    subscribeEditText.compoundDrawables[DRAWABLE_RIGHT].alpha = 0
                } else {
                    subscribeEditText.compoundDrawables[DRAWABLE_RIGHT].alpha = 255
                }
            }
        }
    }

    /**
     * If the section has no validationHintTxt, an invalid input shows no feedback at all.
     */
    private fun showBottomHintError(section: LandingSectionSubscribe) {
        val validationHintTxt = section.validationHintTxt
        if (!validationHintTxt.isNullOrEmpty()) {
            changeBottomHint(validationHintTxt, R.color.watermelon)
        }
    }

    /**
     * Hides the input form and shows the response panel with the given text and image.
     */
    fun showSubscribeInfo(subscribeInfo: String, imageResource: Int) {
        with(binding) {
            subscribeResponseImage.setImageResource(imageResource)
            subscribeResponseTitle.text = subscribeInfo
            subscribeResponseContainer.visibility = View.VISIBLE
            subscribeContainer.visibility = View.GONE
        }
    }

    /**
     * Nothing happens unless both api and subscriptionKey are present, and in that case no
     * progress indicator appears either. A slash is appended when missing, so "subscribe" becomes
     * "subscribe/".
     */
    private fun subscribe(section: LandingSectionSubscribe, emailOrPhone: String) {
        val api = section.api
        val key = section.subscriptionKey

        if (!api.isNullOrEmpty() && !key.isNullOrEmpty()) {
            EventBus.post(BaseFragment.OnShowHideProgressEvent(true))
            // The request runs on the io scheduler, and callbacks come back on the main thread
            // because they change views.
            restApi.landingSubscribe(if (api.endsWith("/")) api else "$api/", LandingSubscribe(key, emailOrPhone))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Void> {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable) {
                            // isError is set before the message check, so it is true even when no
                            // error text is shown.
                            isError = true
                            EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                            val error = RestUtils.getError(e)
                            // The panel switches only when the parsed error has non-empty text;
                            // otherwise the form stays visible after the progress indicator is
                            // hidden.
                            if (error != null && !error.toString().isNullOrEmpty()) {
                                showSubscribeInfo(error.toString(), R.drawable.ic_subscribe_error)
                            }
                        }

                        override fun onNext(aVoid: Void?) {
                            EventBus.post(BaseFragment.OnShowHideProgressEvent(false))
                            // A null successTxt still swaps to the panel, with an empty title.
                            showSubscribeInfo(section.successTxt ?: "", R.drawable.ic_subscribe_ok)
                        }
                    })
        }
    }

    companion object {

        /**
         * Index of the right drawable in TextView.getCompoundDrawables, which returns the
         * drawables in the order left, top, right, bottom.
         */
        const val DRAWABLE_RIGHT = 2

        /**
         * Event carrying the landing name as its payload, posted when the input field is focused
         * or clicked.
         */
        class ScrollToTop(landingName: String) : EventBus.Event<String>(landingName)
    }
}
