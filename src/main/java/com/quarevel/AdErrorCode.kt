/*
 * Names five kinds of ad request failure, with no extra data.
 */
package com.quarevel

enum class AdErrorCode {
    INTERNAL_ERROR,
    BAD_REQUEST,
    NETWORK_ERROR,
    NO_INVENTORY,
    EMPTY_RESPONSE
}
