/*
 * A sign-in method picker. After inflation it receives its dependencies from ViewScope, wires four
 * buttons, and makes links in the agreement text tappable. Email and phone clicks switch the
 * AuthController screen, while Google and Facebook clicks start the matching helper's sign-in on
 * the injected BaseActivity. Each click also logs an analytics event. Injection in onFinishInflate
 * has to happen before any click, because the handlers read lateinit fields.
 */
package ua.telviro.ui.auth

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.auth.fb.FBAuthHelper
import ua.telviro.ui.auth.google.GAuthHelper
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils

class MainView : RelativeLayout {

    @Inject lateinit var authController: AuthController
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var fbAuthHelper: FBAuthHelper
    @Inject lateinit var gAuthHelper: GAuthHelper

    private lateinit var titleAgree: TextView

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In a layout preview the view only draws its XML: nothing is injected and no listeners
        // are set.
        if (isInEditMode) return

        // The four lateinit fields are read only by the click handlers and onVisibilityChanged.
        // Reading one before this call throws UninitializedPropertyAccessException.
        ViewScope.viewScope(context).inject(this)
        initViews()
        // Without LinkMovementMethod, link spans in the agreement text are drawn but do not react
        // to taps.
        titleAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViews() {
        titleAgree = findViewById<TextView>(R.id.title_agree)
        findViewById<View>(R.id.email).setOnClickListener { onEmailClicked() }
        findViewById<View>(R.id.phone).setOnClickListener { onPhoneClicked() }
        findViewById<View>(R.id.facebook).setOnClickListener { onFBClicked() }
        findViewById<View>(R.id.google).setOnClickListener { onGoogleClicked() }
    }

    fun onGoogleClicked() {
        gAuthHelper.signIn(baseActivity)
        AnalyticsUtils.getHelper().authClickGoogleMethod(context)
    }

    fun onFBClicked() {
        fbAuthHelper.signIn(baseActivity)
        AnalyticsUtils.getHelper().authClickFacebookMethod(context)
    }

    fun onEmailClicked() {
        authController.setScreen(AuthController.Screen.EMAIL)
        AnalyticsUtils.getHelper().authClickEmailMethod(context)
    }

    fun onPhoneClicked() {
        authController.setScreen(AuthController.Screen.PHONE)
        AnalyticsUtils.getHelper().authClickPhoneMethod(context)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This tests the view's own flag, not the changedView argument. So a change on an ancestor
        // also hides the keyboard whenever this view is itself VISIBLE.
        if (this.visibility == View.VISIBLE) {
            KeyboardUtils.hideSoftKeyboard(baseActivity, true)
        }
    }
}
