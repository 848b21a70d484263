/*
 * Supplies an AsyncService for dependency injection by asking
 * ServiceProvidersModule.provideAccountFetcher for one, passing the AccountFetcher members
 * injector taken from the provider on every call; get delegates to createAsyncService, which
 * delegates to the static proxy.
 */
package com.melravia.di;

import com.melravia.b.f.async.AccountFetcher;
import com.melravia.b.f.async.AsyncService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAccountFetcherFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<AccountFetcher>> provider;

  public ProvideAccountFetcherFactory(ServiceProvidersModule module, Provider<MembersInjector<AccountFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createAsyncService();
  }

  public AsyncService createAsyncService() {
    return proxyProvideAccountFetcher(module, provider.get());
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null, so a caller
   * never receives a null service.
   */
  public static AsyncService proxyProvideAccountFetcher(ServiceProvidersModule instance, MembersInjector<AccountFetcher> membersinjector){
    return Preconditions.checkNotNull(instance.provideAccountFetcher(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
