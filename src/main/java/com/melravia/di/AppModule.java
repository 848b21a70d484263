/*
 * Builds the app's validators, validity calculator, news publisher and event bus, each by
 * constructing a new default implementation on every call. The request validator and the news
 * poller are also passed, with a supplied MembersInjector, through Injections.injectMembers before
 * return. The di factories call these methods and reject a null result.
 */
package com.melravia.di;

import de.greenrobot.event.EventBus;
import com.melravia.news.NewsPoller;
import com.melravia.news.NewsPublisher;
import com.melravia.validation.CardValidator;
import com.melravia.validation.DefaultCardValidator;
import com.melravia.validation.DefaultNicknameValidator;
import com.melravia.validation.DefaultPasswordValidator;
import com.melravia.validation.DefaultRequestValidator;
import com.melravia.validation.NicknameValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.validation.RequestValidator;
import com.melravia.validity.DefaultValidityCalculator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.util2.Injections;
import dagger.MembersInjector;

public class AppModule
{
    /**
     * Both flags are set to false on the EventBus builder before it is built.
     */
    public EventBus createCacheConfig()
    {
        // Each call builds a separate EventBus, so subscribers registered on one do not see events
        // posted to another.
        return EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    }

    public RequestValidator createRequestValidator(MembersInjector<DefaultRequestValidator> injector)
    {
        DefaultRequestValidator instance = new DefaultRequestValidator();
        // Returns what injectMembers gives back for this new instance and injector.
        return Injections.injectMembers(injector, instance);
    }

    public CardValidator createCardValidator()
    {
        return new DefaultCardValidator();
    }

    public PasswordValidator createPasswordValidator()
    {
        return new DefaultPasswordValidator();
    }

    public NicknameValidator createNicknameValidator()
    {
        return new DefaultNicknameValidator();
    }

    public ValidityCalculator createValidityCalculator()
    {
        return new DefaultValidityCalculator();
    }

    public NewsPublisher createNewsPublisher(MembersInjector<NewsPoller> injector)
    {
        NewsPoller instance = new NewsPoller();
        // Same pattern: a new NewsPoller goes through injectMembers with the injector, and the
        // result is returned as a NewsPublisher.
        return Injections.injectMembers(injector, instance);
    }

}
