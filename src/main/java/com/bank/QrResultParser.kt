package com.bank

import android.content.Context
import androidx.core.content.ContextCompat
import com.bank.domain.model.Result
import com.bank.domain.model.sharedevent.SharedEvent
import com.rebbix.telviro.R
import java.text.SimpleDateFormat

object QrResultParser {

    /**
     * SimpleDateFormat is not thread-safe, and this one instance is shared by every caller of the
     * object, so parsing from several threads at once can corrupt results.
     */
    val dateFormat = SimpleDateFormat("yyMMddHHmmss")

    /**
     * Any exception while splitting or decoding yields an event with six empty strings rather than
     * an error, so callers cannot tell a bad payload from an empty one.
     */
    fun decodeIbanQr(byteArray: ByteArray): SharedEvent.IbanFromQREvent {
        return try {
            // The line-break positions from lineBreakAt drive the split, so field numbers below
            // are positions in that split, not byte offsets.
            val index = BankUtils.lineBreakAt(3, byteArray)
            val lines = BankUtils.splitByDelimiter(byteArray, index)
            // Line 2 names the charset used to decode every later field, so it is read as UTF-8
            // first; a missing line gives the text "null" as the charset name.
            val charsetName = lines.getOrNull(2)?.let { BankUtils.decodeUtf8(it) }.toString()
            // Missing required fields become the text "null" via toString(), while optional fields
            // stay real nulls.
            SharedEvent.IbanFromQREvent(
                charsetName,
                lines.getOrNull(5)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                lines.getOrNull(6)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                lines.getOrNull(7)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                lines.getOrNull(8)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                lines.getOrNull(11)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                lines.getOrNull(9)?.let { BankUtils.decodeWithCharset(charsetName, it) },
                lines.getOrNull(10)?.let { BankUtils.decodeWithCharset(charsetName, it) },
                lines.getOrNull(12)?.let { BankUtils.decodeWithCharset(charsetName, it) },
                when (lines.getOrNull(3)?.let { BankUtils.decodeWithCharset(charsetName, it) }) {
                    "UCT" -> SharedEvent.IbanFromQREvent.TransferType.CreditTransfer
                    "XCT" -> SharedEvent.IbanFromQREvent.TransferType.InstantOrCreditTransfer
                    "ICT" -> SharedEvent.IbanFromQREvent.TransferType.InstantCreditTransfer
                    else -> null
                },
                try {
                    // Line 14 is read as yyMMddHHmmss, e.g. 240131235959; an absent line parses ""
                    // and, like any bad date, becomes null instead of failing the whole event.
                    dateFormat.parse(lines.getOrNull(14)?.let { BankUtils.decodeWithCharset(charsetName, it) } ?: "")
                } catch (e: Exception) {
                    null
                },
                lines.getOrNull(13)?.let { BankUtils.decodeWithCharset(charsetName, it) },
                lines.getOrNull(1)?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString()
            )
        } catch (e: Exception) {
            // Only the first six fields are set here, so the fallback event carries no transfer
            // type, date or application id.
            SharedEvent.IbanFromQREvent("", "", "", "", "", "")
        }
    }

    /**
     * Parses QR code data based on the incoming link and extracts the IBAN details.
     *
     * This function handles multiple formats of QR codes:
     * 1. Links starting with `https://bank.gov.ua/qr/` (Specific bank format).
     * 2. Links starting with `https://qr.bank.gov.ua` (Specific bank format).
     * 3. Plain text data (Specific bank format).
     * 4. Any other string containing a UA IBAN (Universal fallback).
     *
     * @param context Context for accessing resources like string messages.
     * @param qrCodeData The raw string data scanned from the QR code.
     * @return `Result<SharedEvent.IbanFromQREvent>` containing the IBAN data on success or an error message on failure.
     */
    fun parseQrCode(context: Context, qrCodeData: String): Result<SharedEvent.IbanFromQREvent> {

        // --- Case 1 & 2: Specific dynamic QR links (bank.gov.ua) ---
        if (qrCodeData.startsWith("https://bank.gov.ua/qr/")) {
            // The rest of the link is handed to Base64 decoding as-is; any query string or
            // fragment stays in it.
            val data = qrCodeData.removePrefix("https://bank.gov.ua/qr/")
            return Result.success(decodeIbanQr(BankUtils.decodeBase64(data)))
        }

        // This prefix has no trailing slash, so a leading "/" is dropped separately before the
        // data reaches the Base64 decoder.
        if (qrCodeData.startsWith("https://qr.bank.gov.ua")) {
            val data = qrCodeData.removePrefix("https://qr.bank.gov.ua").removePrefix("/")
            return Result.success(decodeIbanQr(BankUtils.decodeBase64(data)))
        }

        // --- Case 3: Specific embedded data format (index 23) ---
        val rawBytes = qrCodeData.toByteArray()
        // A non-empty result means the plain text has the line structure this format needs; an
        // empty one falls through to the IBAN search.
        val embeddedIndex = BankUtils.lineBreakAt(23, rawBytes)

        if (embeddedIndex.isNotEmpty()) {
            try {
                // Unlike decodeIbanQr, plain indexing is used, so a short payload throws and is
                // turned into the error result below.
                val lines = BankUtils.splitByDelimiter(rawBytes, embeddedIndex)
                // Here the charset sits on line 3, one later than in the Base64 format, so every
                // field index is shifted by one.
                val charsetName = lines[3]?.let { BankUtils.decodeUtf8(it) }.toString()
                return Result.success(
                    SharedEvent.IbanFromQREvent(
                        charsetName,
                        lines[6]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                        lines[7]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                        lines[8]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                        lines[9]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                        lines[12]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString(),
                        applicationId = lines[2]?.let { BankUtils.decodeWithCharset(charsetName, it) }.toString()
                    )
                )
            } catch (e: Exception) {
                return Result.failure(
                    Result.Error(
                        ContextCompat.getString(context, R.string.put_iban_screen_error_message_iban_not_found)
                    )
                )
            }
        }

        // --- Case 4: Search for any UA IBAN pattern (Fallback) ---
        val matcher = "UA\\d{27}".toPattern().matcher(qrCodeData)

        // Only the first match of "UA" plus 27 digits is taken, e.g. a 29-character IBAN inside
        // longer text.
        if (matcher.find()) {
            matcher.group(0)?.let {
                // A match of this pattern always has 29 characters, so the blank branch is never
                // taken.
                return if (it.isNotBlank()) {
                    Result.success(
                        SharedEvent.IbanFromQREvent("", "", it, "", "", "")
                    )
                } else {
                    Result.failure(
                        Result.Error(
                            ContextCompat.getString(
                                context,
                                R.string.put_iban_screen_error_message_iban_not_found
                            )
                        )
                    )
                }
            }
        }

        // If no IBAN found at all
        return Result.failure(
            Result.Error(
                ContextCompat.getString(context, R.string.put_iban_screen_error_message_iban_not_found)
            )
        )
    }
}
