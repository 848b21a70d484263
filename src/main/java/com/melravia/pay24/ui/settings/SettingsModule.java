package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;

/**
 * Module which provides presenters for the setup steps
 */
@Module
public class SettingsModule {

    /**
     * Provides the presenter of the first setup step.
     * @return injected presenter of the first step
     */
    @Provides
    EmailAccountPresenter provideFirstStep(MembersInjector<EmailAccountPresenterImpl> members) {
        EmailAccountPresenterImpl instance = new EmailAccountPresenterImpl();
        members.injectMembers(instance);
        return instance;
    }

    /**
     * Provides the presenter of the second setup step.
     * @return injected presenter of the second step
     */
    @Provides
    EmailSetupPresenter provideSecondStep(MembersInjector<EmailSetupPresenterImpl> members) {
        EmailSetupPresenterImpl instance = new EmailSetupPresenterImpl();
        members.injectMembers(instance);
        return instance;
    }

    /**
     * Provides the presenter of the third setup step.
     * @return injected presenter of the third step
     */
    @Provides
    FinalSetupPresenter provideThirdStep(MembersInjector<FinalSetupPresenterImpl> members) {
        FinalSetupPresenterImpl instance = new FinalSetupPresenterImpl();
        members.injectMembers(instance);
        return instance;
    }

}
