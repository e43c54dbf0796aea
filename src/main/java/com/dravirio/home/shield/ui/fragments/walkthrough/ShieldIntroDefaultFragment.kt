package com.dravirio.home.shield.ui.fragments.walkthrough

import app.ads.AdPlacement2

import app.databinding.DefaultDialogBindingBase

import app.onboarding.LayoutReadyListener
import app.onboarding.ShieldIntroClickListener
import app.onboarding.TtsProgressListener

import app.search.DispatchRunnable

import app.listeners.IconPackClickListener

import W6.s_2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.J_2

import com.dravirio.home.AppStyleIds
import com.dravirio.home.CommonUtils
import com.dravirio.home.DimenIds
import com.dravirio.home.LayoutIds
import com.dravirio.home.util.AnalyticsUtils
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.i_2
import com.google.android.material.snackbar.k

import timber.log.Timber


/**
 * Walkthrough page keyed by the "wt_step" argument. It shows a top snackbar with a Retry action
 * and sends its closed event at most once.
 */
class ShieldIntroDefaultFragment : ShieldWalkthroughComponentDialogFragment() {
    var binding: DefaultDialogBindingBase? = null
    var snackbar: i_2? = null
    var textToSpeech: TextToSpeech? = null
    var pendingReport: Boolean = false
    var reportSent = false

