/*
 * Card that holds a map/list toggle and a filter toggle. Its view binding is created in
 * onFinishInflate, and bind must be called after that to wire the map/list toggle to a callback.
 * The filter button only flips its own selected state.
 */
package ua.telviro.ui.address.offices.map

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import ua.telviro.R
import ua.telviro.databinding.PostOfficeFloatingButtonsBinding

class PostOfficesFloatButtons : CardView {

    interface IShowMapOrList {

        fun showMap(isMap: Boolean)

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
                : super(context, attrs, defStyle)

    /**
     * Set only in onFinishInflate, so using it before inflation finishes throws.
     */
    lateinit var binding: PostOfficeFloatingButtonsBinding

    fun bind(iShowMapOrList: IShowMapOrList) {
        binding.mapListSelector
            .setOnClickListener { changeButton(iShowMapOrList) }
    }

    /**
     * Flips the selected state, then reports it through the callback. For example, going from
     * unselected to selected calls showMap(true) and sets the label to the posts_list string.
     */
    fun changeButton(iShowMapOrList: IShowMapOrList) {
        binding.postsListMapImage.isSelected =
            !binding.postsListMapImage.isSelected

        binding.postsListMapText.text =
            if (binding.postsListMapImage.isSelected) {
                iShowMapOrList.showMap(true)
                resources.getString(R.string.posts_list)
            } else {
                iShowMapOrList.showMap(false)
                resources.getString(R.string.posts_map)
            }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PostOfficeFloatingButtonsBinding.bind(this)
        binding.apply {
            // Only toggles the image's selected state and sends no callback.
            openPostFilter.setOnClickListener {
                postsFilterImage.isSelected =
                    !postsFilterImage.isSelected
            }
        }
    }

}
