/*
 * Members injector for InjectingIntentService: it holds one Context provider and writes each value
 * it gets into the service's package-private context field.
 */
package com.melravia.pay24.injection;

import android.content.Context;

/**
 * Sets the service's context field from the provider each time injectMembers is called.
 */
public final class InjectingIntentService_MembersInjector<C> implements dagger.MembersInjector<InjectingIntentService<C>> {
   private javax.inject.Provider<Context> contextProvider;

   public InjectingIntentService_MembersInjector(javax.inject.Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public void injectMembers(final InjectingIntentService<C> instance) {
         injectContext(instance, this.contextProvider.get());
   }

   /**
    * Static so the field can be set without a provider instance; a later call overwrites an
    * earlier one.
    */
   public static <C> void injectContext(final InjectingIntentService<C> instance,
       final Context context) {
      instance.context = context;
   }
}
