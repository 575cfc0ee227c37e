/*
 * Shows one supplier's landing block: logo, name, HTML description and delivery notes, plus
 * contact fields that open the dialer, mail app or browser when tapped. After inflation, the view
 * is injected through ViewScope to get the shared TitleToolbar, then its child views are looked up
 * and click listeners attached. onBindSection asks the LandingLoader for the supplier, hides the
 * whole view when none comes back, and otherwise fills the fields.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingSectionSupplier
import ua.telviro.data.rest.entities.api2.SupplierLanding
import ua.telviro.ui.landing.ViewScope
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView
import ua.telviro.ui.view.TitleToolbar

class SupplierSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionSupplier> {

    private lateinit var mSupplierName: TextView
    private lateinit var mImageView: MKImageView
    private lateinit var mTextView: TextView
    private lateinit var mRichDeliveryDescTextView: TextView
    private lateinit var mEmailView: TextView
    private lateinit var mTelephoneView: TextView
    private lateinit var mLinkView: TextView

    /**
     * Set by the injection in onFinishInflate, so onBindSection must not run before inflation
     * finishes or this lateinit read throws.
     */
    @Inject
    lateinit var mTitleToolbar: TitleToolbar

    private var mSupplierItem: SupplierLanding.SupplierItemLanding? = null

    private fun initViews() {
        mSupplierName = findViewById(R.id.landing_supplier_name)
        mImageView = findViewById(R.id.landing_supplier_image)
        mTextView = findViewById(R.id.landing_supplier_description)
        mTelephoneView = findViewById(R.id.landing_supplier_contact_tel)
        mEmailView = findViewById(R.id.landing_supplier_contact_email)
        mLinkView = findViewById(R.id.landing_supplier_contact_link)
        mRichDeliveryDescTextView = findViewById(R.id.rich_delivery_desc_text_view)
    }

    private fun onContactEmailClicked(){
        try {
            val email = mEmailView.text.toString()
            val uri = Uri.fromParts("mailto", email, null)
            val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
            context.startActivity(emailIntent)
        }catch (e: Throwable){}
    }

    private fun onContactLinkClicked(){
        try {
            val link = mLinkView.text.toString()
            // The text is parsed as is, so it must carry its own scheme for an app to match the
            // intent.
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }catch (e: Throwable){}
    }

    private fun onContactTelephoneClicked(){
        try {
            // Text 123 gives tel:123; ACTION_DIAL only opens the dialer with the number filled in
            // and places no call.
            val phone = "tel:${mTelephoneView.text}"
            val uri = Uri.parse(phone)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            context.startActivity(intent)
        }catch (e: Throwable){}
    }

    private fun setUpListeners() {
        mTelephoneView.setOnClickListener {
            onContactTelephoneClicked()
        }
        mEmailView.setOnClickListener {
            onContactEmailClicked()
        }
        mLinkView.setOnClickListener {
            onContactLinkClicked()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection comes before any bind so mTitleToolbar is ready, and findViewById works here
        // because the children exist once inflation has finished.
        ViewScope.viewScope(context).inject(this)
        initViews()
        setUpListeners()
        mImageView.hideOnLoadError = true
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionSupplier, position: Int) {
        val supplier = landingLoader.getSupplierLanding(section)
        if(supplier==null){
            UiUtils.hide(this)
            return
        }
        mSupplierItem = supplier
        UiUtils.show(this)

        // Only a blank title is replaced, so a title already set elsewhere is kept; a null text
        // also leaves it unchanged.
        if(mTitleToolbar.textTitle.text?.isEmpty() == true) {
            mTitleToolbar.setToolbarTitle(supplier.name)
        }
        UiUtils.show(mImageView)
        mImageView.setImageUrl(supplier.logo)
        val description = supplier.description
        // A null or empty description yields null, which clears text left from an earlier bind.
        val html = if(description?.isNotEmpty() == true) HtmlCompat.fromHtml(description, 0) else null
        mTextView.text = html

        mSupplierName.text = supplier.name

        val deliveryDesc = supplier.richDeliveryDesc
        // Hidden for null or empty text and shown again when a later bind brings text, since the
        // same view can be bound more than once.
        if (deliveryDesc.isNullOrEmpty()) {
            UiUtils.hide(mRichDeliveryDescTextView)
        } else {
            mRichDeliveryDescTextView.text = HtmlCompat.fromHtml(deliveryDesc, 0)
            UiUtils.show(mRichDeliveryDescTextView)

        }


    }
}
