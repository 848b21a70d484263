package com.melravia.pay24.ui.pin;

import androidx.fragment.app.Fragment;

import com.melravia.lock.LockManager;

import javax.inject.Provider;

/**
 * Sets the fields every BaseActivity takes from its screen's component.
 */
public final class BaseActivity_MembersInjector {

  public static void injectFragmentProvider(BaseActivity instance, Provider<Fragment> fragmentProvider) {
    instance.fragmentProvider = fragmentProvider;
  }

  public static void injectLockManager(BaseActivity instance, LockManager lockManager) {
    instance.lockManager = lockManager;
  }
}
