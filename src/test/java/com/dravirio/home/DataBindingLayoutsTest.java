package com.dravirio.home;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout that the data-binding mapper knows inflates through DataBindingUtil into its binding
 * class, with each view and included binding that the class holds found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {
    /** Layouts of the mapper's table that no binding class serves and no code inflates: no case, no layout. */
    private static final List<String> UNBOUND = Arrays.asList("item_banner_ad_email", "item_empty_state",
            "item_featured_content_view", "layout_lockscreen_snippet", "layout_native_ad_settings",
            "layout_pwm_app_card");

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        Map<String, Integer> layouts = new TreeMap<>(LayoutBindingMap.layoutIdsByName);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Map.Entry<String, Integer> entry : layouts.entrySet()) {
            String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            if (UNBOUND.contains(name)) {
                continue;
            }
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, entry.getValue(), null, false);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
                continue;
            }
            if (binding == null) {
                failures.add(name + ": no binding");
                continue;
            }
            bound++;
            if (binding.getRoot() == null) {
                failures.add(name + ": no root");
            }
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean held = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (held && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(name + ": " + binding.getClass().getSimpleName() + "." + field.getName() + " not found");
                        }
                    }
                }
            }
            binding.executePendingBindings();
        }
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(bound >= layouts.size() - UNBOUND.size());
    }
}
