package pin

/**
 * Outcome of a PIN operation: value holds the result (an encoded PIN, or true/false), error is set
 * instead when the operation failed.
 */
class PinResult {
    @JvmField
    val value: Any?

    @JvmField
    val error: PinError?

    constructor(value: Any?) {
        this.value = value
        this.error = null
    }

    constructor(error: PinError) {
        this.value = null
        this.error = error
    }
}
