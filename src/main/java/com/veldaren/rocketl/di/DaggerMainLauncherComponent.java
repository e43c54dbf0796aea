/*
 * Creates MainLauncherComponent instances that fill MainLauncher's injected fields. The Builder
 * takes an optional MainLauncherModule, which defaults to a new one, and a required AppComponent.
 * build() passes both to the private implementation. That implementation memoizes the module's
 * HomeDefaultWorkspace provider, so one workspace is shared per component. inject then copies
 * FirebaseAnalytics and AppEventsLogger from AppComponent onto the activity.
 */
package com.veldaren.rocketl.di;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.veldaren.rocketl.MainLauncher;
import com.veldaren.rocketl.MainLauncher_MembersInjector;
import com.veldaren.rocketl.homedefault.HomeDefaultWorkspace;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class DaggerMainLauncherComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainLauncherModule mainLauncherModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mainLauncherModule(MainLauncherModule mainLauncherModule) {
      // Throws NullPointerException on null, so the module can be skipped but not set to null.
      this.mainLauncherModule = Preconditions.checkNotNull(mainLauncherModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainLauncherComponent build() {
      if (mainLauncherModule == null) {
        this.mainLauncherModule = new MainLauncherModule();
      }
      // Throws IllegalStateException if appComponent was never set, because unlike the module it
      // has no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainLauncherComponentImpl(mainLauncherModule, appComponent);
    }
  }

  private static final class MainLauncherComponentImpl implements MainLauncherComponent {
    private final AppComponent appComponent;

    private Provider<HomeDefaultWorkspace> provideHomeDefaultWorkspaceProvider;

    private MainLauncherComponentImpl(MainLauncherModule mainLauncherModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(mainLauncherModule, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainLauncherModule mainLauncherModule,
        final AppComponent appComponentParam) {
      // DoubleCheck creates the workspace on the first get() and returns that same instance
      // afterwards, per component instance.
      this.provideHomeDefaultWorkspaceProvider = DoubleCheck.provider(MainLauncherModule_ProvideHomeDefaultWorkspaceFactory.create(mainLauncherModule));

    }

    @Override
    public void inject(MainLauncher mainLauncher) {
      injectMainLauncher(mainLauncher);
    }

    private MainLauncher injectMainLauncher(MainLauncher instance) {
      // Throws if AppComponent provides null. DefaultLauncher.trackWithFramework reads these two
      // fields, so inject must run before trackDefaultConversions.
      MainLauncher_MembersInjector.injectMFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFirebaseAnalytics()));
      MainLauncher_MembersInjector.injectAppEventsLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppEventsLogger()));
      MainLauncher_MembersInjector.injectHomeDefaultWorkspace(instance, provideHomeDefaultWorkspaceProvider.get());
      return instance;
    }
  }
}
