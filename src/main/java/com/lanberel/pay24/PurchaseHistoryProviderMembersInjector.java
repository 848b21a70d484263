/*
 * Dagger members injector that takes a DateRangeRepository from its provider on each injectMembers
 * call and assigns it to the provider object's repository field, reachable from this package.
 */
package com.lanberel.pay24;

import com.melravia.common.repository.DateRangeRepository;

public final class PurchaseHistoryProviderMembersInjector implements dagger.MembersInjector<PurchaseHistoryProvider> {
  private javax.inject.Provider<DateRangeRepository> repository;

  public PurchaseHistoryProviderMembersInjector(javax.inject.Provider<DateRangeRepository> repository) {
    this.repository = repository;
  }
  
  @Override
  public void injectMembers(PurchaseHistoryProvider instance) {
    injectRepository(instance, repository.get());    
  }
  
  public static void injectRepository(PurchaseHistoryProvider instance, DateRangeRepository repository) {
    instance.repository = repository;    
  }
}
