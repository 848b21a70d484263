/*
 * Creates a new NewsPresenterImpl on each call and returns the result of Injections.injectMembers
 * applied to the given injector and that instance.
 */
package com.melravia.pay24.ui.news;

import com.melravia.util2.Injections;

public class NewsModule {

    public NewsModule() {
    }

    public NewsPresenter providePresenter(dagger.MembersInjector<NewsPresenterImpl> injector) {
        return Injections.injectMembers(injector, new NewsPresenterImpl());
    }

}
