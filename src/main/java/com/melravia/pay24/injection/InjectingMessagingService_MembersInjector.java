/*
 * Members injector for InjectingMessagingService, setting its package-private context field from
 * one Context provider on each injectMembers call.
 */
package com.melravia.pay24.injection;

import android.content.Context;

public final class InjectingMessagingService_MembersInjector<C> implements dagger.MembersInjector<InjectingMessagingService<C>> {
   private javax.inject.Provider<Context> contextProvider;

   public InjectingMessagingService_MembersInjector(javax.inject.Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public void injectMembers(final InjectingMessagingService<C> instance) {
         injectContext(instance, this.contextProvider.get());
   }

   /**
    * Static so the field can be set without a provider; a later call overwrites an earlier one.
    */
   public static <C> void injectContext(final InjectingMessagingService<C> instance,
       final Context context) {
      instance.context = context;
   }
}
