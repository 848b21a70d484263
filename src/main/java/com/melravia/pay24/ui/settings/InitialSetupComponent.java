package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.pin.PinDecorator;

/**
 * Component which serves as dependency injector for the setup screens.
 */
public interface InitialSetupComponent extends PinDecorator {

    /**
     * Injects initial setup activity
     * @param activity setup activity
     * @return setup activity (given for chain syntax)
     */
    InitialSetupActivity injectInitialSetup(InitialSetupActivity activity);

    /**
     * Injects email entry fragment
     * @param fragment email entry fragment
     * @return email entry fragment (given for chain syntax)
     */
    EmailEntryBaseFragment injectSettingsStep(EmailEntryBaseFragment fragment);

    /**
     * Injects final setup step fragment
     * @param fragment final setup step fragment
     * @return final setup step fragment (given for chain syntax)
     */
    FinalSetupBaseFragment injectAccountStep(FinalSetupBaseFragment fragment);

    /**
     * Injects optional setup step fragment
     * @param fragment optional step fragment
     * @return optional step fragment (given for chain syntax)
     */
    EmailSetupBaseFragment injectPinStep(EmailSetupBaseFragment fragment);

}
