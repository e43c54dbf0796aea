package com.dravirio.home.shield.ui.fragments

/** An activity that hosts the PIN lockscreen dialog; the dialog keeps it as its host. */
interface LockscreenHost
