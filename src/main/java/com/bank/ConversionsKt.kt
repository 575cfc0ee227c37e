package com.bank

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import com.reteno.core.data.remote.model.user.AddressRemote
import com.reteno.core.data.remote.model.user.UserAttributesRemote
import com.reteno.core.data.remote.model.user.UserCustomFieldRemote
import com.reteno.core.data.remote.model.user.UserRemote
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.SerializationException

/**
 * Invariant projections and absent parameters pass through unchanged; a projection matching the
 * parameter's variance is unwrapped, and any other is wrapped in a captured type.
 */
fun captureTypeProjection(projection: TypeProjection, parameter: ContentTypeTwo?): TypeProjection {
    if (parameter == null || projection.projectionKind() == ProjectionKind.INVARIANT) {
        return projection
    }
    if (parameter.variance() == projection.projectionKind()) {
        // Star projections keep their type lazy so it is only computed when first read, with no
        // locking.
        return if (projection.isStarProjection()) {
            SimpleTypeProjection(LazyType(StorageManager.NO_LOCKS) { projection.type })
        } else SimpleTypeProjection(projection.type)
    }
    val constructor = CapturedTypeConstructor(projection)
    return SimpleTypeProjection(
        CapturedType(
            projection,
            constructor,
            false,
            TypeAttributes.Empty
        )
    )
}

/**
 * Only two shapes are grouped: 13 chars starting with '+' become "+380 67 123 45 67", and 12 chars
 * become "380 67 123 45 67". Anything else is returned as given; an empty string throws on
 * chars[0].
 */
fun formatPhoneNumber(s: String): String {
    val chars = s.toCharArray()
    val builder = java.lang.StringBuilder()
    var number = s
    // The size check comes after chars[0], so it does not protect against empty input.
    if (chars[0] == '+' && chars.size == 13) {
        for (i in chars.indices) {
            builder.append(chars[i])
            if (i == 3 || i == 5 || i == 8 || i == 10) {
                builder.append(" ")
            }
        }
        number = builder.toString()
    } else if (chars.size == 12) {
        for (i in chars.indices) {
            builder.append(chars[i])
            if (i == 2 || i == 4 || i == 7 || i == 9) {
                builder.append(" ")
            }
        }
        number = builder.toString()
    }
    return number
}

/**
 * Turns "2024-03-05" into "05.03.2024"; unparseable input yields null instead of throwing.
 */
@SuppressLint("SimpleDateFormat")
fun convertDateFormat(dateOld: String): String? {
    var dateNew: String? = null
    try {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date? = originalFormat.parse(dateOld)
        val targetFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy")
        if (date != null) {
            dateNew = targetFormat.format(date)
        }
    } catch (e: ParseException) {

    }
    return dateNew
}

/**
 * Unwraps nullable descriptors recursively until a contextual one gives its captured class; any
 * other kind yields null.
 */
internal fun findBaseDescriptor(descriptor: TypeDescriptor): KClassRef? = when (descriptor) {
    is ContextualDescriptor -> descriptor.capturedClass
    is NullableSerialDescriptor -> findBaseDescriptor(descriptor.original)
    else -> null
}

@Composable
@ReadOnlyComposable
fun ProvidableCompositionLocal<ImageLoader?>.currentOrDefault(): ImageLoader =
    current ?: ImageLoaderProvider.forContext(LocalContext.current)

/**
 * Takes over a reusable continuation when one is parked in the holder, otherwise creates a fresh
 * one; the loop retries only when the compare-and-set loses a race.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Continuation2<T>.claimResumption(): CancellableContinuation2<T> {
    if (this !is ReusableContinuationHolder<*>) {
        return CancellableContinuation2(1, this)
    }
    var claimed: CancellableContinuation2<T>? = null
    while (true) {
        val candidate = ReusableContinuationHolder.reusableContinuationUpdater.get(this)
        when {
            // An empty slot is marked claimed, so the next caller sees it as taken and no
            // continuation is reused this time.
            candidate == null -> {
                ReusableContinuationHolder.reusableContinuationUpdater.set(
                    this,
                    CoroutineDispatcherUtils.reusableClaimed
                )
                break
            }

            candidate is CancellableContinuation2<*> -> {
                if (ReusableContinuationHolder.reusableContinuationUpdater.compareAndSet(
                        this,
                        candidate,
                        CoroutineDispatcherUtils.reusableClaimed
                    )
                ) {
                    claimed = candidate as CancellableContinuation2<T>
                    break
                }
            }

            // Claimed markers and stored Throwables are the only other states allowed; they fall
            // through and the loop reads again.
            candidate !== CoroutineDispatcherUtils.reusableClaimed && candidate !is Throwable -> {
                throw IllegalStateException(("Inconsistent state $candidate").toString())
            }
        }
    }
    if (claimed != null) {
        val state = CancellableContinuation2.stateUpdater.get(claimed)
        // A completed continuation with a cancel handler is not reused; it is detached and a new
        // one is created below.
        if (state is CompletedContinuationState && state.cancelHandler != null) {
            claimed.detachChild()
        } else {
            // Reset the claimed continuation to a fresh active state so it can be reused
            CancellableContinuation2.decisionAndIndexUpdater.set(claimed, 536870911)
            CancellableContinuation2.stateUpdater.set(claimed, ActiveState)
            return claimed
        }
    }
    return CancellableContinuation2(2, this)
}

/**
 * Expects "dd.MM.yyyy" exactly; the length check guarantees that split yields three parts only
 * when two dots are present, and non-numeric parts become 0 and fail the range checks.
 */
