/*
 * Stand-in for the shop's HTTP API, the server behind co.brivedex.artine.Injection.ApiInterface,
 * which cannot be had. It binds the loopback address only and serves just the endpoints the app calls,
 * in the JSON shapes the app's models read (success = 1 and user_message on every answer).
 * Every answer is computed from the request and this server's state: the catalogue (group tree,
 * products, slides, markets, banks, statuses, notifications, initial profile and wallet credit) is
 * loaded from stubs/server/catalogue.json; carts and orders are priced from it; addresses, orders,
 * chat messages, the profile and the wallet credit are kept in memory.
 *
 * Start: main [port] [catalogue file] (port 8080 and stubs/server/catalogue.json by default), or
 * ShopApiServer.start(0) from tests for a free port; getBaseUrl() is the Retrofit base URL.
 */
package co.brivedex.artine.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopApiServer {
    private static final Gson GSON = new Gson();
    private static final int PRODUCT_PAGE_SIZE = 10;
    private static final int ORDER_PAGE_SIZE = 5;
    private static final int PAY_CASH = 48;
    private static final int PAY_CREDIT = 50;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> markets = new LinkedHashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> chat = new ArrayList<>();
    private final JsonObject profile;
    private int credit;
    private int lastAddressId;
    private int lastMessageId;
    private int lastChargeId;

    /** An answer with success 0 and the message as user_message. */
    private static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private ShopApiServer(int port, JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("groups")) groups.put(id(e), e.getAsJsonObject());
        for (JsonElement e : catalogue.getAsJsonArray("products")) products.put(id(e), e.getAsJsonObject());
        for (JsonElement e : catalogue.getAsJsonArray("markets")) markets.put(id(e), e.getAsJsonObject());
        profile = catalogue.getAsJsonObject("profile").deepCopy();
        credit = catalogue.get("wallet_credit").getAsInt();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static ShopApiServer start(int port) throws IOException {
        return start(port, Paths.get("stubs", "server", "catalogue.json"));
    }

    public static ShopApiServer start(int port, Path catalogueFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogueFile, StandardCharsets.UTF_8)) {
            ShopApiServer api = new ShopApiServer(port, GSON.fromJson(reader, JsonObject.class));
            api.server.start();
            return api;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        InetAddress host = server.getAddress().getAddress();
        String name = host instanceof Inet6Address ? "[" + host.getHostAddress() + "]" : host.getHostAddress();
        return "http://" + name + ":" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopApiServer api = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Shop API stand-in serving at " + api.getBaseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        JsonObject answer;
        try {
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, exchange);
            }
            if (answer == null) {
                status = 404;
                answer = failure("Not found: " + exchange.getRequestMethod() + " /" + path);
            }
        } catch (ApiError e) {
            answer = failure(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = failure("Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String method, String path, HttpExchange exchange) throws IOException {
        boolean post = method.equals("POST");
        Matcher m;
        if (post && path.equals("shop/products/search")) return searchProducts(body(exchange), queryInt(exchange, "page"));
        if (!post && path.equals("application/slideshow")) return slideshow();
        if (post && path.equals("shop/product-groups/search")) return productGroups(body(exchange));
        if (post && path.equals("shop/cart/details")) return cartDetails(body(exchange));
        if (post && path.equals("users/addresses/save")) return saveAddress(body(exchange));
        if (!post && (m = Pattern.compile("users/addresses/(\\d+)").matcher(path)).matches())
            return success(addressList(Integer.parseInt(m.group(1))), "");
        if (!post && path.equals("wallet/transactions")) return success(with("credit", credit), "");
        if (!post && path.equals("payment/banks")) return banks();
        if (post && path.equals("payment/wallet/charge")) return chargeWallet(body(exchange));
        if (post && path.equals("shop/orders/create")) return createOrder(body(exchange));
        if (post && path.equals("shop/orders/list")) return listOrders(body(exchange));
        if (!post && path.equals("shop/orders/statuses"))
            return success(with("order_statuses", catalogue.get("order_statuses").deepCopy()), "");
        if (!post && (m = Pattern.compile("shop/orders/(\\d+)/view").matcher(path)).matches())
            return viewOrder(Integer.parseInt(m.group(1)));
        if (post && path.equals("notifications"))
            return success(with("notifications", catalogue.get("notifications").deepCopy()), "");
        if (post && path.equals("chat/get/messages")) return success(with("messages", array(chat)), "");
        if (post && path.equals("chat/send/message")) return sendMessage(body(exchange));
        if (!post && path.equals("users/profile")) return success(profile.deepCopy(), "");
        if (post && path.equals("users/update")) return updateProfile(exchange);
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject searchProducts(JsonObject request, int page) {
        String search = text(request, "search");
        int groupId = number(request, "product_group_id", 0);
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject() ? request.getAsJsonObject("filters") : null;
        List<Integer> groupIds = filterIds(filters, "product_groups");
        List<Integer> special = filterIds(filters, "special");
        List<Integer> marketIds = filterIds(filters, "markets");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            int group = p.get("group_id").getAsInt();
            if (search != null && !search.isEmpty()
                    && !p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            if (groupId > 0 && !inGroup(group, groupId)) continue;
            if (groupIds != null && groupIds.stream().noneMatch(g -> inGroup(group, g))) continue;
            if (special != null && !special.contains(p.get("special").getAsInt())) continue;
            if (marketIds != null && !marketIds.contains(p.get("market_id").getAsInt())) continue;
            found.add(p);
        }
        sortProducts(found, text(request, "sort"), text(request, "order"));
        int lastPage = Math.max(1, (found.size() + PRODUCT_PAGE_SIZE - 1) / PRODUCT_PAGE_SIZE);
        page = Math.max(page, 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PRODUCT_PAGE_SIZE; i < Math.min(found.size(), page * PRODUCT_PAGE_SIZE); i++)
            list.add(productJson(found.get(i), 0));
        JsonObject paginate = with("current_page", page);
        paginate.addProperty("last_page", lastPage);
        paginate.addProperty("total", found.size());
        JsonObject results = with("products", list);
        results.add("paginate_for_products", paginate);
        return success(results, "");
    }

    /** Sort keys as AppConstants names them: price, discount_percent, name, created_at, sell_count; order asc or desc, else each key's natural order. */
    private static void sortProducts(List<JsonObject> list, String sort, String order) {
        Comparator<JsonObject> by;
        boolean descending;
        switch (sort == null ? "" : sort) {
            case "price": by = Comparator.comparingInt(ShopApiServer::discountedPrice); descending = false; break;
            case "discount_percent": by = Comparator.comparingInt(p -> p.get("discount_percent").getAsInt()); descending = true; break;
            case "name": by = Comparator.comparing(p -> p.get("name").getAsString().toLowerCase(Locale.ROOT)); descending = false; break;
            case "created_at": by = Comparator.comparingInt(ShopApiServer::id); descending = true; break;
            case "sell_count": by = Comparator.comparingInt(p -> p.get("sold").getAsInt()); descending = true; break;
            default: return;
        }
        if ("asc".equalsIgnoreCase(order)) descending = false;
        if ("desc".equalsIgnoreCase(order)) descending = true;
        list.sort(descending ? by.reversed() : by);
    }

    private boolean inGroup(int group, int ancestor) {
        for (JsonObject g = groups.get(group); g != null; g = groups.get(g.get("parent_id").getAsInt()))
            if (id(g) == ancestor) return true;
        return false;
    }

    private static int discountedPrice(JsonObject p) {
        int price = p.get("price").getAsInt();
        return price - price * p.get("discount_percent").getAsInt() / 100;
    }

    private JsonObject productJson(JsonObject p, int count) {
        JsonObject o = with("id", id(p));
        o.addProperty("name", p.get("name").getAsString());
        o.addProperty("brief_description", p.get("brief_description").getAsString());
        o.addProperty("description", p.get("description").getAsString());
        o.addProperty("cover", url(p.get("cover").getAsString()));
        JsonArray images = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("images")) images.add(with("path", url(image.getAsString())));
        o.add("images", images);
        JsonObject price = new JsonObject();
        price.addProperty("sale_price", String.valueOf(p.get("price").getAsInt()));
        price.addProperty("sale_price_with_discount", String.valueOf(discountedPrice(p)));
        price.addProperty("discount_percent", p.get("discount_percent").getAsInt());
        o.add("full_price", price);
        if (count > 0) o.addProperty("count", count);
        return o;
    }

    private JsonObject slideshow() {
        JsonArray slides = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("slides")) {
            JsonObject slide = with("name", e.getAsJsonObject().get("name").getAsString());
            slide.addProperty("url", url(e.getAsJsonObject().get("image").getAsString()));
            slides.add(slide);
        }
        JsonObject answer = success(null, "");
        answer.add("results", slides);
        return answer;
    }

    /** The requested group (the root when none is named) with its direct children. */
    private JsonObject productGroups(JsonObject request) {
        int id = number(request, "product_group_id", 0);
        JsonObject group = id > 0 ? groups.get(id)
                : groups.values().stream().filter(g -> g.get("parent_id").getAsInt() == 0).findFirst().orElse(null);
        if (group == null) throw new ApiError("Product group " + id + " does not exist");
        JsonObject o = groupJson(group);
        JsonArray children = new JsonArray();
        for (JsonObject g : groups.values())
            if (g.get("parent_id").getAsInt() == id(group)) children.add(groupJson(g));
        o.add("children", children);
        return success(with("group", o), "");
    }

    private JsonObject groupJson(JsonObject g) {
        JsonObject o = with("id", id(g));
        o.addProperty("name", g.get("name").getAsString());
        o.addProperty("cover", url(g.get("cover").getAsString()));
        o.addProperty("direct_children_count", groups.values().stream().filter(c -> c.get("parent_id").getAsInt() == id(g)).count());
        return o;
    }

    // ---------------------------------------------------------------- cart and orders

    /** Prices items ([{product_id, count}]) from the catalogue: products, total_price, total_discount, payable, count. */
    private JsonObject price(JsonArray items) {
        JsonArray list = new JsonArray();
        int total = 0, discount = 0, count = 0, market = 0;
        for (JsonElement e : items == null ? new JsonArray() : items) {
            int productId = number(e.getAsJsonObject(), "product_id", 0);
            int n = number(e.getAsJsonObject(), "count", 0);
            JsonObject p = products.get(productId);
            if (p == null) throw new ApiError("Product " + productId + " does not exist");
            if (n <= 0) continue;
            list.add(productJson(p, n));
            total += p.get("price").getAsInt() * n;
            discount += (p.get("price").getAsInt() - discountedPrice(p)) * n;
            count += n;
            if (market == 0) market = p.get("market_id").getAsInt();
        }
        JsonObject cart = with("products", list);
        cart.addProperty("total_price", String.valueOf(total));
        cart.addProperty("total_discount", String.valueOf(discount));
        cart.addProperty("payable", String.valueOf(total - discount));
        cart.addProperty("count", count);
        cart.addProperty("market_id", market);
        return cart;
    }

    private JsonObject cartDetails(JsonObject request) {
        JsonObject priced = price(request.getAsJsonArray("items"));
        JsonObject cart = new JsonObject();
        for (String key : new String[]{"products", "total_price", "total_discount", "payable"}) cart.add(key, priced.get(key));
        cart.addProperty("date", LocalDateTime.now().format(DATE));
        JsonObject market = markets.get(priced.get("market_id").getAsInt());
        if (market != null) cart.add("market", marketJson(market));
        return success(with("cart", cart), "");
    }

    private JsonObject marketJson(JsonObject market) {
        JsonObject o = with("id", id(market));
        o.addProperty("title", market.get("title").getAsString());
        o.addProperty("address", market.get("address").getAsString());
        o.addProperty("cover", url(market.get("cover").getAsString()));
        o.addProperty("have_delivery", market.get("have_delivery").getAsInt());
        return o;
    }

    private JsonObject createOrder(JsonObject request) {
        JsonObject priced = price(request.getAsJsonArray("items"));
        if (priced.getAsJsonArray("products").size() == 0) throw new ApiError("The order has no products");
        int paymentType = number(request, "payment_type", 0);
        if (paymentType != PAY_CASH && paymentType != PAY_CREDIT) throw new ApiError("Unknown payment type " + paymentType);
        JsonObject market = markets.get(priced.get("market_id").getAsInt());
        boolean delivers = market.get("have_delivery").getAsInt() == 1;
        int addressId = number(request, "address_id", 0);
        JsonObject address = null;
        if (addressId > 0) {
            address = findAddress(addressId);
            if (address == null || address.get("market_id").getAsInt() != id(market)) throw new ApiError("Address " + addressId + " does not exist");
        } else if (delivers) {
            throw new ApiError("Choose an address for the delivery");
        }
        int payable = Integer.parseInt(priced.get("payable").getAsString()) + (address != null && delivers ? market.get("delivery_cost").getAsInt() : 0);
        if (paymentType == PAY_CREDIT) {
            if (credit < payable) throw new ApiError("The wallet credit is not enough for this order");
            credit -= payable;
        }
        int id = orders.size() + 1;
        JsonObject order = with("id", id);
        order.addProperty("tracking_code", "AR" + (100000 + id));
        order.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        order.add("status", catalogue.getAsJsonArray("order_statuses").get(0).deepCopy());
        if (address != null) order.add("address", addressJson(address));
        order.addProperty("description", text(request, "description") == null ? "" : text(request, "description"));
        order.addProperty("market_description", "");
        order.addProperty("manager_description", "");
        order.add("order_detail", priced.get("products"));
        JsonObject factor = with("total_count", priced.get("count").getAsInt());
        factor.addProperty("total_discount", priced.get("total_discount").getAsString());
        factor.addProperty("payable_price", String.valueOf(payable));
        JsonObject record = with("order", order);
        record.add("factor_details", factor);
        orders.add(record);
        return success(record.deepCopy(), "Order " + order.get("tracking_code").getAsString() + " was registered");
    }

    /** Newest first; an order_statuses filter with no ids or with id 0 keeps every status. */
    private JsonObject listOrders(JsonObject request) {
        List<Integer> statuses = filterIds(request, "order_statuses");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject("order");
            if (statuses == null || statuses.contains(0) || statuses.contains(id(order.get("status")))) found.add(orders.get(i));
        }
        int page = Math.max(number(request, "page", 1), 1);
        int lastPage = Math.max(1, (found.size() + ORDER_PAGE_SIZE - 1) / ORDER_PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * ORDER_PAGE_SIZE; i < Math.min(found.size(), page * ORDER_PAGE_SIZE); i++) {
            JsonObject order = found.get(i).getAsJsonObject("order");
            JsonObject o = with("id", id(order));
            o.add("tracking_code", order.get("tracking_code"));
            o.add("created_at", order.get("created_at"));
            o.add("payable", found.get(i).getAsJsonObject("factor_details").get("payable_price"));
            o.add("order_status", order.get("status").deepCopy());
            list.add(o);
        }
        JsonObject paginate = with("current_page", page);
        paginate.addProperty("last_page", lastPage);
        JsonObject results = with("orders", list);
        results.add("paginate", paginate);
        return success(results, "");
    }

    private JsonObject viewOrder(int id) {
        if (id < 1 || id > orders.size()) throw new ApiError("Order " + id + " does not exist");
        return success(orders.get(id - 1).deepCopy(), "");
    }

    // ---------------------------------------------------------------- addresses, wallet, banks

    private JsonObject addressList(int marketId) {
        if (!markets.containsKey(marketId)) throw new ApiError("Market " + marketId + " does not exist");
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses) if (a.get("market_id").getAsInt() == marketId) list.add(addressJson(a));
        return with("address", list);
    }

    private JsonObject addressJson(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("market_id");
        JsonObject market = markets.get(a.get("market_id").getAsInt());
        o.addProperty("delivery_cost", market.get("have_delivery").getAsInt() == 1 ? market.get("delivery_cost").getAsInt() : -1);
        return o;
    }

    private JsonObject findAddress(int id) {
        return addresses.stream().filter(a -> id(a) == id).findFirst().orElse(null);
    }

    /** Saves a new address, or edits the one whose id is given; answers the market's addresses. */
    private JsonObject saveAddress(JsonObject request) {
        int id = number(request, "id", 0);
        JsonObject address = id > 0 ? findAddress(id) : null;
        if (id > 0 && address == null) throw new ApiError("Address " + id + " does not exist");
        String text = text(request, "address") != null ? text(request, "address") : address != null ? text(address, "address") : null;
        if (text == null || text.trim().isEmpty()) throw new ApiError("The address is empty");
        if (address == null) {
            int marketId = number(request, "market_id", 0);
            if (!markets.containsKey(marketId)) throw new ApiError("Market " + marketId + " does not exist");
            address = with("id", ++lastAddressId);
            address.addProperty("market_id", marketId);
            address.addProperty("is_default", addresses.stream().noneMatch(a -> a.get("market_id").getAsInt() == marketId) ? 1 : 0);
            addresses.add(address);
        }
        for (String key : new String[]{"address", "postal_code", "tel"})
            if (text(request, key) != null) address.addProperty(key, text(request, key));
        return success(addressList(address.get("market_id").getAsInt()), "The address was saved");
    }

    private JsonObject banks() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject().deepCopy();
            bank.addProperty("logo", url(bank.get("logo").getAsString()));
            list.add(bank);
        }
        return success(with("banks", list), "");
    }

    /** Answers the gateway link the payment continues at; nothing is paid or credited here. */
    private JsonObject chargeWallet(JsonObject request) {
        String amount = text(request, "amount");
        String bankId = text(request, "bank_id");
        if (amount == null || !amount.matches("[1-9][0-9]{0,8}")) throw new ApiError("The amount is not valid");
        boolean known = false;
        for (JsonElement e : catalogue.getAsJsonArray("banks"))
            known |= e.getAsJsonObject().get("id").getAsString().equals(bankId);
        if (!known) throw new ApiError("Bank " + bankId + " does not exist");
        String link = getBaseUrl() + "gateway/pay?ref=" + (++lastChargeId) + "&bank=" + bankId + "&amount=" + amount;
        return success(with("items", link), "Continue the payment at the bank gateway");
    }

    // ---------------------------------------------------------------- chat and profile

    private JsonObject sendMessage(JsonObject request) {
        String message = text(request, "message");
        if (message == null || message.trim().isEmpty()) throw new ApiError("The message is empty");
        JsonObject stored = with("id", ++lastMessageId);
        stored.addProperty("message", message);
        stored.addProperty("is_user", 1);
        stored.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        chat.add(stored);
        return success(with("message", stored.deepCopy()), "");
    }

    /** multipart/form-data: every text part named like a profile field replaces that field. */
    private JsonObject updateProfile(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !boundary.find()) throw new ApiError("Expected multipart/form-data");
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || headers.contains("filename=") || !profile.has(name.group(1))) continue;
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            profile.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return success(profile.deepCopy(), "The profile was updated");
    }

    // ---------------------------------------------------------------- helpers

    private String url(String path) {
        return path.startsWith("http") ? path : getBaseUrl() + path;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject o = text.trim().isEmpty() ? null : GSON.fromJson(text, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static int queryInt(HttpExchange exchange, String key) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith(key + "=")) return Integer.parseInt(URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8));
        return 1;
    }

    /** The ids of a filter slot ({ids: [...]}), or null when the slot is absent or lists none. */
    private static List<Integer> filterIds(JsonObject holder, String slot) {
        if (holder == null || !holder.has(slot) || !holder.get(slot).isJsonObject()) return null;
        JsonObject filter = holder.getAsJsonObject(slot);
        if (!filter.has("ids") || !filter.get("ids").isJsonArray() || filter.getAsJsonArray("ids").size() == 0) return null;
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : filter.getAsJsonArray("ids")) ids.add(e.getAsInt());
        return ids;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int number(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o.deepCopy());
        return array;
    }

    private static JsonObject with(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static JsonObject success(JsonObject results, String message) {
        JsonObject o = with("success", 1);
        o.addProperty("user_message", message);
        if (results != null) o.add("results", results);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = with("success", 0);
        o.addProperty("user_message", message);
        return o;
    }
}