    var walkthroughStep:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty step. onCreate runs before onCreateView, so the shown
        // event already carries the step.
        walkthroughStep = arguments?.getString("wt_step") ?: ""
        Timber.a("ShieldIntroDefaultFragment step %s", walkthroughStep);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = AppStyleIds.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.layout_walkthrough_intro_default_shield,container,false);
        CommonUtils.sendEvent(10,"wt_step",walkthroughStep,"default_dialog_prompt_shown",null);
        return requireNotNull(binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared first so nothing else can reach an engine that is being shut down.
        // If the engine is still speaking, shutdown is not called here and a progress listener is
        // attached instead.
        val tts = textToSpeech
        textToSpeech = null
        if (tts != null && tts.isSpeaking) {
            tts.setOnUtteranceProgressListener(TtsProgressListener(tts, 1))
        } else {
            tts?.shutdown()
        }
    }

    override fun onDestroyView() {
        Timber.a("ShieldIntroDefaultFragment time: %s",this.getSecondsSinceShown())
        super.onDestroyView()
        // The animation on b is cleared before the binding is released. The snackbar is dismissed
        // and dropped so it does not outlive the view.
        binding?.b?.clearAnimation();
        snackbar?.a(3)
        snackbar = null
        binding?.unbind()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Before Q this runs on pause, and from Q on in onStop. The closed event is sent before
        // the parent is told to advance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (pendingReport) {
                reportViewClosed()
                notifyParentWalkthrough()
            }
            pendingReport = false
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only the first time the page appears.
        AnalyticsUtils.trackEventWithOptions("walkthrough_intro_default_snack_bar_shown", AdPlacement2.WALKTHROUGH.getLocation(), 12, null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (pendingReport) {
                reportViewClosed()
                notifyParentWalkthrough()
            }
            pendingReport = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable is posted, so it runs after onViewCreated returns rather than inside it.
        view.post(DispatchRunnable(this, 6))
        requireNotNull(binding).let { binding ->
            view.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutReadyListener(
                    view,
                    binding,
                    this,
                    2
                )
            )
            binding.d.movementMethod = LinkMovementMethod.getInstance()
            binding.d.text = HtmlCompat.fromHtml(
                "By continuing you accept our <font color='#1C58B1'><a href=\"https://www.app.example/privacy-policy\">Privacy</a> and <a href=\"https://www.app.example/privacy-policy\">Terms</a> </font>",
                0
            )

            // The walk up from e stops at a CoordinatorLayout or at the android.R.id.content
            // frame. Any other FrameLayout is kept as a fallback, and a higher one replaces a
            // lower one.
            var viewToSearch: View? = requireNotNull(this.binding).e
            // Any snackbar from an earlier view is dismissed before a new one is built.
            snackbar?.a(3)
            val styleAttrs = i_2.r;
            var viewGroup: ViewGroup? = null
            while (viewToSearch != null) {
                if (viewToSearch is CoordinatorLayout) {
                    viewGroup = viewToSearch
                    break
                }
                if (viewToSearch is FrameLayout) {
                    if (viewToSearch.id == android.R.id.content) {
                        viewGroup = viewToSearch
                        break
                    } else {
                        viewGroup = viewToSearch
                    }
                }
                viewToSearch = if (viewToSearch.parent is View) viewToSearch.parent as View else null
            }
            // Throws IllegalArgumentException with this message when no ancestor qualifies.
            requireNotNull(viewGroup) { "No suitable parent found from the given view. Please provide a valid view." }

            val context = viewGroup.context
            val inflater = LayoutInflater.from(context);
            // Both attributes must resolve for the mtrl include layout to be used; if either is
            // missing, the design layout is used. The array is recycled right after it is read.
            val typedArray = context.obtainStyledAttributes(styleAttrs);
            val firstResourceId = typedArray.getResourceId(0, -1)
            val secondResourceId = typedArray.getResourceId(1, -1)
            typedArray.recycle()
            val layoutId = if (firstResourceId == -1 || secondResourceId == -1)
                Y4.h_2.design_layout_snackbar_include
            else
                Y4.h_2.mtrl_layout_snackbar_include
            val contentLayout = inflater.inflate(layoutId, viewGroup, false) as SnackbarContentLayout;
            val snackbar1 = i_2(context,viewGroup,(contentLayout as View),contentLayout);
            // The content layout is the first child of c, and its message and action views are
            // filled in directly.
            val textView = (snackbar1.c.getChildAt(0) as SnackbarContentLayout).messageView
            textView.text = "Set Shield: Antivirus Home Screen as default to continue"
            // fade animation mode
            snackbar1.c.setAnimationMode(1);

            val retryListener = ShieldIntroClickListener(this, 3)
            val button = (snackbar1.c.getChildAt(0) as SnackbarContentLayout).actionView
            if (!TextUtils.isEmpty("Retry")) {
                snackbar1.q = true;
                button.visibility = View.VISIBLE;
                button.text = "Retry";
                button.setOnClickListener(IconPackClickListener(3, snackbar1, retryListener));
            } else {
                button.visibility = View.GONE
                button.setOnClickListener(null)
                snackbar1.q = false
            }

            val snackbarView = snackbar1.c
            val snackbarLayoutParams = snackbarView.layoutParams

            if (snackbarLayoutParams is ViewGroup.MarginLayoutParams) {
               // The top margin and the top-center gravity only apply when the params are of those
               // types. Assigning the params back makes the view pick up the changes.
               snackbarLayoutParams.topMargin = resources.getDimensionPixelSize(DimenIds.dp_16)
            }

            if (snackbarLayoutParams is FrameLayout.LayoutParams) {
                // Set the gravity of the Snackbar
                snackbarLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }

            snackbarView.layoutParams = snackbarLayoutParams

            val elevation = resources.getDimension(DimenIds.dp_4);
            snackbarView.setElevation(elevation);

            // The snackbar is stored before it is queued so onDestroyView or a later rebuild can
            // dismiss it.
            snackbar = snackbar1

            // Queue the snackbar with the snackbar manager
            val manager = s_2.g()
            val accessibilityManager = snackbar1.p
            // The duration depends on SDK level. Before Q, a snackbar with an action under touch
            // exploration gets -2 instead of 0.
            val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                J_2.c(accessibilityManager, 3 or (if (snackbar1.q) 4 else 0))
            } else if (snackbar1.q && accessibilityManager.isTouchExplorationEnabled) {
                -2
            } else {
                0
            }
            val callback = snackbar1.l
            // All queue state in the manager is read and written while holding manager.a.
            synchronized(manager.a) {
                // If this callback is already current, its duration is updated, its pending
                // messages are removed and it is rescheduled.
                if (manager.k(callback)) {
                    val current = manager.c as k
                    current.b = duration
                    (manager.b as Handler).removeCallbacksAndMessages(current)
                    manager.o(manager.c as k)
                } else {
                    // Only one waiting entry is kept. The same callback has its duration updated,
                    // and any other callback is replaced.
                    val next = manager.d as k?
                    if (next != null && next.a.get() === callback) {
                        (manager.d as k).b = duration
                    } else {
                        manager.d = k(duration, callback)
                    }
                    val current = manager.c as k?
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null
                        manager.p()
                    }
                }
            }

            binding.c.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    0
                )
            )
            binding.b.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    1
                )
            )
            binding.a.setOnClickListener(
                ShieldIntroClickListener(
                    this,
                    2
                )
            )
        }
    }

    /**
     * reportSent limits the closed event to one send per instance, whichever lifecycle path calls
     * this.
     */
    fun reportViewClosed() {
        if (reportSent) return
        reportSent = true
        val location: String = AdPlacement2.WALKTHROUGH.getLocation()
        val step = walkthroughStep
        val totalTimeSpent = this.getSecondsSinceShown().toString()
        AnalyticsUtils.trackEventWithOptions(
            "walkthrough_default_view_closed", location, 8, mapOf(
                *arrayOf(
                    Pair("wt_step", step),
                    Pair("total_time_spent", totalTimeSpent)
                )
            )
        )
    }
}
