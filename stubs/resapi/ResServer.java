// Stand-in for the resource server behind http://resapi.example (which cannot be had here): answers
// /api/tag/getChildTagList/{hashid} and /api/tag/getTagResourceList/{hashid}, paged by "page" and
// "pageSize", from a JSON data file of tags ({hashid: {name, children: [hashid], res: [bean]}}).
// An unknown tag gets HTTP 404 with a message.
package resapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ResServer {
    public static final String SAMPLE_DATA = "stubs/resapi/sample.json";

    private final HttpServer mServer;
    private final JsonObject mTags;

    public ResServer(JsonObject tags) throws IOException {
        mTags = tags;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/api/tag/", this::handle);
        mServer.start();
    }

    public static ResServer fromFile(String path) throws IOException {
        return new ResServer(new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class));
    }

    /** The host that replaces http://resapi.example: set it as the system property "stk.res.host". */
    public String getHost() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String hashId = path.length == 5 ? path[4] : "";
        JsonObject reply = new JsonObject();
        int status = 404;
        if (!mTags.has(hashId) || !(path[3].equals("getChildTagList") || path[3].equals("getTagResourceList"))) {
            reply.addProperty("msg", "unknown tag: " + hashId);
        } else {
            JsonObject tag = mTags.getAsJsonObject(hashId);
            JsonArray all = new JsonArray();
            if (path[3].equals("getChildTagList")) {
                if (tag.has("children")) {
                    for (var child : tag.getAsJsonArray("children")) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("hashid", child.getAsString());
                        bean.add("name", mTags.getAsJsonObject(child.getAsString()).get("name"));
                        all.add(bean);
                    }
                }
            } else if (tag.has("res")) {
                all = tag.getAsJsonArray("res");
            }
            int page = param(exchange, "page", 1);
            int pageSize = param(exchange, "pageSize", 20);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(all.size(), page * pageSize); i++) {
                data.add(all.get(i));
            }
            status = 200;
            reply.addProperty("msg", "success");
            reply.add("data", data);
        }
        reply.addProperty("code", status);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int param(HttpExchange exchange, String name, int fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                }
            }
        }
        return fallback;
    }
}
