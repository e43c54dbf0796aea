package pin

class PinException(message: String) : Exception(message)
