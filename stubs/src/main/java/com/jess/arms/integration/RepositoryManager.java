// Stand-in for MVPArms (com.jess.arms), not served: one Retrofit, built on first use; one service
// object per interface.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Hands out only Retrofit services, while MVPArms's repository manager also hands out RxCache
 * services.
 */
public final class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> retrofitProvider;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    public RepositoryManager(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (retrofit == null) {
            retrofit = retrofitProvider.get();
        }
        Object cached = services.get(service);
        if (cached == null) {
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return service.cast(cached);
    }
}
