/*
 * Shows a login prompt inside a wishlist screen. After inflation it injects its AuthController and
 * binds its layout. setData then fills the title and description and makes the button start
 * authentication at the wishlist onboarding page.
 */
package ua.telviro.ui.favourites.fragments.common.login

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.databinding.WishListLoginViewBinding
import ua.telviro.ui.favourites.ViewScope

class WishListLoginView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @Inject
    lateinit var authController: AuthController

    /**
     * Stays null until onFinishInflate runs, so a setData call made before inflation finishes
     * silently does nothing.
     */
    var binding: WishListLoginViewBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must happen before any button click, because the click handler reads the
        // lateinit authController and would throw if it were never set.
        ViewScope.viewScope(context).inject(this)
        binding = WishListLoginViewBinding.bind(this)
    }

    fun setData(title: String?, description: String?, isPrivate: Boolean?) {
        // Only null skips the update; true and false are handled the same way below.
        if (isPrivate == null)
            return
        binding?.let { binding ->
            binding.loginTitle.setText(title)
            binding.loginDescription.setText(description)
            binding.loginButton.setOnClickListener {
                // Runs on every click, before runAuthenticated, which gets an empty Intent and the
                // ONBO_START_AT_WISHLIST page.
                authController.delayOnbording(false)
                authController.runAuthenticated(Intent(), SignupPage.ONBO_START_AT_WISHLIST)
            }
        }

    }
}
