package com.melravia.app.client.news;

import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.news.NewsFetcher;
import com.melravia.payment.statement.Statement;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the news feed: a JSON list of articles, each with a title, its HTML content and the
 * providers it concerns.
 */
public class NewsFetcherImpl implements NewsFetcher {

    private static final Logger log = LoggerFactory.getLogger(NewsFetcherImpl.class);

    /** The feed's address; set by ClientMembersInjector. */
    public String primary;
    /** The client version, sent with each request; set by ClientMembersInjector. */
    public String secondary;

    private final Gson gson = new Gson();

    @Override
    public List<Statement> fetch() throws PaymentException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(primary).openConnection();
            conn.setRequestProperty("Accept", "application/json");
            if (secondary != null) {
                conn.setRequestProperty("X-Pay24-ClientVersion", secondary);
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                String body = conn.getErrorStream() != null
                        ? new String(ByteStreams.toByteArray(conn.getErrorStream()), "UTF-8") : null;
                throw new ResponseException(conn.getResponseMessage() + " " + body, body, status);
            }
            List<Article> articles = gson.fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"),
                    new TypeToken<List<Article>>() { }.getType());
            conn.disconnect();
            List<Statement> news = new ArrayList<Statement>();
            if (articles != null) {
                for (Article article : articles) {
                    news.add(new Statement(article.title, article.providers, article.content));
                }
            }
            log.debug("{} news articles read", news.size());
            return news;
        } catch (IOException e) {
            throw new NetworkException(e);
        } catch (JsonParseException e) {
            throw new NetworkException(e);
        }
    }

    /** One article as the feed sends it. */
    private static class Article {
        String title;
        List<String> providers;
        String content;
    }

}
