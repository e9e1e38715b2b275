/*
 * Replacement for the app's REST server (ApiService's endpoints), which can't be had here: a small
 * in-memory HTTP server on the JDK's com.sun.net.httpserver. It keeps phone accounts with
 * verification codes and bearer tokens, serves the articles of data.json (shipped beside it), and
 * records likes, comments, reading progress and profiles while it runs.
 *
 * Run alone: java -cp <class path> server.ApiServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** A request the server answers with an error status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Account {
        final String phone;
        String password;
        String nickname;
        String gender;
        String birthday;
        String location;
        String avatar;
        final Set<Long> likes = new LinkedHashSet<Long>();

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
            this.nickname = "reader" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    static final class Comment {
        final long id;
        final long articleId;
        final Account author;
        final String body;
        final String createdAt;
        final Set<String> likedBy = new LinkedHashSet<String>();

        Comment(long id, long articleId, Account author, String body, String createdAt) {
            this.id = id;
            this.articleId = articleId;
            this.author = author;
            this.body = body;
            this.createdAt = createdAt;
        }
    }

    /** One markRead call as the server received it. */
    public static final class ReadMark {
        public final long articleId;
        public final String deviceId;
        public final int scrolled;
        public final float progress;

        ReadMark(long articleId, String deviceId, int scrolled, float progress) {
            this.articleId = articleId;
            this.deviceId = deviceId;
            this.scrolled = scrolled;
            this.progress = progress;
        }
    }

    static final long TOKEN_LIFETIME = 24L * 3600 * 1000;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final List<JsonObject> articles = new ArrayList<JsonObject>();
    final Map<String, Account> accounts = new HashMap<String, Account>();
    final Map<String, String> registerCodes = new HashMap<String, String>();
    final Map<String, String> resetCodes = new HashMap<String, String>();
    final Map<String, Account> tokens = new HashMap<String, Account>();
    final Map<String, Long> tokenExpiry = new HashMap<String, Long>();
    final Map<Long, Comment> comments = new LinkedHashMap<Long, Comment>();
    final Map<String, Float> progress = new HashMap<String, Float>();
    final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
    final List<ReadMark> reads = new ArrayList<ReadMark>();
    final Map<String, Integer> served = new HashMap<String, Integer>();
    long nextCommentId = 1;
    final V1Api v1 = new V1Api(this);
    private HttpServer http;

    public ApiServer() {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray authors = data.getAsJsonArray("authors");
        long id = 1;
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject source = e.getAsJsonObject();
            JsonObject article = new JsonObject();
            article.addProperty("id", id);
            article.addProperty("uuid", "a" + (1000 + id));
            article.addProperty("title", source.get("title").getAsString());
            article.addProperty("excerpt", source.get("excerpt").getAsString());
            article.add("author", authors.get(source.get("author").getAsInt()));
            StringBuilder content = new StringBuilder();
            for (JsonElement p : source.getAsJsonArray("paragraphs")) {
                content.append("<p>").append(p.getAsString()).append("</p>");
            }
            article.addProperty("content", content.toString());
            articles.add(article);
            id++;
        }
    }

    /** Starts on the given port of this machine (0 picks a free one). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> handle(exchange));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The markRead calls received so far. */
    public synchronized List<ReadMark> reads() {
        return new ArrayList<ReadMark>(reads);
    }

    /** Ends every token's lifetime, as time passing would; refreshToken still renews them. */
    public synchronized void expireTokens() {
        for (String token : tokenExpiry.keySet()) tokenExpiry.put(token, 0L);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            Object result;
            synchronized (this) {
                result = route(exchange, method, path, query, body);
            }
            if (result instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) result);
            } else if (result == null) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                // a Location header (set by V1Api) names what the request created: 201 Created
                int status = exchange.getResponseHeaders().containsKey("Location") ? 201 : 200;
                send(exchange, status, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("status_code", f.status);
            error.addProperty("message", f.getMessage());
            send(exchange, f.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("status_code", 500);
            error.addProperty("message", String.valueOf(e));
            send(exchange, 500, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
        String[] p = path.split("/");
        String key = method + " " + path.replaceAll("^avatar/.+", "avatar/{id}").replaceAll("\\d+", "{id}");
        long id = p.length > 1 && p[1].matches("\\d+") ? Long.parseLong(p[1]) : 0;
        if (p[0].matches("session|users|likes|articles")) return v1.route(exchange, method, path, form);
        switch (key) {
            case "POST generate_code":
                return issueCode(registerCodes, required(form, "phone"), false);
            case "POST password/change_code":
                return issueCode(resetCodes, required(form, "phone"), true);
            case "POST register":
                return register(form);
            case "POST login":
                return login(form);
            case "POST password":
                return resetPassword(form);
            case "PUT password":
                return changePassword(user(exchange), form);
            case "GET me/refreshToken":
                return refreshToken(exchange);
            case "GET me/profile":
                return envelope(profile(user(exchange), exchange), null);
            case "PATCH me/nickname":
            case "PATCH me/gender":
            case "PATCH me/birthday":
            case "PATCH me/location":
                return updateProfile(user(exchange), p[1], form, exchange);
            case "POST me/avatar":
                return uploadAvatar(user(exchange), contentType, body, exchange);
            case "GET avatar/{id}":
            case "GET avatar":
                return avatar(p.length > 1 ? p[1] : "");
            case "GET article/latest":
                return envelope(articleFor(articles.get(articles.size() - 1), query.get("device_id"), exchange), null);
            case "GET article/random":
                return envelope(articleFor(randomArticle(query.get("device_id")), query.get("device_id"), exchange), null);
            case "GET article/{id}":
                return envelope(articleFor(article(id), query.get("device_id"), exchange), null);
            case "POST article/{id}/read":
                return markRead(article(id), form);
            case "GET article/{id}/new_comments":
                return newComments(article(id), query, exchange);
            case "POST comment":
                return postComment(user(exchange), form, exchange);
            case "PUT like_comment/{id}":
            case "DELETE like_comment/{id}":
                return likeComment(user(exchange), id, method.equals("PUT"));
            case "PUT me/like/{id}":
            case "DELETE me/like/{id}":
                return like(user(exchange), article(Long.parseLong(p[2])), method.equals("PUT"));
            case "GET me/isliked/{id}": {
                JsonObject status = new JsonObject();
                status.addProperty("is_liked", user(exchange).likes.contains(article(Long.parseLong(p[2])).get("id").getAsLong()));
                return status;
            }
            case "GET me/liked_articles":
                return likedArticles(user(exchange), query, exchange);
            case "GET province":
                return envelope(provinces(), null);
            case "GET city/{id}":
                return envelope(cities(id), null);
            case "GET version/android":
                return envelope(version(query.get("version")), null);
            default:
                throw new Failure(404, "no such endpoint: " + method + " /" + path);
        }
    }

    // accounts and tokens

    private JsonObject issueCode(Map<String, String> codes, String phone, boolean existing) {
        if (!phone.matches("\\d{11}")) throw new Failure(400, "invalid phone number");
        if (existing != accounts.containsKey(phone)) {
            throw new Failure(400, existing ? "no account for this phone" : "phone already registered");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    private void checkCode(Map<String, String> codes, String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Failure(400, "wrong verification code");
        codes.remove(phone);
    }

    private JsonObject register(Map<String, String> form) {
        String phone = required(form, "phone");
        checkCode(registerCodes, phone, form.get("code"));
        Account account = new Account(phone, checkedPassword(form.get("password")));
        accounts.put(phone, account);
        return issueToken(account);
    }

    private JsonObject login(Map<String, String> form) {
        Account account = accounts.get(required(form, "phone"));
        if (account == null || !account.password.equals(form.get("password"))) {
            throw new Failure(400, "wrong phone or password");
        }
        return issueToken(account);
    }

    private Object resetPassword(Map<String, String> form) {
        String phone = required(form, "phone");
        checkCode(resetCodes, phone, form.get("code"));
        accounts.get(phone).password = checkedPassword(form.get("password"));
        return null;
    }

    private Object changePassword(Account account, Map<String, String> form) {
        if (!account.password.equals(form.get("old_password"))) throw new Failure(400, "wrong password");
        account.password = checkedPassword(form.get("password"));
        tokens.values().removeIf(a -> a == account);
        return null;
    }

    private String checkedPassword(String password) {
        if (password == null || password.length() < 6) throw new Failure(400, "password too short");
        return password;
    }

    private JsonObject issueToken(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), account);
        tokenExpiry.put(token.toString(), System.currentTimeMillis() + TOKEN_LIFETIME);
        JsonObject result = new JsonObject();
        result.addProperty("token", token.toString());
        return result;
    }

    private String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new Failure(401, "login required");
        return header.substring(7);
    }

    private Account user(HttpExchange exchange) {
        String token = bearer(exchange);
        Account account = tokens.get(token);
        if (account == null) throw new Failure(401, "login required");
        if (tokenExpiry.get(token) < System.currentTimeMillis()) throw new Failure(401, "token expired");
        return account;
    }

    private JsonObject refreshToken(HttpExchange exchange) {
        String token = bearer(exchange);
        Account account = tokens.remove(token);
        if (account == null) throw new Failure(401, "login required");
        tokenExpiry.remove(token);
        return issueToken(account);
    }

    // profile

    private JsonObject profile(Account account, HttpExchange exchange) {
        JsonObject user = new JsonObject();
        user.addProperty("nickname", account.nickname);
        user.addProperty("avatar", account.avatar == null ? "" : base(exchange) + account.avatar);
        user.addProperty("gender", account.gender);
        user.addProperty("location", account.location);
        user.addProperty("birthday", account.birthday);
        return user;
    }

    private JsonObject updateProfile(Account account, String field, Map<String, String> form, HttpExchange exchange) {
        String value = required(form, field);
        if (field.equals("nickname")) {
            if (value.trim().isEmpty()) throw new Failure(400, "nickname is empty");
            account.nickname = value.trim();
        } else if (field.equals("gender")) {
            if (!value.equals("0") && !value.equals("1")) throw new Failure(400, "gender is 0 or 1");
            account.gender = value;
        } else if (field.equals("birthday")) {
            if (!value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Failure(400, "birthday is year-month-day");
            account.birthday = value;
        } else {
            account.location = value;
        }
        return envelope(profile(account, exchange), null);
    }

    private JsonObject uploadAvatar(Account account, String contentType, byte[] body, HttpExchange exchange) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) throw new Failure(400, "multipart body expected");
        byte[] image = multipartPart(body, boundary.group(1), "avatar");
        if (image == null || image.length == 0) throw new Failure(400, "no avatar part");
        String name = "avatar/" + account.phone + "-" + (avatars.size() + 1) + ".png";
        avatars.put(name, image);
        account.avatar = name;
        return envelope(profile(account, exchange), null);
    }

    private byte[] avatar(String name) {
        byte[] image = avatars.get("avatar/" + name);
        if (image == null) throw new Failure(404, "no such avatar");
        return image;
    }

    private static byte[] multipartPart(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"" + name + "\"")) continue;
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // articles

    private JsonObject article(long id) {
        if (id < 1 || id > articles.size()) throw new Failure(404, "no such article");
        return articles.get((int) id - 1);
    }

    private JsonObject randomArticle(String deviceId) {
        Integer last = served.get(deviceId);
        int index = random.nextInt(articles.size());
        if (last != null && articles.size() > 1 && index == last) index = (index + 1) % articles.size();
        return articles.get(index);
    }

    private JsonObject articleFor(JsonObject source, String deviceId, HttpExchange exchange) {
        long id = source.get("id").getAsLong();
        served.put(deviceId, (int) id - 1);
        JsonObject article = copy(source);
        int liked = 0;
        for (Account account : accounts.values()) if (account.likes.contains(id)) liked++;
        int count = 0;
        for (Comment comment : comments.values()) if (comment.articleId == id) count++;
        article.addProperty("liked_count", liked);
        article.addProperty("comments_count", count);
        Float read = progress.get(deviceId + "/" + id);
        article.addProperty("progress", read == null ? 0f : read);
        return article;
    }

    private Object markRead(JsonObject article, Map<String, String> form) {
        long id = article.get("id").getAsLong();
        String deviceId = required(form, "device_id");
        float value = Float.parseFloat(required(form, "progress"));
        reads.add(new ReadMark(id, deviceId, Integer.parseInt(required(form, "scrolled")), value));
        progress.put(deviceId + "/" + id, value);
        return null;
    }

    private Object like(Account account, JsonObject article, boolean like) {
        long id = article.get("id").getAsLong();
        if (like) account.likes.add(id);
        else account.likes.remove(id);
        return null;
    }

    private JsonObject likedArticles(Account account, Map<String, String> query, HttpExchange exchange) {
        List<JsonObject> liked = new ArrayList<JsonObject>();
        List<Long> ids = new ArrayList<Long>(account.likes);
        for (int i = ids.size() - 1; i >= 0; i--) liked.add(articleFor(article(ids.get(i)), "", exchange));
        return page(liked, query);
    }

    // comments

    private JsonObject newComments(JsonObject article, Map<String, String> query, HttpExchange exchange) {
        long id = article.get("id").getAsLong();
        Account reader = optionalUser(exchange);
        List<JsonObject> list = new ArrayList<JsonObject>();
        List<Comment> all = new ArrayList<Comment>(comments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).articleId == id) list.add(comment(all.get(i), reader, exchange));
        }
        return page(list, query);
    }

    private Account optionalUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : user(exchange);
    }

    private JsonObject postComment(Account account, Map<String, String> form, HttpExchange exchange) {
        JsonObject article = article(Long.parseLong(required(form, "article_id")));
        String body = required(form, "body").trim();
        if (body.isEmpty()) throw new Failure(400, "comment is empty");
        Comment comment = new Comment(nextCommentId++, article.get("id").getAsLong(), account, body,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.put(comment.id, comment);
        return envelope(comment(comment, account, exchange), null);
    }

    private Object likeComment(Account account, long id, boolean like) {
        Comment comment = comments.get(id);
        if (comment == null) throw new Failure(404, "no such comment");
        if (like) comment.likedBy.add(account.phone);
        else comment.likedBy.remove(account.phone);
        return null;
    }

    private JsonObject comment(Comment comment, Account reader, HttpExchange exchange) {
        JsonObject result = new JsonObject();
        result.addProperty("id", comment.id);
        result.add("user", profile(comment.author, exchange));
        result.addProperty("body", comment.body);
        result.addProperty("created_at", comment.createdAt);
        result.addProperty("is_liked", reader != null && comment.likedBy.contains(reader.phone));
        result.addProperty("liked_count", comment.likedBy.size());
        return result;
    }

    // places and version

    private JsonArray provinces() {
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("provinces")) {
            JsonObject province = new JsonObject();
            province.add("id", e.getAsJsonObject().get("id"));
            province.add("name", e.getAsJsonObject().get("name"));
            result.add(province);
        }
        return result;
    }

    private JsonArray cities(long provinceId) {
        for (JsonElement e : data.getAsJsonArray("provinces")) {
            if (e.getAsJsonObject().get("id").getAsLong() != provinceId) continue;
            JsonArray result = new JsonArray();
            for (JsonElement city : e.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject tag = new JsonObject();
                tag.add("name", city);
                result.add(tag);
            }
            return result;
        }
        throw new Failure(404, "no such province");
    }

    private JsonObject version(String clientVersion) {
        JsonObject version = copy(data.getAsJsonObject("version"));
        version.addProperty("update_needed", compareVersions(clientVersion, version.get("version").getAsString()) < 0);
        return version;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (u != v) return u < v ? -1 : 1;
        }
        return 0;
    }

    // envelope, paging and plumbing

    private static JsonObject copy(JsonObject source) {
        return new JsonParser().parse(source.toString()).getAsJsonObject();
    }

    private static JsonObject envelope(JsonElement data, JsonObject meta) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        if (meta != null) result.add("meta", meta);
        return result;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> query) {
        int page = Math.max(1, query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
        int perPage = Math.max(1, query.containsKey("per_pager") ? Integer.parseInt(query.get("per_pager")) : 10);
        int total = Math.max(1, (items.size() + perPage - 1) / perPage);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) list.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current", page);
        pagination.addProperty("total", total);
        pagination.addProperty("next_page", page + 1);
        pagination.addProperty("has_more", page < total);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("count", items.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return envelope(list, meta);
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static String required(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) throw new Failure(400, name + " is required");
        return value;
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> result = new HashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) return result;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
