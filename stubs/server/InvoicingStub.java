/*
 * Stand-in for the app's invoicing server (see StubServer). Paths and JSON shapes follow the app's
 * InvoicingService interface and its invoicing.model classes; keys are upper camel case as the app's
 * UpperCamelConfig reads them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import org.joda.time.DateTime;

/**
 * Billers (each with a plain placeholder logo) with the fields that identify a customer, the
 * customers' invoices, and the users' links to those customers. A link made with a biller's fields
 * gives the user that customer's invoices; a payment lowers the amount outstanding and is listed on
 * the invoice, an ignore sets it to zero until it is un-ignored.
 */
class InvoicingStub implements HttpHandler {

    private final StubServer server;
    private final JsonArray billers = new JsonArray();
    /** Customer accounts at the billers, each with its link field values and invoices. */
    private final List<JsonObject> customers = new ArrayList<JsonObject>();
    private final Map<Long, Link> links = new ConcurrentHashMap<Long, Link>();
    private final AtomicLong ids = new AtomicLong(500);

    InvoicingStub(StubServer server) {
        this.server = server;
        DateTime now = new DateTime();
        billers.add(biller("citypower", "CPW", "City Power", "City Power and Gas", true, true, now.minusYears(2),
                "[{\"Id\":\"VISA\",\"Name\":\"Visa\",\"Description\":\"Visa credit and debit\",\"SurchargePct\":\"0.4\"},"
                        + "{\"Id\":\"MC\",\"Name\":\"Mastercard\",\"Description\":\"Mastercard credit and debit\",\"SurchargePct\":\"0.4\"}]",
                "[{\"Id\":\"ClientReference\",\"Name\":\"Customer number\",\"ValueType\":\"Number\"},"
                        + "{\"Id\":\"ClientIdentifier\",\"Name\":\"Postcode\",\"ValueType\":\"Number\"}]"));
        billers.add(biller("harbourwater", "HBW", "Harbour Water", "Harbour Water Corporation", true, false, now.minusMonths(8),
                "[{\"Id\":\"VISA\",\"Name\":\"Visa\",\"Description\":\"Visa\",\"SurchargePct\":\"0\"},"
                        + "{\"Id\":\"MC\",\"Name\":\"Mastercard\",\"Description\":\"Mastercard\",\"SurchargePct\":\"0\"},"
                        + "{\"Id\":\"AMEX\",\"Name\":\"American Express\",\"Description\":\"Amex\",\"SurchargePct\":\"1.5\"}]",
                "[{\"Id\":\"ClientReference\",\"Name\":\"Account number\",\"ValueType\":\"Number\"},"
                        + "{\"Id\":\"ClientReference2\",\"Name\":\"Surname\",\"ValueType\":\"String\"}]"));
        billers.add(biller("oldtown", "OTC", "Old Town Council", "Old Town Council rates", false, true, now.minusYears(3),
                "[]", "[{\"Id\":\"ClientReference\",\"Name\":\"Assessment number\",\"ValueType\":\"Number\"}]"));

        JsonObject power = customer("citypower", "Alex Demo", "ClientReference", "40001234", "ClientIdentifier", "3000");
        power.getAsJsonArray("invoices").add(invoice("INV-CP-1001", power, 18450, 0, now.minusDays(4), now.plusDays(10)));
        JsonObject paid = invoice("INV-CP-0995", power, 16320, 0, now.minusMonths(3), now.minusMonths(2));
        paid.addProperty("AmountOutstanding", 0);
        paid.getAsJsonArray("PaymentsList").add(payment("4000400040004000", "VISA", 16320, true, "R1000", now.minusMonths(2)));
        power.getAsJsonArray("invoices").add(paid);
        customers.add(power);
        JsonObject water = customer("harbourwater", "A. Demo", "ClientReference", "77120045", "ClientReference2", "Demo");
        water.getAsJsonArray("invoices").add(invoice("INV-HW-2001", water, 9580, 480, now.minusDays(6), now.plusDays(14)));
        customers.add(water);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = StubServer.segments(exchange);
            if (path.length == 2 && "documents".equals(path[0])) {
                document(exchange, path[1]);
                return;
            }
            if (path.length == 5 && "providers".equals(path[2]) && "logo".equals(path[4])) {
                logo(exchange, path[3]);
                return;
            }
            JsonObject signer = server.authenticate(exchange);
            String method = exchange.getRequestMethod();
            if (path.length < 3 || !"api".equals(path[0]) || !"v1".equals(path[1])) {
                throw new StubServer.Refused(404, "200", "No such resource");
            }
            if (path.length == 3 && "providers".equals(path[2]) && "GET".equals(method)) {
                StubServer.send(exchange, 200, providers(StubServer.query(exchange, "isIsActive"),
                        StubServer.query(exchange, "fromUpdateDate")));
                return;
            }
            if (path.length < 5 || !"users".equals(path[2])) {
                throw new StubServer.Refused(404, "200", "No such resource");
            }
            String userId = path[3];
            if (signer == null || !userId.equals(signer.get("id").getAsString())) {
                throw new StubServer.Refused(403, "101", "Not signed by user " + userId);
            }
            route(exchange, method, userId, path);
        } catch (StubServer.Refused e) {
            StubServer.send(exchange, e.status, error(e.code.matches("\\d+") ? Integer.parseInt(e.code) : 100, null, e.getMessage()));
        } catch (FieldError e) {
            StubServer.send(exchange, e.status, error(e.code, e.field, e.getMessage()));
        }
    }

    private void route(HttpExchange exchange, String method, String userId, String[] path)
            throws IOException, StubServer.Refused, FieldError {
        String kind = path[4];
        if ("links".equals(kind) && path.length == 5 && "GET".equals(method)) {
            StubServer.send(exchange, 200, linksOf(userId, null));
        } else if ("links".equals(kind) && path.length == 6 && "GET".equals(method)) {
            StubServer.send(exchange, 200, link(userId, null, path[5]).json);
        } else if ("billers".equals(kind) && path.length == 7 && "links".equals(path[6])) {
            if ("POST".equals(method)) {
                createLink(exchange, userId, path[5]);
            } else {
                StubServer.send(exchange, 200, linksOf(userId, path[5]));
            }
        } else if ("billers".equals(kind) && path.length == 8 && "links".equals(path[6])) {
            Link link = link(userId, path[5], path[7]);
            if ("DELETE".equals(method)) {
                links.remove(link.id);
                StubServer.send(exchange, 204, null);
            } else {
                StubServer.send(exchange, 200, link.json);
            }
        } else if ("invoices".equals(kind) && path.length == 5 && "GET".equals(method)) {
            StubServer.send(exchange, 200, invoices(exchange, userId));
        } else if ("invoices".equals(kind) && path.length == 6 && "GET".equals(method)) {
            Link link = linkOfInvoice(userId, path[5]);
            StubServer.send(exchange, 200, view(exchange, invoiceOf(link.customer, path[5]), link));
        } else if ("invoices".equals(kind) && path.length == 9 && "links".equals(path[6])
                && "payments".equals(path[8]) && "POST".equals(method)) {
            pay(exchange, userId, path[5], link(userId, null, path[7]));
        } else {
            throw new StubServer.Refused(404, "200", "No such resource");
        }
    }

    private synchronized JsonArray providers(String isActive, String fromUpdateDate) {
        JsonArray list = new JsonArray();
        for (JsonElement biller : billers) {
            JsonObject b = biller.getAsJsonObject();
            if (isActive != null && Boolean.parseBoolean(isActive) != b.get("IsActive").getAsBoolean()) {
                continue;
            }
            if (fromUpdateDate != null && DateTime.parse(b.get("UpdateDate").getAsString()).isBefore(DateTime.parse(fromUpdateDate))) {
                continue;
            }
            list.add(b.deepCopy());
        }
        return list;
    }

    /**
     * Every field the biller asks for must be given (a Number field in digits); together they must
     * name one of the biller's customers that the user has not linked yet.
     */
    private void createLink(HttpExchange exchange, String userId, String billerId)
            throws IOException, StubServer.Refused, FieldError {
        JsonObject biller = biller(billerId);
        JsonArray fields = StubServer.readJson(exchange).getAsJsonArray();
        JsonObject values = new JsonObject();
        for (JsonElement field : fields) {
            JsonObject f = field.getAsJsonObject();
            values.add(f.get("FieldId").getAsString(), f.get("FieldValue"));
        }
        for (JsonElement field : biller.getAsJsonArray("BillerCustomerLinkFields")) {
            JsonObject f = field.getAsJsonObject();
            String id = f.get("Id").getAsString();
            JsonElement value = values.get(id);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                throw new FieldError(400, 300, id, f.get("Name").getAsString() + " is required");
            }
            if ("Number".equals(f.get("ValueType").getAsString()) && !value.getAsString().trim().matches("\\d+")) {
                throw new FieldError(400, 301, id, f.get("Name").getAsString() + " must be a number");
            }
        }
        JsonObject customer = null;
        synchronized (this) {
            for (JsonObject c : customers) {
                if (billerId.equals(c.get("billerId").getAsString()) && matches(c.getAsJsonObject("fields"), values)) {
                    customer = c;
                }
            }
        }
        if (customer == null) {
            throw new FieldError(404, 302, null, "No account at " + biller.get("ShortName").getAsString() + " matches these details");
        }
        for (Link link : links.values()) {
            if (link.userId.equals(userId) && link.customer == customer) {
                throw new FieldError(409, 303, null, "This account is already linked");
            }
        }
        long id = ids.incrementAndGet();
        JsonObject json = new JsonObject();
        json.addProperty("Id", id);
        json.addProperty("BillerId", billerId);
        for (String name : new String[]{"ClientIdentifier", "ClientReference", "ClientReference2"}) {
            if (values.has(name)) {
                json.addProperty(name, values.get(name).getAsString().trim());
            }
        }
        json.addProperty("CreatedDate", StubServer.nowIso());
        json.addProperty("UpdatedDate", StubServer.nowIso());
        links.put(id, new Link(id, userId, json, customer));
        JsonObject created = new JsonObject();
        created.addProperty("LinkId", id);
        StubServer.send(exchange, 201, created);
    }

    private JsonArray invoices(HttpExchange exchange, String userId) {
        String isPaid = StubServer.query(exchange, "isPaid");
        String from = StubServer.query(exchange, "fromUpdateDate");
        String max = StubServer.query(exchange, "maxNumberOfInvoices");
        JsonArray list = new JsonArray();
        for (Link link : links.values()) {
            if (!link.userId.equals(userId)) {
                continue;
            }
            for (JsonElement element : link.customer.getAsJsonArray("invoices")) {
                JsonObject invoice = view(exchange, element.getAsJsonObject(), link);
                boolean paid = invoice.get("AmountOutstanding").getAsInt() == 0;
                if (isPaid != null && Boolean.parseBoolean(isPaid) != paid) {
                    continue;
                }
                if (from != null && DateTime.parse(invoice.get("UpdatedDate").getAsString()).isBefore(DateTime.parse(from))) {
                    continue;
                }
                if (max != null && list.size() >= Integer.parseInt(max)) {
                    continue;
                }
                list.add(invoice);
            }
        }
        return list;
    }

    /**
     * With Ignore set, only the ignore flag changes. Otherwise the card is charged: a bad amount is
     * refused outright, a declined card is answered and listed as a failed payment.
     */
    private void pay(HttpExchange exchange, String userId, String invoiceId, Link link)
            throws IOException, StubServer.Refused, FieldError {
        JsonObject invoice = invoiceOf(link.customer, invoiceId);
        JsonObject data = StubServer.readJson(exchange).getAsJsonObject();
        JsonObject created = new JsonObject();
        created.addProperty("InvoiceId", invoiceId);
        JsonArray messages = new JsonArray();
        synchronized (this) {
            int outstanding = invoice.get("AmountOutstanding").getAsInt();
            if (data.has("Ignore") && !data.get("Ignore").isJsonNull()) {
                boolean ignore = data.get("Ignore").getAsBoolean();
                invoice.addProperty("Ignored", ignore);
                invoice.addProperty("AmountOutstanding", ignore ? 0 : invoice.get("Amount").getAsInt() - paidOn(invoice));
                created.addProperty("IsSuccess", true);
                created.addProperty("AdditionalInfo", ignore ? "Invoice ignored" : "Invoice no longer ignored");
            } else {
                int amount = data.has("Amount") ? data.get("Amount").getAsInt() : 0;
                if (amount <= 0 || amount > outstanding) {
                    throw new FieldError(400, 400, "Amount", "Amount must be between 0.01 and the amount outstanding");
                }
                JsonObject biller = biller(link.customer.get("billerId").getAsString());
                if (amount < outstanding && !biller.get("AllowPartialPayments").getAsBoolean()) {
                    throw new FieldError(400, 401, "Amount", biller.get("ShortName").getAsString() + " takes full payments only");
                }
                String declined = declined(biller, data);
                String cardNumber = data.has("CardNumber") ? data.get("CardNumber").getAsString() : "";
                String receipt = declined == null ? "R" + ids.incrementAndGet() : null;
                JsonObject payment = payment(cardNumber, data.has("CardType") ? data.get("CardType").getAsString() : null,
                        amount, declined == null, receipt, new DateTime());
                payment.addProperty("UserId", userId);
                payment.addProperty("IpAddress", exchange.getRemoteAddress().getAddress().getHostAddress());
                invoice.getAsJsonArray("PaymentsList").add(payment);
                created.addProperty("IsSuccess", declined == null);
                if (declined == null) {
                    invoice.addProperty("AmountOutstanding", outstanding - amount);
                    created.addProperty("Receipt", receipt);
                    created.addProperty("AdditionalInfo", "Payment received");
                } else {
                    JsonObject message = new JsonObject();
                    message.addProperty("Code", 500);
                    message.addProperty("Field", "CardNumber");
                    message.addProperty("Message", declined);
                    messages.add(message);
                }
            }
            invoice.addProperty("UpdatedDate", StubServer.nowIso());
        }
        created.add("ResponseMessages", messages);
        created.addProperty("UpdateDate", StubServer.nowIso());
        StubServer.send(exchange, 201, created);
    }

    private static String declined(JsonObject biller, JsonObject data) {
        boolean accepted = false;
        for (JsonElement type : biller.getAsJsonArray("AllowedPaymentTypes")) {
            accepted |= data.has("CardType") && type.getAsJsonObject().get("Id").getAsString().equals(data.get("CardType").getAsString());
        }
        if (!accepted) {
            return "This card type is not accepted";
        }
        if (!data.has("CardNumber") || !TopupStub.luhn(data.get("CardNumber").getAsString())) {
            return "Card number is not valid";
        }
        int month = data.has("ExpiryMonth") ? Integer.parseInt(data.get("ExpiryMonth").getAsString()) : 0;
        int year = data.has("ExpiryYear") ? Integer.parseInt(data.get("ExpiryYear").getAsString()) : 0;
        DateTime now = new DateTime();
        if (month < 1 || month > 12 || year * 12 + month < now.getYear() * 12 + now.getMonthOfYear()) {
            return "Card has expired";
        }
        if (!data.has("Cvn") || !data.get("Cvn").getAsString().matches("\\d{3,4}")) {
            return "Card verification number is not valid";
        }
        return null;
    }

    private void document(HttpExchange exchange, String invoiceId) throws IOException {
        JsonObject invoice = null;
        synchronized (this) {
            for (JsonObject customer : customers) {
                for (JsonElement element : customer.getAsJsonArray("invoices")) {
                    if (invoiceId.equals(element.getAsJsonObject().get("Id").getAsString())) {
                        invoice = element.getAsJsonObject();
                    }
                }
            }
        }
        String html = invoice == null ? "<p>No such invoice</p>"
                : "<h1>Invoice " + invoiceId + "</h1><p>" + invoice.get("AccountName").getAsString() + "</p><p>Amount: "
                + invoice.get("Amount").getAsInt() / 100.0 + "</p><p>Due: " + invoice.get("DueDate").getAsString() + "</p>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(invoice == null ? 404 : 200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * A biller's logo as the app's image loader fetches it (unsigned): a plain disc on a clear
     * ground, 48 pixels square, its hue set by the biller's place in the list so each has its own.
     */
    private void logo(HttpExchange exchange, String billerId) throws IOException, StubServer.Refused {
        int index = -1;
        synchronized (this) {
            for (int i = 0; i < billers.size(); i++) {
                if (billerId.equals(billers.get(i).getAsJsonObject().get("Id").getAsString())) {
                    index = i;
                }
            }
        }
        if (index < 0) {
            throw new StubServer.Refused(404, "203", "No biller " + billerId);
        }
        int colour = Color.HSBtoRGB((index + 0.25f) / billers.size(), 0.7f, 0.8f);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                if ((x - 23.5) * (x - 23.5) + (y - 23.5) * (y - 23.5) <= 22 * 22) {
                    image.setRGB(x, y, colour);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        OutputStream out = exchange.getResponseBody();
        png.writeTo(out);
        out.close();
    }

    /** The invoice as the user sees it: with the id of the user's link and the document's address. */
    private synchronized JsonObject view(HttpExchange exchange, JsonObject invoice, Link link) {
        JsonObject copy = invoice.deepCopy();
        copy.remove("Ignored");
        copy.addProperty("LinkId", link.id);
        copy.addProperty("DocumentLink", "http://" + exchange.getLocalAddress().getHostString() + ":"
                + exchange.getLocalAddress().getPort() + "/invoicing/documents/" + invoice.get("Id").getAsString());
        return copy;
    }

    private JsonArray linksOf(String userId, String billerId) {
        JsonArray list = new JsonArray();
        for (Link link : links.values()) {
            if (link.userId.equals(userId) && (billerId == null || billerId.equals(link.json.get("BillerId").getAsString()))) {
                list.add(link.json);
            }
        }
        return list;
    }

    private Link link(String userId, String billerId, String linkId) throws StubServer.Refused {
        Link link;
        try {
            link = links.get(Long.parseLong(linkId));
        } catch (NumberFormatException e) {
            link = null;
        }
        if (link == null || !link.userId.equals(userId)
                || (billerId != null && !billerId.equals(link.json.get("BillerId").getAsString()))) {
            throw new StubServer.Refused(404, "201", "No link " + linkId);
        }
        return link;
    }

    private Link linkOfInvoice(String userId, String invoiceId) throws StubServer.Refused {
        for (Link link : links.values()) {
            if (link.userId.equals(userId) && hasInvoice(link.customer, invoiceId)) {
                return link;
            }
        }
        throw new StubServer.Refused(404, "202", "No invoice " + invoiceId);
    }

    private synchronized boolean hasInvoice(JsonObject customer, String invoiceId) {
        for (JsonElement element : customer.getAsJsonArray("invoices")) {
            if (invoiceId.equals(element.getAsJsonObject().get("Id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private synchronized JsonObject invoiceOf(JsonObject customer, String invoiceId) throws StubServer.Refused {
        for (JsonElement element : customer.getAsJsonArray("invoices")) {
            if (invoiceId.equals(element.getAsJsonObject().get("Id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Refused(404, "202", "No invoice " + invoiceId + " on this link");
    }

    private synchronized JsonObject biller(String billerId) throws StubServer.Refused {
        for (JsonElement biller : billers) {
            if (billerId.equals(biller.getAsJsonObject().get("Id").getAsString())) {
                return biller.getAsJsonObject();
            }
        }
        throw new StubServer.Refused(404, "203", "No biller " + billerId);
    }

    private static boolean matches(JsonObject fields, JsonObject values) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement value = values.get(field.getKey());
            if (value == null || value.isJsonNull() || !field.getValue().getAsString().equalsIgnoreCase(value.getAsString().trim())) {
                return false;
            }
        }
        return true;
    }

    private static int paidOn(JsonObject invoice) {
        int paid = 0;
        for (JsonElement payment : invoice.getAsJsonArray("PaymentsList")) {
            if (payment.getAsJsonObject().get("Success").getAsBoolean()) {
                paid += payment.getAsJsonObject().get("Amount").getAsInt();
            }
        }
        return paid;
    }

    private static JsonObject error(int code, String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Field", field);
        error.addProperty("Message", message);
        return error;
    }

    private static JsonObject biller(String id, String code, String shortName, String longName, boolean active,
                                     boolean partial, DateTime created, String paymentTypes, String linkFields) {
        JsonObject biller = new JsonObject();
        biller.addProperty("Id", id);
        biller.addProperty("Code", code);
        biller.addProperty("ShortName", shortName);
        biller.addProperty("LongName", longName);
        biller.addProperty("AddressLine1", "1 Demo Street");
        biller.addProperty("AddressLine2", "Level 2");
        biller.addProperty("Town", "Melbourne");
        biller.addProperty("PostCode", "3000");
        biller.addProperty("Email", "billing@" + id + ".example");
        biller.addProperty("Phone", "1300 000 000");
        biller.addProperty("IsActive", active);
        biller.addProperty("AllowPartialPayments", partial);
        biller.addProperty("CreatedDate", created.toString());
        biller.addProperty("UpdateDate", created.plusDays(30).toString());
        biller.add("AllowedPaymentTypes", JsonParser.parseString(paymentTypes));
        biller.add("BillerCustomerLinkFields", JsonParser.parseString(linkFields));
        return biller;
    }

    private static JsonObject customer(String billerId, String name, String field1, String value1, String field2, String value2) {
        JsonObject customer = new JsonObject();
        customer.addProperty("billerId", billerId);
        customer.addProperty("name", name);
        JsonObject fields = new JsonObject();
        fields.addProperty(field1, value1);
        fields.addProperty(field2, value2);
        customer.add("fields", fields);
        customer.add("invoices", new JsonArray());
        return customer;
    }

    private static JsonObject invoice(String id, JsonObject customer, int amount, int discount, DateTime issued, DateTime due) {
        JsonObject fields = customer.getAsJsonObject("fields");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("Id", id);
        invoice.addProperty("BillerId", customer.get("billerId").getAsString());
        invoice.addProperty("BillerInvoiceNumber", id.substring(id.lastIndexOf('-') + 1));
        invoice.addProperty("BillerCustomerRef", fields.has("ClientReference") ? fields.get("ClientReference").getAsString() : null);
        invoice.addProperty("BillerCode", id.substring(4, 6));
        invoice.addProperty("IssueDate", issued.toString());
        invoice.addProperty("DueDate", due.toString());
        invoice.addProperty("DueDateDiscounted", discount > 0 ? due.minusDays(7).toString() : null);
        invoice.addProperty("Amount", amount);
        invoice.addProperty("AmountDiscounted", amount - discount);
        invoice.addProperty("AmountOutstanding", amount);
        invoice.addProperty("AccountName", customer.get("name").getAsString());
        invoice.add("AdditionalInfo", JsonParser.parseString("[{\"Name\":\"Billing period\",\"Value\":\""
                + issued.minusMonths(1).toString("d MMM") + " - " + issued.toString("d MMM yyyy") + "\"}]"));
        invoice.addProperty("CreatedDate", issued.toString());
        invoice.addProperty("UpdatedDate", issued.toString());
        invoice.add("PaymentsList", new JsonArray());
        invoice.addProperty("CustomerIdentifier1", fields.has("ClientIdentifier") ? fields.get("ClientIdentifier").getAsString() : null);
        invoice.addProperty("SuppressPaper", false);
        return invoice;
    }

    private JsonObject payment(String cardNumber, String cardType, int amount, boolean success, String receipt, DateTime when) {
        JsonObject payment = new JsonObject();
        payment.addProperty("Id", ids.incrementAndGet());
        payment.addProperty("Success", success);
        payment.addProperty("Amount", amount);
        payment.addProperty("BillerReceipt", receipt);
        payment.addProperty("ResponseMessage", success ? "Approved" : "Declined");
        payment.addProperty("CardType", cardType);
        payment.addProperty("CardNumber", cardNumber.length() > 4 ? "xxxx" + cardNumber.substring(cardNumber.length() - 4) : cardNumber);
        payment.addProperty("CreatedDate", when.toString());
        return payment;
    }

    /** A user's link to one customer account of a biller. */
    private static class Link {
        final long id;
        final String userId;
        final JsonObject json;
        final JsonObject customer;

        Link(long id, String userId, JsonObject json, JsonObject customer) {
            this.id = id;
            this.userId = userId;
            this.json = json;
            this.customer = customer;
        }
    }

    /** A request refused because of one of its fields, answered with the invoicing error body. */
    private static class FieldError extends Exception {
        final int status;
        final int code;
        final String field;

        FieldError(int status, int code, String field, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.field = field;
        }
    }

}
