package ua.telviro.utils

import java.util.regex.Pattern

/**
 * Character checks for the profile's name fields: a name may hold letters of any alphabet, with
 * spaces, hyphens and apostrophes between them; a nickname may also hold digits, dots and
 * underscores.
 */
object ValidatorUtils {

    private val NAME_PATTERN = Pattern.compile("^[\\p{L}][\\p{L} '’ʼ-]*$")
    private val NICK_NAME_PATTERN = Pattern.compile("^[\\p{L}\\d][\\p{L}\\d ._'’ʼ-]*$")

    @JvmStatic
    fun isNameValid(name: String?): Boolean =
        name != null && NAME_PATTERN.matcher(name.trim()).matches()

    @JvmStatic
    fun isNickNameValid(nickName: String?): Boolean =
        nickName != null && NICK_NAME_PATTERN.matcher(nickName.trim()).matches()
}
