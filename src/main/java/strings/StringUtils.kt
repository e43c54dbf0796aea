package strings

object StringUtils {

    /** value cut to at most maxLength characters. */
    @JvmStatic
    fun truncate(maxLength: Int, value: String): String =
        if (value.length > maxLength) value.substring(0, maxLength) else value
}
