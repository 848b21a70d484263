/*
 * Shows one news statement at a time, with previous and next navigation. start subscribes to the
 * NewsPublisher. Each onNewsReceived stores the statements and starts a TopupAccountLoader
 * request. When the accounts load, filterArticles narrows the list to those accounts and
 * updateCurrent reselects the article being shown. On a load error the received list is kept
 * unfiltered. render then pushes the footer text and the button visibility to the view, and stop
 * unsubscribes.
 */
package com.melravia.pay24.ui.news;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.melravia.items.TopupAccountLoader;
import com.melravia.ledger.model.Account2;
import com.melravia.news.NewsPublisher;
import com.melravia.payment.statement.Statement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewsPresenterImpl implements NewsPublisher.Listener, NewsPresenter {
    javax.inject.Provider<TopupAccountLoader> newsService;
    NewsPublisher newsRepository;
    private NewsView view;
    /**
     * Set to -1 by updateCurrent when the list is empty.
     */
    private int index;
    private Statement currentArticle;
    private TopupAccountLoader newsFeed;
    private Logger logger = LoggerFactory.getLogger(NewsPresenterImpl.class);
    /**
     * Starts empty, so filterArticles has a non-null list before the first onNewsReceived.
     */
    private List<Statement> articles = new ArrayList<>();
    private final TopupAccountLoader.Callback newsListener = new TopupAccountLoader.Callback() {
        @Override
        public void onLoaded(Collection<Account2> accounts) {
            // filterArticles reads the current field, so it must run before the field is
            // reassigned.
            List<Statement> items = filterArticles(accounts);
            articles = items;
            updateCurrent();
        }

        @Override public void onError(Exception error) {
            // On error, articles still holds the list last stored by onNewsReceived.
            updateCurrent();
        }
    };

    @Override
    public void attachView(NewsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Content stays hidden until the first render finds an article.
        view.setContentVisible(false);
        newsRepository.subscribe(this);
    }

    @Override
    public void stop() {
        newsRepository.unsubscribe(this);
    }

    @Override
    public void previousItem() {
        // Ignored at the first article, and when the index lies beyond the list; for example,
        // index 2 with a list of size 2.
        if (articles == null || index <= 0 || articles.size() <= index) {
            return;
        }
        index--;
        currentArticle = articles.get(index);
        render();
    }

    @Override
    public void nextItem() {
        // Does nothing on the last article.
        if (articles == null || articles.size() <= index + 1) {
            return;
        }
        index++;
        currentArticle = articles.get(index);
        render();
    }

    @Override
    public void onNewsReceived(List<Statement> statements) {
        logger.info("{} news items are available", statements.size());
        // The new list is stored before loading so that filterArticles filters it once the
        // accounts arrive.
        articles = statements;
        loadNews();
    }

    private void updateCurrent() {
        if (currentArticle != null) {
            // Keep showing the same article after the list changed
            index = Iterables.indexOf(articles, new Predicate<Statement>() {
                @Override
                public boolean apply(Statement input) {
                    // Objects.equal treats two null titles as equal. Example: current title A and
                    // new list [B, A] give index 1.
                    return com.google.common.base.Objects.equal(currentArticle.getTitle(), input.getTitle());
                }
            });

            if (index < 0) {
                // If the article is no longer present, navigation restarts at the first item, or
                // at -1 for an empty list.
                index = articles.size() > 0 ? 0 : -1;
            }
        } else {
            index = articles.size() > 0 ? 0 : -1;
        }

        currentArticle = index >= 0 ? articles.get(index) : null;
        render();
    }

    private void loadNews() {
        // Each load takes a new loader from the provider and keeps it in newsFeed.
        newsFeed = newsService.get();
        newsFeed.loadTopupAccounts(newsListener);
    }

    // articles without account names are kept, the others only for matching accounts
    private List<Statement> filterArticles(Collection<Account2> accounts) {
        List<String> accountNames = new ArrayList<>();
        for (Account2 account : accounts) {
            // Names come from each account's payment request; a null request throws here.
            accountNames.add(account.getPaymentRequest().getName());
        }
        List<Statement> articles = new ArrayList<>();
        for (Statement article : this.articles) {
            List<String> articleAccountNames = article.getLines();
            // Articles with a null or empty list of lines bypass the account check.
            if (articleAccountNames != null && articleAccountNames.size() > 0) {
                for (String articleAccountName : articleAccountNames) {
                    if (accountNames.contains(articleAccountName)) {
                        articles.add(article);
                    }
                }
            }
            else articles.add(article);
        }
        return articles;
    }

    private void render() {
        if (currentArticle == null) {
            view.setContentVisible(false);
        } else {
            // The footer string is passed as content, and NewsFragment parses it as HTML.
            view.setContent(currentArticle.getFooter());
            // Example with three articles: index 0 hides previous and shows next; index 2 shows
            // previous and hides next.
            view.setPrevVisible(index > 0);
            view.setNextVisible(index < articles.size() - 1);
            view.setContentVisible(true);
        }
    }
}
