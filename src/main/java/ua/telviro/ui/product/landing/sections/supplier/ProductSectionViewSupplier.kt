/*
 * Shows the supplier section of the product landing page, inflated from XML. After inflation it
 * binds its child views and gets HostProvider, DeepLinkDispatcher and RestApi injected through the
 * view scope. onBindSection fills the title, description, star and logo from a
 * ProductLandingSectionSupplier and makes the whole view open the supplier URL, trying a deep link
 * before a web view. setChatInfo separately reveals a chat button.
 */
package ua.telviro.ui.product.landing.sections.supplier

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import javax.inject.Inject

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat
import ua.telviro.data.rest.entities.api2.product.sections.supplier.ProductLandingSectionSupplier
import ua.telviro.databinding.ProductLandingSectionSupplierBinding
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class ProductSectionViewSupplier : LinearLayout, BindProductLandingSection<ProductLandingSectionSupplier> {

    @Inject
    lateinit var hostProvider: HostProvider
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher
    @Inject
    lateinit var restApi: RestApi


    lateinit var binding: ProductLandingSectionSupplierBinding

    /**
     * JvmOverloads adds the two-argument constructor that layout inflation calls, with defStyle
     * set to 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet,
                defStyle: Int = 0) : super(context, attrs, defStyle) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ProductLandingSectionSupplierBinding.bind(this)
        // Injected fields stay unset until inflation finishes, so onBindSection's click handler
        // depends on this step having run.
        ViewScope.viewScope(context).inject(this)

    }

    /**
     * A null chat leaves the button as the layout set it; otherwise the button is shown and opens
     * the chat messages screen.
     */
    fun setChatInfo(chat: Chat?) {
        chat?.let {
            val showChat = { showChatMessages(chat) }
            binding.supplierChatButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    showChat()
                }
            }
        }
    }


    private fun showChatMessages(chat: Chat) = MessagesFragment.showProductLandingChatSupplier(context, chat)


    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewSupplier")
    }

    /**
     * A null or empty title hides this view and asks the listener to remove it, but the remaining
     * fields are still bound.
     */
    override fun onBindSection(section: ProductLandingSectionSupplier, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        if (section.title.isNullOrEmpty()) {
            visibility = View.GONE
            iRemoveViewListener.remove()
        }

        binding.supplierTitle.setText(section.title)
        if (section.description.isNullOrEmpty()) {
            binding.supplierDescription.visibility = View.GONE
        } else {
            binding.supplierDescription.visibility = View.VISIBLE
            binding.supplierDescription.text = section.description
        }

        // isShowStar is nullable, and null counts as false, which hides the star.
        binding.supplierRatingStar.visibility = if (section.isShowStar == true) View.VISIBLE else View.GONE

        if (section.logoUrl.isNullOrEmpty()) {
            binding.supplierLogo.visibility = View.GONE
        } else {
            binding.supplierLogo.useCircleView = true
            binding.supplierLogo.setImageUrl(section.logoUrl)
        }

        // With a URL the whole view becomes clickable; without one, only the arrow image is hidden
        // and no listener is set.
        if (section.url.isNullOrEmpty().not()) {
            setOnClickListener { openSupplierLink(section) }
        } else binding.goToSupplierImage.visibility = View.GONE
    }

    private fun openSupplierLink(section: ProductLandingSectionSupplier) {
        // url is non-null here because this method is reached only through the listener attached
        // for a non-empty url; the host provider turns it into a full URL before parsing.
        val sectionUrlToUri = Uri.parse(hostProvider.createFullUrl(section.url!!))

        // If no deep link handles the URI, the web view gets the original section url, not the
        // full one built above.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(sectionUrlToUri)) {
            WebViewFragment.show(context, section.url)
        }
    }

}
