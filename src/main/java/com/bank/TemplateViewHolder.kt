/*
 * Builds and fills one row of a template list in a RecyclerView. The secondary constructor
 * inflates the item layout, and the static bind fills a holder from a Template. bind sets the
 * name, picks a description string from the operation type, shows the logo while hiding the
 * initials, and loads the picture either from the template's inline picture or from its URL. It
 * then wires the click listeners and, as its last step, calls close(true) on swipeRoot.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.templates.Template
import com.bank.domain.model.templates.TemplateOperationType
import com.rebbix.telviro.R

/**
 * The binding's rootView becomes the holder's itemView, so the binding and the item view always
 * belong together.
 */
class TemplateViewHolder private constructor(
  val binding: TemplateItemBinding
) : RecyclerView.ViewHolder(binding.rootView) {

  /**
   * viewType is ignored, so every view type gets the same layout; the parent only supplies the
   * context for the inflater.
   */
  constructor(parent: ViewGroup, viewType: Int) : this(
    TemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent)
  )

  companion object {
    // Lets Java callers write TemplateViewHolder.bind(...) without going through Companion.
    @JvmStatic
    fun bind(
      holder: TemplateViewHolder,
      template: Template,
      onClick: ((Template) -> Unit)?
    ) {
      // Inside this block the later lines reach llTemplateContainer, clEditTemplate,
      // clDeleteTemplate and swipeRoot directly; the lines that spell out holder.binding refer to
      // the same object.
      with(holder.binding) {
        holder.binding.tvTemplateName.text = template.name

        val tvTypeTemplate = holder.binding.tvTemplateDescription

        // The description is made visible for every operation type, because each type below maps
        // to a string.
        ViewUtils.show(tvTypeTemplate)

        // This when is an expression with no else branch, so it must cover every
        // TemplateOperationType; adding a constant will not compile until it gets a string here.
        // P2P and plain transfer share one string, and other-bank and IBAN share another.
        tvTypeTemplate.text =
          when (template.operationType) {
            TemplateOperationType.CDB_IBANK_TRANSFER ->
              holder.itemView.context.getString(R.string.template_transfer)

            TemplateOperationType.CDB_IBANK_MOBILE_REFILL ->
              holder.itemView.context.getString(R.string.top_up_phone_title)

            TemplateOperationType.CDB_IBANK_TRANSFER_P2P ->
              holder.itemView.context.getString(R.string.template_transfer)

            TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK, TemplateOperationType.CDB_IBANK_TRANSFER_IBAN ->
              holder.itemView.context.getString(R.string.put_iban_screen_title)

            TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN ->
              holder.itemView.context.getString(R.string.template_from_othercard)

            TemplateOperationType.CDB_IBANK_UTILITIES ->
              holder.itemView.context.getString(R.string.other_pay_services_payment)

            TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P ->
              holder.itemView.context.getString(R.string.template_transfer_by_phone)
          }

        val tvTitleTemplate = holder.binding.tvInitials
        val ivAvatar = holder.binding.ivLogo
        // Every branch shows ivAvatar and hides tvInitials, so tvInitials is never visible after a
        // bind; the branches differ only in how the picture is loaded.
        when (template.operationType) {
          TemplateOperationType.CDB_IBANK_TRANSFER -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            // A non-empty picture takes precedence over pictureUrl and is passed to
            // ImageLoader.load as-is with circle cropping. For example, picture "" with a
            // pictureUrl set leads to the URL load in the else branch.
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_MOBILE_REFILL -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_TRANSFER_P2P -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_TRANSFER_OTHER_BANK,
          TemplateOperationType.CDB_IBANK_TRANSFER_IBAN -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_TRANSFER_P2P_IN -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_UTILITIES -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            // Utilities is the only type whose picture is treated as base64: it is decoded with
            // BankUtils.base64ToBytes and loaded through loadBytes without circle = true, unlike
            // every other branch.
            if (template.picture.isNotEmpty()) {
              ImageLoader.loadBytes(
                ivAvatar,
                BankUtils.base64ToBytes(template.picture)
              )
            } else {
              // When there is no inline picture, utilities fall back to the same circular URL load
              // as the other types.
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }

          TemplateOperationType.CDB_IBANK_TRANSFER_MOBILE_P2P -> {
            ViewUtils.show(ivAvatar)
            ViewUtils.hide(tvTitleTemplate)
            if (template.picture.isNotEmpty()) {
              ImageLoader.load(
                ivAvatar,
                template.picture,
                circle = true
              )
            } else {
              ImageLoader.load(
                ivAvatar,
                template.pictureUrl,
                circle = true
              )
            }
          }
        }

        // Only the container forwards the click; the handler gets the template bound here, and
        // without a handler the click does nothing.
        llTemplateContainer.setOnClickListener { onClick?.invoke(template) }
        // edit and delete are bound without a handler
        clEditTemplate.setOnClickListener { }
        clDeleteTemplate.setOnClickListener { }

        // Runs after all listeners are set, so every bind ends with swipeRoot closed through
        // close(true).
        swipeRoot.close(true)
      }
    }
  }
}
