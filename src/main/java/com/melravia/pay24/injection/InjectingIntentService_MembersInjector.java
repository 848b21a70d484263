package com.melravia.pay24.injection;

import android.content.Context;

/**
 * Sets the service's context field from the provider each time a is called.
 */
public final class InjectingIntentService_MembersInjector<C> implements b.a_2<InjectingIntentService<C>> {
   private javax.a.a_2<Context> contextProvider;

   @Override
   public void a(final InjectingIntentService<C> instance) {
         injectContext(instance, this.contextProvider.b());
   }

   /**
    * Static helper that overwrites the package-private field directly.
    */
   public static <C> void injectContext(final InjectingIntentService<C> instance,
       final Context context) {
      instance.context = context;
   }
}
