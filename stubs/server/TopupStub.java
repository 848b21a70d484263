/*
 * Stand-in for the app's top-up server (see StubServer). Paths, headers and JSON shapes follow the
 * app's BalanceRequest, TopupConfirmRequest, PurchaseRequest, its Retrofit TopupService and its
 * topup.model classes.
 */
package server;

import com.google.common.io.BaseEncoding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Top-up accounts at the providers, found by provider, login and password, with their balances.
 * Calls that log in to a provider answer with a JSON array of fragments written as the work goes:
 * progress, then the data, then a result; a failed login ends in an AuthError result, a card or
 * purchase the provider refuses in a ProviderError one, as the app's alerts read them. A purchase
 * stops after its confirm request until POST /confirm/{id}?ack= answers it; then it changes the
 * balance and is logged.
 *
 * GET /{provider}/{login} lists the login's accounts; GET /{provider}/{login}/{number|-}/balance;
 * POST /{provider}/{login}/{number|-}/{balanceId}/purchase?amt=; POST /confirm/{id}?ack=;
 * GET /log/purchase/{userId}/{accountId}/last.
 */
class TopupStub implements HttpHandler {

    /** A pass (an "expiry" balance) is bought by the day; the amount is the number of days. */
    static final long PASS_PRICE_PER_DAY = 800;
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long CONFIRM_WAIT_SECONDS = 300;

    private final StubServer server;
    /** Logins by provider and login name. */
    private final Map<String, Map<String, JsonObject>> providers = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<String, Pending>();
    private final JsonArray purchaseLog = new JsonArray();
    private final AtomicInteger transactions = new AtomicInteger(7000);

