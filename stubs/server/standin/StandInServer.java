// Stand-in for the servers the app talks to, which can't be had here. At base_endpoint: the
// template and asset server (template categories in pages, template JSON and images, all from the
// folder stubs/server/data) and background removal (POST api/rmbg/v1: cutout and mask computed from
// the uploaded image). On the full-URL hosts of ApiService, which StandInHosts points here: the
// stock photo API over data/stock.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.io.Decoders;

public final class StandInServer {
    private final String base;
    private final byte[] key;
    private final Path data;

    private StandInServer(String base, String apiKey, Path data) {
        this.base = base;
        this.key = Decoders.BASE64.decode(apiKey);
        this.data = data;
    }

    /**
     * Serves at baseEndpoint (its port) with JWTs signed by the base64 apiKey, from the folder in
     * the property standin.data (default stubs/server/data). Once per JVM: Robolectric may load
     * this class in more than one class loader.
     */
    public static synchronized void start(String baseEndpoint, String apiKey) throws IOException {
        String started = "standin.server." + baseEndpoint;
        if (System.getProperty(started) != null) return;
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        StandInServer server = new StandInServer(baseEndpoint, apiKey, data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(baseEndpoint).getPort()), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        System.setProperty(started, "yes");
    }

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("error", message);
            return json(status, body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        exchange.getResponseBody().write(reply.body());
        exchange.close();
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals("/api/templates/v1/categories")) {
            return authorized(exchange) ? categories(query) : Reply.error(401, "invalid token");
        }
        if (path.equals("/api/rmbg/v1") && method.equals("POST")) {
            return authorized(exchange) ? removeBackground(exchange) : Reply.error(401, "invalid token");
        }
        if (path.matches("/users/[^/]+/collections") || path.matches("/collections/[^/]+/photos")) {
            // Only the client_id query parameter is checked, and any non-empty value passes. The
            // Unsplash API also accepts the key in an Authorization: Client-ID header and rejects
            // unknown keys. Errors here carry a single error string, where Unsplash sends an
            // errors array.
            return query.getOrDefault("client_id", "").isEmpty() ? Reply.error(401, "OAuth error: The access token is invalid") : stock(path);
        }
        return method.equals("GET") ? file(path) : Reply.error(404, "not found");
    }

    /** A bearer JWT signed with the key and not expired. */
    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return false;
        try {
            Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(header.substring(7));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The JSON in a data file, with ${BASE} replaced by the server's base URL. */
    private JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file).replace("${BASE}", base));
    }

    private static List<Path> list(Path folder, boolean folders) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.filter(file -> Files.isDirectory(file) == folders).sorted().collect(Collectors.toList());
        }
    }

    /** Each folder of data/templates is a category (category.json) with its template files. */
    private Reply categories(Map<String, String> query) throws IOException {
        List<Path> folders = list(data.resolve("templates"), true);
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int size = Integer.parseInt(query.getOrDefault("page_size", String.valueOf(Math.max(1, folders.size()))));
        if (page < 0 || size < 1) return Reply.error(400, "bad page");
        JsonArray categories = new JsonArray();
        for (Path folder : folders.subList(Math.min(page * size, folders.size()), Math.min((page + 1) * size, folders.size()))) {
            JsonObject category = read(folder.resolve("category.json")).getAsJsonObject();
            JsonArray items = new JsonArray();
            for (Path file : list(folder, false)) {
                if (!file.endsWith("category.json")) items.add(read(file));
            }
            category.add("items", items);
            categories.add(category);
        }
        JsonObject response = new JsonObject();
        response.add("data", categories);
        boolean more = (page + 1) * size < folders.size();
        response.addProperty("nextPage", more ? base + "api/templates/v1/categories?page=" + (page + 1) + "&page_size=" + size : null);
        return Reply.json(200, response);
    }

    private Reply file(String path) throws IOException {
        Path file = data.resolve(path.substring(1)).normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) return Reply.error(404, "not found");
        if (path.endsWith(".json")) return Reply.json(200, read(file));
        return new Reply(200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
    }

    /** Collections with their cover photo, or a collection's photos. */
    private Reply stock(String path) throws IOException {
        // The page and per_page parameters are ignored, so every matching collection or photo
        // comes back in one reply. The Unsplash API pages these lists.
        JsonArray photos = read(data.resolve("stock/photos.json")).getAsJsonArray();
        if (path.startsWith("/users/")) {
            // The user name in the path is ignored and every collection in collections.json is
            // listed, whereas Unsplash lists only that user's collections.
            JsonArray collections = read(data.resolve("stock/collections.json")).getAsJsonArray();
            for (JsonElement collection : collections) {
                JsonArray own = photosOf(photos, collection.getAsJsonObject().get("id").getAsString());
                collection.getAsJsonObject().addProperty("total_photos", own.size());
                if (!own.isEmpty()) collection.getAsJsonObject().add("cover_photo", own.get(0));
            }
            return Reply.json(200, collections);
        }
        JsonArray own = photosOf(photos, path.split("/")[2]);
        // A collection without photos gives 404 here. Unsplash answers an existing empty
        // collection with an empty list.
        return own.isEmpty() ? Reply.error(404, "Couldn't find Collection") : Reply.json(200, own);
    }

    private static JsonArray photosOf(JsonArray photos, String collection) {
        JsonArray own = new JsonArray();
        for (JsonElement photo : photos) {
            if (photo.getAsJsonObject().get("collection").getAsString().equals(collection)) own.add(photo);
        }
        return own;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * The first file of the multipart upload: pixels close to the colour of its top-left corner are
     * background; the reply holds the cutout (background transparent) and the mask (subject white).
     */
    private static Reply removeBackground(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return Reply.error(400, "not multipart");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf(boundary)) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        BufferedImage image = start < 4 || end < 0 ? null
                : ImageIO.read(new ByteArrayInputStream(body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1)));
        if (image == null) return Reply.error(400, "no image");
        int width = image.getWidth();
        int height = image.getHeight();
        int corner = image.getRGB(0, 0);
        BufferedImage cutout = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        BufferedImage mask = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                boolean background = Math.abs((rgb >> 16 & 255) - (corner >> 16 & 255)) + Math.abs((rgb >> 8 & 255) - (corner >> 8 & 255))
                        + Math.abs((rgb & 255) - (corner & 255)) <= 48;
                cutout.setRGB(x, y, background ? 0 : rgb | 0xFF000000);
                mask.getRaster().setSample(x, y, 0, background ? 0 : 255);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("image", png(cutout));
        response.addProperty("mask", png(mask));
        return Reply.json(200, response);
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
