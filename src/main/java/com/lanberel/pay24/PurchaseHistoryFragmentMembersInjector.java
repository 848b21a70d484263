package com.lanberel.pay24;

import com.melravia.codec.TextCodec;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class PurchaseHistoryFragmentMembersInjector implements b.a_2<PurchaseHistoryFragment> {
  private javax.a.a_2<AlertCallbacks> uiHelper;
  private javax.a.a_2<ViewAnimator> uiState;
  private javax.a.a_2<TextCodec> cryptographer;
  
  @Override
  public void a(PurchaseHistoryFragment instance) {
    BaseFragmentInjector.injectUiHelper(instance, uiHelper.b());
    BaseFragmentInjector.injectUiState(instance, uiState.b());
    injectCryptographer(instance, cryptographer.b());    
  }
  
  public static void injectCryptographer(PurchaseHistoryFragment instance, TextCodec cryptographer) {
    // Writes the package-private field directly, so the field must stay non-private.
    instance.cryptographer = cryptographer;    
  }
}
