package repository;

import android.app.Application;

import app.shield.apps.AppRepository;

/**
 * Provides the repository of installed apps the Shield features work on.
 */
public final class RepositoryModule {
    public final int kind;

    public RepositoryModule(int kind) {
        this.kind = kind;
    }

    public AppRepository provideAppRepository(Application application) {
        return AppRepository.getInstance(application);
    }
}
