/*
 * Assembles the app's dependency graph by hand in the Dagger style. The builder collects the
 * Application and two caller-supplied modules, rejects missing ones, and passes them with four
 * freshly made modules to the component, which wires every provider once in initialize. Most
 * bindings are wrapped in DoubleCheck, so each object is built on first request and then shared;
 * the interceptor sets and the device language are not cached. The Application's Context feeds the
 * device, file, server and store bindings, the store feeds the hint counter and pattern holder,
 * and one logger feeds both ads providers.
 */
package com.vellaza.appcore.dagger;

import android.app.Application;
import android.content.Context;

import com.vellaza.appcore.PatternValueHolder;
import com.vellaza.appcore.SplashscreenActivity;
import com.vellaza.appcore.SplashscreenActivity_MembersInjector;
import com.obsavo.android.DeviceConfig;
import com.obsavo.android.dagger.DefaultActionProvider;
import com.obsavo.android.dagger.DeviceConfigModule;
import com.obsavo.android.dagger.DeviceConfigModule_GetDeviceConfigProviderFactory;
import com.obsavo.android.dagger.DeviceConfigModule_GetDeviceLanguageFactory;
import com.obsavo.android.dagger.DeviceConfigModule_GetUniqueAppIdFactory;
import com.obsavo.android.dagger.Store;
import com.obsavo.android.dagger.StoreModule;
import com.obsavo.android.dagger.StoreModule_GetStoreFactory;
import com.obsavo.android.dialogs.WPLogger;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider;
import com.obsavo.wallpaper_support.ads.AdsTimeProvider;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetAdsPatternProviderFactory;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetAdsTimeProviderFactory;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetLoggerFactory;
import com.obsavo.wallpaper_support.dagger.FileManagerModule;
import com.obsavo.wallpaper_support.dagger.FileManagerModule_GetFileManagerFactory;
import com.obsavo.wallpaper_support.files.FileManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.network.dagger.NetworkModule_EmptyInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_EmptyNetworkInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_GetHttpClientFactory;
import pl.obsavo.network.dagger.NetworkModule_GetRetrofitBuilderFactory;
import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Not instantiable; components are only created through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new builder, and each build produces a new component with its own cached
   * instances.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three required inputs until build; setters may be called in any order and return
   * this for chaining.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private FileManagerModule fileManagerModule;

    private NetworkModule networkModule;

    @Override
    public Builder application(Application application) {
      // A null argument fails here with NullPointerException instead of being stored and reported
      // later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder fileModule(FileManagerModule fileManagerModule) {
      this.fileManagerModule = Preconditions.checkNotNull(fileManagerModule);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Any input still unset makes Dagger throw IllegalStateException naming that type, so a
      // partly configured component is never created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(fileManagerModule, FileManagerModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Only the file manager and network modules come from the caller; the app, ads, store and
      // device modules are built here with their default constructors for each component.
      return new AppComponentImpl(
          new AppModule(),
          fileManagerModule,
          new AdsConfigModule(),
          new StoreModule(),
          networkModule,
          new DeviceConfigModule(),
          application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept as a field because getDeviceLanguage calls the module directly on each request instead
     * of going through a cached provider.
     */
    private final DeviceConfigModule deviceConfigModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each Provider field is assigned once in initialize and read by its matching accessor; the
     * DoubleCheck-wrapped ones return the same instance for the lifetime of this component.
     */
    private Provider<WPLogger> getLoggerProvider;

    private Provider<AdsPatternShowProvider> getAdsPatternProvider;

    private Provider<AdsTimeProvider> getAdsTimeProvider;

    private Provider<Set<Interceptor>> emptyNetworkInterceptorsProvider;

    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

    private Provider<Set<Interceptor>> emptyInterceptorsProvider;

    private Provider<Set<Interceptor>> namedSetOfInterceptorProvider2;

    private Provider<HttpClientProvider> getHttpClientProvider;

    private Provider<RetrofitBuilder> getRetrofitBuilderProvider;

    private Provider<DefaultActionProvider> getDefaultActionsProvider;

    private Provider<Application> applicationProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DeviceConfig> getDeviceConfigProvider;

    private Provider<String> getUniqueAppIdProvider;

    private Provider<FileManager> getFileManagerProvider;

    private Provider<ServersProvider> getServersProvider;

    private Provider<Store> getStoreProvider;

    private Provider<SharedPreferencesCounter> getHintCounterProvider;

    private Provider<PatternValueHolder> getPatternValueHolderProvider;

    private AppComponentImpl(
        AppModule appModule,
        FileManagerModule fileManagerModule,
        AdsConfigModule adsConfigModule,
        StoreModule storeModule,
        NetworkModule networkModule,
        DeviceConfigModule deviceConfigModule,
        Application application) {

      this.deviceConfigModule = deviceConfigModule;
      // Wiring runs inside the constructor, so every accessor sees fully assigned providers.
      initialize(
          appModule,
          fileManagerModule,
          adsConfigModule,
          storeModule,
          networkModule,
          deviceConfigModule,
          application);
    }

    /**
     * Assignment order matters: each factory captures the provider fields it depends on when
     * created, so a field used before it is assigned would be captured as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final AppModule appModule,
        final FileManagerModule fileManagerModule,
        final AdsConfigModule adsConfigModule,
        final StoreModule storeModule,
        final NetworkModule networkModule,
        final DeviceConfigModule deviceConfigModule,
        final Application application) {

      // Created first because both ads providers below take it as a dependency, so they share one
      // logger instance.
      this.getLoggerProvider =
          DoubleCheck.provider(AdsConfigModule_GetLoggerFactory.create(adsConfigModule));

      this.getAdsPatternProvider =
          DoubleCheck.provider(
              AdsConfigModule_GetAdsPatternProviderFactory.create(
                  adsConfigModule, getLoggerProvider));

      this.getAdsTimeProvider =
          DoubleCheck.provider(
              AdsConfigModule_GetAdsTimeProviderFactory.create(adsConfigModule, getLoggerProvider));

      this.emptyNetworkInterceptorsProvider =
          NetworkModule_EmptyNetworkInterceptorsFactory.create(networkModule);

      // builder(0, 1) declares no single-element providers and one collection provider, so this
      // set holds exactly the elements returned by emptyNetworkInterceptorsProvider.
      this.namedSetOfInterceptorProvider =
          SetFactory.<Interceptor>builder(0, 1)
              .addCollectionProvider(emptyNetworkInterceptorsProvider)
              .build();

      this.emptyInterceptorsProvider = NetworkModule_EmptyInterceptorsFactory.create(networkModule);

      // Same shape as the set above but drawn from the other network-module binding; the HTTP
      // client factory receives the network set first and this one second.
      this.namedSetOfInterceptorProvider2 =
          SetFactory.<Interceptor>builder(0, 1)
              .addCollectionProvider(emptyInterceptorsProvider)
              .build();

      // Cached, so the two interceptor sets are read only when the client is first built; the
      // Retrofit builder below and getOkHttpBuilder share this one instance.
      this.getHttpClientProvider =
          DoubleCheck.provider(
              NetworkModule_GetHttpClientFactory.create(
                  networkModule, namedSetOfInterceptorProvider, namedSetOfInterceptorProvider2));

      this.getRetrofitBuilderProvider =
          DoubleCheck.provider(
              NetworkModule_GetRetrofitBuilderFactory.create(networkModule, getHttpClientProvider));

      this.getDefaultActionsProvider =
          DoubleCheck.provider(AppModule_GetDefaultActionsFactory.create(appModule));

      // Wraps the builder's Application as a provider that always returns that same object; it is
      // the root of every Context-based binding.
      this.applicationProvider = InstanceFactory.create(application);
      // Every binding below that needs a Context goes through this cached provider, so all of them
      // receive the same Context obtained from the Application.
      this.provideContextProvider =
          DoubleCheck.provider(
              AppModule_ProvideContextFactory.create(appModule, applicationProvider));

      this.getDeviceConfigProvider =
          DoubleCheck.provider(
              DeviceConfigModule_GetDeviceConfigProviderFactory.create(
                  deviceConfigModule, provideContextProvider));

      this.getUniqueAppIdProvider =
          DoubleCheck.provider(
              DeviceConfigModule_GetUniqueAppIdFactory.create(
                  deviceConfigModule, provideContextProvider));

      this.getFileManagerProvider =
          DoubleCheck.provider(
              FileManagerModule_GetFileManagerFactory.create(
                  fileManagerModule, provideContextProvider));

      this.getServersProvider =
          DoubleCheck.provider(
              AppModule_GetServersProviderFactory.create(appModule, provideContextProvider));

      // Both the hint counter and the pattern value holder below depend on this store, so they
      // share one Store instance.
      this.getStoreProvider =
          DoubleCheck.provider(
              StoreModule_GetStoreFactory.create(storeModule, provideContextProvider));

      this.getHintCounterProvider =
          DoubleCheck.provider(
              AppModule_GetHintCounterFactory.create(appModule, getStoreProvider));

      this.getPatternValueHolderProvider =
          DoubleCheck.provider(
              AppModule_GetPatternValueHolderFactory.create(appModule, getStoreProvider));
    }

    @Override
    public AdsPatternShowProvider getAdsPatternProvider() {
      return getAdsPatternProvider.get();
    }

    @Override
    public AdsTimeProvider getAdsTimeProvider() {
      return getAdsTimeProvider.get();
    }

    @Override
    public WPLogger getLogger() {
      return getLoggerProvider.get();
    }

    @Override
    public RetrofitBuilder getRetrofitBuilder() {
      return getRetrofitBuilderProvider.get();
    }

    @Override
    public DefaultActionProvider getDefaultActions() {
      return getDefaultActionsProvider.get();
    }

    @Override
    public DeviceConfig getDeviceConfigProvider() {
      return getDeviceConfigProvider.get();
    }

    @Override
    public String getDeviceLanguage() {
      // Not cached: the module method runs on every call rather than once per component.
      return DeviceConfigModule_GetDeviceLanguageFactory.getDeviceLanguage(deviceConfigModule);
    }

    @Override
    public String getUniqueAppId() {
      return getUniqueAppIdProvider.get();
    }

    @Override
    public FileManager getFileManager() {
      return getFileManagerProvider.get();
    }

    @Override
    public ServersProvider getServersProvider() {
      return getServersProvider.get();
    }

    @Override
    public void inject(SplashscreenActivity activity) {
      // Injection is delegated to a helper that fills the activity's fields from cached bindings.
      injectSplashscreenActivity(activity);
    }

    @Override
    public SharedPreferencesCounter getHintCounter() {
      return getHintCounterProvider.get();
    }

    @Override
    public PatternValueHolder getPatternValueHolder() {
      return getPatternValueHolderProvider.get();
    }

    @Override
    public HttpClientProvider getOkHttpBuilder() {
      // Returns the cached HTTP client provider, the same instance the Retrofit builder was
      // created from.
      return getHttpClientProvider.get();
    }

    @Override
    public Context getContext() {
      return provideContextProvider.get();
    }

    private SplashscreenActivity injectSplashscreenActivity(SplashscreenActivity instance) {
      // Only the servers provider is injected into the activity, and it receives the same shared
      // instance that getServersProvider returns.
      SplashscreenActivity_MembersInjector.injectSetServersProvider(
          instance, getServersProvider.get());
      return instance;
    }
  }
}
