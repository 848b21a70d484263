package com.lanberel.pay24;

import com.melravia.common.repository.DateRangeRepository;

public final class PurchaseHistoryProviderMembersInjector implements b.a_2<PurchaseHistoryProvider> {
  private javax.a.a_2<DateRangeRepository> repository;
  
  @Override
  public void a(PurchaseHistoryProvider instance) {
    // Fills the provider's repository from the injected provider.
    injectRepository(instance, repository.b());    
  }
  
  public static void injectRepository(PurchaseHistoryProvider instance, DateRangeRepository repository) {
    // Assigns the field directly, so it must stay visible within the package.
    instance.repository = repository;    
  }
}
