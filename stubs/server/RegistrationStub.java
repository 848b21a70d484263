/*
 * Stand-in for the app's registration server (see StubServer). Paths and JSON shapes follow the
 * app's RegistrationService interface and its registration.model classes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users and the top-up accounts they register. An account's status is read live from the top-up
 * stand-in: a login that works there gives the update time, balances and stored cards, one that
 * fails gives a failed auth state alone (nothing updated).
 *
 * POST /user/ registers a user (signed with the client key alone) and answers with its token;
 * PUT /user/{userId}; GET, POST /user/{userId}/account/; PUT, DELETE /user/{userId}/account/{id}.
 */
class RegistrationStub implements HttpHandler {

    private final StubServer server;
    /** Registered top-up accounts by id, each with the id of its user. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<String, JsonObject>();

    RegistrationStub(StubServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject signer = server.authenticate(exchange);
            String[] path = StubServer.segments(exchange);
            String method = exchange.getRequestMethod();
            if (path.length < 1 || !"user".equals(path[0])) {
                throw new StubServer.Refused(404, "NOT_FOUND", "No such resource");
            }
            if (path.length == 1 && "POST".equals(method)) {
                createUser(exchange);
                return;
            }
            JsonObject user = server.users.get(path[1]);
            if (user == null) {
                throw new StubServer.Refused(404, "NO_USER", "No user " + path[1]);
            }
            if (signer != user) {
                throw new StubServer.Refused(403, "FORBIDDEN", "Signed by another user");
            }
            if (path.length == 2 && "PUT".equals(method)) {
                JsonObject body = StubServer.readJson(exchange).getAsJsonObject();
                body.add("token", user.get("token"));
                server.users.put(path[1], body);
                StubServer.send(exchange, 204, null);
            } else if (path.length == 3 && "account".equals(path[2]) && "GET".equals(method)) {
                StubServer.send(exchange, 200, statusList(path[1]));
            } else if (path.length == 3 && "account".equals(path[2]) && "POST".equals(method)) {
                JsonObject account = StubServer.readJson(exchange).getAsJsonObject();
                String id = UUID.randomUUID().toString();
                account.addProperty("userId", path[1]);
                account.addProperty("updated", System.currentTimeMillis());
                accounts.put(id, account);
                JsonObject created = new JsonObject();
                created.addProperty("id", id);
                StubServer.send(exchange, 201, created);
            } else if (path.length == 4 && "account".equals(path[2])) {
                JsonObject account = accounts.get(path[3]);
                if (account == null || !path[1].equals(account.get("userId").getAsString())) {
                    throw new StubServer.Refused(404, "NO_ACCOUNT", "No account " + path[3]);
                }
                if ("PUT".equals(method)) {
                    JsonObject update = StubServer.readJson(exchange).getAsJsonObject();
                    update.addProperty("userId", path[1]);
                    update.addProperty("updated", System.currentTimeMillis());
                    accounts.put(path[3], update);
                } else if ("DELETE".equals(method)) {
                    accounts.remove(path[3]);
                } else {
                    throw new StubServer.Refused(405, "METHOD", "Method not allowed");
                }
                StubServer.send(exchange, 204, null);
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

    /** A user's own id is kept; a new token is issued on every registration of that id. */
    private void createUser(HttpExchange exchange) throws IOException, StubServer.Refused {
        JsonObject user = StubServer.readJson(exchange).getAsJsonObject();
        if (!user.has("id") || user.get("id").isJsonNull()) {
            throw new StubServer.Refused(400, "NO_ID", "User id missing");
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        server.users.put(user.get("id").getAsString(), user);
        JsonObject created = new JsonObject();
        created.addProperty("token", token);
        StubServer.send(exchange, 201, created);
    }

    /** Whether the account id is one of the user's registered accounts. */
    boolean owns(String userId, String accountId) {
        JsonObject account = accountId != null ? accounts.get(accountId) : null;
        return account != null && userId.equals(account.get("userId").getAsString());
    }

    private JsonObject statusList(String userId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : accounts.entrySet()) {
            JsonObject account = entry.getValue();
            if (!userId.equals(account.get("userId").getAsString())) {
                continue;
            }
            JsonObject status = new JsonObject();
            status.addProperty("id", entry.getKey());
            JsonObject card = server.topup.findCard(string(account, "provider"), string(account, "username"),
                    string(account, "password"), string(account, "accountNumber"));
            JsonObject auth = new JsonObject();
            auth.addProperty("success", card != null);
            auth.addProperty("time", System.currentTimeMillis());
            status.add("auth", auth);
            if (card != null) {
                status.add("updated", account.get("updated"));
                status.add("balances", card.get("balances").deepCopy());
                status.add("storedPaymentCards", server.topup.storedCards(string(account, "provider"),
                        string(account, "username")));
            }
            list.add(status);
        }
        JsonObject result = new JsonObject();
        result.add("accounts", list);
        return result;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

}
