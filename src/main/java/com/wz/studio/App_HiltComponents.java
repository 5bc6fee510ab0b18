/*
 * Declares the injection component tree as abstract classes, each joining a Hilt component
 * interface to the entry points and injector interfaces it serves. Parents hand out their
 * children's builders: singleton to retained and service, retained to activity, activity to
 * fragment and view, and fragment to view-with-fragment. Hilt_App holds the singleton and calls
 * injectApp on it. Each *_GeneratedInjector interface listed on ActivityC, FragmentC or ServiceC
 * adds the inject method for that activity, dialog, fragment or service.
 */
package com.wz.studio;

import android.view.View;

import com.ads.admob.interstitial_ads.AdInterstitialManager;
import com.ads.admob.native_ads.NativeAdRepository;
import com.wz.studio.ads.native_ad.banner.BannerAdLockImpl;
import com.wz.studio.di.AppModuleEntry;
import com.wz.studio.features.PermissionOverlayActivity_GeneratedInjector;
import com.wz.studio.features.camera.IntruderCaptureActivity_GeneratedInjector;
import com.wz.studio.features.camera.dialog.DetailImageCaptureDialog_GeneratedInjector;
import com.wz.studio.features.camouflage.IconCamouflageActivity_GeneratedInjector;
import com.wz.studio.features.choose_app_lock.ChooseAppSecondActivity_GeneratedInjector;
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment_GeneratedInjector;
import com.wz.studio.features.createpattern.CreateNewKeyActivity_GeneratedInjector;
import com.wz.studio.features.data.ads.AdsSharedPref;
import com.wz.studio.features.data.app.SharedPref;
import com.wz.studio.features.dialog.*;
import com.wz.studio.features.firstlock.ChooseAppFirstActivity_GeneratedInjector;
import com.wz.studio.features.firstlock.fragment.ChooseAppFirstFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.VaultActivity_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.base.BaseVaultMediaFragment;
import com.wz.studio.features.hidephotoandvideo.fragment.DeleteVaultFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.fragment.DetailAlbumFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.fragment.PreviewVaultMediaFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.fragment.TrashFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.page.VaultAlbumFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.page.VaultPictureFragment_GeneratedInjector;
import com.wz.studio.features.hidephotoandvideo.page.VaultVideoFragment_GeneratedInjector;
import com.wz.studio.features.home.MainActivity2_GeneratedInjector;
import com.wz.studio.features.home.MainActivity_GeneratedInjector;
import com.wz.studio.features.home.fragment.AppPageFragment_GeneratedInjector;
import com.wz.studio.features.languages.OnboardingLanguageActivity_GeneratedInjector;
import com.wz.studio.features.languages.SettingLanguageActivity_GeneratedInjector;
import com.wz.studio.features.languages.locale.LanguageProvider;
import com.wz.studio.features.launch.LaunchActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.BaseLockActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.EmptyActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.LockActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.LockDataActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.LockEmptyActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.LockSelfActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.screen.LockUninstallActivity_GeneratedInjector;
import com.wz.studio.features.lockapp.service.LockService_GeneratedInjector;
import com.wz.studio.features.selectmedia.SelectMediaForVaultActivity_GeneratedInjector;
import com.wz.studio.features.selectmedia.fragment.DetailFolderFragment_GeneratedInjector;
import com.wz.studio.features.selectphoto.SelectMediaActivity_GeneratedInjector;
import com.wz.studio.features.setting.FeedbackActivity_GeneratedInjector;
import com.wz.studio.features.setting.SettingsActivity_GeneratedInjector;
import com.wz.studio.features.setting.UninstallProtectionActivity_GeneratedInjector;
import com.wz.studio.features.test.TestViewActivity_GeneratedInjector;
import com.wz.studio.features.themelock.DownloadActivity_GeneratedInjector;
import com.wz.studio.features.themelock.LockThemeActivity_GeneratedInjector;
import com.wz.studio.features.themelock.PreviewThemeActivity_GeneratedInjector;
import com.wz.studio.features.themelock.fragment.AllThemeFragment_GeneratedInjector;
import com.wz.studio.features.themelock.page.CategoryCustomFragment_GeneratedInjector;
import com.wz.studio.features.themelock.page.CategoryDownloadedFragment_GeneratedInjector;
import com.wz.studio.features.themelock.page.CategoryFragment_GeneratedInjector;
import com.wz.studio.features.themelock.service.DownloadService_GeneratedInjector;
import com.wz.studio.features.walkthrough.OnboardingActivity_GeneratedInjector;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The component types DaggerApp_HiltComponents_SingletonC implements, joined to Hilt's entry points. */
public final class App_HiltComponents {
    /**
     * Private and never called: the class only groups the nested component types.
     */
    private App_HiltComponents() {}

