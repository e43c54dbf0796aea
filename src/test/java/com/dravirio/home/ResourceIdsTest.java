package com.dravirio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers that the id-holder classes hold name the linked resources of the same names in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    @Test
    public void holderNumbersNameTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        assertEquals("Last scanned 3 hours ago", context.getString(StringResourceIds.av_last_hours_scanned, "3"));
        assertEquals("bg_lockscreen", res.getResourceEntryName(DrawableResources.bg_lockscreen));
        Drawable drawable = context.getDrawable(DrawableResources.bg_lockscreen);
        assertNotNull(drawable);
        assertEquals("shake", res.getResourceEntryName(AnimationIds.shake));
        assertEquals("anim", res.getResourceTypeName(AnimationIds.shake));
    }
}
