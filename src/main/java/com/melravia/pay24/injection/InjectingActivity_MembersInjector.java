/*
 * Members injector that writes the value of one Context provider into InjectingActivity's context
 * field; it lives in the same package because that field is package-private.
 */
package com.melravia.pay24.injection;

import android.content.Context;

/**
 * Sets the package-private context field from the provider each time injectMembers is called.
 */
public final class InjectingActivity_MembersInjector<C> implements dagger.MembersInjector<InjectingActivity<C>> {
   private javax.inject.Provider<Context> contextProvider;

   public InjectingActivity_MembersInjector(javax.inject.Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public void injectMembers(final InjectingActivity<C> instance) {
         injectContext(instance, this.contextProvider.get());
   }

   /**
    * Static so a context can be set directly without a provider; a later call overwrites an
    * earlier one.
    */
   public static <C> void injectContext(final InjectingActivity<C> instance,
       final Context context) {
      instance.context = context;
   }
}