internal fun isValidDate(string: String): Boolean {
    if (string.length != 10) {
        return false
    }
    val date = string.split(".")
    val day = date[0].parseIntOrZero()
    val month = date[1].parseIntOrZero()
    val year = date[2].parseIntOrZero()
    return year <= 9999 && year >= 1900 && month >= 1 && month <= 12
            && day >= 1 && day <= 31
            && if (month == 2) {
        // Gregorian leap rule: 2000 allows Feb 29, 1900 does not.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) day <= 29 else day <= 28
    } else if (month == 4 || month == 6 || month == 9 || month == 11) {
        day <= 30
    } else {
        true
    }
}

internal fun throwSubclassNotFound(baseClass: KClassRef, serialName: String?): Nothing {
    val scope = "in the polymorphic scope of '${baseClass.className()}'"
    val message = if (serialName == null) {
        "Class discriminator was missing and no default serializers were registered $scope."
    } else {
        buildString {
            append("Serializer for subclass '")
            append(serialName)
            append("' is not found ")
            append(scope)
            append(".\n")
            append("Check if class with serial name '")
            append(serialName)
            append("' exists and serializer is registered in a corresponding SerializersModule.\n")
            append("To be registered automatically, class '")
            append(serialName)
            append("' has to be '@Serializable', and the base class '")
            append(baseClass.className())
            append("' has to be sealed and '@Serializable'.")
        }
    }
    throw SerializationException(message)
}

/**
 * Both leading id fields are left empty (null and 0L); a null pushEnabled stays null instead of
 * defaulting to false.
 */
internal fun DeviceRequest.toDeviceInfo() = DeviceInfo(
        null,
        0L,
        model,
        manufacturer,
        appId,
        pushEnabled?.let { if (it) BooleanFlag.TRUE else BooleanFlag.FALSE },
        when (registrationInfo) {
            TypeOrientation.MOBILE -> DeviceCategory.MOBILE
            TypeOrientation.TABLET -> DeviceCategory.TABLET
        },
        DevicePlatform.ANDROID,
        osName,
        osVersion,
        appVersion,
        sdkVersion,
        locale,
        timeZone,
        null,
        carrier,
        country,
    )


internal fun UserRemote.toDomain() = UserRecord(
    deviceId = deviceId,
    externalUserId = externalUserId,
    userAttributes = userAttributes?.let { ua ->
        UserAttributes(
            phone = ua.phone,
            email = ua.email,
            firstName = ua.firstName,
            lastName = ua.lastName,
            languageCode = ua.languageCode,
            timeZone = ua.timeZone,
            address = ua.address?.let { a ->
                Address(
                    region = a.region,
                    town = a.town,
                    address = a.address,
                    postcode = a.postcode
                )
            },
            fields = ua.fields?.map { f ->
                UserCustomField(
                    key = f.key,
                    value = f.value
                )
            }
        )
    },
    subscriptionKeys = subscriptionKeys,
    groupNamesInclude = groupNamesInclude,
    groupNamesExclude = groupNamesExclude,
)

internal fun UserRecord.toRemote(): UserRemote =
    UserRemote(
        deviceId = deviceId,
        externalUserId = externalUserId,
        userAttributes = userAttributes?.let { ua ->
            UserAttributesRemote(
                phone = ua.phone,
                email = ua.email,
                firstName = ua.firstName,
                lastName = ua.lastName,
                languageCode = ua.languageCode,
                timeZone = ua.timeZone,
                address = ua.address?.let { a ->
                    AddressRemote(
                        region = a.region,
                        town = a.town,
                        address = a.address,
                        postcode = a.postcode
                    )
                },
                fields = ua.fields?.map { f ->
                    UserCustomFieldRemote(
                        key = f.key,
                        value = f.value
                    )
                }
            )
        },
        subscriptionKeys = subscriptionKeys,
        groupNamesInclude = groupNamesInclude,
        groupNamesExclude = groupNamesExclude
    )


/**
 * Any text that is not a valid Int, including empty, becomes 0, so a real 0 is indistinguishable
 * from bad input.
 */
fun String.parseIntOrZero(): Int{
    return try {
        toInt()
    }catch (e: NumberFormatException){
        0
    }
}

fun String.parseDoubleOrZero(): Double {
    return try {
         toDouble()
    }catch (e: NumberFormatException){
        0.0
    }
}

/**
 * Accepts "1 234,50" or a non-breaking-space grouping: commas become dots and spaces are removed,
 * giving 1234.5; failure gives 0.0.
 */
fun String.parseLocalizedDouble(): Double {
    return try {
        this.replace(',', '.').replace(
            "\u00A0",
            ""
        ).replace(" ", "").toDouble()
    }catch (e: NumberFormatException){
        0.0
    }
}

/**
 * Parameter substitutions have each argument captured against its own parameter; other
 * substitutions are wrapped instead.
 */
fun wrapWithProjections(substitution: TypeSubstitution): TypeSubstitution =
    if (substitution is ParameterSubstitution) {
        val pairs = substitution.arguments.zip(substitution.parameters) { argument, parameter -> argument to parameter }
        ParameterSubstitution(
            substitution.parameters,
            pairs
                .map { (projection, parameter) -> captureTypeProjection(projection, parameter) }
                .toTypedArray(),
            true
        )
    } else {
        NullableTypeWrapper(substitution, true)
    }
