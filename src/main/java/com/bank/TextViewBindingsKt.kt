/*
 * TextView extensions that fill a view with a formatted amount and optional currency, give it a
 * round initials avatar on a random colour, or bold its leading characters. Each one writes the
 * view's text, and the avatar also sets its background, instead of returning a value.
 */
package com.bank

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.bank.domain.utils.ContactColors
import com.rebbix.telviro.R

fun TextView.setAmountText(
  amount: Number,
  currencyCode: String?,
  hasCommission: Boolean = false,
  hasSignificantDigits: Boolean = false,
  textString: String = "",
  truncateLongSum: Boolean = false
) {
  // With a commission the amount keeps two decimals; otherwise toInt() drops the fraction before
  // formatting, so 12.75 becomes 12.
  val formattedAmount = if (hasCommission) {
    AmountFormatter.formatAmount(amount, isSpace = true, truncateLongSum, 2)
  } else {
    AmountFormatter.formatWholeAmount(amount.toInt(), isShortAmount = false, truncateLongSum)
  }
  if (currencyCode != null) {
    // Styling applies only when all three flags agree; in every other case the currency is
    // appended as plain text.
    if (hasCommission && hasSignificantDigits && !truncateLongSum) {
      val mainPart = "$formattedAmount $currencyCode"
      val spannableText = SpannableString(mainPart)

      // the last four characters get the reduced style
      val styledPartStart = mainPart.length - 4
      // With "12.50 USD" the length is 9, so the span starts at 5 and covers " USD", the space and
      // a three-letter code.
      spannableText.setSpan(
        RelativeSizeSpan(0.6f),
        styledPartStart,
        mainPart.length,
        0
      )
      spannableText.setSpan(
        BaselineShiftSpan(0f),
        styledPartStart,
        mainPart.length,
        0
      )

      // Concatenating with TextUtils keeps the spans, so a prefix does not lose the reduced size.
      val resultText = if (textString.isEmpty()) {
        spannableText
      } else {
        TextUtils.concat("$textString ", spannableText)
      }

      text = resultText
    } else {
      val resultText = if (textString.isEmpty()) {
        "$formattedAmount $currencyCode"
      } else {
        "$textString $formattedAmount $currencyCode"
      }

      text = resultText
    }
  } else {
    // With no currency code the text is only the formatted amount, with the prefix if one is
    // given.
    text = if (textString.isEmpty()) {
      formattedAmount.toString()
    } else {
      "$textString $formattedAmount"
    }
  }
}

fun TextView.setInitialsAvatar(name: String) {
  val gradientDrawable = GradientDrawable().apply {
    // The corner radius is half the settings icon dimension, passed through scaleByDensity.
    cornerRadius = resources.scaleByDensity(
      resources.getDimension(R.dimen.settings_icon_size) / 2
    )
    // A new random colour is picked on every call; Color.parseColor throws
    // IllegalArgumentException if the chosen entry is not a parsable colour string.
    setColor(Color.parseColor(ContactColors.list.random() as String))
  }

  background = gradientDrawable

  // Splitting on single spaces yields empty pieces for doubled spaces, and these add nothing;
  // "Anna Maria Lee" gives "AML", then take(2) leaves "AM".
  val initials = name
    .split(" ")
    .map {
      it.firstOrNull() ?: ""
    }
    .joinToString("")

  text = initials.take(2)
}

fun TextView.setBoldTextOfLength(
  text: String,
  end: Int
) {
  val styleSpan = StyleSpan(Typeface.BOLD)
  val boldText = SpannableString(text)

  // Characters from 0 up to end are bold, so "Balance 100" with end 7 bolds "Balance"; end must
  // lie within 0..text.length or setSpan throws.
  boldText.setSpan(styleSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

  // The parameter named text shadows the property, so this.text is needed to assign the view's
  // text.
  this.text = boldText
}
