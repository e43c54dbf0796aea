package com.dravirio.home.util

/**
 * Base of the objects that start third-party SDKs.
 */
abstract class BaseSdkInitializer
