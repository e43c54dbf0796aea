package com.dravirio.home.shield.ui.fragments;

/**
 * Declares no methods; TransparentActivity defines onPinSuccess and onPinFailure itself.
 */
public interface PinResultListener {}