    TopupStub(StubServer server) {
        this.server = server;
        long now = System.currentTimeMillis();
        addLogin("Myki", "demo", "demo1234", card("Main card", "308425012345678",
                money("mykiMoney", 1250), pass("mykiPass", now + 3 * DAY)), card("Second card", "308425087654321",
                money("mykiMoney", 480)));
        addLogin("Opal", "demo", "demo1234", card("Opal card", "3085220012345678", money("default", 2200)));
        addLogin("Translink", "demo", "demo1234", card("go card", "3085230012345678", money("default", 940)));
        addLogin("CityLink", "demo", "demo1234", card("Linkt account", "20441234", money("default", 3575)));
        addLogin("EastLink", "demo", "demo1234", card("EastLink account", "77001234", money("default", 1810)));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject signer = server.authenticate(exchange);
            String[] path = StubServer.segments(exchange);
            String method = exchange.getRequestMethod();
            if (path.length == 2 && "confirm".equals(path[0]) && "POST".equals(method)) {
                confirm(exchange, signer, path[1]);
            } else if (path.length == 5 && "log".equals(path[0]) && "purchase".equals(path[1]) && "last".equals(path[4])) {
                lastPurchase(exchange, signer, path[2], path[3]);
            } else if (path.length == 2 && "GET".equals(method)) {
                listAccounts(exchange, path[0], path[1]);
            } else if (path.length == 4 && "balance".equals(path[3]) && "GET".equals(method)) {
                balance(exchange, path[0], path[1], path[2]);
            } else if (path.length == 5 && "purchase".equals(path[4]) && "POST".equals(method)) {
                purchase(exchange, path[0], path[1], path[2], path[3]);
            } else {
                throw new StubServer.Refused(404, "NOT_FOUND", "No such resource");
            }
        } catch (StubServer.Refused e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            StubServer.send(exchange, e.status, error);
        }
    }

    private void listAccounts(HttpExchange exchange, String provider, String login) throws IOException {
        Stream stream = new Stream(exchange);
        stream.progress(0, "begin");
        stream.progress(300, "login");
        JsonObject account = login(provider, login, password(exchange));
        if (account == null) {
            stream.error("AuthError", "Login or password incorrect");
            return;
        }
        stream.progress(600, "inspect");
        JsonObject fragment = new JsonObject();
        synchronized (this) {
            fragment.add("accounts", account.get("cards").deepCopy());
        }
        stream.write(fragment);
        stream.progress(1000, "logout");
        stream.end(new JsonObject());
    }

    private void balance(HttpExchange exchange, String provider, String login, String number) throws IOException {
        Stream stream = new Stream(exchange);
        stream.progress(0, "begin");
        stream.progress(250, "login");
        JsonObject account = login(provider, login, password(exchange));
        if (account == null) {
            stream.error("AuthError", "Login or password incorrect");
            return;
        }
        stream.progress(500, "inspect");
        JsonObject card = card(account, number);
        if (card == null) {
            stream.error("ProviderError", "No card " + number);
            return;
        }
        JsonObject balances = new JsonObject();
        synchronized (this) {
            balances.add("balances", card.get("balances").deepCopy());
        }
        stream.write(balances);
        JsonObject cards = new JsonObject();
        cards.add("paymentCards", account.get("storedCards").deepCopy());
        stream.write(cards);
        stream.progress(1000, "logout");
        stream.end(new JsonObject());
    }

    private void purchase(HttpExchange exchange, String provider, String login, String number, String balanceId)
            throws IOException, StubServer.Refused {
        JsonObject user = userByToken(exchange.getRequestHeaders().getFirst("X-Pay24-ClientToken"));
        String accountId = exchange.getRequestHeaders().getFirst("X-Pay24-AccountId");
        if (user == null) {
            throw new StubServer.Refused(401, "NO_CLIENT", "Unknown client token");
        }
        if (!server.registration.owns(user.get("id").getAsString(), accountId)) {
            throw new StubServer.Refused(403, "NOT_REGISTERED", "Account " + accountId + " is not registered");
        }
        long amount;
        try {
            amount = Long.parseLong(StubServer.query(exchange, "amt"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refused(400, "BAD_AMOUNT", "Amount missing");
        }
        if (amount <= 0) {
            throw new StubServer.Refused(400, "BAD_AMOUNT", "Amount must be positive");
        }
        JsonObject body = StubServer.readJson(exchange).getAsJsonObject();

        JsonObject record = new JsonObject();
        record.addProperty("time", StubServer.nowIso());
        record.addProperty("providerId", provider);
        record.addProperty("balanceId", balanceId);
        record.addProperty("status", "pending");
        record.addProperty("amount", amount);
        record.addProperty("userId", user.get("id").getAsString());
        record.addProperty("accountId", accountId);
        record.addProperty("purchaseToken", exchange.getRequestHeaders().getFirst("X-Pay24-PurchaseToken"));
        synchronized (this) {
            purchaseLog.add(record);
        }

        Stream stream = new Stream(exchange);
        stream.progress(0, "begin");
        stream.progress(200, "login");
        JsonObject account = login(provider, login, password(exchange));
        JsonObject card = account != null ? card(account, number) : null;
        JsonObject balance = card != null ? balance(card, balanceId) : null;
        String declined = account == null ? "Login or password incorrect"
                : balance == null ? "No balance " + balanceId + " on this card"
                : cardProblem(account, body.getAsJsonObject("creditCard"));
        if (declined != null) {
            fail(stream, record, account == null ? "AuthError" : "ProviderError", declined);
            return;
        }
        boolean pass = "expiry".equals(balance.get("type").getAsString());
        long total = pass ? amount * PASS_PRICE_PER_DAY : amount;
        record.addProperty("cost", total);

        stream.progress(500, "submitPurchase");
        Pending purchase = new Pending(user);
        String confirmId = UUID.randomUUID().toString();
        pending.put(confirmId, purchase);
        JsonObject confirmRequest = new JsonObject();
        confirmRequest.addProperty("id", confirmId);
        confirmRequest.addProperty("total", total);
        JsonObject fragment = new JsonObject();
        fragment.add("confirmRequest", confirmRequest);
        stream.write(fragment);
        try {
            purchase.answered.await(CONFIRM_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            pending.remove(confirmId);
        }
        if (purchase.ack == null || !purchase.ack) {
            synchronized (this) {
                record.addProperty("status", "cancelled");
                record.addProperty("message", purchase.ack == null ? "Not confirmed in time" : "Cancelled by the user");
            }
            stream.error("CANCELLED", record.get("message").getAsString());
            return;
        }

        stream.progress(800, "verify");
        String transactionId = "T" + transactions.incrementAndGet();
        JsonObject balances = new JsonObject();
        synchronized (this) {
            JsonObject item = balance.getAsJsonArray("items").get(0).getAsJsonObject();
            if (pass) {
                long expiry = Math.max(System.currentTimeMillis(), item.get("expiry").getAsLong());
                item.addProperty("expiry", expiry + amount * DAY);
                record.addProperty("balance", item.get("expiry").getAsLong());
            } else {
                item.addProperty("value", item.get("value").getAsLong() + amount);
                record.addProperty("balance", item.get("value").getAsLong());
            }
            record.addProperty("status", "ok");
            record.addProperty("transactionId", transactionId);
            record.addProperty("message", "Purchase complete");
            balances.add("balances", card.get("balances").deepCopy());
        }
        JsonObject purchaseResult = new JsonObject();
        purchaseResult.addProperty("transactionId", transactionId);
        fragment = new JsonObject();
        fragment.add("purchaseResult", purchaseResult);
        stream.write(fragment);
        stream.write(balances);
        stream.progress(1000, "logout");
        JsonObject result = new JsonObject();
        result.addProperty("value", "Purchase complete");
        stream.end(result);
    }

    private void confirm(HttpExchange exchange, JsonObject signer, String confirmId)
            throws IOException, StubServer.Refused {
        Pending purchase = pending.get(confirmId);
        if (purchase == null) {
            throw new StubServer.Refused(404, "NO_PURCHASE", "Nothing to confirm under " + confirmId);
        }
        if (signer == null || !signer.get("id").equals(purchase.user.get("id"))) {
            throw new StubServer.Refused(403, "FORBIDDEN", "Purchase of another user");
        }
        purchase.ack = "true".equals(StubServer.query(exchange, "ack"));
        purchase.answered.countDown();
        StubServer.send(exchange, 200, new Gson().toJsonTree(purchase.ack ? "confirmed" : "declined"));
    }

    private void lastPurchase(HttpExchange exchange, JsonObject signer, String userId, String accountId)
            throws IOException, StubServer.Refused {
        if (signer == null || !userId.equals(signer.get("id").getAsString())) {
            throw new StubServer.Refused(403, "FORBIDDEN", "Not signed by user " + userId);
        }
        String token = exchange.getRequestHeaders().getFirst("X-Pay24-PurchaseToken");
        synchronized (this) {
            for (int i = purchaseLog.size() - 1; i >= 0; i--) {
                JsonObject record = purchaseLog.get(i).getAsJsonObject();
                if (userId.equals(string(record, "userId")) && accountId.equals(string(record, "accountId"))
                        && (token == null || token.equals(string(record, "purchaseToken")))) {
                    StubServer.send(exchange, 200, record);
                    return;
                }
            }
        }
        throw new StubServer.Refused(404, "NO_PURCHASE", "No purchase for account " + accountId);
    }

    /** The card of a login that works, for the registration stand-in's account status. */
    synchronized JsonObject findCard(String provider, String login, String password, String number) {
        JsonObject account = login(provider, login, password);
        return account != null ? card(account, number) : null;
    }

    synchronized JsonArray storedCards(String provider, String login) {
        return providers.get(provider).get(login).getAsJsonArray("storedCards").deepCopy();
    }

    private void fail(Stream stream, JsonObject record, String error, String message) throws IOException {
        synchronized (this) {
            record.addProperty("status", "error");
            record.addProperty("message", message);
        }
        stream.error(error, message);
    }

    /**
     * A stored card needs one on file at the provider; a new card needs a number that passes the
     * Luhn check, an expiry not yet past and a 3 or 4 digit CVV.
     */
    private static String cardProblem(JsonObject account, JsonObject card) {
        if (card == null) {
            return "No card given";
        }
        if (card.has("stored") && card.get("stored").getAsBoolean()) {
            return account.getAsJsonArray("storedCards").size() > 0 ? null : "No card stored with the provider";
        }
        String number = string(card, "number");
        if (number == null || !luhn(number)) {
            return "Card number is not valid";
        }
        int month = card.has("expiryMonth") ? card.get("expiryMonth").getAsInt() : 0;
        int year = card.has("expiryYear") ? card.get("expiryYear").getAsInt() : 0;
        org.joda.time.LocalDate now = new org.joda.time.LocalDate();
        if (month < 1 || month > 12 || year * 12 + month < now.getYear() * 12 + now.getMonthOfYear()) {
            return "Card has expired";
        }
        String cvv = string(card, "cvv");
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            return "CVV is not valid";
        }
        return null;
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private JsonObject login(String provider, String login, String password) {
        Map<String, JsonObject> logins = providers.get(provider);
        JsonObject account = logins != null ? logins.get(login) : null;
        return account != null && account.get("password").getAsString().equals(password) ? account : null;
    }

    /** "-" or no number picks the login's first card. */
    private static JsonObject card(JsonObject account, String number) {
        for (JsonElement card : account.getAsJsonArray("cards")) {
            if (number == null || "-".equals(number) || number.equals(string(card.getAsJsonObject(), "number"))) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject balance(JsonObject card, String id) {
        for (JsonElement balance : card.getAsJsonArray("balances")) {
            if (id.equals(string(balance.getAsJsonObject(), "id"))) {
                return balance.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        for (JsonObject user : server.users.values()) {
            if (user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    private static String password(HttpExchange exchange) {
        String encoded = exchange.getRequestHeaders().getFirst("X-Pay24-Password-Encoded");
        if (encoded != null) {
            return new String(BaseEncoding.base64().decode(encoded), StandardCharsets.UTF_8);
        }
        return exchange.getRequestHeaders().getFirst("X-Pay24-Password");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void addLogin(String provider, String login, String password, JsonObject... cards) {
        JsonObject account = new JsonObject();
        account.addProperty("password", password);
        JsonArray list = new JsonArray();
        for (JsonObject card : cards) {
            list.add(card);
        }
        account.add("cards", list);
        account.add("storedCards", JsonParser.parseString("[{\"type\":\"VISA\",\"name\":\"Visa ending 1111\"}]"));
        if (!providers.containsKey(provider)) {
            providers.put(provider, new ConcurrentHashMap<String, JsonObject>());
        }
        providers.get(provider).put(login, account);
    }

    private static JsonObject card(String name, String number, JsonObject... balances) {
        JsonObject card = new JsonObject();
        card.addProperty("name", name);
        card.addProperty("number", number);
        JsonArray list = new JsonArray();
        for (JsonObject balance : balances) {
            list.add(balance);
        }
        card.add("balances", list);
        return card;
    }

    private static JsonObject money(String id, long cents) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "money");
        item.addProperty("name", "available");
        item.addProperty("value", cents);
        return balanceOf(id, "money", item);
    }

    private static JsonObject pass(String id, long expiry) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "expiry");
        item.addProperty("name", "available");
        item.addProperty("expiry", expiry);
        return balanceOf(id, "expiry", item);
    }

    private static JsonObject balanceOf(String id, String type, JsonObject item) {
        JsonObject balance = new JsonObject();
        balance.addProperty("id", id);
        balance.addProperty("type", type);
        JsonArray items = new JsonArray();
        items.add(item);
        balance.add("items", items);
        return balance;
    }

    /** A purchase waiting for its confirm request to be answered. */
    private static class Pending {
        final JsonObject user;
        final CountDownLatch answered = new CountDownLatch(1);
        volatile Boolean ack;

        Pending(JsonObject user) {
            this.user = user;
        }
    }

    /** Writes fragments of one JSON array, flushing each so the app reads it at once. */
    private static class Stream {
        private final OutputStream out;
        private boolean started;

        Stream(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, 0);
            out = exchange.getResponseBody();
        }

        void write(JsonObject fragment) throws IOException {
            out.write(((started ? "," : "[") + new Gson().toJson(fragment)).getBytes(StandardCharsets.UTF_8));
            out.flush();
            started = true;
        }

        void progress(int permille, String status) throws IOException {
            JsonObject progress = new JsonObject();
            progress.addProperty("permille", permille);
            progress.addProperty("status", status);
            JsonObject fragment = new JsonObject();
            fragment.add("progress", progress);
            write(fragment);
        }

        void error(String error, String message) throws IOException {
            JsonObject result = new JsonObject();
            result.addProperty("error", error);
            result.addProperty("value", message);
            end(result);
        }

        void end(JsonObject result) throws IOException {
            JsonObject fragment = new JsonObject();
            fragment.add("result", result);
            write(fragment);
            out.write("]".getBytes(StandardCharsets.UTF_8));
            out.close();
        }
    }

}
