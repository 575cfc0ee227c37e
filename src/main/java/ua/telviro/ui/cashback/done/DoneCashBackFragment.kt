/*
 * Full-screen result screen shown after a cashback action. show clears the menu tab's stack and
 * opens this screen with a message argument. onCreate inflates the view binding and asks the
 * profile to reload, and initView puts the message into the text view. The confirm button and the
 * back key both move on to the cashback expiration screen instead of closing this one.
 */
package ua.telviro.ui.cashback.done

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.databinding.DoneCashBackFragmentBinding
import ua.telviro.ui.cashback.BaseFullScreenCashBackFragment
import ua.telviro.ui.cashback.FragmentScope
import ua.telviro.ui.cashback.expiration.CashbackExpirationFragment
import ua.telviro.ui.main.MainActivity

class DoneCashBackFragment : BaseFullScreenCashBackFragment() {

    @Inject
    lateinit var profileController: ProfileController

    private lateinit var binding: DoneCashBackFragmentBinding

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // binding is inflated in onCreate, so this relies on onCreate having run before the base
        // class asks for the content view.
        return binding.root
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun onBackPressed(): Boolean {
        // назад не закрывает экран, вместо этого открываем экран истечения кешбэка
        context
            ?.let { CashbackExpirationFragment.show(it) }

        // Returns true in every case, after opening the expiration screen when a context is
        // attached.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DoneCashBackFragmentBinding.inflate(layoutInflater)
        // Reloads only when injection has already filled profileController; otherwise reading the
        // lateinit field would throw.
        if (this::profileController.isInitialized) {
            profileController.reloadProfile()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    @SuppressLint("StringFormatMatches")
    private fun initView() {

        val message = arguments?.getString(MESSAGE)
        // A null or empty message leaves whatever text the layout defines.
        if (!message.isNullOrEmpty())
            binding.cashBackDoneTextView.text = arguments?.getString(MESSAGE).orEmpty()

        binding.cashBackAgreeButton.setOnClickListener {
            context
                ?.let { CashbackExpirationFragment.show(it) }
        }
    }

    companion object {
        val FRAGMENT_TAG: String = DoneCashBackFragment::class.java.simpleName
        const val MESSAGE = "message"

        fun show(activity: Context, message: String) {
            // Does nothing when no MainActivity is found for the given context. Otherwise opens
            // this screen in the MENU tab with the REMOVE_ALL flag and the message bundle.
            MainActivity.getMainActivity(activity)?.apply {
                   navigationFragmentController.show(
                        DoneCashBackFragment::class.java,
                        TabFragments.MENU,
                       bundleOf(MESSAGE to message),
                        NavigationFragmentController.Flags.REMOVE_ALL, null
                    )
            }
        }
    }

}
