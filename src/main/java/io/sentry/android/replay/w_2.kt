/*
 * Stateless function object that returns its first string and ignores the second: ("a", "b")
 * yields "a".
 */
package io.sentry.android.replay

object w_2 : (String, String) -> String {
    override fun invoke(first: String, second: String): String = first
}
