package app.shield2;

import C6.G_2;
import Sa.p0_2;
import Va.d0_2;
import Va.j0_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.lifecycle.q0_2;
import androidx.work.impl.WorkDatabase;
import backgrounds.BackgroundSelectionAdapter;
import backgrounds.BackgroundViewHolder;
import com.dravirio.home.BackPressListener;
import com.dravirio.home.HomeHost;
import com.dravirio.home.R;
import com.dravirio.home.folder.Folder;
import com.dravirio.home.folder.ThemeRewardCallback;
import com.dravirio.home.shield.ui.activities.TransparentActivity;
import com.dravirio.home.shield.ui.fragments.LockscreenThemeFragment;
import com.dravirio.home.shield.ui.fragments.PinEntryListener;
import com.dravirio.home.shield.ui.fragments.PinResultListener;
import com.dravirio.home.shield.ui.fragments.ShieldLockscreenDialogFragment;
import com.dravirio.home.shield.ui.fragments.rewarded.RewardedAdRequestFragment;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.util.FailureListener;
import com.dravirio.home.windowalert.WindowAlert;
import com.dravirio.home.windowalert.WindowAlertCallback;
import com.dravirio.home.windowalert.WindowAlertManager;
import com.dravirio.home.windowalert.WindowAlertService;
import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.BackgroundItemBinding;
import databinding.RewardedAdRequestBinding;
import g0.b0_2;
import g0.m0_2;
import g0.o0_2;
import ia.t_2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import o.E_2;
import o.x_2;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONObject;
import ads.interstitial.ShieldPreferences;
import preferences.ThemeAppliedCallback;
import rewarded.RequestRewardedAdBlock;
import theme.BackgroundColor;
import theme.ThemeUtilities;
import timber.log.Timber;

/**
 * Holds one untyped target in wrapped. Each method casts it to the type that method needs, so
 * calling a method meant for another target throws ClassCastException.
 */
public final class WrappedHolder implements com.google.firebase.inappmessaging.display.internal.m_2, FailureListener, WindowAlertCallback, X0.q_2, x_2, Function, BackPressListener, PinEntryListener, com.google.android.material.button.a_2, g0.c_2 {
    public Object wrapped;

    /**
     * For 26 the wrapped value is a new two-int array, as getLocationJson needs; any other value
     * goes through d0_2.c with o0_2.b.
     */
    public WrappedHolder(int i) {
        this((i != 26 ? d0_2.c(o0_2.b) : new int[2]));
    }

    public WrappedHolder(Object obj) {
        this.wrapped = obj;
    }

    public WrappedHolder(ViewGroup group) {
        this(group.getOverlay());
    }

    public WrappedHolder(String str) {
        this.wrapped = A.f_2.n("UnityScar", str);
    }

    public WrappedHolder(kotlin.jvm.functions.Function1 produceNewData) {
        this.wrapped = produceNewData;
    }

    public WrappedHolder() {
    }

    public static Bundle createQueryInfoExtras() {
        return A.f_2.g("query_info_type", "requester_type_5");
    }

