/*
 * Dagger module that carries the server address, retry flag and timeout given at construction. It
 * turns them into an HttpClientProvider, and then into a RetrofitBuilder that uses that provider.
 * It has constructor arguments, so it must be given to the component builder.
 */
package pl.obsavo.network.dagger;

import java.util.Collections;
import java.util.Set;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;
import okhttp3.Interceptor;
import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

@Module
public class NetworkModule {

    private final String serverAddress;
    private final boolean retryOnConnectionFailure;
    private final long timeoutMs;

    public NetworkModule(String serverAddress, boolean retryOnConnectionFailure, long timeoutMs) {
        this.serverAddress = serverAddress;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Contributes no elements but declares the named network set. That set can then be injected,
     * empty, when no other module adds interceptors.
     */
    @Provides
    @ElementsIntoSet
    @Named("network")
    Set<Interceptor> emptyNetworkInterceptors() {
        return Collections.emptySet();
    }

    /**
     * Declares the named application set the same way.
     */
    @Provides
    @ElementsIntoSet
    @Named("application")
    Set<Interceptor> emptyInterceptors() {
        return Collections.emptySet();
    }

    @Provides
    HttpClientProvider getHttpClient(@Named("network") Set<Interceptor> networkInterceptors,
                                     @Named("application") Set<Interceptor> interceptors) {
        // Interceptors in the network set run on each network exchange; those in the application
        // set run once per call.
        return new HttpClientProvider(networkInterceptors, interceptors, retryOnConnectionFailure, timeoutMs);
    }

    @Provides
    RetrofitBuilder getRetrofitBuilder(HttpClientProvider httpClientProvider) {
        return new RetrofitBuilder(serverAddress, httpClientProvider);
    }
}
