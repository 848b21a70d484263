package com.melravia.pay24.ui.common;

import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideViewAnimatorFactory implements Factory<ViewAnimator> {
  private final CommonModule module;

  private final Provider<MembersInjector<DefaultViewAnimator>> injectorProvider;

  public CommonModule_ProvideViewAnimatorFactory(CommonModule module, Provider<MembersInjector<DefaultViewAnimator>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public ViewAnimator get() {
    return provideViewAnimator(module, injectorProvider.get());
  }

  public static CommonModule_ProvideViewAnimatorFactory create(CommonModule module, Provider<MembersInjector<DefaultViewAnimator>> injectorProvider) {
    return new CommonModule_ProvideViewAnimatorFactory(module, injectorProvider);
  }

  public static ViewAnimator provideViewAnimator(CommonModule instance, MembersInjector<DefaultViewAnimator> injector) {
    return Preconditions.checkNotNull(instance.provideViewAnimator(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
