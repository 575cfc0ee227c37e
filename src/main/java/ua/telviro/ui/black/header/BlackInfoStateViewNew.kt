/*
 * Fills a smaller header that shows only the advantages of the first buy option, each turned into
 * a PageAdvantagesMini that carries only the title. onFinishInflate injects authController through
 * ViewScope and binds the layout, so it must run before onBind. The BlackInfoLanding overload does
 * nothing.
 */
package ua.telviro.ui.black.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.data.auth.AuthController
import ua.telviro.data.rest.entities.api2.BlackInfoData
import ua.telviro.data.rest.entities.api2.black.landing.BlackInfoLanding
import ua.telviro.data.rest.entities.api2.black.landing.PageAdvantagesMini
import ua.telviro.databinding.BlackInfoStateHeaderViewBinding
import ua.telviro.ui.black.BlackInfoView
import ua.telviro.ui.black.ViewScope
import ua.telviro.ui.black.header.advantages.BlackAdvantagesAdapter

@StabilityInferred(parameters = 0)
class BlackInfoStateViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BlackInfoView.BindableBlackInfo {


    @Inject
    lateinit var authController: AuthController

    lateinit var binding: BlackInfoStateHeaderViewBinding

    /**
     * Landing data is accepted here but ignored, and the view keeps its current contents.
     */
    override fun onBind(item: BlackInfoLanding) {
    }

    override fun onBind(blackInfo: BlackInfoData.BlackInfo) {

        if (blackInfo == null) return

        val binding = binding

        // With null or empty buyOptions, the list keeps its previous adapter and items.
        if (!blackInfo.buyOptions.isNullOrEmpty()) {
            with(binding.advantagesList) {
                layoutManager  = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                // Each advantage keeps only its title and the other two fields are null; a null
                // advantages list gives an empty adapter, and the mapped items are copied into a
                // new ArrayList.
                adapter = BlackAdvantagesAdapter(
                    ArrayList(blackInfo.buyOptions!!.first()
                        .advantages.orEmpty().map { PageAdvantagesMini(null, null, it.title) })

                )
            }
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        binding = BlackInfoStateHeaderViewBinding.bind(this)
    }
}
