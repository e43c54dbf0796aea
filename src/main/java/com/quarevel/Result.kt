/*
 * Holds either a successful value or an error message string.
 */
package com.quarevel

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: String) : Result<Nothing>()
}
