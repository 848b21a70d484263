/*
 * Runs the setup wizard as a ViewPager of up to four pages: a new-PIN page, an email entry page,
 * an optional page whose fingerprint checkbox is read, and a final page that always comes last.
 * initPager chooses the pages from the needs flags and an account check. The private adapter
 * builds and caches each page's fragment. The fragment listener callbacks move the pager forward
 * through goToNextPage. When the last page is reached, the final fragment is told to submit; it
 * reads the PIN, email and fingerprint choice back through this activity's getters, and onSubmit
 * then leaves the screen.
 */
package com.melravia.pay24.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.melravia.common.exception.PaymentException;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.pay24.ui.pin.BaseFragment;
import com.melravia.pay24.ui.pin.PinFragment2;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.lanberel.pay24.PinManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitialSetupActivity extends BaseActivity implements BaseFragment.PinSetupListener, SetupCallbacks, EmailEntryBaseFragment.EmailEntryListener, FinalSetupBaseFragment.FinalSetupListener, EmailSetupBaseFragment.EmailSetupListener {

    private static final Logger LOG = LoggerFactory.getLogger(InitialSetupActivity.class);

    private List<Fragment> fragments = new ArrayList<>();
    private SetupPagerAdapter pagerAdapter;
    /**
     * Index of the page the wizard treats as shown. initPager sets it to 0, and goToNextPage moves
     * it forward and compares it with the adapter's last index.
     */
    private int currentPage;

    private Intent returnIntent;

    @Inject PinManager sessionManager;
    @Inject TextCodec setupRepository;
    @Inject AlertCallbacks navigator;
    @Inject Payload accountRepository;

    /**
     * initPager reads these flags to choose pages. While a flag is false it adds nothing, and with
     * all of them false the pager holds only the final page.
     */
    boolean needsSetupStep;
    boolean needsPinStep;
    boolean needsSettingsStep;
    boolean needsAccountStep;
    boolean needsOptionalStep;

    @ViewById ViewPager viewPager;

    @Override
    public Object getComponent() {
        // Each call builds a new component through createComponent, which also injects this
        // activity's fields again.
        return createComponent();
    }

    public InitialSetupComponent createComponent() {
        InitialSetupComponent component = SettingsComponentImpl.builder()
                .setAppComponent(getSubComponent())
                .setSettingsModule(new SettingsModule())
                .build();
        component.injectInitialSetup(this);
        return component;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // if pin has not been set, there is no reason to request it
        if (!sessionManager.hasPin()) {
            setPinEnabled(false);
        }
        updateTitle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @AfterViews
    public void initPager() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
        bar.setLogo(R.drawable.ic_long_inverse);
        bar.setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        // Only a "from" extra naming SettingsActivity_ produces a return destination. Any other
        // value, or no extra, leaves returnIntent null: the Up arrow stays hidden and onSubmit
        // opens the account list.
        String callingActivity = intent != null ? intent.getStringExtra("from") : null;
        if (callingActivity != null) {
            if (SettingsActivity_.class.getName().equals(callingActivity)) {
                returnIntent = SettingsActivity_.builder(this).get();
            }
            if (returnIntent != null) {
                // CLEAR_TOP together with NEW_TASK means that starting this intent clears
                // activities above an existing settings instance instead of stacking another one.
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                bar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Page type codes understood by SetupPagerAdapter are 0 new PIN, 1 email entry, 3 optional
        // and 2 final. For example, needsSetupStep true with accountRepository ready gives [0, 1,
        // 3, 2], while all flags false gives [2], a single page.
        List<Integer> steps = com.google.common.collect.Lists.newArrayList();
        if (needsSetupStep || needsAccountStep) {
            steps.add(0);
        }
        if (needsSetupStep || needsPinStep) {
            steps.add(1);
        }
        // The optional page also needs accountRepository.isReady(); when it is not ready, neither
        // flag adds code 3.
        if ((needsSetupStep && accountRepository.isReady()) || (needsOptionalStep && accountRepository.isReady())) {
            steps.add(3);
        }
        // The final page is added unconditionally and last. goToNextPage relies on this when it
        // treats the last index as the point to submit.
        steps.add(2);
        pagerAdapter = new SetupPagerAdapter(getSupportFragmentManager(), steps);
        viewPager.setAdapter(pagerAdapter);
        currentPage = 0;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled only when initPager set returnIntent; otherwise the event goes straight to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {

            if (returnIntent != null) {

                startActivity(returnIntent);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPinSetupFinished(BaseFragment step) {
        // Only a page in SETUP_NEW mode advances the pager; other modes are ignored here.
        switch (step.getMode()) {
            case SETUP_NEW:
                goToNextPage();
                break;
        }
    }

    @Override
    public void onAttached(EmailEntryBaseFragment fragment) {
        goToNextPage();
    }

    @Override
    public void onEmailSetupSubmit(EmailSetupBaseFragment fragment) {
        goToNextPage();
    }

    @Override
    public char[] getPinChars() {
        // These getters read the fragments cached by the adapter. Each returns null, or false,
        // when that page's type is not in the step list or the pager has not yet asked for that
        // page.
        BaseFragment step = pagerAdapter.getFirstStep();
        if (step == null) {
            return null;
        }
        return step.getPin();
    }

    @Override
    public String getEmail() {
        EmailEntryBaseFragment step = pagerAdapter.getSettingsStep();
        if (step == null) {
            return null;
        }
        return step.getEmail();
    }

    @Override
    public boolean isFingerprintSetupEnabled() {
        EmailSetupBaseFragment step = pagerAdapter.getOptionalStep();
        if (step == null) {
            return false;
        }
        return step.isFingerprintChecked();
    }

    @Override
    public void onSubmit(FinalSetupBaseFragment fragment) {
        // loadPreferences runs first on both paths. Without a return destination the account list
        // is started as a new task; with one, this activity just finishes.
        sessionManager.loadPreferences();
        if (returnIntent == null) {
            Intent accountsView = AccountListActivity_.intent(this).get();
            startActivity(AccountListActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK).nextIntent(accountsView).get());
        }
        this.finish();
    }

    @Override
    public void onError(FinalSetupBaseFragment fragment, PaymentException e) {
        // Failures are only logged, so the wizard stays on the final page and no navigation
        // happens.
        LOG.error("Error saving final setup information", e);
    }

    private void goToNextPage() {
        // Example with four pages: successive calls move currentPage to 1, 2 and 3. At 3, which is
        // the count of 4 minus 1, the final fragment submits before the pager is moved onto it.
        ++currentPage;
        if (currentPage == viewPager.getAdapter().getCount() - 1) {
            finishSetup();
        }
        viewPager.setCurrentItem(currentPage);
        updateTitle();
    }

    private void updateTitle() {
        setTitle(getResources().getString(R.string.title_activity_initial_setup));
    }

    private void finishSetup() {
        // This needs the adapter to have built the final fragment already, because getFinalStep
        // stays null until getItem has been asked for the final position.
        pagerAdapter.getFinalStep().submitFinalSetup();
    }

    /**
     * Maps each pager position to a step type code and builds that page's fragment on first
     * request. It keeps the fragment in a field so that the activity's getters reach the same
     * instance. The constructor records which codes are present, and those flags tell the final
     * fragment what to save.
     */
    private static class SetupPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private BaseFragment firstStep;
        private EmailEntryBaseFragment settingsStep;
        private EmailSetupBaseFragment optionalStep;
        private FinalSetupBaseFragment finalStep;
        private int[] stepTypes;
        private boolean hasSettingsStep;
        private boolean hasAccountStep;
        private boolean hasOptionalStep;

        public SetupPagerAdapter(FragmentManager fragmentManager, List<Integer> steps) {
            super(fragmentManager);
            // Codes are copied into the array in list order. Code 2 sets no flag.
            stepTypes = new int[steps.size()];
            for (int i = 0; i < steps.size(); ++i) {
                int step = steps.get(i);
                stepTypes[i] = step;
                switch (step) {
                    // Code 0 sets hasAccountStep, which later becomes shouldSaveNewPin. Code 1
                    // drives shouldSaveEmailAddress, and code 3 drives shouldSaveFingerprintSetup.
                    case 0: hasAccountStep = true; break;
                    case 1: hasSettingsStep = true; break;
                    case 3: hasOptionalStep = true; break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Each case creates its fragment only once and returns the cached one after that; an
            // unknown code returns null.
            switch (stepTypes[position]) {
                case 0: // pin
                    if (firstStep == null) {
                        firstStep = PinFragment2.newBuilder().setMode(PinPresenter.Mode.SETUP_NEW).build();
                    }
                    return firstStep;
                case 1: // settings
                    if (settingsStep == null) {
                        settingsStep = EmailEntryFragment.newBuilder().build();
                    }
                    return settingsStep;
                case 3: // optional
                    if (optionalStep == null) {
                        optionalStep = EmailSetupFragment.newBuilder().build();
                    }
                    return optionalStep;
                case 2: // final
                    if (finalStep == null) {
                        // The presence flags from the constructor tell the final fragment which of
                        // the PIN, the email and the fingerprint choice to save, matching the
                        // pages that exist in this wizard.
                        finalStep = FinalSetupFragment.newBuilder()
                                .shouldSaveNewPin(hasAccountStep)
                                .shouldSaveEmailAddress(hasSettingsStep)
                                .shouldSaveFingerprintSetup(hasOptionalStep)
                                .build();
                    }
                    return finalStep;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return stepTypes.length;
        }

        public BaseFragment getFirstStep() {
            return firstStep;
        }

        public EmailEntryBaseFragment getSettingsStep() {
            return settingsStep;
        }

        public EmailSetupBaseFragment getOptionalStep() {
            return optionalStep;
        }

        public FinalSetupBaseFragment getFinalStep() {
            return finalStep;
        }
    }

    @Override
    protected String getScreenName() {
        return "Setup";
    }

}
