/*
 * Wraps an inflated text field in a TextInputLayout and checks the entered text against a
 * component's format pattern. Every constructor inflates the binding, so setComponent can set the
 * hint and the starting text. On focus change the text is trimmed. A changed value that matches
 * the pattern goes to the caller, and one that does not shows formatHint as the layout error.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import ua.telviro.data.rest.entities.api2.onboarding.TextInputComponent
import ua.telviro.databinding.OnboardingTextInputFieldBinding

class OnboardingTextInputField : TextInputLayout {
    private lateinit var binding: OnboardingTextInputFieldBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        binding = OnboardingTextInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setComponent(component: TextInputComponent, onChangeListener: (String) -> Unit) {
        // This value is captured once here, and later updateView calls do not change what counts
        // as an unchanged value.
        val initialValue = component.value

        binding.textLayout.hint = component.placeholder
        binding.field.setText(initialValue)

        // The listener runs on both gaining and losing focus, so the text is trimmed each time: "
        // 42 " becomes "42" before it is compared.
        binding.field.setOnFocusChangeListener { _, hasFocus ->
            binding.field.setText(binding.field.text?.trim())

            val fieldValue = binding.field.text.toString()

            // Validate only when the field loses focus with a changed, non-empty value
            if (!hasFocus && fieldValue != initialValue && fieldValue.isNotEmpty()) {
                // With a null formatPattern the result is null rather than true, so the value is
                // not reported and formatHint is shown.
                error = if (component.formatPattern?.toRegex()?.matches(fieldValue) == true) {
                    // Only values matching the pattern are reported, exactly as typed.
                    onChangeListener(fieldValue)
                    null
                } else {
                    component.formatHint
                }
            }
        }
    }

    /**
     * A null value leaves the current text unchanged, and setting text this way runs no
     * validation.
     */
    fun updateView(value: String?) {
        if (value != null) {
            binding.field.setText(value)
        }
    }


}