    @Override
    public Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        // Exactly two operands are required. They are passed in order to the wrapped two-argument
        // function; any other length fails before the cast.
        if (objArr.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
        }
        return ((G_2) this.wrapped).apply(objArr[0], objArr[1]);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) Db.b_2.l(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.wrapped).createWebView(webView));
    }

    @Override
    public String[] a() {
        return ((WebViewProviderFactoryBoundaryInterface) this.wrapped).getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) Db.b_2.l(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.wrapped).getStatics());
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) Db.b_2.l(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.wrapped).getProfileStore());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) Db.b_2.l(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.wrapped).getWebkitToCompatConverter());
    }

    @Override
    public void onFailure(SecurityException securityException) {
        // Security failures are only logged at debug level and never rethrown.
        Timber.d(securityException);
    }

    @Override
    public void onMenuUpdate() {
        // The alert leaves the map even when the service is unbound, so it is dropped locally even
        // when the service cannot be told.
        WindowAlert alert = (WindowAlert) ((WindowAlertManager) this.wrapped).alerts.remove("wifi_network_overlay");
        if (alert != null) {
            WindowAlertService windowAlertService = ((WindowAlertManager) this.wrapped).service;
            if (windowAlertService == null || !((WindowAlertManager) this.wrapped).isBound) {
                return;
            }
            windowAlertService.removeAlert(alert);
        }
    }

    @Override
    public Object d(g0.b_2 exception) {
        return ((kotlin.jvm.functions.Function1) this.wrapped).invoke(exception);
    }

    @Override
    public void b(o.m_2 menu, boolean allMenusAreClosing) {
        // For a submenu, c(false) runs on z.k() first; the callback, if set, is notified
        // afterwards.
        if (menu instanceof E_2) {
            E_2 subMenu = (E_2) menu;
            subMenu.z.k().c(false);
        }
        x_2 callback = ((androidx.appcompat.widget.k) this.wrapped).e;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean p(o.m_2 menu) {
        androidx.appcompat.widget.k presenter = (androidx.appcompat.widget.k) this.wrapped;
        // The presenter's own menu c returns false without touching y. Any other menu is cast to
        // E_2.
        if (menu == presenter.c) {
            return false;
        }
        presenter.y = ((E_2) menu).A.a;
        x_2 callback = presenter.e;
        if (callback != null) {
            return callback.p(menu);
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        ((Folder) this.wrapped).closeFolder();
        // Always returns false, even though the folder was closed.
        return false;
    }

    public JSONObject getLocationJson(View view) {
        // A null view gives an all-zero rectangle instead of failing.
        if (view == null) {
            return s8.b_2.a(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // The wrapped array is reused as the output buffer, so calls on one holder overwrite each
        // other's result. It must hold at least two ints.
        int[] location = (int[]) this.wrapped;
        view.getLocationOnScreen(location);
        return s8.b_2.a(location[0], location[1], width, height);
    }

    public boolean handleAuthChallenge(i9.i_2 host, J9.f_2 response, C9.a_2 authStrategy, j9.g_2 authState, L9.c_2 context) {
        try {
            HashMap challenges = authStrategy.b(response);
            // With no challenges there is nothing to answer, and the state is left untouched.
            if (challenges.isEmpty()) {
                return false;
            }
            B9.a_2 authScheme = authState.b;
            switch (authState.a) {
                // Without a scheme, CHALLENGED or HANDSHAKE ends in FAILURE after a on the
                // strategy and a reset. With a scheme it falls through to the UNCHALLENGED
                // handling.
                case CHALLENGED:
                case HANDSHAKE:
                    if (authScheme == null) {
                        authStrategy.a(host, context);
                        authState.a();
                        authState.b(j9.b_2.FAILURE);
                        return false;
                    }
                    // falls through
                case UNCHALLENGED:
                    if (authScheme != null) {
                        // The lookup assumes lower-case keys. The English locale keeps case
                        // mapping the same on every device locale.
                        i9.c_2 challenge = (i9.c_2) challenges.get(authScheme.d().toLowerCase(Locale.ENGLISH));
                        if (challenge != null) {
                            authScheme.h(challenge);
                            // If e() holds after h, the state is reset to FAILURE. Otherwise it
                            // moves to HANDSHAKE and true is returned.
                            if (authScheme.e()) {
                                authStrategy.a(host, context);
                                authState.a();
                                authState.b(j9.b_2.FAILURE);
                                return false;
                            }
                            authState.b(j9.b_2.HANDSHAKE);
                            return true;
                        }
                        // There is no challenge for the current scheme, so the state is reset and
                        // new options are chosen below.
                        authState.a();
                    }
                    break;
                case SUCCESS:
                    // A challenge after SUCCESS discards the old state and goes on to option
                    // selection.
                    authState.a();
                    break;
                case FAILURE:
                    // FAILURE is terminal: further challenges are not answered.
                    return false;
                default:
                    break;
            }
            LinkedList authOptions = authStrategy.d(challenges, host, response, context);
            // With no usable option the challenge is left unanswered.
            if (authOptions.isEmpty()) {
                return false;
            }
            authState.b(j9.b_2.CHALLENGED);
            ub.d_2.A("Queue of auth options", authOptions);
            authState.d = authOptions;
            // Scheme and c are cleared so no earlier scheme is used with the new queue.
            authState.b = null;
            authState.c = null;
            return true;
        } catch (j9.l_2 e) {
            // A j9.l_2 resets the state and returns false.
            authState.a();
            return false;
        }
    }

    public boolean isAuthenticationRequested(i9.i_2 host, J9.f_2 response, C9.a_2 authStrategy, j9.g_2 authState, L9.c_2 context) {
        // The response counts as a challenge when y().b equals the strategy's b.
        boolean challenged = response.y().b == authStrategy.b;
        if (challenged) {
            // After SUCCESS, a is called on the host before the challenge is reported again.
            if (authState.a == j9.b_2.SUCCESS) {
                authStrategy.a(host, context);
            }
            return true;
        }
        switch (authState.a) {
            case CHALLENGED:
            case HANDSHAKE: {
                // A non-challenge response during CHALLENGED or HANDSHAKE completes the exchange
                // as SUCCESS.
                authState.b(j9.b_2.SUCCESS);
                B9.a_2 authScheme = authState.b;
                ub.d_2.D(host, "Host");
                ub.d_2.D(authScheme, "Auth scheme");
                L9.d_2 clientContext = o9.a_2.b(context);
                // Only schemes for which e() holds and that are named Basic or Digest, in any
                // case, are cached under authCache.a(host).
                if (!authScheme.e()) {
                    break;
                }
                String schemeName = authScheme.d();
                if (!schemeName.equalsIgnoreCase("Basic") && !schemeName.equalsIgnoreCase("Digest")) {
                    break;
                }
                C9.b_2 authCache = (C9.b_2) clientContext.a(C9.b_2.class, "http.auth.auth-cache");
                // On first use the cache is created and stored in the context, so later lookups in
                // the same context find it.
                if (authCache == null) {
                    authCache = new C9.b_2();
                    clientContext.e(authCache, "http.auth.auth-cache");
                }
                authCache.a.put(authCache.a(host), authScheme);
                break;
            }
            case SUCCESS:
                break;
            default:
                // Every other state, including FAILURE, becomes UNCHALLENGED.
                authState.b(j9.b_2.UNCHALLENGED);
                break;
        }
        return false;
    }

    public e4.k build() {
        Context context = (Context) this.wrapped;
        // Only the context is checked; build fails without it.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        e4.k component = new e4.k();
        component.b = g4.a_2.a(e4.m_2.a);
        f4.f_2 contextProvider = new f4.f_2(context, 3);
        component.f = contextProvider;
        f4.f_2 derivedProvider = new f4.f_2(contextProvider, 0);
        component.c = g4.a_2.a(new f4.h_2(contextProvider, derivedProvider, 0));
        // component.f is read back here and holds the same object as contextProvider.
        f4.f_2 storedContextProvider = (f4.f_2) component.f;
        component.g = new f4.f_2(storedContextProvider, 2);
        sa.a_2 innerProvider = g4.a_2.a(new f4.f_2(storedContextProvider, 1));
        f4.f_2 secondaryProvider = (f4.f_2) component.g;
        sa.a_2 sharedProvider = g4.a_2.a(new f4.h_2(secondaryProvider, innerProvider, 1));
        // sharedProvider is one object handed to configuration and to all three parts below.
        component.d = sharedProvider;
        e4.n_2 options = new e4.n_2(1);
        f4.f_2 componentContextProvider = (f4.f_2) component.f;
        e4.s_2 configuration = new e4.s_2(componentContextProvider, sharedProvider, options, 1);
        sa.a_2 firstProvider = (sa.a_2) component.b;
        sa.a_2 secondProvider = (sa.a_2) component.c;
        j4.b_2 firstPart = new j4.b_2(firstProvider, secondProvider, configuration, sharedProvider, sharedProvider);
        k4.g_2 secondPart = new k4.g_2(componentContextProvider, secondProvider, sharedProvider, configuration, firstProvider, sharedProvider, sharedProvider);
        k4.i_2 thirdPart = new k4.i_2(firstProvider, sharedProvider, configuration, sharedProvider);
        // e is built from b, c and d, so those must be assigned first.
        component.e = g4.a_2.a(new e4.s_2(firstPart, secondPart, thirdPart, 0));
        return component;
    }

    public m0_2 getState() {
        return (m0_2) ((j0_2) this.wrapped).getValue();
    }

    /** Replaces the cached state unless it is final or newer than the given one. */
    public void tryUpdate(m0_2 newState) {
        j0_2 stateFlow;
        Object expected;
        m0_2 updated;
        // Compare-and-set loop: it retries until g succeeds against the value read in this pass,
        // so a concurrent write forces a re-read.
        do {
            stateFlow = (j0_2) this.wrapped;
            Object value = stateFlow.getValue();
            expected = value;
            updated = (m0_2) value;
            // g0.d0_2 and o0_2.b are always replaced. g0.d_2 is replaced only by a larger a: 5
            // over 5 is kept, 6 over 5 wins. b0_2 is kept, and any other type throws.
            if (!(updated instanceof g0.d0_2) && !Objects.equals(updated, o0_2.b)) {
                if (!(updated instanceof g0.d_2)) {
                    if (!(updated instanceof b0_2)) {
                        throw new D5.A_2();
                    }
                    // continue jumps to the while check and writes back the current value. The
                    // loop ends unless that value changed meanwhile.
                    continue;
                }
                if (newState.a <= updated.a) {
                    continue;
                }
            }
            updated = newState;
        } while (!stateFlow.g(expected, updated));
    }

    public InputStream takeStream() {
        InputStream stream = (InputStream) this.wrapped;
        // The field is cleared so the stream is handed out at most once; a second call returns
        // null.
        this.wrapped = null;
        return stream;
    }

    public String getStringValue() {
        return (String) this.wrapped;
    }

    @Override
    public void onDismiss() {
        // Length 0 is Toast.LENGTH_SHORT. Every dismiss shows the retry message.
        Toast.makeText(((ShieldLockscreenDialogFragment) this.wrapped).getContext(), "Password does not match, try again", 0).show();
    }

    public int nextJobSchedulerId(int maxId) {
        int id;
        // Locking on the class serializes this read-increment-write across all holders in the
        // process.
        synchronized (WrappedHolder.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.wrapped;
            workDatabase.c();
            int currentId;
            try {
                Long storedId = workDatabase.k().r("next_job_scheduler_id");
                currentId = storedId != null ? storedId.intValue() : 0;
                // The stored counter wraps to 0 after Integer.MAX_VALUE instead of overflowing.
                workDatabase.k().u(new i1.b_2("next_job_scheduler_id", currentId == Integer.MAX_VALUE ? 0 : currentId + 1));
                workDatabase.i();
            } finally {
                // f runs in finally, so it is reached even if the read or the write throws.
                workDatabase.f();
            }
            // An id outside 0..maxId returns 0 and stores 1 as the next id. With maxId 100 and 101
            // stored, this call gives 0 and the next gives 1.
            if (currentId < 0 || currentId > maxId) {
                ((WorkDatabase) this.wrapped).k().u(new i1.b_2("next_job_scheduler_id", 1));
                id = 0;
            } else {
                id = currentId;
            }
        }
        return id;
    }

    @Override
    public void onFinish() {
        E6.h_2 displayState = ((E6.f_2) this.wrapped).e;
        O6.i_2 inAppMessage = displayState.j;
        // Callbacks run only when both a message and its callbacks are present.
        if (inAppMessage != null) {
            C6.K_2 callbacks = displayState.k;
            if (callbacks != null) {
                Object messageField = inAppMessage.b.c_4;
                ((K6.o_2) callbacks).b();
            }
        }
    }

    @Override
    public void onPinCleared() {
    }

    @Override
    public void onReady(String str) {
        G1.r_2 signalsHandler = (G1.r_2) this.wrapped;
        // The source is subscribed on Schedulers.io(); observeScheduler and buffer size 100 go to
        // t_2.
        ia.h_2 source = new ia.n_2(new E2.d_2(3, signalsHandler, str)).f(Schedulers.io());
        Y9.e_2 observeScheduler = Y9.b_2.a();
        ba.b_2.c(100, "bufferSize");
        Observable observable = new ia.r_2(new ia.e_2(new t_2(source, observeScheduler, 100), new l7.c_2(signalsHandler, 3)), new X9.c_2(4), 1);
        da.d_2 observer = new da.d_2(ba.b_2.d, ba.b_2.e, ba.b_2.c);
        observable.d(observer);
        // The new observer replaces whatever a held before.
        signalsHandler.a = observer;
    }

    public void loadRewardedAd() {
        RewardedAdRequestFragment rewardedAdRequestFragment = (RewardedAdRequestFragment) this.wrapped;
        RewardedAdRequestBinding binding = rewardedAdRequestFragment.binding;
        // Visibility 0 is View.VISIBLE. The loading view is shown only while a binding exists.
        if (binding != null) {
            binding.loadingView.setVisibility(0);
        }
        p0_2 requestJob = rewardedAdRequestFragment.requestJob;
        // A previous job gets a(null) and is replaced, so requestJob always holds the newest
        // request.
        if (requestJob != null) {
            requestJob.a(null);
        }
        // The job is tied to the view lifecycle owner, not the fragment.
        rewardedAdRequestFragment.requestJob = Sa.E_2.z(q0_2.g(rewardedAdRequestFragment.getViewLifecycleOwner()), null, null, new RequestRewardedAdBlock(rewardedAdRequestFragment, null), 3);
    }

    public void applyLockscreenTheme() {
        ThemeRewardCallback callback = ((RewardedAdRequestFragment) this.wrapped).lockscreenCallback;
        LockscreenThemeFragment lockscreenThemeFragment = (LockscreenThemeFragment) callback.fragment;
        BackgroundSelectionAdapter adapter = lockscreenThemeFragment.backgroundSelectionAdapter;
        BackgroundViewHolder pendingHolder = adapter.pendingHolder;
        // Visibility 8 is GONE and 0 is VISIBLE. The old check is hidden before the pending holder
        // becomes selected.
        if (pendingHolder != null) {
            BackgroundViewHolder selectedHolder = adapter.selectedHolder;
            if (selectedHolder != null) {
                BackgroundItemBinding selectedBinding = selectedHolder.binding;
                if (selectedBinding != null) {
                    ImageView checkIcon = selectedBinding.checkIcon;
                    if (checkIcon != null) {
                        checkIcon.setVisibility(8);
                    }
                }
            }
            BackgroundItemBinding pendingBinding = pendingHolder.binding;
            if (pendingBinding != null) {
                ImageView checkIcon = pendingBinding.checkIcon;
                if (checkIcon != null) {
                    checkIcon.setVisibility(0);
                }
            }
            BackgroundColor pendingColor = pendingHolder.color;
            // On a white background the check icon is tinted black.
            if (pendingColor != null && pendingColor.getColorId() == R.color.white) {
                pendingBinding.checkIcon.setBackgroundTintList(K.h_2.getColorStateList(pendingBinding.getRoot().getContext(), R.color.black));
            }
            adapter.selectedHolder = pendingHolder;
            // After applying, pendingHolder and selectedHolder are the same holder.
            adapter.pendingHolder = pendingHolder;
            ThemeUtilities.selectedColor = pendingHolder.color;
        }
        BackgroundViewHolder currentHolder = lockscreenThemeFragment.backgroundSelectionAdapter.selectedHolder;
        BackgroundColor currentColor;
        // Without a selected holder, the previous selectedColor stays.
        if (currentHolder != null) {
            currentColor = currentHolder.color;
        } else {
            currentColor = ThemeUtilities.selectedColor;
        }
        ThemeUtilities.selectedColor = currentColor;
        ThemeUtilities themeUtilities = lockscreenThemeFragment.themeUtilities;
        // The stored preference uses chosenColor. Analytics and applyBackgroundColor use
        // selectedColor.
        int colorId = lockscreenThemeFragment.chosenColor.getColorId();
        SharedPreferences.Editor editor = themeUtilities.preferences.sharedPreferences.edit();
        editor.putInt("pref_shield_lockscreen_background_color", colorId);
        // apply() writes to disk asynchronously, but the in-memory value is already updated for
        // applyTheme.
        editor.apply();
        lockscreenThemeFragment.themeUtilities.applyTheme();
        AnalyticsUtils.logEvent("lockscreen_background_color_applied", lockscreenThemeFragment.screenName, 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(ThemeUtilities.selectedColor.getColorId()))));
        Context context = lockscreenThemeFragment.getContext();
        // getContext() is null while the fragment is detached; the Firebase event is then skipped.
        if (context != null) {
            FirebaseAnalytics.getInstance(context).b(null, "lockscreen_background_color_applied");
        }
        lockscreenThemeFragment.applyBackgroundColor(ThemeUtilities.selectedColor.getColorId());
        lockscreenThemeFragment.updateSelection();
        ThemeAppliedCallback onThemeApplied = lockscreenThemeFragment.onThemeApplied;
        if (onThemeApplied != null) {
            onThemeApplied.invoke();
        }
        // The toast context comes from the anchor view, not from the fragment dismissed on the
        // next line.
        Toast.makeText(((View) callback.anchorView).getRootView().getContext(), "Enjoy your new pin theme!", 1).show();
        // Dismissing with state loss avoids the exception when state was already saved.
        lockscreenThemeFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onPinEntered(String encodedCode) {
        ShieldLockscreenDialogFragment shieldLockscreenDialogFragment = (ShieldLockscreenDialogFragment) this.wrapped;
        String screenName = shieldLockscreenDialogFragment.screenName;
        ShieldPreferences shieldPref = shieldLockscreenDialogFragment.shieldPref;
        AnalyticsUtils.logEvent("lockscreen_code_created", screenName, 8, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LockscreenBackgroundColor", String.valueOf(shieldPref.getBackgroundColor()))));
        Toast.makeText(shieldLockscreenDialogFragment.getContext(), "Code created", 0).show();
        // The code is stored before routing, so every branch below sees it saved.
        shieldLockscreenDialogFragment.shieldPref.setLockscreenCode(encodedCode);
        // Inside TransparentActivity the result goes to completeWith and, if set, to the listener,
        // which is cast to TransparentActivity.
        if (shieldLockscreenDialogFragment.getActivity() instanceof TransparentActivity) {
            shieldLockscreenDialogFragment.completeWith(shieldLockscreenDialogFragment.resultTag);
            PinResultListener pinResultListener = shieldLockscreenDialogFragment.pinResultListener;
            if (pinResultListener != null) {
                ((TransparentActivity) pinResultListener).onPinSuccess(shieldLockscreenDialogFragment.resultTag);
            }
        } else if (shieldLockscreenDialogFragment.getContext() instanceof HomeHost && !shieldLockscreenDialogFragment.dismissAfterSave) {
            shieldLockscreenDialogFragment.showNextScreen();
        } else {
            shieldLockscreenDialogFragment.dismissAllowingStateLoss();
        }
    }
}
