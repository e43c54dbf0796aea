package com.dravirio.home

/**
 * Two values held together; [kind] says what they are.
 */
class AppContainer(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?)
