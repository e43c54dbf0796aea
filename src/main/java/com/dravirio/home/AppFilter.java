package com.dravirio.home;

import java.util.function.Predicate;

/**
 * Which installed apps stay out of the category folders: this launcher itself.
 */
public final class AppFilter implements Predicate<AppInfo> {
    public final AppCategoryTask task;

    public AppFilter(AppCategoryTask task) {
        this.task = task;
    }

    @Override
    public boolean test(AppInfo app) {
        return app.componentName == null
                || task.getLauncher().getPackageName().equals(app.componentName.getPackageName());
    }
}
