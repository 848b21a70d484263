package com.lanberel.pay24.registration;

import com.melravia.pay24.push.PushClient;
import com.melravia.pay24.push.PushManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

/**
 * Proxies RegistrationModule#providePushClient.
 */
public final class PushClientFactory {

  public static PushManager providePushClient(RegistrationModule instance, MembersInjector<PushClient> injector) {
    return Preconditions.checkNotNull(instance.providePushClient(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
