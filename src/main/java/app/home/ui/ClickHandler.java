package app.home.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.X0_2;
import androidx.preference.Preference;

import actions.ClickAction;
import app.databinding.callback.OnClickBindingListener;
import controls.ModeController;
import app.fensatix.FensaTix;
import dialogs.SheetDialog;
import menu.MenuItemEntry;
import share.ShareButton;
import tags.TagStyle;
import util.ViewHelpers;
import com.dravirio.home.browser.BrowserActivity;
import com.dravirio.home.settings.SettingsItemView;
import com.dravirio.home.themes.packs.IconPackChooserActivity;
import com.dravirio.home.util.AnalyticsUtils;
import com.dravirio.home.views.RMSlidingDrawer;
import com.ralvino.ui.fragments.SettingsLauncherConfigFragment;
import com.cunoraz.tagview.TagView;
import com.facebook.G_2;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * One listener dispatches on kind. The target's runtime type must match its case, or the cast
 * throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ClickHandler(OnClickBindingListener binding) {
        this.kind = 5;
        this.target = binding;
    }

    /**
     * tagStyle and kind are ignored. kind is always 21, which falls through to the default case.
     */
    public ClickHandler(TagView tagView, TagStyle tagStyle, int kind) {
        this.kind = 21;
        this.target = tagView;
    }

    @Override
    public final void onClick(View v) {
        Object t = target;
        switch (kind) {
            case 0: {
                SettingsListAdapter adapter = (SettingsListAdapter) t;
                // extra may be null, and then the click is dropped. v must be a SettingsItemView.
                if ((ItemClickListener) adapter.extra != null) {
                    ((ItemClickListener) adapter.extra).onItemClick(v, ((SettingsItemView) v).getItem());
                }
                return;
            }
            case 1: {
                // Once FensaTix has marked this handler, later clicks skip the action, and a
                // throw marks it.
                if (!FensaTix.isMarked(this)) {
                    try {
                        ((ClickAction) t).perform();
                    } catch (Throwable e) {
                        FensaTix.markCrashed(this, e);
                    }
                }
                return;
            }
            case 2: {
                BrowserActivity activity = (BrowserActivity) t;
                AnalyticsUtils.trackEventWithSource("browser_back_button_pressed", activity.source);
                activity.getOnBackPressedDispatcher().c();
                return;
            }
            case 3: {
                ShareButton dialog = (ShareButton) t;
                // If the extra listener fails, only dialog is marked and the share dialog still
                // opens. If opening fails, this handler is marked.
                if (!FensaTix.isMarked(this)) {
                    try {
                        if (!FensaTix.isMarked(dialog)) {
                            try {
                                View.OnClickListener l = dialog.clickListener;
                                if (l != null) l.onClick(v);
                            } catch (Throwable e) {
                                FensaTix.markCrashed(dialog, e);
                            }
                        }
                        dialog.getDialog().d(dialog.getShareContent());
                    } catch (Throwable e) {
                        FensaTix.markCrashed(this, e);
                    }
                }
                return;
            }
            case 4: {
                IconPackChooserActivity activity = (IconPackChooserActivity) t;
                activity.finish();
                return;
            }
            case 5: {
                OnClickBindingListener binding = (OnClickBindingListener) t;
                binding.handleClick();
                return;
            }
            case 6: {
                int animationDuration = RMSlidingDrawer.ANIMATION_DURATION;
                RMSlidingDrawer drawer = (RMSlidingDrawer) t;
                // Without animation the state flips at once, so invalidate and requestLayout force
                // a redraw and a new layout pass.
                if (!drawer.animateOnClick) {
                    if (!drawer.expanded) {
                        drawer.open();
                    } else {
                        drawer.close();
                    }
                    drawer.invalidate();
                    drawer.requestLayout();
                } else if (!drawer.expanded) {
                    drawer.animateOpen();
                } else {
                    drawer.animateClose();
                }
                return;
            }
            case 7: {
                androidx.appcompat.app.h_2 alert = (androidx.appcompat.app.h_2) t;
                Message m;
                // A button's message is sent only when that button has one set.
                if (v == alert.i && alert.k != null) {
                    m = Message.obtain(alert.k);
                } else if (v == alert.l && alert.n != null) {
                    m = Message.obtain(alert.n);
                } else if (v == alert.o && alert.q != null) {
                    m = Message.obtain(alert.q);
                } else {
                    m = null;
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // This message on F is sent on every click, whether or not a button message went
                // out.
                alert.F.obtainMessage(1, alert.b).sendToTarget();
                return;
            }
            case 8: {
                ModeController helper = (ModeController) t;
                helper.close();
                return;
            }
            case 9: {
                Toolbar toolbar = (Toolbar) t;
                X0_2 searchView = toolbar.M;
                MenuItemEntry searchItem = null;
                if (searchView != null) searchItem = searchView.b;
                if (searchItem != null) searchItem.collapseActionView();
                return;
            }
            case 10: {
                Preference preference = (Preference) t;
                preference.g(v);
                return;
            }
            case 11: {
                SheetDialog dialog = (SheetDialog) t;
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read only once, then cached. It defaults to true when
                    // the theme leaves it unset.
                    if (!dialog.cancelOnTouchOutsideSet) {
                        TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        dialog.cancelOnTouchOutside = a.getBoolean(0, true);
                        // Recycling returns the TypedArray to its pool, so it must not be used
                        // after this.
                        a.recycle();
                        dialog.cancelOnTouchOutsideSet = true;
                    }
                    // cancel runs only if the dialog is cancelable, showing, and set to cancel on
                    // a touch outside.
                    if (dialog.cancelOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }
            case 12: {
                com.facebook.l_2 button = (com.facebook.l_2) t;
                if (!FensaTix.isMarked(this)) {
                    try {
                        Context context = button.getContext();
                        if (!FensaTix.isMarked(button)) {
                            try {
                                com.facebook.appevents.k logger = new com.facebook.appevents.k(context, null);
                                String id = button.b;
                                com.facebook.r_2 config = com.facebook.r_2.a_4;
                                // The click is logged only when G_2.b() returns true. A failure
                                // while logging marks only button.
                                if (G_2.b()) {
                                    logger.f(null, id);
                                }
                            } catch (Throwable e) {
                                FensaTix.markCrashed(button, e);
                            }
                        }
                        // d takes precedence over c. c is consulted only when d is null or the
                        // class has been marked.
                        View.OnClickListener l;
                        if (!FensaTix.isMarked(com.facebook.l_2.class)) {
                            try {
                                l = button.d;
                            } catch (Throwable e) {
                                FensaTix.markCrashed(com.facebook.l_2.class, e);
                                l = null;
                            }
                        } else {
                            l = null;
                        }
                        if (l != null) {
                            // d is read again after the null check, so a mark set in between
                            // yields null here. The outer catch then marks this handler.
                            View.OnClickListener l2 = (FensaTix.isMarked(com.facebook.l_2.class) ? null : button.d);
                            l2.onClick(v);
                        } else {
                            View.OnClickListener l2;
                            if (!FensaTix.isMarked(com.facebook.l_2.class)) {
                                try {
                                    l2 = button.c;
                                } catch (Throwable e) {
                                    FensaTix.markCrashed(com.facebook.l_2.class, e);
                                    l2 = null;
                                }
                            } else {
                                l2 = null;
                            }
                            if (l2 != null) {
                                View.OnClickListener l3 = (FensaTix.isMarked(com.facebook.l_2.class) ? null : button.c);
                                l3.onClick(v);
                            }
                        }
                    } catch (Throwable e) {
                        FensaTix.markCrashed(this, e);
                    }
                }
                return;
            }
            case 13: {
                DeviceAuthDialog dialog = (DeviceAuthDialog) t;
                if (!FensaTix.isMarked(this)) {
                    try {
                        dialog.o();
                    } catch (Throwable e) {
                        FensaTix.markCrashed(this, e);
                    }
                }
                return;
            }
            case 14: {
                MaterialCalendar cal = (MaterialCalendar) t;
                // Toggles between YEAR and DAY. Any other mode is left unchanged.
                if (cal.f == MaterialCalendar.a_2.YEAR) {
                    cal.m(MaterialCalendar.a_2.DAY);
                } else if (cal.f == MaterialCalendar.a_2.DAY) {
                    cal.m(MaterialCalendar.a_2.YEAR);
                }
                return;
            }
            case 15: {
                NavigationMenuItemView itemView = (NavigationMenuItemView) v;
                com.google.android.material.internal.p_2 presenter = (com.google.android.material.internal.p_2) t;
                // k stays true only while the item is being selected, and it is cleared
                // afterwards. presenter.e may be null.
                if (presenter.e != null) presenter.e.k = true;
                MenuItemEntry itemData = itemView.getItemData();
                boolean b = presenter.c.q(itemData, presenter, 0);
                if (itemData != null && itemData.isCheckable() && b) {
                    presenter.e.b(itemData);
                } else {
                    b = false;
                }
                if (presenter.e != null) presenter.e.k = false;
                // h(false) runs only when the item is checkable and q returned true.
                if (b) {
                    presenter.h(false);
                }
                return;
            }
            case 16: {
                MenuItemEntry itemData = ((com.google.android.material.navigation.d_2) v).getItemData();
                com.google.android.material.navigation.f_2 presenter = (com.google.android.material.navigation.f_2) t;
                // The item is checked here only when q returns false.
                if (!presenter.B.q(itemData, presenter.A, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            case 17: {
                com.google.android.material.textfield.l_2 helper = (com.google.android.material.textfield.d_2) t;
                Editable text = helper.a.getEditText().getText();
                // getText may return null. The icon tint is refreshed either way.
                if (text != null) text.clear();
                ViewHelpers.refreshIconTint(helper.a, helper.a.e0, helper.a.g0);
                return;
            }
            case 18: {
                com.google.android.material.textfield.k dropdown = (com.google.android.material.textfield.k) t;
                com.google.android.material.textfield.k.d(dropdown, (AutoCompleteTextView) dropdown.a.getEditText());
                return;
            }
            case 19: {
                com.google.android.material.textfield.o_2 helper = (com.google.android.material.textfield.o_2) t;
                EditText editText = helper.a.getEditText();
                if (editText != null) {
                    // The selection end is saved before the transformation method changes and
                    // restored afterwards. -1, meaning no selection, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // When d(helper) is true the text is shown plain. Otherwise the password mask
                    // is applied.
                    if (com.google.android.material.textfield.o_2.d(helper)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) editText.setSelection(selectionEnd);
                    ViewHelpers.refreshIconTint(helper.a, helper.a.e0, helper.a.g0);
                }
                return;
            }
            case 20: {
                SettingsLauncherConfigFragment fragment = (SettingsLauncherConfigFragment) t;
                // Allowing state loss avoids IllegalStateException when the click arrives after
                // the fragment's state is saved.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                // This case is reached by kind 21 and by any unknown kind. It only reads TagView.k
                // and has no other effect.
                int tagState = com.cunoraz.tagview.TagView.k;
                return;
            }
        }
    }
}
