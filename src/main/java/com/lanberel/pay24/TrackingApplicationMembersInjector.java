/*
 * Dagger members injector that takes an EventBus from its provider on each injectMembers call and
 * stores it in the application's eventBus field. create is a static factory for the same object,
 * and injectEventBus does the bare assignment.
 */
package com.lanberel.pay24;

public final class TrackingApplicationMembersInjector implements dagger.MembersInjector<TrackingApplication> {
  private javax.inject.Provider<de.greenrobot.event.EventBus> eventBus;

  public TrackingApplicationMembersInjector(javax.inject.Provider<de.greenrobot.event.EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  public static dagger.MembersInjector<TrackingApplication> create(javax.inject.Provider<de.greenrobot.event.EventBus> eventBus) {
    return new TrackingApplicationMembersInjector(eventBus);
  }
  
  @Override
  public void injectMembers(TrackingApplication instance) {
    injectEventBus(instance, eventBus.get());    
  }
  
  public static void injectEventBus(TrackingApplication instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;    
  }
}
