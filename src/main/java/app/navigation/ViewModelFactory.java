/*
 * Creates view models by kind: 0 yields a NavControllerViewModel, and any other kind gives a
 * RetainedViewModel, whatever class is requested.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.RetainedViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return switch (kind) {
            case 0 -> new NavControllerViewModel();
            default -> new RetainedViewModel();
        };
    }
}