    public abstract static class SingletonC implements SingletonComponent, GeneratedComponent, AppModuleEntry,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /**
         * These accessors read the app-wide SharedPref, AdsSharedPref, LanguageProvider,
         * NativeAdRepository and AdInterstitialManager from this component.
         */
        public abstract SharedPref getSharedPref();
        public abstract AdsSharedPref getAdsSharedPref();
        public abstract LanguageProvider getLanguageProvider();
        public abstract NativeAdRepository getNativeAdRepository();
        public abstract AdInterstitialManager getAdInterstitialManager();
        /**
         * bannerAdLock() below delegates here, so a caller going through AppModuleEntry gets
         * whatever this binding provides on each call.
         */
        public abstract BannerAdLockImpl createBannerAdLock();
        public abstract void injectApp(App app);
        /**
         * These are the builders for the singleton's two child scopes; the overrides below return
         * them.
         */
        public abstract ServiceComponentBuilder newServiceComponentBuilder();
        public abstract ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder();

        /**
         * Each override answers an interface's method name with the matching abstract method, so
         * one implementation serves both names.
         */
        @Override public BannerAdLockImpl bannerAdLock() { return createBannerAdLock(); }
        @Override public ServiceComponentBuilder serviceComponentBuilder() { return newServiceComponentBuilder(); }
        @Override public ActivityRetainedComponentBuilder retainedComponentBuilder() { return newActivityRetainedComponentBuilder(); }
    }

    /**
     * This scope is kept across an activity's configuration changes. Its only job here is to hand
     * out activity component builders.
     */
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public abstract ActivityComponentBuilder newActivityComponentBuilder();

        /**
         * Uses the same bridge as SingletonC: the entry point's name maps onto the abstract
         * builder method.
         */
        @Override public ActivityComponentBuilder activityComponentBuilder() { return newActivityComponentBuilder(); }

        /**
         * Adds nothing to ActivityRetainedComponentBuilder and only names the builder type of this
         * component.
         */
        public interface Builder extends ActivityRetainedComponentBuilder {}
    }

    /**
     * There is one instance per activity. An activity's fields are injected through the inject
     * method that its _GeneratedInjector interface adds, so a screen needs its interface in this
     * list to be injected.
     */
    public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            SelectMediaForVaultActivity_GeneratedInjector, VaultActivity_GeneratedInjector,
            LockThemeActivity_GeneratedInjector, IconCamouflageActivity_GeneratedInjector,
            PermissionOverlayActivity_GeneratedInjector, IntruderCaptureActivity_GeneratedInjector,
            LockDataActivity_GeneratedInjector, OnboardingLanguageActivity_GeneratedInjector,
            BaseLockActivity_GeneratedInjector, CreateNewKeyActivity_GeneratedInjector,
            SettingsActivity_GeneratedInjector, TestViewActivity_GeneratedInjector,
            PreviewThemeActivity_GeneratedInjector, DownloadActivity_GeneratedInjector,
            LockEmptyActivity_GeneratedInjector, LockActivity_GeneratedInjector,
            OnboardingActivity_GeneratedInjector, UninstallProtectionActivity_GeneratedInjector,
            SelectMediaActivity_GeneratedInjector, LockUninstallActivity_GeneratedInjector,
            ChooseAppSecondActivity_GeneratedInjector, SettingLanguageActivity_GeneratedInjector,
            EmptyActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector,
            MainActivity_GeneratedInjector, MainActivity2_GeneratedInjector, LaunchActivity_GeneratedInjector,
            ChooseAppFirstActivity_GeneratedInjector, LockSelfActivity_GeneratedInjector {
        // Builds the component for fragments and dialog fragments hosted by the activity.
        public abstract FragmentComponentBuilder newFragmentComponentBuilder();

        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return newFragmentComponentBuilder(); }
        // Unlike the fragment builder, this creates a new
        // DaggerApp_HiltComponents_SingletonC.ViewCBuilder directly on each call. With
        // ViewC.Builder's defaults, that builder ends in a fresh ViewCImpl.
        @Override public ViewComponentBuilder viewComponentBuilder() { return new DaggerApp_HiltComponents_SingletonC.ViewCBuilder(); }

        // Adds nothing to ActivityComponentBuilder and only names the builder type of this
        // component.
        public interface Builder extends ActivityComponentBuilder {}
    }

    /**
     * Serves the fragments and the features.dialog dialogs; each listed injector adds the inject
     * method for that fragment or dialog.
     */
    public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            PermissionNotificationDialog_GeneratedInjector, UnlockAppDialog_GeneratedInjector,
            SortDataDialog_GeneratedInjector, BuySuccessDialog_GeneratedInjector,
            ChooseAppSecondFragment_GeneratedInjector, PermissionDialog_GeneratedInjector,
            LoadingAdDialog_GeneratedInjector, ChooseAppFirstFragment_GeneratedInjector,
            AllThemeFragment_GeneratedInjector, RateUsDialog_GeneratedInjector,
            CategoryFragment_GeneratedInjector, CommonDialogFingerprintPermission_GeneratedInjector,
            IntruderDialog_GeneratedInjector, AppPageFragment_GeneratedInjector,
            CategoryDownloadedFragment_GeneratedInjector, DetailFolderFragment_GeneratedInjector,
            DetailImageCaptureDialog_GeneratedInjector, VaultAlbumFragment_GeneratedInjector,
            CategoryCustomFragment_GeneratedInjector, NewAlbumDialog_GeneratedInjector,
            VaultVideoFragment_GeneratedInjector, VaultPictureFragment_GeneratedInjector,
            BatteryPermissionDialog_GeneratedInjector, TrashFragment_GeneratedInjector,
            DetailAlbumFragment_GeneratedInjector, PreviewVaultMediaFragment_GeneratedInjector,
            DeleteVaultFragment_GeneratedInjector, DeleteVaultAlbumDialog_GeneratedInjector,
            HelpDialog_GeneratedInjector {
        // Declared directly rather than through an injector interface. Because it is typed on the
        // base class, any BaseVaultMediaFragment subclass can be passed in.
        public abstract void injectBaseVaultMediaFragment(BaseVaultMediaFragment fragment);
        // Works as ActivityC's viewComponentBuilder does, creating a new ViewWithFragmentCBuilder
        // per call.
        @Override public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() { return new DaggerApp_HiltComponents_SingletonC.ViewWithFragmentCBuilder(); }

        public interface Builder extends FragmentComponentBuilder {}
    }

    /**
     * Serves LockService and DownloadService. It declares no child builders, so nothing is built
     * beneath a service.
     */
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
            LockService_GeneratedInjector, DownloadService_GeneratedInjector {
        public interface Builder extends ServiceComponentBuilder {}
    }

    public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Returns the map with Object values; getHiltViewModelMap below casts it.
         */
        public abstract Map<Class<?>, Object> getHiltViewModelKeys();

        /**
         * The raw cast copies nothing and checks nothing, so it holds only if every value
         * getHiltViewModelKeys returns is a Provider<ViewModel>. The annotation silences the
         * raw-type and unchecked warnings that the cast raises.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() { return (Map) getHiltViewModelKeys(); }

        /**
         * Adds nothing to ViewModelComponentBuilder and only names the builder type of this
         * component.
         */
        public interface Builder extends ViewModelComponentBuilder {}
    }

    /** ViewCBuilder/ViewWithFragmentCBuilder declare nothing: no view is injected, so view() keeps nothing. */
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Both methods are defaults, so a class implementing this builder needs no body of its
         * own.
         */
        public interface Builder extends ViewComponentBuilder {
            /**
             * Returning this keeps the view(v).build() call chain working.
             */
            @Override default ViewComponentBuilder view(View view) { return this; }
            /**
             * Every build() creates a new ViewCImpl, so no instance is shared between views.
             */
            @Override default ViewComponent build() { return new DaggerApp_HiltComponents_SingletonC.ViewCImpl(); }
        }
    }

    /**
     * Has the same shape as ViewC, for views created with a fragment's context.
     */
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        public interface Builder extends ViewWithFragmentComponentBuilder {
            /**
             * Returning this keeps the view(v).build() call chain working, as in ViewC.Builder.
             */
            @Override default ViewWithFragmentComponentBuilder view(View view) { return this; }
            /**
             * Every build() creates a new ViewWithFragmentCImpl.
             */
            @Override default ViewWithFragmentComponent build() { return new DaggerApp_HiltComponents_SingletonC.ViewWithFragmentCImpl(); }
        }
    }
}
