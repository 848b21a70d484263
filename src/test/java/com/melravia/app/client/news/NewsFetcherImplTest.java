package com.melravia.app.client.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melravia.app.client.StubServers;
import com.melravia.app.client.inject.ClientMembersInjector;
import com.melravia.common.exception.ResponseException;
import com.melravia.payment.statement.Statement;
import com.melravia.pay24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The news fetcher against the stand-in news feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsFetcherImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private NewsFetcherImpl fetcherFor(final String url) throws Exception {
        StubServers.start(context);
        NewsFetcherImpl fetcher = new NewsFetcherImpl();
        ClientMembersInjector.create(() -> url, () -> "2710").injectMembers(fetcher);
        return fetcher;
    }

    @Test
    public void feedGivesArticlesWithTheirProviders() throws Exception {
        List<Statement> news = fetcherFor(context.getString(R.string.url_news_feed)).fetch();

        assertEquals(3, news.size());
        assertEquals("Welcome", news.get(0).getTitle());
        assertTrue(news.get(0).getLines().isEmpty());
        assertEquals("Myki", news.get(1).getLines().get(0));
        assertTrue(news.get(1).getFooter().startsWith("<h3>"));
    }

    @Test
    public void missingFeedIsAnError() throws Exception {
        try {
            fetcherFor(context.getString(R.string.url_invoicing_server) + "/feed").fetch();
            fail();
        } catch (ResponseException e) {
            assertEquals(401, e.getStatusCode());
        }
    }

}
