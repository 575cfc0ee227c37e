/*
 * Shows a bottom sheet in which each group of a SelectGroupedComponent gets a tab and a page
 * listing its values. The pager adapter builds one RecyclerView per group and gives it a
 * SelectGroupedValueAdapter. That adapter's callback stores the picked action in selectedAction.
 * The save button passes that value to onSave and closes the sheet, while close only dismisses.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ua.telviro.data.rest.entities.api2.onboarding.SelectGroupedComponent
import ua.telviro.databinding.SelectGroupedValueDialogBinding

/**
 * Bottom sheet of an onboarding grouped select: one tab per group, each listing the group's
 * values. Save hands the last picked value's post URL to [onSave].
 */
class SelectGroupedValueDialog(
    context: Context,
    private val component: SelectGroupedComponent,
    private val onSave: (String) -> Unit
) : BottomSheetDialog(context) {

    private val binding = SelectGroupedValueDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until the user picks a value in this dialog, because a group's preselected value
     * does not set it. Saving without a pick closes the sheet without calling onSave.
     */
    private var selectedAction: String? = null

    init {
        setContentView(binding.root)
        binding.title.text = component.groupsLabel ?: component.label
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // none.
        binding.viewPager.adapter = GroupsPagerAdapter()
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
        binding.close.setOnClickListener { dismiss() }
        binding.saveButton.setOnClickListener {
            // With several groups only the most recent pick is saved, since every tab's callback
            // overwrites the same field.
            selectedAction?.let { onSave(it) }
            dismiss()
        }
    }

    private inner class GroupsPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = component.groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            // The holder is a bare anonymous ViewHolder; the list's adapter is replaced on each
            // bind.
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = component.groups[position]
            (holder.itemView as RecyclerView).adapter =
                SelectGroupedValueAdapter(group, group.selectedValue) { action -> onValueSelected(this@SelectGroupedValueDialog, action) }
        }
    }

    companion object {

        @JvmStatic
        fun configureTab(dialog: SelectGroupedValueDialog, tab: TabLayout.Tab, position: Int) {
            tab.text = dialog.component.groups[position].label
        }

        @JvmStatic
        fun onValueSelected(dialog: SelectGroupedValueDialog, action: String) {
            dialog.selectedAction = action
        }
    }
}
