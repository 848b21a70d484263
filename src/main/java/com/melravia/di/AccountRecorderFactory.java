/*
 * Supplies AccountRecorder instances to the injector: get() fetches a MembersInjector for
 * AccountRecordTask from the stored Provider and passes it, with the stored
 * ServiceProvidersModule, to the module's provideAccountRecordTask.
 */
package com.melravia.di;

import com.melravia.items.AccountRecordTask;
import com.melravia.items.AccountRecorder;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountRecorderFactory implements Factory<AccountRecorder> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<AccountRecordTask>> provider;

  public AccountRecorderFactory(ServiceProvidersModule module, Provider<MembersInjector<AccountRecordTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountRecorder get() {
    return provideAccountRecorder();
  }
  
  public AccountRecorder provideAccountRecorder() {
    // The Provider is asked for its injector on each call rather than once at construction.
    return provideAccountRecorder(module, provider.get());
  }

  public static AccountRecorder provideAccountRecorder(ServiceProvidersModule module, MembersInjector<AccountRecordTask> provider) {
    // A null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideAccountRecordTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
