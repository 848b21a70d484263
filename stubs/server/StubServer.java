/*
 * Stand-in for the app's servers (registration, invoicing, top-up, news feed) and for the mail
 * service that delivers the one-time PIN. It is not part of the app: it exists so the app and its
 * tests have something real to talk to on this machine. The endpoints and JSON shapes are the ones
 * the app's Retrofit interfaces and request classes use.
 */
package server;

import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One HTTP server holding all the stand-ins, each under its own path: /registration, /invoicing,
 * /topup, /news and /mail. State lives in memory and starts from the demo records in the stand-ins'
 * code. Requests to the three signed servers must carry the app's HMAC Authorization header.
 */
public class StubServer {

    /** Registered users by id, shared by the servers that sign with a user's key. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<String, JsonObject>();
    /** Mail sent through /mail, newest last. */
    final JsonArray outbox = new JsonArray();

    final byte[] clientKey;
    final RegistrationStub registration = new RegistrationStub(this);
    final InvoicingStub invoicing = new InvoicingStub(this);
    final TopupStub topup = new TopupStub(this);
    private HttpServer http;

    /**
     * @param clientKey the app's ws_client_key string, decoded as the app decodes it
     */
    public StubServer(String clientKey) {
        this.clientKey = BaseEncoding.base16().decode(clientKey);
    }

    /**
     * Reads the client key and port from the app's servers.xml (or the file given) and serves
     * until stopped.
     */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "src/main/res/values/servers.xml");
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        StubServer server = new StubServer(resource(xml, "ws_client_key"));
        int port = URI.create(resource(xml, "url_registration_server")).getPort();
        server.start(port);
        System.out.println("Stand-in servers listening on http://127.0.0.1:" + port);
    }

    private static String resource(String xml, String name) {
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IllegalArgumentException("No string " + name);
        }
        return m.group(1).trim();
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Top-up purchases hold their exchange open until confirmed, so each exchange gets a thread.
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/registration", registration);
        http.createContext("/invoicing", invoicing);
        http.createContext("/topup", topup);
        http.createContext("/news", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, News.feed());
            }
        });
        http.createContext("/mail", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if ("POST".equals(exchange.getRequestMethod())) {
                    JsonObject mail = readJson(exchange).getAsJsonObject();
                    synchronized (outbox) {
                        outbox.add(mail);
                    }
                    System.out.println("Mail to " + mail.get("to") + ": " + mail.get("subject") + "\n" + mail.get("body"));
                    send(exchange, 201, mail);
                } else {
                    synchronized (outbox) {
                        send(exchange, 200, outbox);
                    }
                }
            }
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /**
     * Checks "Authorization: hmac keyId:signature" the way RequestSigner builds it: HMAC-SHA256 of
     * "METHOD|path?query|keyId" keyed by the client key, followed by the user's secret (the user's
     * token as hex) when a key id is given.
     *
     * @return the signing user, or null for a request signed with the client key alone
     */
    JsonObject authenticate(HttpExchange exchange) throws Refused {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("hmac ") || header.lastIndexOf(':') < 0) {
            throw new Refused(401, "UNSIGNED", "Request is not signed");
        }
        String keyId = header.substring(5, header.lastIndexOf(':'));
        String signature = header.substring(header.lastIndexOf(':') + 1);
        JsonObject user = null;
        byte[] key = clientKey;
        String slot = "";
        if (!"null".equals(keyId)) {
            user = users.get(keyId);
            if (user == null) {
                throw new Refused(401, "UNKNOWN_KEY", "Unknown key id " + keyId);
            }
            byte[] secret = BaseEncoding.base16().lowerCase()
                    .decode(user.get("token").getAsString().replace("-", ""));
            key = new byte[clientKey.length + secret.length];
            System.arraycopy(clientKey, 0, key, 0, clientKey.length);
            System.arraycopy(secret, 0, key, clientKey.length, secret.length);
            slot = keyId;
        }
        URI uri = exchange.getRequestURI();
        String stringToSign = exchange.getRequestMethod() + "|" + uri.getRawPath()
                + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "") + "|" + slot;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            String expected = BaseEncoding.base64().encode(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
            if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
                throw new Refused(401, "BAD_SIGNATURE", "Signature does not match");
            }
        } catch (GeneralSecurityException e) {
            throw new Refused(500, "SERVER", e.toString());
        }
        return user;
    }

    static JsonElement readJson(HttpExchange exchange) throws IOException {
        String body = new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8);
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Path segments after the stand-in's prefix; "/a/b/" gives ["a", "b"]. */
    static String[] segments(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        path = path.replaceAll("^/+|/+$", "");
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }

    static String nowIso() {
        return new org.joda.time.DateTime().toString();
    }

    /** A request the stand-in turns down, with the status and the error it answers with. */
    static class Refused extends Exception {
        final int status;
        final String code;

        Refused(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

}
