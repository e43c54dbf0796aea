/*
 * Observer for the lockscreen that handles one of two observed streams, picked by kind. Kind 0
 * takes the result of encoding an entered PIN and hands the encoded string to the fragment's
 * PinInputListener. Any other kind takes a check result and reports it to the fragment's
 * LockscreenListener; on a false result it also vibrates and shakes the code view, and it then
 * clears the entered code.
 */
package com.dravirio.home.shield.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.dravirio.home.AnimationIds;
import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;

import app.databinding.LockscreenBinding;
import pin.PinError;
import pin.PinResult;
import timber.log.Timber;

public final class LockscreenStateObserver implements Observer {

    public final ShieldLockscreenFragment fragment;
    /**
     * Fixed at construction; 0 selects the encoding path and any other value the check path.
     */
    public final int kind;

    public LockscreenStateObserver( ShieldLockscreenFragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged( Object value ) {
        int kind = this.kind;
        final ShieldLockscreenFragment fragment = this.fragment;
        PinResult pinResult;
        switch ( kind ) {
            case 0:
                pinResult = ( PinResult ) value;
                // A null result is ignored and nothing is reported.
                if ( pinResult == null ) {
                    return;
                }
                PinError error = pinResult.error;
                // An encoding error never reaches the listener. It is logged, and the key alias is
                // deleted; AliasDeleteObserver only logs if that fails.
                if ( error != null ) {
                    Timber.a( "Cannot encode pin code" );
                    // The deletion result is observed on the view lifecycle owner, so observation
                    // ends with the view.
                    fragment.getViewModel().delete().observe( fragment.getViewLifecycleOwner(), new AliasDeleteObserver() );
                } else {
                    String str = ( String ) pinResult.value;
                    // A success without a string value reports nothing.
                    if ( str == null ) {
                        return;
                    }
                    PinInputListener pinInputListener = fragment.listener;
                    // With no listener set the encoded PIN is dropped.
                    if ( pinInputListener != null ) {
                        pinInputListener.onPinEntered( str );
                    }
                }
                break;
            default:
                pinResult = ( PinResult ) value;
                // A null value counts as false, so a result with no Boolean takes the failure
                // path.
                Boolean bool = ( Boolean ) pinResult.value;
                boolean isValid = bool != null ? bool.booleanValue() : false;
                // A true value calls onLocked; false calls onUnlocked and then gives the vibration
                // and shake feedback.
                if ( isValid ) {
                    LockscreenListener lockscreenListener = fragment.callback;
                    if ( lockscreenListener != null ) {
                        lockscreenListener.onLocked();
                    }
                } else {
                    LockscreenListener lockscreenListener2 = fragment.callback;
                    if ( lockscreenListener2 != null ) {
                        lockscreenListener2.onUnlocked();
                    }
                    // Without a vibrator the shake animation is skipped as well
                    feedback:
                    {
                        // With config null both the vibration and the shake are skipped, though
                        // the code is still cleared.
                        if ( fragment.config != null ) {
                            Vibrator vibrator = null;
                            // API 31 (Android 12, S) and later get the default vibrator from
                            // VibratorManager; older releases ask for the "vibrator" system
                            // service directly.
                            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                                Context context = fragment.getContext();
                                if ( context != null ) {
                                    VibratorManager vibratorManager = context.getSystemService( VibratorManager.class );
                                    if ( vibratorManager != null ) {
                                        vibrator = vibratorManager.getDefaultVibrator();
                                    }
                                }
                            } else {
                                Context context2 = fragment.getContext();
                                Object systemService = context2 != null ? context2.getSystemService( "vibrator" ) : null;
                                // The instanceof check turns a missing or unexpected service into
                                // null.
                                vibrator = systemService instanceof Vibrator ? ( Vibrator ) systemService : null;
                            }
                            if ( vibrator == null ) {
                                break feedback;
                            }
                            // A vibrator object without hardware skips only the buzz; the shake
                            // below still runs.
                            if ( vibrator.hasVibrator() ) {
                                // A 400 ms one-shot pulse; -1 is
                                // VibrationEffect.DEFAULT_AMPLITUDE.
                                vibrator.vibrate( VibrationEffect.createOneShot( 400L, -1 ) );
                            }
                        }
                        if ( fragment.config != null ) {
                            // The animation is loaded on each failure and runs on codeView only
                            // while a binding exists.
                            Animation loadAnimation = AnimationUtils.loadAnimation( fragment.getContext(), AnimationIds.shake );
                            LockscreenBinding lockscreenBinding = fragment.binding;
                            if ( lockscreenBinding != null ) {
                                View view = lockscreenBinding.codeView;
                                if ( view != null ) {
                                    view.startAnimation( loadAnimation );
                                }
                            }
                        }
                    }
                }
                // Runs after either check result, so the code view is emptied for the next entry;
                // the encoding path does not clear it.
                LockscreenBinding lockscreenBinding2 = fragment.binding;
                if ( lockscreenBinding2 != null ) {
                    LockscreenCodeView lockscreenCodeView = lockscreenBinding2.codeView;
                    if ( lockscreenCodeView != null ) {
                        lockscreenCodeView.clearCode();
                    }
                }
                break;
        }
    }
}
