/*
 * Injection component for the about screen: one inject method per about class, besides whatever
 * PinDecorator and NewsComponent declare.
 */
package com.melravia.pay24.ui.about;

import com.melravia.pay24.ui.pin.PinDecorator;
import com.melravia.pay24.ui.news.NewsComponent;

public interface AboutComponent
	extends PinDecorator, NewsComponent
{
	public AboutInformationBaseFragment injectInformationFragment(AboutInformationBaseFragment aboutFragment);
	public AboutActivity injectUnlockedAboutActivity(AboutActivity aboutActivity);
    public AboutBaseActivity injectAboutActivity(AboutBaseActivity aboutActivity);
}
