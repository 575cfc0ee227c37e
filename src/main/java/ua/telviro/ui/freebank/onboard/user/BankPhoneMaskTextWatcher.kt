package ua.telviro.ui.freebank.onboard.user

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.min

/**
 * Formats digits as "(XXX) XXX-XX-XX" while typing and keeps the caret after the same count of
 * digits it had right after the edit, before formatting.
 */
class BankPhoneMaskTextWatcher(
    private val editText: EditText,
    private val iphoneChanged: IphoneChanged
) : TextWatcher {

    /**
     * Guards against re-entry: setText inside afterTextChanged fires this watcher again.
     */
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating) return
        if (s == null) return

        isUpdating = true

        // Получаем текущий текст и удаляем все нецифровые символы
        val digits = s.toString().filter { it.isDigit() }
        // Counts digits left of the caret in the edited text, so the caret can be placed by digit
        // count, not raw index, after separators move.
        val digitsBeforeCaret = s.substring(0, editText.selectionStart).count { it.isDigit() }

        // Форматируем номер телефона
        val formatted = formatPhoneNumber(digits)

        // Устанавливаем отформатированный текст
        editText.setText(formatted)

        // Восстанавливаем позицию курсора
        val newCursorPosition = findPositionAfterFormatting(formatted, digitsBeforeCaret)
        // Clamped because the watcher's result may in theory exceed the new text length.
        editText.setSelection(min(newCursorPosition, formatted.length))

        isUpdating = false

        iphoneChanged.changed()
    }

    /**
     * Digits past the tenth are dropped; e.g. "0501234567" becomes "(050) 123-45-67", and "05"
     * becomes "(05".
     */
    private fun formatPhoneNumber(phone: String): String {
        val sb = StringBuilder()
        if (phone.isEmpty()) return ""
        sb.append("(")
        sb.append(phone.substring(0, min(3, phone.length)))
        if (phone.length > 3) {
            sb.append(") ")
            sb.append(phone.substring(3, min(6, phone.length)))
            if (phone.length > 6) {
                sb.append("-")
                sb.append(phone.substring(6, min(8, phone.length)))
                if (phone.length > 8) {
                    sb.append("-")
                    sb.append(phone.substring(8, min(10, phone.length)))
                }
            }
        }
        return sb.toString()
    }

    private fun findPositionAfterFormatting(formatted: String, digitsBeforeCursor: Int): Int {
        var count = 0
        for (i in formatted.indices) {
            if (formatted[i].isDigit()) {
                count++
                if (count == digitsBeforeCursor) {
                    return i + 1 // Позиция после i-го символа
                }
            }
        }
        // Also reached when digitsBeforeCursor is 0, so a caret at the start jumps to the end.
        return formatted.length // Если не нашли, ставим курсор в конец
    }
}
