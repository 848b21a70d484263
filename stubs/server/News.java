/*
 * Stand-in for the app's news feed (see StubServer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The news list: each item has a title, its HTML content and the providers it concerns (empty for
 * everyone), in the shape the app's NewsFetcherImpl reads.
 */
class News {

    static JsonArray feed() {
        JsonArray feed = new JsonArray();
        feed.add(item("Welcome", "<h3>Welcome</h3><p>Check your balances and pay your bills in one place.</p>"));
        feed.add(item("Myki fares from January", "<h3>Myki fares</h3><p>Fares change on 1 January. "
                + "Top up before then to travel at today's prices.</p>", "Myki"));
        feed.add(item("Opal weekly cap", "<h3>Opal</h3><p>The weekly travel cap now applies from Monday.</p>", "Opal"));
        return feed;
    }

    private static JsonObject item(String title, String content, String... providers) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("content", content);
        JsonArray list = new JsonArray();
        for (String provider : providers) {
            list.add(provider);
        }
        item.add("providers", list);
        return item;
    }

}
