/*
 * Builds the app's Hilt object graph and fills in fields on apps, activities, fragments, dialogs,
 * services and view models. SingletonCImpl is the root: it holds DoubleCheck-cached providers that
 * build shared objects by numeric id. The other components are made through builders that the
 * component above them returns. Singleton to retained to activity to fragment or view model, and
 * singleton to service. Every component keeps a reference back to the same SingletonCImpl, so a
 * SharedPref, AdsSharedPref or Room AppDatabase is created once and then shared. Banner managers,
 * PermissionManager, LocalMediaProvider and view models are built fresh on each request.
 */
package com.wz.studio

import android.app.Activity
import android.app.Service

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room

import com.ads.admob.banner_ads.BannerAdManagerImpl
import com.ads.admob.interstitial_ads.AdInterstitialManager
import com.ads.admob.interstitial_ads.AdInterstitialManagerImpl
import com.ads.admob.native_ads.NativeAdRepository
import com.ads.admob.native_ads.NativeAdRepositoryImpl
import com.ads.admob.open_ads.OpenAdManager
import com.ads.admob.open_ads.OpenAdManagerImpl
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.syrario.BillingManager
import com.wz.studio.ads.native_ad.NativeAdViewModel
import com.wz.studio.ads.native_ad.banner.BannerAdLockImpl
import com.wz.studio.appconfig.database.AppDatabase
import com.wz.studio.appconfig.database.ThemeDao
import com.wz.studio.di.ActivityModule
import com.wz.studio.di.AppModule
import com.wz.studio.features.PermissionOverlayActivity
import com.wz.studio.features.camera.IntruderCaptureActivity
import com.wz.studio.features.camera.dialog.DetailImageCaptureDialog
import com.wz.studio.features.camera.viewmodel.ImageCaptureViewModel
import com.wz.studio.features.camouflage.IconCamouflageActivity
import com.wz.studio.features.camouflage.provider.CamouflageProvider
import com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel
import com.wz.studio.features.choose_app_lock.ChooseAppSecondActivity
import com.wz.studio.features.choose_app_lock.fragment.ChooseAppSecondFragment
import com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
import com.wz.studio.features.createpattern.CreateNewKeyActivity
import com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel
import com.wz.studio.features.data.ads.AdsSharedPref
import com.wz.studio.features.data.ads.AdsSharedPrefImpl
import com.wz.studio.features.data.app.SharedPref
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.dialog.BatteryPermissionDialog
import com.wz.studio.features.dialog.BuySuccessDialog
import com.wz.studio.features.dialog.CommonDialogFingerprintPermission
import com.wz.studio.features.dialog.DeleteVaultAlbumDialog
import com.wz.studio.features.dialog.HelpDialog
import com.wz.studio.features.dialog.IntruderDialog
import com.wz.studio.features.dialog.LoadingAdDialog
import com.wz.studio.features.dialog.NewAlbumDialog
import com.wz.studio.features.dialog.PermissionDialog
import com.wz.studio.features.dialog.PermissionNotificationDialog
import com.wz.studio.features.dialog.RateUsDialog
import com.wz.studio.features.dialog.SortDataDialog
import com.wz.studio.features.dialog.UnlockAppDialog
import com.wz.studio.features.firstlock.ChooseAppFirstActivity
import com.wz.studio.features.firstlock.fragment.ChooseAppFirstFragment
import com.wz.studio.features.firstlock.repository.LocalAppProvider
import com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel
import com.wz.studio.features.hidephotoandvideo.AlbumVaultViewModel
import com.wz.studio.features.hidephotoandvideo.VaultActivity
import com.wz.studio.features.hidephotoandvideo.VaultViewModel
import com.wz.studio.features.hidephotoandvideo.base.BaseVaultMediaFragment
import com.wz.studio.features.hidephotoandvideo.db.VaultDao
import com.wz.studio.features.hidephotoandvideo.db.VaultRepository
import com.wz.studio.features.hidephotoandvideo.fragment.DeleteVaultFragment
import com.wz.studio.features.hidephotoandvideo.fragment.DetailAlbumFragment
import com.wz.studio.features.hidephotoandvideo.fragment.PreviewVaultMediaFragment
import com.wz.studio.features.hidephotoandvideo.fragment.TrashFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultAlbumFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultPictureFragment
import com.wz.studio.features.hidephotoandvideo.page.VaultVideoFragment
import com.wz.studio.features.home.MainActivity
import com.wz.studio.features.home.MainActivity2
import com.wz.studio.features.home.fragment.AppPageFragment
import com.wz.studio.features.home.viewmodel.AppMainViewModel
import com.wz.studio.features.home.viewmodel.MainViewModel
import com.wz.studio.features.languages.LanguageRepository
import com.wz.studio.features.languages.LanguageViewModel
import com.wz.studio.features.languages.OnboardingLanguageActivity
import com.wz.studio.features.languages.SettingLanguageActivity
import com.wz.studio.features.languages.locale.LanguageProvider
import com.wz.studio.features.launch.LaunchActivity
import com.wz.studio.features.launch.LaunchViewModel
import com.wz.studio.features.lockapp.db.ImageDao
import com.wz.studio.features.lockapp.db.ImageRepository
import com.wz.studio.features.lockapp.screen.BaseLockActivity
import com.wz.studio.features.lockapp.screen.EmptyActivity
import com.wz.studio.features.lockapp.screen.LockActivity
import com.wz.studio.features.lockapp.screen.LockDataActivity
import com.wz.studio.features.lockapp.screen.LockEmptyActivity
import com.wz.studio.features.lockapp.screen.LockSelfActivity
import com.wz.studio.features.lockapp.screen.LockUninstallActivity
import com.wz.studio.features.lockapp.service.LockService
import com.wz.studio.features.lockapp.viewmodel.LockViewModel
import com.wz.studio.features.pay.BillingConfigRepository
import com.wz.studio.features.pay.BillingConfigRepositoryImpl
import com.wz.studio.features.pay.BillingConstant
import com.wz.studio.features.permissions.LockPermissionManager
import com.wz.studio.features.permissions.LockPermissionManagerImpl
import com.wz.studio.features.permissions.LockPermissionViewModel
import com.wz.studio.features.selectmedia.MediaLocalViewModel
import com.wz.studio.features.selectmedia.SelectMediaForVaultActivity
import com.wz.studio.features.selectmedia.fragment.DetailFolderFragment
import com.wz.studio.features.selectmedia.provider.LocalMediaProvider
import com.wz.studio.features.selectphoto.SelectMediaActivity
import com.wz.studio.features.selectphoto.SelectMediaViewModel
import com.wz.studio.features.setting.FeedbackActivity
import com.wz.studio.features.setting.SettingsActivity
import com.wz.studio.features.setting.UninstallProtectionActivity
import com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel
import com.wz.studio.features.test.TestViewActivity
import com.wz.studio.features.themelock.DownloadActivity
import com.wz.studio.features.themelock.LockThemeActivity
import com.wz.studio.features.themelock.PreviewThemeActivity
import com.wz.studio.features.themelock.fragment.AllThemeFragment
import com.wz.studio.features.themelock.page.CategoryCustomFragment
import com.wz.studio.features.themelock.page.CategoryDownloadedFragment
import com.wz.studio.features.themelock.page.CategoryFragment
import com.wz.studio.features.themelock.repository.ThemeRepository
import com.wz.studio.features.themelock.service.DownloadService
import com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
import com.wz.studio.features.themelock.viewmodel.ThemeViewModel
import com.wz.studio.features.walkthrough.OnboardingActivity
import com.wz.studio.utils.PermissionManager

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Groups every component implementation and its builder as nested classes. SingletonCImpl holds
 * all the process-wide cached objects, and each other component receives that same instance
 * through its constructor rather than building its own.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Holds only a nullable AppModule. SingletonCImpl below takes its AppModule and
   * ApplicationContextModule directly as non-null constructor arguments.
   */
  class Builder {
    var appModule: AppModule? = null
  }

  /**
   * Root component. The ApplicationContextModule supplies the Context that most bindings check and
   * pass on. The AppModule supplies the extra show and load conditions that every ad manager built
   * here receives.
   */
  class SingletonCImpl(
    val appModule: AppModule,
    val applicationContextModule: ApplicationContextModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Self reference handed to every provider and builder, so nested providers and child
     * components all reach this one instance and its cached objects.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * DoubleCheck.provider caches the first result of the wrapped SwitchingProvider. The first
     * get() runs branch 0 and every later get() returns that same SharedPreferencesApp. Concurrent
     * first calls still end up with a single instance. Ids are not in field order: adsSharedPref
     * uses 3 while billingConfigRepository, declared after it, uses 2.
     */
    val sharedPrefProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 0))

    /**
     * Branch 1 builds one BillingManager from the app Context and the product, in-app and
     * subscription id lists in BillingConstant. Every activity and the App receive this same
     * instance.
     */
    val billingManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 1))

    /**
     * One AdsSharedPrefImpl shared by the billing repository, every ad manager, several fragments
     * and view models.
     */
    val adsSharedPrefProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 3))

    /**
     * Branch 2 pulls the sharedPref, adsSharedPref and billingManager providers. Construction
     * waits until get(), so those fields only need to be assigned by the first get(), not when
     * this line runs.
     */
    val billingConfigRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 2))

    /**
     * Branch 4 builds one OpenAdManagerImpl. Only the App and LaunchActivity receive it.
     */
    val openAdManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 4))

    /**
     * Branch 5 builds one LanguageProvider. Branch 15 also reads it to build the
     * LanguageRepository, so both share it.
     */
    val languageProviderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 5))

    /**
     * One NativeAdRepositoryImpl, shared by AppMainViewModel and NativeAdViewModel.
     */
    val nativeAdRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 6))

    /**
     * One AdInterstitialManagerImpl, shared by every injected activity and LoadingAdDialog.
     */
    val adInterstitialManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 7))

    /**
     * One LocalAppProvider, shared by activities, LockService and several view models.
     */
    val localAppProviderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 8))

    /**
     * Branch 11 opens one Room AppDatabase. Branches 10, 14 and 18 take the vault, image and theme
     * DAOs from this single instance.
     */
    val appDatabaseProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 11))

    /**
     * DAO provider. Branch 10 first resolves appDatabaseProvider, so asking for the DAO creates
     * the database if it does not yet exist.
     */
    val vaultDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 10))

    /**
     * Example chain: vaultRepositoryProvider.get() runs branch 9, which calls
     * vaultDaoProvider.get() and so branch 10, which calls appDatabaseProvider.get() and so branch
     * 11. Each step is cached, so a second call returns the same repository with no new work.
     */
    val vaultRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 9))

    /**
     * One CamouflageProvider, used only by IconCamouflageViewModel.
     */
    val camouflageProviderProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 12))

    /**
     * Branch 14 takes imageDao() from the shared AppDatabase.
     */
    val imageDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 14))

    /**
     * Branch 13 wraps the shared ImageDao. LockService, ImageCaptureViewModel and LockViewModel
     * all get this one repository.
     */
    val imageRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 13))

    /**
     * One LanguageRepository wrapping the cached LanguageProvider.
     */
    val languageRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 15))

    /**
     * One LockPermissionManagerImpl, used only by LockPermissionViewModel.
     */
    val lockPermissionManagerProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 16))

    /**
     * Branch 18 takes themeDao() from the shared AppDatabase.
     */
    val themeDaoProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 18))

    /**
     * Branch 17 builds one ThemeRepository. DownloadService, LockService and the theme, lock and
     * select-media view models all receive it.
     */
    val themeRepositoryProvider: Provider<Any> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(singletonCImpl, 17))

    /**
     * Returns the cached instance. The first call here or anywhere else builds
     * SharedPreferencesApp with the application Context.
     */
    override fun getSharedPref(): SharedPref {
      return sharedPrefProvider.get() as SharedPref
    }

    /**
     * Each call returns a new ServiceCBuilder tied to this root. The service components it builds
     * read all their objects from here.
     */
    override fun newServiceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    override fun getLanguageProvider(): LanguageProvider {
      return languageProviderProvider.get() as LanguageProvider
    }

    /**
     * Cast is needed because the provider is typed Provider<Any>. A mismatched branch would
     * surface here as a ClassCastException.
     */
    override fun getNativeAdRepository(): NativeAdRepository {
      return nativeAdRepositoryProvider.get() as NativeAdRepository
    }

    override fun getAdInterstitialManager(): AdInterstitialManager {
      return adInterstitialManagerProvider.get() as AdInterstitialManager
    }

    /**
     * Each get() here creates its object on first use. The call to billingConfigRepositoryProvider
     * also pulls in AdsSharedPref. After injectApp, SharedPref, BillingManager, AdsSharedPref, the
     * billing config repository and the open ad manager all exist and are cached.
     */
    override fun injectApp(app: App) {
      app.sharedPref = sharedPrefProvider.get() as SharedPref
      app.billingManager = billingManagerProvider.get() as BillingManager
      app.billingConfigRepository = billingConfigRepositoryProvider.get() as BillingConfigRepository
      app.openAdManager = openAdManagerProvider.get() as OpenAdManager
    }

    /**
     * No module adds a value, so the set is empty and Hilt's fragment getContext() fix stays on.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
      return ImmutableSet.of()
    }

    override fun getAdsSharedPref(): AdsSharedPref {
      return adsSharedPrefProvider.get() as AdsSharedPref
    }

    /**
     * Builds a new BannerAdLockImpl on every call, with no caching. It gets only the Context and
     * the ad unit id, not the show and load conditions that createBannerAdManager sets.
     */
    override fun createBannerAdLock(): BannerAdLockImpl {
      // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
      // manager is ever built around a null Context.
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      Preconditions.checkNotNullFromProvides(context)
      val bannerAdLockImpl = BannerAdLockImpl(context)
      bannerAdLockImpl.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
      return bannerAdLockImpl
    }

    /**
     * Each call returns a new ActivityRetainedCBuilder. Its components share this root but each
     * holds its own retained lifecycle.
     */
    override fun newActivityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * Not cached: every activity injection calls this, so each activity gets its own
     * BannerAdManagerImpl. The show and load conditions come from AppModule using the cached
     * SharedPref and AdsSharedPref at the time of that call.
     */
    fun createBannerAdManager(): BannerAdManagerImpl {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      Preconditions.checkNotNullFromProvides(context)
      val sharePref = sharedPrefProvider.get() as SharedPref
      val adsSharedPref = adsSharedPrefProvider.get() as AdsSharedPref
      val bannerAdManagerImpl = BannerAdManagerImpl(context)
      bannerAdManagerImpl.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
      bannerAdManagerImpl.additionalShowCondition = appModule.getAdditionalShowCondition(sharePref, adsSharedPref)
      bannerAdManagerImpl.additionalLoadCondition = appModule.getAdditionalLoadCondition(sharePref, adsSharedPref)
      return bannerAdManagerImpl
    }

    /**
     * One provider class serves all 19 singleton bindings, ids 0 to 18. The id picks the branch,
     * and a new binding needs a new id, a new branch and a DoubleCheck-wrapped field above.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // Only the branch matching id runs. Dependencies are fetched through other cached
        // providers, so building one object may first build the objects it needs.
        val result: Any = when (id) {
          0 -> {
            // com.wz.studio.features.data.app.SharedPref
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            SharedPreferencesApp(context)
          }

          1 -> {
            // com.syrario.BillingManager
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            BillingManager(context, BillingConstant.productIds, BillingConstant.inAppIds, BillingConstant.subscriptionIds)
          }

          // Does not use the Context. It builds the repository from the three cached objects,
          // creating any that do not exist yet.
          2 -> {
            // com.wz.studio.features.pay.BillingConfigRepository
            val sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            val billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
            BillingConfigRepositoryImpl(sharedPref, adsSharedPref, billingManager)
          }

          3 -> {
            // com.wz.studio.features.data.ads.AdsSharedPref
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            AdsSharedPrefImpl(context)
          }

          // The show and load conditions come from AppModule with the cached prefs at creation
          // time. Because this result is cached, those values are fixed for this manager after the
          // first get().
          4 -> {
            // com.ads.admob.open_ads.OpenAdManager
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharePref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            val openAdManagerImpl = OpenAdManagerImpl(context)
            openAdManagerImpl.adUnitId = "YOUR_OPEN_AD_UNIT_ID"
            openAdManagerImpl.additionalShowCondition = singletonCImpl.appModule.getAdditionalShowCondition(sharePref, adsSharedPref)
            openAdManagerImpl.additionalLoadCondition = singletonCImpl.appModule.getAdditionalLoadCondition(sharePref, adsSharedPref)
            openAdManagerImpl
          }

          5 -> {
            // com.wz.studio.features.languages.locale.LanguageProvider
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharePref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            LanguageProvider(context, sharePref)
          }

          // Only a load condition is set here, unlike the open ad and interstitial managers, which
          // get both show and load conditions.
          6 -> {
            // com.ads.admob.native_ads.NativeAdRepository
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharePref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            val nativeAdRepositoryImpl = NativeAdRepositoryImpl(context)
            nativeAdRepositoryImpl.adUnitId = "YOUR_NATIVE_AD_UNIT_ID"
            nativeAdRepositoryImpl.additionalLoadCondition = singletonCImpl.appModule.getAdditionalLoadCondition(sharePref, adsSharedPref)
            nativeAdRepositoryImpl
          }

          7 -> {
            // com.ads.admob.interstitial_ads.AdInterstitialManager
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharePref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            val adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
            val adInterstitialManagerImpl = AdInterstitialManagerImpl(context)
            adInterstitialManagerImpl.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            // getInterstitialConfig() is read once, when this cached singleton is first created.
            // Later reads by other code do not reach this assignment again.
            adInterstitialManagerImpl.interstitialConfig = adsSharedPref.getInterstitialConfig()
            adInterstitialManagerImpl.additionalShowCondition = singletonCImpl.appModule.getAdditionalShowCondition(sharePref, adsSharedPref)
            adInterstitialManagerImpl.additionalLoadCondition = singletonCImpl.appModule.getAdditionalLoadCondition(sharePref, adsSharedPref)
            adInterstitialManagerImpl
          }

          8 -> {
            // com.wz.studio.features.firstlock.repository.LocalAppProvider
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            LocalAppProvider(context)
          }

          // The Context is only null-checked and not used. The repository receives just the
          // VaultDao from branch 10.
          9 -> {
            // com.wz.studio.features.hidephotoandvideo.db.VaultRepository
            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val vaultDao = singletonCImpl.vaultDaoProvider.get() as VaultDao
            VaultRepository(vaultDao)
          }

          10 -> {
            // com.wz.studio.features.hidephotoandvideo.db.VaultDao
            val appDatabase = singletonCImpl.appDatabaseProvider.get() as AppDatabase
            val vaultDao = appDatabase.vaultDao()
            // Guards against a null DAO from the database, throwing a NullPointerException.
            Preconditions.checkNotNullFromProvides(vaultDao)
            vaultDao
          }

          11 -> {
            // com.wz.studio.appconfig.database.AppDatabase
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            // The three DAO branches share this one database and the file named "theme_data_base".
            // Room opens the file on first access, not when build() returns.
            Room.databaseBuilder(context, AppDatabase::class.java, "theme_data_base").build()
          }

          12 -> {
            // com.wz.studio.features.camouflage.provider.CamouflageProvider
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            CamouflageProvider(context)
          }

          // Like branch 9, the Context is checked but unused. The repository holds only the
          // ImageDao from branch 14.
          13 -> {
            // com.wz.studio.features.lockapp.db.ImageRepository
            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val imageDao = singletonCImpl.imageDaoProvider.get() as ImageDao
            ImageRepository(imageDao)
          }

          14 -> {
            // com.wz.studio.features.lockapp.db.ImageDao
            val appDatabase = singletonCImpl.appDatabaseProvider.get() as AppDatabase
            val imageDao = appDatabase.imageDao()
            Preconditions.checkNotNullFromProvides(imageDao)
            imageDao
          }

          // The only branch with no Context check. It depends only on the cached LanguageProvider
          // from branch 5.
          15 -> {
            // com.wz.studio.features.languages.LanguageRepository
            LanguageRepository(singletonCImpl.languageProviderProvider.get() as LanguageProvider)
          }

          16 -> {
            // com.wz.studio.features.permissions.LockPermissionManager
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            LockPermissionManagerImpl(context)
          }

          // Context check only. ThemeRepository is built from the ThemeDao that branch 18 takes
          // from the shared database.
          17 -> {
            // com.wz.studio.features.themelock.repository.ThemeRepository
            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
            val themeDao = singletonCImpl.themeDaoProvider.get() as ThemeDao
            ThemeRepository(themeDao)
          }

          18 -> {
            // com.wz.studio.appconfig.database.ThemeDao
            val appDatabase = singletonCImpl.appDatabaseProvider.get() as AppDatabase
            val themeDao = appDatabase.themeDao()
            Preconditions.checkNotNullFromProvides(themeDao)
            themeDao
          }

          else -> throw AssertionError(id)
        }
        // Unchecked cast: generics are erased, so a wrong type fails only at the caller's own `as`
        // cast.
        return result as T
      }
    }
  }

  /**
   * Builds the activity-retained component. Each new one gets its own lifecycle, while all share
   * singletonCImpl.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Accepts null, so the holder can still be unset when build() runs.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    /**
     * `!!` throws a NullPointerException when savedStateHandleHolder() was never called or got
     * null, before the builder check runs. The holder itself is not passed to
     * ActivityRetainedCImpl.
     */
    override fun build(): ActivityRetainedComponent {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder!!, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

  /**
   * Builder for service components. The Service is stored only so build() can require it.
   */
  class ServiceCBuilder(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      // Throws if service() was not called first. ServiceCImpl receives only the root.
      Preconditions.checkBuilderRequirement(service!!, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }
  }

  /**
   * Carries both the root and the retained component, so activity components built here can reach
   * the singleton objects and the retained ViewModel factory setup.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    /**
     * activity() must be called first or `activity!!` throws. A new ActivityModule is made per
     * activity component, and the same activity is kept for providePermissionManager.
     */
    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity!!, Activity::class.java)
      val activityModule = ActivityModule()
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activityModule, activity!!)
    }
  }

  /**
   * Used by the view-model factory. The components it builds read singleton objects through the
   * root.
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Accepts null, but build() then throws, so both setters must get non-null values before
     * build().
     */
    override fun savedStateHandle(handle: SavedStateHandle?): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Both values are required and then checked, but ViewModelCImpl is built from the two
     * components only.
     */
    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle!!, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle!!, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Builds fragment components that keep the activity component, so fragment dialogs can get a
   * PermissionManager for the host activity.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : App_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    /**
     * Throws if fragment() was never called. The fragment itself is not kept by FragmentCImpl.
     */
    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment!!, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
  }

  /**
   * Declares nothing beyond its supertype.
   */
  class ViewCBuilder : App_HiltComponents.ViewC.Builder

  class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder

  /**
   * No view injection is defined here; these classes add nothing to their supertypes.
   */
  class ViewCImpl : App_HiltComponents.ViewC()

  class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

  /**
   * activityRetainedCImpl is a plain constructor parameter and is not stored. Only the root and
   * the activity component are used.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : App_HiltComponents.FragmentC() {
    /**
     * Delegates to the host activity component, so a fragment sees the same view-model keys. Each
     * call still builds a new factory object there.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }

    /**
     * Each fragment or dialog inject assigns fields from the root's cached providers. It therefore
     * receives the same SharedPref instance as its activity.
     */
    override fun injectPermissionNotificationDialog(dialog: PermissionNotificationDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    /**
     * Gets both the app and ad prefs. Subclasses such as the vault picture, video and album
     * fragments below receive the same pair through their own inject methods.
     */
    override fun injectBaseVaultMediaFragment(fragment: BaseVaultMediaFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectUnlockAppDialog(dialog: UnlockAppDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectSortDataDialog(dialog: SortDataDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectBuySuccessDialog(dialog: BuySuccessDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectChooseAppSecondFragment(fragment: ChooseAppSecondFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    /**
     * A new PermissionManager is built per injection from the host activity. That activity must be
     * an AppCompatActivity or the cast in providePermissionManager throws a ClassCastException.
     */
    override fun injectPermissionDialog(dialog: PermissionDialog) {
      dialog.permissionManager = activityCImpl.providePermissionManager()
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectLoadingAdDialog(dialog: LoadingAdDialog) {
      // The dialog gets the same AdInterstitialManager instance held by every activity, not a
      // separate one.
      dialog.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
    }

    override fun injectChooseAppFirstFragment(fragment: ChooseAppFirstFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectAllThemeFragment(fragment: AllThemeFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectRateUsDialog(dialog: RateUsDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectCategoryFragment(fragment: CategoryFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    /**
     * The discarded call still runs the AppCompatActivity cast, so this dialog needs an
     * AppCompatActivity host just as PermissionDialog does.
     */
    override fun injectCommonDialogFingerprintPermission(permission: CommonDialogFingerprintPermission) {
      // The permission manager is created but not kept by the dialog
      activityCImpl.providePermissionManager()
      permission.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectIntruderDialog(dialog: IntruderDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    /**
     * Same two-pref pattern as the other list fragments, both taken from cached singletons.
     */
    override fun injectAppPageFragment(fragment: AppPageFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectCategoryDownloadedFragment(fragment: CategoryDownloadedFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectDetailFolderFragment(fragment: DetailFolderFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectDetailImageCaptureDialog(dialog: DetailImageCaptureDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    /**
     * The vault page fragments each get both prefs. The objects are shared with VaultActivity, so
     * a setting written through one is the same object the others read.
     */
    override fun injectVaultAlbumFragment(fragment: VaultAlbumFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectCategoryCustomFragment(fragment: CategoryCustomFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectNewAlbumDialog(dialog: NewAlbumDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectVaultVideoFragment(fragment: VaultVideoFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    override fun injectVaultPictureFragment(fragment: VaultPictureFragment) {
      fragment.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      fragment.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
    }

    /**
     * Only SharedPref is set here. No PermissionManager is given to this dialog.
     */
    override fun injectBatteryPermissionDialog(dialog: BatteryPermissionDialog) {
      dialog.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    // Fragments without injected members
    override fun injectTrashFragment(trashFragment: TrashFragment) {}

    override fun injectDetailAlbumFragment(detailAlbumFragment: DetailAlbumFragment) {}

    override fun injectPreviewVaultMediaFragment(previewVaultMediaFragment: PreviewVaultMediaFragment) {}

    override fun injectDeleteVaultFragment(deleteVaultFragment: DeleteVaultFragment) {}

    override fun injectDeleteVaultAlbumDialog(deleteVaultAlbumDialog: DeleteVaultAlbumDialog) {}

    override fun injectHelpDialog(helpDialog: HelpDialog) {}
  }

  /**
   * The activity is the one passed to ActivityCBuilder. providePermissionManager wraps this stored
   * activity, not the parameter of the inject methods.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityModule: ActivityModule,
    val activity: Activity,
  ) : App_HiltComponents.ActivityC() {
    /**
     * Self reference passed to FragmentCBuilder so fragment components can call
     * providePermissionManager on this component.
     */
    val activityCImpl: ActivityCImpl = this

    /**
     * Every activity inject sets the same six fields. Five come from the root's cached providers
     * and are shared app-wide. The banner manager is built fresh by createBannerAdManager.
     */
    override fun injectSelectMediaForVaultActivity(activity: SelectMediaForVaultActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectVaultActivity(activity: VaultActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      // Activities that also receive a PermissionManager get a new one per injection, wrapping
      // this component's activity cast to AppCompatActivity.
      activity.permissionManager = providePermissionManager()
    }

    override fun injectLockThemeActivity(activity: LockThemeActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectIconCamouflageActivity(activity: IconCamouflageActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectPermissionOverlayActivity(activity: PermissionOverlayActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectMainActivity(activity: MainActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      // MainActivity is one of the activities that gets a PermissionManager on top of the common
      // six fields.
      activity.permissionManager = providePermissionManager()
    }

    override fun injectIntruderCaptureActivity(activity: IntruderCaptureActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectLockDataActivity(activity: LockDataActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectLockSelfActivity(activity: LockSelfActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectOnboardingLanguageActivity(activity: OnboardingLanguageActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    /**
     * Also assigns permissionManager, like the lock screens LockActivity, LockEmptyActivity,
     * LockSelfActivity and LockUninstallActivity.
     */
    override fun injectBaseLockActivity(activity: BaseLockActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectCreateNewKeyActivity(activity: CreateNewKeyActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectSettingsActivity(activity: SettingsActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectTestViewActivity(activity: TestViewActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectPreviewThemeActivity(activity: PreviewThemeActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectLaunchActivity(activity: LaunchActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      // The only activity given the open ad manager, the same cached instance the App receives in
      // injectApp.
      activity.openAdManager = singletonCImpl.openAdManagerProvider.get() as OpenAdManager
    }

    override fun injectDownloadActivity(activity: DownloadActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      // appSharedPref gets the same cached SharedPref object as sharedPref above, since both calls
      // hit one DoubleCheck provider.
      activity.appSharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
    }

    override fun injectLockEmptyActivity(activity: LockEmptyActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectLockActivity(activity: LockActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectOnboardingActivity(activity: OnboardingActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectUninstallProtectionActivity(activity: UninstallProtectionActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectMainActivity2(activity: MainActivity2) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      // Same pattern as MainActivity: six common fields plus a new PermissionManager.
      activity.permissionManager = providePermissionManager()
    }

    override fun injectSelectMediaActivity(activity: SelectMediaActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectLockUninstallActivity(activity: LockUninstallActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
      activity.permissionManager = providePermissionManager()
    }

    override fun injectChooseAppSecondActivity(activity: ChooseAppSecondActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectSettingLanguageActivity(activity: SettingLanguageActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectEmptyActivity(activity: EmptyActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectChooseAppFirstActivity(activity: ChooseAppFirstActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    override fun injectFeedbackActivity(activity: FeedbackActivity) {
      activity.adInterstitialManager = singletonCImpl.adInterstitialManagerProvider.get() as AdInterstitialManager
      activity.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      activity.adsSharedPref = singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref
      activity.billingManager = singletonCImpl.billingManagerProvider.get() as BillingManager
      activity.localAppProvider = singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      // Every inject method in this class calls createBannerAdManager once, so re-injecting an
      // activity replaces its banner manager.
      activity.bannerAdManager = singletonCImpl.createBannerAdManager()
    }

    /**
     * Builds a new map and factory object on each call. The names listed must match the keys in
     * ViewModelCImpl.getHiltViewModelKeys. Adding a view model needs an entry in both maps plus a
     * new id in its SwitchingProvider.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val builder: ImmutableMap.Builder<String, Boolean> = ImmutableMap.builder()
      builder.put("com.wz.studio.features.hidephotoandvideo.AlbumVaultViewModel", true)
      builder.put("com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel", true)
      builder.put("com.wz.studio.features.home.viewmodel.AppMainViewModel", true)
      builder.put("com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel", true)
      builder.put("com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel", true)
      builder.put("com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel", true)
      builder.put("com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel", true)
      builder.put("com.wz.studio.features.camera.viewmodel.ImageCaptureViewModel", true)
      builder.put("com.wz.studio.features.languages.LanguageViewModel", true)
      builder.put("com.wz.studio.features.launch.LaunchViewModel", true)
      builder.put("com.wz.studio.features.permissions.LockPermissionViewModel", true)
      builder.put("com.wz.studio.features.themelock.viewmodel.LockThemeViewModel", true)
      builder.put("com.wz.studio.features.lockapp.viewmodel.LockViewModel", true)
      builder.put("com.wz.studio.features.home.viewmodel.MainViewModel", true)
      builder.put("com.wz.studio.features.selectmedia.MediaLocalViewModel", true)
      builder.put("com.wz.studio.ads.native_ad.NativeAdViewModel", true)
      builder.put("com.wz.studio.features.selectphoto.SelectMediaViewModel", true)
      builder.put("com.wz.studio.features.themelock.viewmodel.ThemeViewModel", true)
      builder.put("com.wz.studio.features.hidephotoandvideo.VaultViewModel", true)
      // buildOrThrow throws an IllegalArgumentException on a duplicate key. LazyClassKeyMap lets
      // the class-name strings be matched as Class keys when looked up.
      val keyMap = LazyClassKeyMap.of(builder.buildOrThrow())
      // Each factory gets its own ViewModelCBuilder bound to the retained component, so view
      // models it builds read the same singleton objects.
      val viewModelCBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelCBuilder)
    }

    override fun newFragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Builds a new PermissionManager each call. The cast throws a ClassCastException when the
     * stored activity is not an AppCompatActivity.
     */
    fun providePermissionManager(): PermissionManager = PermissionManager(activity as
        AppCompatActivity)

    @IdentifierNameString
    object LazyClassKeyProvider {
      const val keyIndex: Int = 0
    }
  }

  /**
   * activityRetainedCImpl is not stored. View models get only singleton objects and per-call
   * helpers.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ViewModelC() {
    /**
     * These providers are not wrapped in DoubleCheck, so each get() builds a new view model.
     * Keeping one instance per owner is left to the ViewModelProvider that calls the factory.
     */
    val albumVaultViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 0)

    val appFirstViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 1)

    val appMainViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 2)

    val appViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 3)

    val createNewKeyViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 4)

    val homeSettingsViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 5)

    val iconCamouflageViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 6)

    val imageCaptureViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 7)

    val languageViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 8)

    val launchViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 9)

    val lockPermissionViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 10)

    val lockThemeViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 11)

    val lockViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 12)

    val mainViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 13)

    val mediaLocalViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 14)

    val nativeAdViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 15)

    val selectMediaViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 16)

    val themeViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 17)

    val vaultViewModelProvider: Provider<Any> = SwitchingProvider(singletonCImpl, this, 18)

    /**
     * Maps each view-model class name to its provider, ids 0 to 18. These 19 keys match the set in
     * ActivityCImpl.getHiltInternalFactoryFactory.
     */
    override fun getHiltViewModelKeys(): Map<Class<*>, Any> {
      val builder: ImmutableMap.Builder<String, Any> = ImmutableMap.builder()
      builder.put("com.wz.studio.features.hidephotoandvideo.AlbumVaultViewModel", albumVaultViewModelProvider)
      builder.put("com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel", appFirstViewModelProvider)
      builder.put("com.wz.studio.features.home.viewmodel.AppMainViewModel", appMainViewModelProvider)
      builder.put("com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel", appViewModelProvider)
      builder.put("com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel", createNewKeyViewModelProvider)
      builder.put("com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel", homeSettingsViewModelProvider)
      builder.put("com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel", iconCamouflageViewModelProvider)
      builder.put("com.wz.studio.features.camera.viewmodel.ImageCaptureViewModel", imageCaptureViewModelProvider)
      builder.put("com.wz.studio.features.languages.LanguageViewModel", languageViewModelProvider)
      builder.put("com.wz.studio.features.launch.LaunchViewModel", launchViewModelProvider)
      builder.put("com.wz.studio.features.permissions.LockPermissionViewModel", lockPermissionViewModelProvider)
      builder.put("com.wz.studio.features.themelock.viewmodel.LockThemeViewModel", lockThemeViewModelProvider)
      builder.put("com.wz.studio.features.lockapp.viewmodel.LockViewModel", lockViewModelProvider)
      builder.put("com.wz.studio.features.home.viewmodel.MainViewModel", mainViewModelProvider)
      builder.put("com.wz.studio.features.selectmedia.MediaLocalViewModel", mediaLocalViewModelProvider)
      builder.put("com.wz.studio.ads.native_ad.NativeAdViewModel", nativeAdViewModelProvider)
      builder.put("com.wz.studio.features.selectphoto.SelectMediaViewModel", selectMediaViewModelProvider)
      builder.put("com.wz.studio.features.themelock.viewmodel.ThemeViewModel", themeViewModelProvider)
      builder.put("com.wz.studio.features.hidephotoandvideo.VaultViewModel", vaultViewModelProvider)
      return LazyClassKeyMap.of(builder.buildOrThrow())
    }

    /**
     * Empty map: none of these view models takes assisted arguments.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Picks the view model by id. Each branch passes in cached singletons, so, for example,
     * LockViewModel (12), LockThemeViewModel (11) and ThemeViewModel (17) all see one
     * ThemeRepository.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        // An id outside 0 to 18 reaches the else branch and throws an AssertionError carrying the
        // id.
        val result: Any = when (id) {
          // com.wz.studio.features.hidephotoandvideo.AlbumVaultViewModel
          0 -> AlbumVaultViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref,
              singletonCImpl.vaultRepositoryProvider.get() as VaultRepository)

          // com.wz.studio.features.firstlock.viewmodel.AppFirstViewModel
          1 -> AppFirstViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref, singletonCImpl.localAppProviderProvider.get() as LocalAppProvider)

          // com.wz.studio.features.home.viewmodel.AppMainViewModel
          2 -> AppMainViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref, singletonCImpl.adsSharedPrefProvider.get() as AdsSharedPref, singletonCImpl.localAppProviderProvider.get() as LocalAppProvider, singletonCImpl.nativeAdRepositoryProvider.get() as NativeAdRepository)

          // com.wz.studio.features.choose_app_lock.viewmodel.AppViewModel
          3 -> AppViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref, singletonCImpl.localAppProviderProvider.get() as LocalAppProvider)

          // com.wz.studio.features.createpattern.viewmodel.CreateNewKeyViewModel
          4 -> CreateNewKeyViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref)

          // com.wz.studio.features.setting.viewmodel.HomeSettingsViewModel
          5 -> HomeSettingsViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref)

          // com.wz.studio.features.camouflage.viewmodel.IconCamouflageViewModel
          6 -> IconCamouflageViewModel(singletonCImpl.sharedPrefProvider.get() as
              SharedPref, singletonCImpl.camouflageProviderProvider.get() as CamouflageProvider)

          // com.wz.studio.features.camera.viewmodel.ImageCaptureViewModel
          7 -> ImageCaptureViewModel(singletonCImpl.imageRepositoryProvider.get() as
              ImageRepository)

          // com.wz.studio.features.languages.LanguageViewModel
          8 -> LanguageViewModel(singletonCImpl.languageRepositoryProvider.get() as
              LanguageRepository)

          // com.wz.studio.features.launch.LaunchViewModel
          9 -> LaunchViewModel(singletonCImpl.localAppProviderProvider.get() as
              LocalAppProvider)

          // com.wz.studio.features.permissions.LockPermissionViewModel
          10 -> LockPermissionViewModel(singletonCImpl.lockPermissionManagerProvider.get() as
              LockPermissionManager)

          // com.wz.studio.features.themelock.viewmodel.LockThemeViewModel
          11 -> LockThemeViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref,
              singletonCImpl.themeRepositoryProvider.get() as ThemeRepository)

          // com.wz.studio.features.lockapp.viewmodel.LockViewModel
          12 -> LockViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref,
              singletonCImpl.themeRepositoryProvider.get() as ThemeRepository,
              singletonCImpl.imageRepositoryProvider.get() as ImageRepository)

          // com.wz.studio.features.home.viewmodel.MainViewModel
          13 -> MainViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref,
              singletonCImpl.localAppProviderProvider.get() as LocalAppProvider)

          // com.wz.studio.features.selectmedia.MediaLocalViewModel
          14 -> {
            // viewModelCImpl.singletonCImpl is the same root as singletonCImpl here. A new
            // LocalMediaProvider is made for each MediaLocalViewModel and is not shared.
            val sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val localMediaProvider = LocalMediaProvider(context)
            MediaLocalViewModel(sharedPref, localMediaProvider, singletonCImpl.vaultRepositoryProvider.get() as VaultRepository)
          }

          // com.wz.studio.ads.native_ad.NativeAdViewModel
          15 -> NativeAdViewModel(singletonCImpl.nativeAdRepositoryProvider.get() as
              NativeAdRepository)

          // com.wz.studio.features.selectphoto.SelectMediaViewModel
          16 -> {
            // Also builds a fresh LocalMediaProvider. It is paired with the cached
            // ThemeRepository, not the vault repository used by branch 14.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val localMediaProvider = LocalMediaProvider(context)
            SelectMediaViewModel(localMediaProvider, singletonCImpl.themeRepositoryProvider.get() as ThemeRepository)
          }

          // com.wz.studio.features.themelock.viewmodel.ThemeViewModel
          17 -> ThemeViewModel(singletonCImpl.themeRepositoryProvider.get() as
              ThemeRepository)

          // com.wz.studio.features.hidephotoandvideo.VaultViewModel
          18 -> VaultViewModel(singletonCImpl.sharedPrefProvider.get() as SharedPref,
              singletonCImpl.vaultRepositoryProvider.get() as VaultRepository)

          else -> throw AssertionError(id)
        }
        // Erased unchecked cast. The caller's cast to the concrete view-model type is where a
        // mismatch would show.
        return result as T
      }
    }

    @IdentifierNameString
    object LazyClassKeyProvider {
      const val keyIndex: Int = 0
    }
  }

  /**
   * Service injection reads only cached singletons, so both services share repositories with the
   * activities and view models.
   */
  class ServiceCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC() {
    /**
     * DownloadService and LockService receive the same ThemeRepository instance.
     */
    override fun injectDownloadService(service: DownloadService) {
      service.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      service.themeRepository = singletonCImpl.themeRepositoryProvider.get() as ThemeRepository
    }

    /**
     * The unused get() below still creates the cached LocalAppProvider if nothing has yet, so
     * injecting this service can build it.
     */
    override fun injectLockService(service: LockService) {
      service.sharedPref = singletonCImpl.sharedPrefProvider.get() as SharedPref
      // The local app provider is resolved but not kept by the service
      singletonCImpl.localAppProviderProvider.get() as LocalAppProvider
      // Same ImageRepository and same underlying AppDatabase as ImageCaptureViewModel and
      // LockViewModel.
      service.imageRepository = singletonCImpl.imageRepositoryProvider.get() as ImageRepository
      service.themeRepository = singletonCImpl.themeRepositoryProvider.get() as ThemeRepository
    }
  }

  /**
   * Holds the retained lifecycle shared by every activity component built from this instance.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * Cached through DoubleCheck, so the first get() makes one RetainedLifecycleImpl and later
     * calls return it.
     */
    val lifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider<ActivityRetainedLifecycle>(SwitchingProvider<ActivityRetainedLifecycle>())

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      return lifecycleProvider.get()
    }

    /**
     * Each call makes a new ActivityCBuilder. Every activity component from it shares this
     * retained component and its lifecycle.
     */
    override fun newActivityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Has a single binding: id is fixed at 0, so the check below never throws and each get()
     * returns a new RetainedLifecycleImpl that DoubleCheck then caches.
     */
    class SwitchingProvider<T> : Provider<T> {
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        if (id != 0) {
          throw AssertionError(id)
        }
        // dagger.hilt.android.ActivityRetainedLifecycle
        return RetainedLifecycleImpl() as T
      }
    }
  }
}
