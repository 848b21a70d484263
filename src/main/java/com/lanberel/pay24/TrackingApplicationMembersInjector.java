package com.lanberel.pay24;

public final class TrackingApplicationMembersInjector implements b.a_2<TrackingApplication> {
  private javax.a.a_2<c.a.a.c_2> eventBus;
  
  @Override
  public void a(TrackingApplication instance) {
    // Sets the bus that onCreate registers with, so this must run before that registration.
    injectEventBus(instance, eventBus.b());    
  }
  
  public static void injectEventBus(TrackingApplication instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;    
  }
}
