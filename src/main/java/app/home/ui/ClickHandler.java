/*
 * Routes a view click to one of several targets, chosen by an integer kind fixed at construction.
 * The target is stored as a plain Object, and onClick casts it to the type its kind expects, so a
 * target that does not match its kind throws ClassCastException on click.
 */
package app.home.ui;

import android.view.View;

import app.databinding.callback.OnClickBindingListener;
import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.settings.SettingsItemView;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.views.RMSlidingDrawer;
import com.ralvino.ui.fragments.SettingsLauncherConfigFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 2, 4, 5, 6 and 20 act, and any other value makes a click do
     * nothing.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Binding callbacks always get kind 5, which just calls binding.onClick().
     */
    public ClickHandler(OnClickBindingListener binding) {
        this.kind = 5;
        this.target = binding;
    }

    @Override
    public final void onClick(View v) {
        Object t = target;
        switch (kind) {
            case 0: {
                SettingsListAdapter adapter = (SettingsListAdapter) t;
                // The clicked view must be a SettingsItemView, and its item is passed on only when
                // the adapter has a listener set.
                if ((ItemClickListener) adapter.extra != null) {
                    ((ItemClickListener) adapter.extra).onItemClick(v, ((SettingsItemView) v).getItem());
                }
                return;
            }
            case 2: {
                BrowserActivity activity = (BrowserActivity) t;
                // The back press is logged with the activity's source before it is dispatched.
                AnalyticsUtils.trackEventWithSource("browser_back_button_pressed", activity.getSource());
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                IconPackChooserActivity activity = (IconPackChooserActivity) t;
                activity.finish();
                return;
            }
            case 5: {
                OnClickBindingListener binding = (OnClickBindingListener) t;
                binding.onClick();
                return;
            }
            case 6: {
                int animationDuration = RMSlidingDrawer.ANIMATION_DURATION;
                RMSlidingDrawer drawer = (RMSlidingDrawer) t;
                // Without click animation, the drawer jumps to the other state and then
                // invalidates and requests layout so the new position is drawn; with animation,
                // animateOpen or animateClose does the move.
                if (!drawer.animateOnClick) {
                    if (!drawer.opened) {
                        drawer.open();
                    } else {
                        drawer.close();
                    }
                    drawer.invalidate();
                    drawer.requestLayout();
                } else if (!drawer.opened) {
                    drawer.animateOpen();
                } else {
                    drawer.animateClose();
                }
                return;
            }
            case 20: {
                SettingsLauncherConfigFragment fragment = (SettingsLauncherConfigFragment) t;
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                return;
            }
        }
    }
}
