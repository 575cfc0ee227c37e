/*
 * Shows the header of the BNPL lists screen, filled from BnplListsHeader data held by a shared
 * view model. onFinishInflate injects the REST API, the host provider and the fragment reference
 * through ViewScope, then binds the layout. setupViewModel must be called next: it gets the view
 * model from the fragment's store, observes its loading, error and header LiveData on the
 * fragment's view lifecycle, and starts the first load. The two Otto handlers reload the same
 * data, and each header that arrives goes to setBnplData.
 */
package ua.telviro.ui.bnpl.profile.lists.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.profile.header.BnplListsHeader
import ua.telviro.databinding.BnplLoansListHeaderViewBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.header.BlackInfoHeaderView
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainViewModel
import ua.telviro.ui.bnpl.profile.lists.main.BnplListsMainViewModelFactory
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.extentions.setImageViewOrHide
import ua.telviro.utils.extentions.setTextOrHide

class BnplListHeaderView : FrameLayout {
    var binding: BnplLoansListHeaderViewBinding? = null
    /**
     * Set only in setupViewModel; both subscriber methods read it, so they need setupViewModel to
     * have run with a live fragment, or the lateinit access throws.
     */
    private lateinit var viewModel: BnplListsMainViewModel

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var basefragment: WeakReference<BaseFragment>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the binding cleared, later LiveData callbacks and setBnplData do nothing, because
        // they reach the views only through binding?.
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection runs before the layout is bound and before any setupViewModel call, which
        // needs coroutinesRestApi to be set already.
        ViewScope.viewScope(context).inject(this)
        binding = BnplLoansListHeaderViewBinding.bind(this)
    }

    @Subscribe
    fun onBlackSubscribed(event: BlackInfoView.BlackSubscribed) {
        viewModel.getBnplAccountInfo()
    }

    @Subscribe
    fun onTryBlackSubscribed(event: BlackInfoHeaderView.Companion.TryBlackSubscribed) {
        viewModel.getBnplAccountInfo()
    }

    /**
     * Does nothing when the fragment reference is cleared or returns no owner, and viewModel then
     * stays unset.
     */
    fun setupViewModel() {
        val beginOwner = basefragment.get()?.viewLifecycleOwner
        val endOwner = basefragment.get()?.viewModelStore
        if (beginOwner != null && endOwner != null) {
            val factory = BnplListsMainViewModelFactory(coroutinesRestApi)
            // ViewModelProvider returns the instance already in the fragment's store when there is
            // one, so the factory runs only on the first request and the data is shared with other
            // users of that store.
            viewModel =
                ViewModelProvider(endOwner, factory).get(BnplListsMainViewModel::class.java)
            viewModel.isShowLoadingView.observe(beginOwner) { b ->
                if (b != null) {
                    val vis = b
                    UiUtils.setVisible(vis, binding?.progressView)
                }
            }
            viewModel.showError().observe(beginOwner) { e ->
                if (e != null) {
                    val errorUtils = Retrofit2ErrorUtils()
                    errorUtils.error(e, context)
                }
            }
            viewModel.bnplAccountData.observe(beginOwner) { header ->
                if (header != null) {
                    setBnplData(header)
                }
            }
            // Starts the first load; later loads come only from the two bus handlers.
            viewModel.getBnplAccountInfo()
        }
    }

    /**
     * Each part hides itself when its text is null or empty. With pageH2 = null, sumContainer is
     * hidden and statusIcon keeps its old image, because the icon is set only when the sum is
     * shown. An empty pageUpdateBlackButton hides goToBlack but leaves any earlier click listener
     * on it.
     */
    fun setBnplData(bnplListsHeader: BnplListsHeader) {
        binding?.let {
            it.topText.setTextOrHide(bnplListsHeader.pageH1)
            if (bnplListsHeader.pageH2.isNullOrEmpty()) {
                it.sumContainer.visibility = View.GONE
            } else {
                it.sumContainer.visibility = View.VISIBLE
                it.sumText.text = bnplListsHeader.pageH2
                it.statusIcon.setImageViewOrHide(bnplListsHeader.pageIcon)
            }
            it.bottomText.setTextOrHide(bnplListsHeader.pageH3)
            it.headerTextErrorView.setTextOrHide(bnplListsHeader.pageTextError)
            if (bnplListsHeader.pageUpdateBlackButton.isNullOrEmpty()) {
                it.goToBlack.visibility = View.GONE
            } else {
                it.buttonBuyText.text = bnplListsHeader.pageUpdateBlackButton
                it.goToBlack.visibility = View.VISIBLE
                it.goToBlack.setOnClickListener {
                    BlackInfoFragment.show(
                        context
                    )
                }
            }
            // Title and help link belong to the fragment's toolbar, so they are skipped when the
            // fragment is gone; an empty title or URL leaves the toolbar's earlier value
            // unchanged.
            basefragment.get()?.let {
                val pageTitle = bnplListsHeader.pageTitle
                if (!pageTitle.isNullOrEmpty()) {
                    it.titleToolbar.setToolbarTitle(pageTitle)
                }
                bnplListsHeader.pageHelpUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        // hostProvider expands the path from the header into a full URI, which the
                        // toolbar receives as a string.
                        val fullUri: Uri =
                            hostProvider.createFullUri(url)
                        it.titleToolbar.setOpenInfoWebView(fullUri.toString())
                    }
                }
            }
        }
    }
}
