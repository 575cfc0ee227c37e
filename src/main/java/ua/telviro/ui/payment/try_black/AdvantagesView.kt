/*
 * A ConstraintLayout row that inflates its own layout once and fills a title, a description and an
 * icon from one of three advantage types. Each setter writes the texts directly and passes the
 * icon address to Coil's shared image loader, which loads the image into the icon view
 * asynchronously. setBackgroundCircle and setWhiteStyle only restyle the icon background and the
 * text colours, so they do not conflict with whatever a setter has written.
 */
package ua.telviro.ui.payment.try_black

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.ImageLoader
import coil.Coil
import coil.request.ImageRequest
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.black.Advantage
import ua.telviro.data.rest.entities.api2.checkout.try_black.AdvantageData
import ua.telviro.data.rest.entities.api2.onboarding.AdvantageComponent
import ua.telviro.databinding.ViewAdvantagesBinding
import ua.telviro.ui.view.MKImageView

@StabilityInferred(parameters = 0)
class AdvantagesView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this row, and
     * every method below reaches them through this binding.
     */
    private val binding: ViewAdvantagesBinding =
        ViewAdvantagesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called with showDivider false for the last item of a list, so the list ends without a
     * trailing line.
     */
    fun setAdvantage(advantage: Advantage, showDivider: Boolean) {
        binding.title.text = advantage.title
        binding.description.text = advantage.description
        val icon: MKImageView = binding.icon
        val png = advantage.icon.png
        // The loader is looked up from the icon's context. enqueue returns at once, and the image
        // is set on the icon only when loading finishes.
        val imageLoader: ImageLoader = Coil.imageLoader(icon.context)
        val request = ImageRequest.Builder(icon.context)
        request.data(png)
        request.target(icon)
        imageLoader.enqueue(request.build())
        binding.divider.isVisible = showDivider
    }

    fun setBackgroundCircle() {
        binding.iconBg.setBackgroundResource(R.drawable.bg_pink_circle)
    }

    /**
     * Unlike setAdvantage, this leaves the divider with the visibility defined in the layout.
     */
    fun setCheckoutAdvantage(advantage: AdvantageData) {
        binding.title.text = advantage.title
        binding.description.text = advantage.description
        val icon: MKImageView = binding.icon
        val png = advantage.icon.png
        val imageLoader: ImageLoader = Coil.imageLoader(icon.context)
        val request = ImageRequest.Builder(icon.context)
        request.data(png)
        request.target(icon)
        imageLoader.enqueue(request.build())
    }

    /**
     * Loads the icon from the component's url field instead of a png field.
     */
    fun setOnboardingAdvantages(advantage: AdvantageComponent) {
        binding.title.setText(advantage.title)
        binding.description.setText(advantage.description)
        val icon: MKImageView = binding.icon
        val url = advantage.url
        val imageLoader: ImageLoader = Coil.imageLoader(icon.context)
        val request = ImageRequest.Builder(icon.context)
        request.data(url)
        request.target(icon)
        imageLoader.enqueue(request.build())
    }

    /**
     * The colour is resolved through the view's own context, so it follows that context's
     * resources.
     */
    fun setWhiteStyle() {
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.description.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}
