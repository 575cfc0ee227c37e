/*
 * Shows every selected filter value as a removable chip inside a flexbox, with a count in
 * parentheses and a container that hides itself when nothing is selected. The view is inflated
 * from XML, and binding exists only after onFinishInflate, so setFilter and setFilterClientSide
 * must run after that. setFilter pulls values from a FilterController and keeps only the selected
 * non-title ones. setFilterClientSide shows its list as given, without filtering. Both rebuild the
 * chips from scratch, and each chip click is passed to the listener set through
 * addRemoveFilterListener.
 */
package ua.telviro.ui.products.filter.updated.view.preview.all

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bank.StringUtils2

import java.util.ArrayList

import ua.telviro.R
import ua.telviro.databinding.FilterAllSelectedBinding
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.updated.interfaces.IRemoveFilterListener
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterColorView
import ua.telviro.ui.products.filter.updated.view.header.SelectedFilterView

class AllSelectedFiltersView : LinearLayout {
  /**
   * Must be set through addRemoveFilterListener before any chip is clicked, or the click handler
   * throws UninitializedPropertyAccessException.
   */
  lateinit var iRemoveFilterListener: IRemoveFilterListener
  /**
   * Only setFilterClientSide reads this field, when it binds plain chips. setFilter uses its own
   * parameter and never assigns the field, so callers of setFilterClientSide must assign it first.
   */
  lateinit var filterController: FilterController
  var mInflater: LayoutInflater

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    mInflater = LayoutInflater.from(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    mInflater = LayoutInflater.from(context)
  }

  fun addRemoveFilterListener(iRemoveFilterListener: IRemoveFilterListener) {
    this.iRemoveFilterListener = iRemoveFilterListener
  }

  lateinit var binding: FilterAllSelectedBinding
  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = FilterAllSelectedBinding.bind(this)
  }

  @SuppressLint("SetTextI18n")
  fun setFilter(filterController: FilterController) {
    val listFilers = filterController.getAllSelectedFilterValuesUpdated()
    // Cleared first so that repeated calls replace the chips instead of appending duplicates.
    binding.allSelectedFiltersFlexboxLayout.removeAllViews()


    val selectedList = ArrayList<FilterValue>()
    listFilers.forEach {
      // Title entries are skipped even when flagged selected; for example, [title, A selected, B
      // unselected] yields one chip for A and the text " (1)".
      val selected = !it.isTitle && it.isSelected
      if (selected) {
        selectedList.add(it)
      }
    }

    selectedList.forEach { filterValue: FilterValue ->
      var colorView: View? = null
      // Color filters get a swatch view, all others a plain one
      if (StringUtils2.matches(filterValue.widget!!, "color", false)) {
        colorView = mInflater.inflate(R.layout.all_selected_filter_color_view, binding.allSelectedFiltersFlexboxLayout, false) as SelectedFilterColorView
      } else {
        colorView = mInflater.inflate(R.layout.all_selected_filter_view, binding.allSelectedFiltersFlexboxLayout, false) as SelectedFilterView
      }

      // Only plain chips receive the controller when bound; swatch chips bind from the value
      // alone.
      if (colorView is SelectedFilterColorView) {
        colorView.bind(filterValue)
      } else if (colorView is SelectedFilterView) {
        colorView.bind(filterValue, filterController)
      }
      // The handler captures this chip's own FilterValue and only reports it. The chip stays on
      // screen until the owner calls setFilter or setFilterClientSide again.
      colorView.setOnClickListener { view ->
        iRemoveFilterListener.removeFilter(filterValue)
      }
      binding.allSelectedFiltersFlexboxLayout.addView(colorView)
    }
    // The text is a leading space plus the count in parentheses, for example " (3)" for three
    // chips.
    binding.selectedAllFiltersCount.text = " (${selectedList.size})"
    // GONE rather than INVISIBLE, so an empty container takes no layout space.
    binding.allSelectedContainer.visibility = if (selectedList.isEmpty()) View.GONE else View.VISIBLE
  }

  /**
   * Same rebuild as setFilter, but every entry in filterValueList becomes a chip, with no title or
   * isSelected check. Plain chips are bound with the filterController field, not a parameter.
   */
  @SuppressLint("SetTextI18n")
  fun setFilterClientSide(filterValueList: List<FilterValue>) {
    binding.allSelectedFiltersFlexboxLayout.removeAllViews()


    filterValueList.forEach { filterValue: FilterValue ->
      var colorView: View? = null
      // Color filters get a swatch view, all others a plain one
      if (StringUtils2.matches(filterValue.widget!!, "color", false)) {
        colorView = mInflater.inflate(R.layout.all_selected_filter_color_view, binding.allSelectedFiltersFlexboxLayout, false) as SelectedFilterColorView
      } else {
        colorView = mInflater.inflate(R.layout.all_selected_filter_view, binding.allSelectedFiltersFlexboxLayout, false) as SelectedFilterView
      }

      if (colorView is SelectedFilterColorView) {
        colorView.bind(filterValue)
      } else if (colorView is SelectedFilterView) {
        colorView.bind(filterValue, this.filterController)
      }
      colorView.setOnClickListener { view ->
        iRemoveFilterListener.removeFilter(filterValue)
      }
      binding.allSelectedFiltersFlexboxLayout.addView(colorView)
    }
    binding.selectedAllFiltersCount.text = " (${filterValueList.size})"
    binding.allSelectedContainer.visibility = if (filterValueList.isEmpty()) View.GONE else View.VISIBLE
  }
}
