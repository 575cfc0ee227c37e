/*
 * Turns each list string into a pager page. A string whose Uri host matches a YouTube pattern goes
 * to getYouTubeView. Everything else, including a null item, goes to getImageView.
 */
package ua.telviro.ui.products

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.bank.StringUtils2
import ua.telviro.ui.tools.BasePagerAdapter

abstract class AbsPreviewAdapter(ctx: Context, imageUrls: List<String>)
	: BasePagerAdapter<String>(ctx, imageUrls) {

	private fun isYoutubeUrl(url: Uri?): Boolean {
		return url?.host?.let { StringUtils2.matches(it, "youtu.", false) || StringUtils2.matches(it, "youtube.", false) } ?: false
	}

	abstract fun getImageView(inflater: LayoutInflater, item: String?, position: Int): View
	abstract fun getYouTubeView(inflater: LayoutInflater, url: Uri?): View

	override fun getView(position: Int, inflater: LayoutInflater): View {
		val item = get(position)
		// A null item gives a null Uri, which isYoutubeUrl treats as false, so it takes the image
		// branch.
		val url = item?.let { Uri.parse(item) }

		return if (isYoutubeUrl(url)) {
			getYouTubeView(inflater, url)
		} else {
			getImageView(inflater, item, position)
		}
	}

	override fun onRemoveView(view: View) {
	}

}
