/*
 * Converts server timestamps into display strings, works out age and elapsed-time checks, and
 * applies localized month names to date formats. Server strings are parsed as GMT with SERVER_DF,
 * and each display method falls back to reformatting the raw text when parsing fails.
 * initDateTimeUtils must run before setMonthNames for the month names from resources to take
 * effect.
 */
package ua.telviro.utils

import android.content.Context
import android.text.TextUtils
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.ProductInfo

object DateTimeUtils {
    private val SERVER_DF: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss", Locale.US
    ).apply { timeZone = TimeZone.getTimeZone("GMT") }

    /**
     * Formats in the zone returned by DeviceUtils.getUATimeZone(), not the device zone.
     */
    private val VIEW_DF: SimpleDateFormat = SimpleDateFormat(
        "dd.MM.yyy", Locale.US
    ).apply { timeZone = DeviceUtils.getUATimeZone() }

    @JvmField
    val VIEW_DF_DD_MMMM_YYYY: SimpleDateFormat = SimpleDateFormat(
        "dd MMMM, yyyy", Locale(LocaleHelper.getLanguage())
    )

    @JvmField
    val VIEW_DF_DD_MMMM_YYYY_WITHOUT_COMMA: SimpleDateFormat = SimpleDateFormat(
            "dd MMMM yyyy", Locale(LocaleHelper.getLanguage())
    )

    /**
     * Holds default-locale names until initDateTimeUtils replaces them.
     */
    private var MONTH_NAMES: DateFormatSymbols =
        DateFormatSymbols.getInstance(Locale.getDefault())

    @JvmStatic
    fun getUserAge(birthday: String): Int {
        // The text must carry an offset or zone for ZonedDateTime.parse; otherwise it throws.
        val date1 =
            ZonedDateTime.parse(birthday, DateTimeFormatter.ISO_DATE_TIME).toLocalDate()
        val date2 = LocalDate.now()
        // Counts completed years only, so one day before the eighteenth anniversary gives 17.
        return Period.between(date1, date2).years
    }

    @JvmStatic
    fun checkUserAgeConfirmData(context: Context, birthday: String?): ProductInfo.AgeConfirmState {
        // Without a birthday, the stored flag counts only if it was updated within 30 days; the
        // default update time of 0 always counts as expired, which gives NOT_CONFIRMED.
        if (birthday == null) {
            val tinyDB = TinyDB(context)
            return if (tinyDB.getBoolean("age_restriction")
                && !isNDaysPassed(tinyDB.getLong("age_restriction_last_update", 0L), 30))
                ProductInfo.AgeConfirmState.CONFIRM_ADULT
            else if (!tinyDB.getBoolean("age_restriction")
                && !isNDaysPassed(tinyDB.getLong("age_restriction_last_update", 0L), 30))
                ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
             else
                ProductInfo.AgeConfirmState.NOT_CONFIRMED
        } else {
            return if (getUserAge(birthday) >= 18) {
                ProductInfo.AgeConfirmState.CONFIRM_ADULT
            } else {
                ProductInfo.AgeConfirmState.CONFIRM_NOT_ADULT
            }
        }
    }

    @JvmStatic
    fun initDateTimeUtils(app: Context) {
        MONTH_NAMES = DateFormatSymbols.getInstance(Locale(LocaleHelper.getLanguage()))
        // The resource arrays override the names that come with the locale.
        MONTH_NAMES.months = app.resources.getStringArray(R.array.months)
        MONTH_NAMES.shortMonths = app.resources.getStringArray(R.array.months_short)
    }

    @JvmStatic
    fun setMonthNames(dateFormat: SimpleDateFormat?) {
        if (dateFormat == null) return
        // Only text-month patterns are changed, so numeric "MM" formats keep their digits.
        if (!TextUtils.isEmpty(dateFormat.toPattern())
            && dateFormat.toPattern().contains("MMM")) {
            dateFormat.dateFormatSymbols = MONTH_NAMES
        }
    }

    @JvmStatic
    fun getDisplayableDate(timeDate: String?, simpleDateFormat: SimpleDateFormat): String {
        if (timeDate == null) return ""
        var fullParseFormat = ""
        try {
            // parse reads from the start of the string and ignores any trailing text after the
            // seconds, such as fractions or an offset.
            val date = SERVER_DF.parse(timeDate)
            fullParseFormat = simpleDateFormat.format(date!!)
        } catch (e: ParseException) {
            var dateTime: String = timeDate
            if (dateTime != null
                && !TextUtils.isEmpty(dateTime)
                && dateTime.indexOf("T") > 0
            ) {
                // When parsing fails, text like yyyy-MM-ddT… becomes yyyy.MM.dd; input without a
                // 'T' after the first character is returned unchanged.
                dateTime =
                    dateTime.substring(0, dateTime.indexOf("T")).replace('-', '.')
            }
            fullParseFormat = dateTime
        }

        return fullParseFormat
    }

    @JvmStatic
    fun getDisplayableDate(timeDate: String?): String? {
        // Unlike the overload above, a null input returns null rather than an empty string.
        if (timeDate == null) return null

        var dateTime: String? = timeDate

        try {
            val date = SERVER_DF.parse(timeDate)
            dateTime = VIEW_DF.format(date!!)
        } catch (e: ParseException) {
            if (dateTime != null && !TextUtils.isEmpty(dateTime)
                && dateTime.indexOf("T") > 0
            ) {
                dateTime =
                    dateTime.substring(0, dateTime.indexOf("T")).replace('-', '.')
            }
        }

        return dateTime
    }

    @JvmStatic
    fun getDate(timeDate: String?): Date? {
        var date: Date? = null
        try {
            // A null input throws at `!!`, and that exception is caught, so both null and
            // unparsable text return null.
            date = SERVER_DF.parse(timeDate!!)
        } catch (ignored: ParseException) {
        } catch (ignored: NullPointerException) {
        }

        return date
    }

    @JvmStatic
    fun isSameDay(savedTime: Long, currentTime: Long): Boolean {
        // Both calendars use the device default zone, so the day boundary follows local time.
        val calCurrent = Calendar.getInstance()
        val calSaved = Calendar.getInstance()
        calSaved.timeInMillis = savedTime
        calCurrent.timeInMillis = currentTime
        return calSaved[Calendar.DAY_OF_YEAR] == calCurrent[Calendar.DAY_OF_YEAR] && calSaved[Calendar.YEAR] == calCurrent[Calendar.YEAR]
    }

    @JvmStatic
    fun isNDaysPassed(date: Long, daysNum: Int): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - date
        // Whole days are rounded down, so 29.9 days gives 29 and fails a check for 30; a date in
        // the future gives a negative difference and returns false.
        return TimeUnit.MILLISECONDS.toDays(diff) >= daysNum
    }

    @JvmStatic
    fun isTwoMinutesLeft(savedTime: Long, currentTime: Long): Boolean {
        val diff = currentTime - savedTime
        // The check is strict, so exactly 120000 ms returns false.
        return diff > 2 * 60 * 1000
    }

    @JvmStatic
    fun resetToStartOfDay(calendar: Calendar): Calendar {
        // Mutates the calendar passed in and returns that same instance.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        return calendar
    }
}
