/*
 * Replacement for the older screens' v1 server (conf/Configure.BASE), which can't be had here: the
 * endpoints service/YueFMService calls, answered from memory inside ApiServer. It keeps accounts by
 * username and password, sessions handed out as a `session` cookie and read back from the YUEFM-TOKEN
 * header, and likes per user, over the articles ApiServer reads from data.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.Failure;

final class V1Api {

    static final class User {
        final String username;
        final String password;
        /** Liked article ids, in the order they were liked, with the time of each like. */
        final Map<Long, String> likes = new LinkedHashMap<Long, String>();
        /** Index of the article last served, which articles/next follows. */
        int lastRead = -1;

        User(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private final ApiServer server;
    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, User> sessions = new HashMap<String, User>();

    V1Api(ApiServer server) {
        this.server = server;
    }

    Object route(HttpExchange exchange, String method, String path, Map<String, String> form) {
        String[] p = path.split("/");
        switch (method + " " + path.replaceAll("/\\d+$", "/{id}")) {
            case "POST session":
                return signIn(exchange, form);
            case "GET session":
                return info(user(exchange));
            case "POST users":
                return signUp(exchange, form);
            case "POST likes":
                return like(exchange, user(exchange), article(form.get("any_id")));
            case "DELETE likes/{id}":
                return unlike(user(exchange), Long.parseLong(p[1]));
            case "GET likes": {
                User user = user(exchange);
                List<Long> ids = new ArrayList<Long>(user.likes.keySet());
                JsonArray list = new JsonArray();
                for (int i = ids.size() - 1; i >= 0; i--) list.add(likeItem(user, ids.get(i)));
                return list;
            }
            case "GET articles/random": {
                User user = optionalUser(exchange);
                int index = server.random.nextInt(server.articles.size());
                if (user != null && server.articles.size() > 1 && index == user.lastRead) {
                    index = (index + 1) % server.articles.size();
                }
                return served(user, index);
            }
            case "GET articles/next": {
                User user = user(exchange);
                return served(user, (user.lastRead + 1) % server.articles.size());
            }
            case "GET articles/{id}":
                return articleFor(optionalUser(exchange), article(p[1]));
            default:
                throw new Failure(404, "no such endpoint: " + method + " /" + path);
        }
    }

    private JsonObject signUp(HttpExchange exchange, Map<String, String> form) {
        String username = form.get("username");
        String password = form.get("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new Failure(400, "username and password are required");
        }
        if (users.containsKey(username)) throw new Failure(400, "username already registered");
        User user = new User(username, password);
        users.put(username, user);
        exchange.getResponseHeaders().set("Location", "users/" + username);
        return info(user);
    }

    private JsonObject signIn(HttpExchange exchange, Map<String, String> form) {
        User user = users.get(form.get("username"));
        if (user == null || !user.password.equals(form.get("password"))) {
            throw new Failure(401, "wrong username or password");
        }
        byte[] bytes = new byte[16];
        server.random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), user);
        exchange.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/");
        return info(user);
    }

    private User optionalUser(HttpExchange exchange) {
        return sessions.get(exchange.getRequestHeaders().getFirst("YUEFM-TOKEN"));
    }

    private User user(HttpExchange exchange) {
        User user = optionalUser(exchange);
        if (user == null) throw new Failure(401, "sign in required");
        return user;
    }

    private static JsonObject info(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("username", user.username);
        return info;
    }

    private JsonObject like(HttpExchange exchange, User user, JsonObject article) {
        long id = article.get("id").getAsLong();
        if (!user.likes.containsKey(id)) {
            user.likes.put(id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        exchange.getResponseHeaders().set("Location", "likes/" + id);
        return likeItem(user, id);
    }

    private JsonObject unlike(User user, long id) {
        if (!user.likes.containsKey(id)) throw new Failure(404, "article not liked");
        JsonObject item = likeItem(user, id);
        user.likes.remove(id);
        return item;
    }

    private JsonObject likeItem(User user, long id) {
        JsonObject item = new JsonObject();
        item.addProperty("article_id", String.valueOf(id));
        item.addProperty("article_title", server.articles.get((int) id - 1).get("title").getAsString());
        item.addProperty("date_liked", user.likes.get(id));
        return item;
    }

    private JsonObject article(String id) {
        if (id == null || !id.matches("\\d+") || Long.parseLong(id) < 1 || Long.parseLong(id) > server.articles.size()) {
            throw new Failure(404, "no such article");
        }
        return server.articles.get(Integer.parseInt(id) - 1);
    }

    private JsonObject served(User user, int index) {
        if (user != null) user.lastRead = index;
        return articleFor(user, server.articles.get(index));
    }

    private JsonObject articleFor(User reader, JsonObject source) {
        long id = source.get("id").getAsLong();
        int likes = 0;
        for (User user : users.values()) if (user.likes.containsKey(id)) likes++;
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("short_id", source.get("uuid").getAsString());
        article.addProperty("title", source.get("title").getAsString());
        article.addProperty("body", source.get("content").getAsString());
        article.addProperty("source", source.getAsJsonObject("author").get("pen_name").getAsString());
        article.addProperty("is_liked", reader != null && reader.likes.containsKey(id));
        article.addProperty("likes", likes);
        return article;
    }
}
