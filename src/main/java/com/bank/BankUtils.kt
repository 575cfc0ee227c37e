/*
 * Collects stateless helpers in a companion object: amount and card-number formatting, Base64 and
 * charset decoding, RSA key generation and Base64 key conversion, in-place decryption of card
 * fields, list lookups for payment senders and recipients, byte splitting, and small Android calls
 * for clipboard, keyboard and colors. No helper keeps mutable state; the only stored value is
 * utcZone. The key encoders and decoders pair up, PKCS#8 for private keys and X.509 for public
 * keys, both as single-line NO_WRAP Base64.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.bank.data.keystore.RSA
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.TemplateSenderType
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.bouncycastle.jce.provider.BouncyCastleProvider

class BankUtils {

    companion object {
        /**
         * Each run of four characters gets a trailing space and trimEnd drops the last one, so
         * "1234567890123456" becomes "1234 5678 9012 3456" and "12345" becomes "1234 5".
         */
        fun formatCardNumber(string: String): String {
            val pattern = "$0 "
            val result = string.replace("....".toRegex(), pattern)
            return result.trimEnd()
        }

        /**
         * Converts a decimal amount string to hundredths: the part before the last dot is
         * multiplied by 100 and the digits after it are added, with a single digit read as tens.
         * Traces: "12" gives 1200, "12." gives 1200, "12.5" gives 1250, "12.05" gives 1205. Text
         * with no digits before the dot, such as ".5", or with non-digit characters makes parseInt
         * throw NumberFormatException.
         */
        fun amountToMinorUnits(value: String): Int {
            var minUnitAmount = 0

            if (!value.contains(".")) {
                minUnitAmount = Integer.parseInt(value) * 100
            } else if (value.contains(".")) {
                val initialValue = value.substring(0, value.indexOfLast { it == '.' })
                minUnitAmount = Integer.parseInt(initialValue) * 100

                if (value.last() != '.') {
                    val decimalAmount = if (value.substring(value.indexOfLast { it == '.' } + 1)
                            .length == 1
                    ) {
                        // A lone "0" is read as is, so "12.0" gives 1200.
                        if (value.substring(value.indexOfLast { it == '.' } + 1) == "0") {
                            Integer.parseInt(value.substring(value.indexOfLast { it == '.' } + 1))
                        } else {
                            Integer.parseInt(
                                value.substring(value.indexOfLast { it == '.' } + 1) + "0"
                            )
                        }
                    } else {
                        Integer.parseInt(value.substring(value.indexOfLast { it == '.' } + 1))
                    }
                    minUnitAmount += decimalAmount
                }
            }
            return minUnitAmount
        }

        /**
         * Code "1" and every unrecognized code decode as UTF-8; only "2" selects windows-1251.
         */
        fun decodeWithCharset(charsetType: String, byteArray: ByteArray): String {
            return when (charsetType) {
                "1" -> {
                    val defaultCharset = Charset.forName("UTF-8")
                    String(byteArray, defaultCharset)
                }
                "2" -> {
                    val defaultCharset = Charset.forName("windows-1251")
                    String(byteArray, defaultCharset)
                }
                else -> {
                    String(byteArray, Charset.forName("UTF-8"))
                }
            }
        }

        /**
         * If the service lookup yields null, nothing is copied; the clip carries the label "text".
         */
        fun copyToClipboard(text: String, fragmentActivity: FragmentActivity) {
            val clipboard =
                fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("text", text)
            clipboard?.setPrimaryClip(clip)
        }

        /**
         * Uses the URL-safe alphabet, where - and _ stand in for + and /; base64ToBytes below uses
         * the standard alphabet instead.
         */
        fun decodeBase64(signature: String?): ByteArray {
            return Base64.decode(signature, Base64.URL_SAFE)
        }

        /**
         * Расшифровывает значение; null и пустая строка возвращаются как есть.
         */
        fun RSA.decryptValue(value: String?): String? {
            if (value != null && value.isNotEmpty()) {
                return decrypt(value)
            }
            return value
        }

        /**
         * Changes the card's data in place, turning each null result into an empty string; empty
         * fields are passed through without decryption.
         */
        fun Card.decryptCardData(rsa: RSA) {
            data.unmaskedNumber = rsa.decryptValue(data.unmaskedNumber) ?: ""

            data.expireYear = rsa.decryptValue(data.expireYear) ?: ""

            data.expireMonth = rsa.decryptValue(data.expireMonth) ?: ""
        }

        fun generateRsaKeyPair(): KeyPair {
            // Adding a provider that is already installed leaves the provider list unchanged, so
            // repeated calls keep one registered copy; keys are 2048 bits.
            Security.addProvider(BouncyCastleProvider())
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
            keyPairGenerator.initialize(2048)
            return keyPairGenerator.generateKeyPair()
        }

        fun decodeUtf8(byteArray: ByteArray): String {
            val defaultCharset = Charset.forName("UTF-8")
            return String(byteArray, defaultCharset)
        }

        /**
         Функция для преобразования кода валюты в его символ.

         :param: currencyISO Код валюты (например, RUB, USD, EUR).
         :Returns: Символ валюты или сам код, если символ неизвестен
         */
        fun currencySymbol(currencyISO: String): String {
            // Only these six codes map to symbols; any other code, RUB included, is returned
            // unchanged.
            return when (currencyISO) {
                "CHF" -> "₣"
                "EUR" -> "€"
                "GBP" -> "£"
                "PLN" -> "zł"
                "UAH" -> "₴"
                "USD" -> "$"
                else -> currencyISO
            }
        }


        /**
         * Returns the line break starting at index: a lone '\n' gives 1 byte and "\r\n" gives 2.
         * Anything else gives an empty array, including when index or index + 1 is past the end.
         */
        fun lineBreakAt(index: Int, array: ByteArray): ByteArray {
            try {
                if (array[index] == '\n'.code.toByte() && array[index + 1] != '\r'.code.toByte()) {

                    return byteArrayOf(array[index])
                } else if (array[index] == '\r'.code.toByte() && array[index + 1] == '\n'.code.toByte()) {
                    return byteArrayOf(array[index], array[index + 1])
                }
            } catch (e: Exception) {
                return byteArrayOf()
            }

            return byteArrayOf()
        }

        /**
         * The spec is built only to read back the same encoded bytes, which are then written as
         * one line of Base64; decodePrivateKey reverses this.
         */
        fun encodePrivateKey(key: PrivateKey?): String {
            val keySpec = PKCS8EncodedKeySpec(key?.encoded)
            val encodedKey: ByteArray = keySpec.encoded
            return Base64.encodeToString(encodedKey, Base64.NO_WRAP)
        }

        /**
         * Expects NO_WRAP Base64 of PKCS#8 bytes as produced by encodePrivateKey; malformed Base64
         * throws IllegalArgumentException and bytes that are not a valid key throw
         * InvalidKeySpecException.
         */
        fun decodePrivateKey(base64String: String): PrivateKey {
            val encodedKey = Base64.decode(base64String, Base64.NO_WRAP)
            val factory = KeyFactory.getInstance("RSA")
            return factory.generatePrivate(PKCS8EncodedKeySpec(encodedKey))
        }

        /**
         * Same as encodePrivateKey but for X.509 public-key bytes, read back by decodePublicKey.
         */
        fun encodePublicKey(key: PublicKey?): String {
            val keySpec = X509EncodedKeySpec(key?.encoded)
            val encodedKey: ByteArray = keySpec.encoded
            return Base64.encodeToString(encodedKey, Base64.NO_WRAP)
        }

        fun decodePublicKey(base64String: String): PublicKey {
            val encodedKey = Base64.decode(base64String, Base64.NO_WRAP)
            val factory = KeyFactory.getInstance("RSA")
            return factory.generatePublic(X509EncodedKeySpec(encodedKey))
        }

        /**
         * Cards match on id and accounts on iban; the result is -1 when nothing matches, and 0,
         * the first position, for any other sender type.
         */
        fun indexOfSender(
            cardsAndAccounts: List<Parcelable>,
            sender: TemplateSenderType,
            senderId: String
        ): Int {
            return when (sender) {
                TemplateSenderType.Card -> {
                    cardsAndAccounts.indexOfFirst { it is Card && it.id == senderId }
                }
                TemplateSenderType.Account -> {
                    cardsAndAccounts.indexOfFirst { it is Account && it.iban == senderId }
                }
                else -> {
                    0
                }
            }
        }

        /**
         * HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        }

        /**
         * Follows the same rules as indexOfSender, taking the id or iban from the P2P item: -1
         * when absent, 0 for other item kinds.
         */
        fun indexOfP2pRecipient(p2pItem: P2pItem, cardsAndAccounts: ArrayList<Parcelable>): Int {
            return when (p2pItem) {
                is P2pItem.Payment.Card -> {
                    cardsAndAccounts.indexOfFirst { it is Card && it.id == p2pItem.id }
                }

                is P2pItem.Payment.Account -> {
                    cardsAndAccounts.indexOfFirst { it is Account && it.iban == p2pItem.iban }
                }
                else -> 0
            }
        }

        /**
         * Parsing is strict, so "13/25" or text not in MM/yy form throws ParseException; the
         * parsed date is the first day of that month at midnight. It is compared with the last day
         * of the previous month at the current time of day, so the result is true only when the
         * expiry month lies before the current month: on 15 March 2025 "02/25" gives true and
         * "03/25" gives false.
         */
        @SuppressLint("SimpleDateFormat")
        fun isExpiryNotPassed(formattedDate: String): Boolean {
            val dateFormat = SimpleDateFormat("MM/yy")
            dateFormat.isLenient = false
            val expiryDate = dateFormat.parse(formattedDate)

            if (expiryDate != null) {
                val calendar = Calendar.getInstance()
                calendar.isLenient = true
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val expiryMoment = calendar.time
                return expiryDate.before(expiryMoment)
            }
            return false
        }

        /**
         * Groups like formatCardNumber, "12345" becoming "1234 5", but joins the chunks instead of
         * trimming a trailing space.
         */
        fun String.formatWithSpaces(): String {
            return this.chunked(4).joinToString(" ")
        }

        /**
         * Any exception from parsing, including for null or unrecognized text, yields null.
         */
        fun parseColorOrNull(tintColor: String?): Int? {
            return try {
                Color.parseColor(tintColor)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Rounds to two places half-up, so "12.345" gives 12.35, "12.344" gives 12.34 and "5"
         * gives 5.00; non-numeric text throws NumberFormatException.
         */
        fun parseMoney(value: String): BigDecimal {
            return value.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        }

        /**
         * Splits array at each occurrence of delimiter and drops the delimiters: with delimiter
         * "," the bytes "a,b,,c" give "a", "b", "" and "c", and a leading delimiter gives an empty
         * first piece. A trailing delimiter adds no empty last piece, an empty array or empty
         * delimiter gives an empty list, and a non-empty array shorter than the delimiter comes
         * back whole.
         */
        fun splitByDelimiter(array: ByteArray, delimiter: ByteArray): ArrayList<ByteArray> {
            val listOfArrays = arrayListOf<ByteArray>()

            if (delimiter.isEmpty()) {
                return listOfArrays
            }

            val separatorLen = delimiter.size
            var start = 0
            var end = 0

            // The bound keeps end + i inside the array while the delimiter bytes are compared.
            while (end < array.size - separatorLen + 1) {
                var found = true

                for ((i, byte) in delimiter.withIndex()) {
                    if (byte != array[end + i]) {
                        found = false
                        break
                    }
                }

                if (found) {
                    if (start != end) {
                        listOfArrays.add(array.copyOfRange(fromIndex = start, toIndex = end))
                    } else if (start == end) {
                        listOfArrays.add(array.copyOfRange(fromIndex = start, toIndex = end))
                    }
                    // Matches never overlap: scanning resumes right after the matched delimiter.
                    start = end + separatorLen
                    end = start
                } else {
                    end += 1
                }
            }

            // Adds the bytes after the last delimiter unless that delimiter ended exactly at the
            // array's end.
            if (start != array.size) {
                listOfArrays.add(array.copyOfRange(fromIndex = start, toIndex = array.size))
            }

            return listOfArrays
        }

        /**
         * Uses the standard alphabet with default flags, unlike decodeBase64's URL-safe mode.
         */
        fun String.base64ToBytes(): ByteArray {
            return Base64.decode(this, Base64.DEFAULT)
        }

        /**
         * Created once with the companion object and shared by all callers.
         */
        val utcZone = TimeZone.getTimeZone("UTC")
    }
}
