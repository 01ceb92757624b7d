// Stand-in for the app's backend server. The real server is not in the tree and can't be had, so
// this small in-memory HTTP server (JDK HttpServer + Gson) answers the calls the app makes (see the
// endpoint table in the notes, core.md "(3) The backend"): accounts, tokens, profiles, styles,
// feeds, likes, posts, uploads, drafts, reports, contact messages and subscriptions.
// Photo/video conversion is a plain stand-in: the result option is the uploaded file itself.
package ai.dalnefen.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PHOTO = 0, VIDEO = 1;     // style and media type, as in styles?type=
    private static final int SUCCESS = 1;              // ItemStatus/TaskState ordinals: 0 PENDING .. 4 SEEN, 5 NEW
    private static final int MIN_PASSWORD = 4;         // the app's own minimum
    private static final String ARTIST = "Dalnefen";
    private static final String[] PHOTO_STYLES = {"Oil Painting", "Watercolor", "Anime", "Pop Art", "Pencil Sketch",
            "Cartoon", "Cyberpunk", "Vintage", "Mosaic", "Neon", "Pastel", "Comic"};
    private static final String[] VIDEO_STYLES = {"Toon Motion", "Sketch Motion", "Neon Glow", "Retro VHS", "Dream", "Pixel"};
    private static final String[] REPORT_TEXTS = {"Nudity or sexual content", "Violence or dangerous acts",
            "Hate speech or symbols", "Spam or misleading", "Intellectual property violation", "Something else"};
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1, nextId = 1000;          // one id sequence for media, options, posts and reports
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Style> styles = new LinkedHashMap<>();
    private final Map<Integer, Media> media = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>(), contacts = new ArrayList<>();

    private static final class User {
        int id, planType; boolean premium, watermark = true; long resetUntil;
        String firstName, lastName, userName, email, salt, passwordHash, deviceToken, created, updated, resetCode, purchaseToken, productId;
    }
    private static final class Style { int id, type, ordering; String name; boolean pro; }
    private static final class Media { int id, optionId, owner, kind, styleId, status, width, height; String file, created; }
    private static final class Post { int id, owner, mediaId, styleId; String created; final Set<Integer> likers = new HashSet<>(); }
    private static final class StoredFile { final byte[] data; final String type; StoredFile(byte[] d, String t) { data = d; type = t; } }
    private static final class Part { String filename, type; byte[] data; }
    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L; final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }
    private static final class Req { String method, path, contentType, authorization; Map<String, String> query; byte[] body; JsonObject json; }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (int i = 0; i < PHOTO_STYLES.length + VIDEO_STYLES.length; i++) {      // the style catalogue
            Style s = new Style();
            s.id = i + 1;
            s.type = i < PHOTO_STYLES.length ? PHOTO : VIDEO;
            s.ordering = s.type == PHOTO ? i + 1 : i + 1 - PHOTO_STYLES.length;
            s.name = s.type == PHOTO ? PHOTO_STYLES[i] : VIDEO_STYLES[i - PHOTO_STYLES.length];
            s.pro = s.ordering % 3 == 0;
            styles.put(s.id, s);
            files.put("style-" + s.id + ".png", new StoredFile(png(s.id, false), "image/png"));
            files.put("style-" + s.id + "-inside.png", new StoredFile(png(s.id, true), "image/png"));
        }
    }

    public static BackendStub start(int port) throws IOException { BackendStub stub = new BackendStub(port); stub.server.start(); return stub; }

    public String baseUrl() { return baseUrl; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod().toUpperCase();
            q.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            q.query = query(ex.getRequestURI().getRawQuery());
            q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            q.authorization = ex.getRequestHeaders().getFirst("Authorization");
            q.body = readAll(ex.getRequestBody());
            reply = route(q);
        } catch (ApiError e) {
            reply = json(e.status, envelope(null, false, e.getMessage(), e.status));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, envelope(null, false, "Internal server error: " + e, 500));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        ex.close();
    }

    private synchronized Reply route(Req q) {
        switch (q.path) {
            case "account/register": allow(q, "POST"); return register(q);
            case "account/login": allow(q, "POST"); return login(q);
            case "account/login-with-google": allow(q, "POST"); return loginWithGoogle(q);
            case "account/logout": allow(q, "POST"); auth(q); tokens.remove(bearer(q)); return ok(null, "Logged out.");
            case "account/delete": allow(q, "DELETE"); deleteUser(auth(q)); return ok(null, "Your account has been deleted.");
            case "account/change-password": allow(q, "PUT", "PATCH", "POST"); return changePassword(q);
            case "account/forgot-password": allow(q, "POST"); return forgotPassword(q);
            case "account/reset-password": allow(q, "POST"); return resetPassword(q);
            case "account": allow(q, "GET"); return ok(userDetails(auth(q)), "Profile loaded.");
            case "account/update": allow(q, "POST", "PUT", "PATCH"); return updateAccount(q);
            case "account/update-device-token": allow(q, "POST", "PUT"); return updateDeviceToken(q);
            case "styles": allow(q, "GET"); return stylesPage(q);
            case "feeds": allow(q, "GET", "POST"); return q.method.equals("POST") ? share(q) : feedPage(q, null);
            case "feeds/account": allow(q, "GET"); return feedPage(q, auth(q));
            case "photos": allow(q, "POST"); return upload(q, PHOTO);
            case "videos": allow(q, "GET", "POST"); return q.method.equals("POST") ? upload(q, VIDEO) : drafts(q);
            case "settings": allow(q, "GET");                   // the announced version: 30 (the app's) unless a run sets another
                return ok(obj("report_texts", GSON.toJsonTree(REPORT_TEXTS), "text_settings_key", "report_texts",
                        "app_version_android", Integer.getInteger("backend.app_version_android", 30)), "Settings loaded.");
            case "reports": allow(q, "POST"); return report(q);
            case "poll/contact": allow(q, "POST"); return contact(q);
            case "subscriptions": allow(q, "POST"); return subscribe(q);
        }
        String[] s = q.path.split("/");
        if (s.length == 2 && s[0].equals("files")) { allow(q, "GET"); return file(s[1]); }
        if (s.length == 3 && s[0].equals("feeds") && s[2].equals("like-dislike")) { allow(q, "POST"); return like(q, id(s[1])); }
        if (s.length == 2 && s[0].equals("photos")) { allow(q, "DELETE"); return deleteMedia(q, id(s[1]), PHOTO); }
        if (s.length == 2 && s[0].equals("videos")) {
            allow(q, "PUT", "PATCH", "DELETE");
            return q.method.equals("DELETE") ? deleteMedia(q, id(s[1]), VIDEO) : markVideo(q, id(s[1]));
        }
        throw new ApiError(404, "No such endpoint: " + q.method + " /" + q.path);
    }

    private static void allow(Req q, String... methods) {
        if (!Arrays.asList(methods).contains(q.method))
            throw new ApiError(405, "Method " + q.method + " is not allowed on /" + q.path + "; use " + String.join(" or ", methods) + ".");
    }

    private static int id(String s) {
        if (integer(s) == null) throw new ApiError(404, "Not found: '" + s + "' is not an id.");
        return integer(s);
    }

    // ---- accounts ----

    private Reply register(Req q) {
        JsonObject b = body(q);
        String first = required(b, "first name", "first_name").trim(), last = required(b, "last name", "last_name").trim();
        String email = email(b), password = password(b, "password", "password");
        if (!password.equals(str(b, "c_password"))) throw new ApiError(400, "The password confirmation does not match.");
        if (byEmail(email) != null) throw new ApiError(409, "The email has already been taken.");
        User u = newUser(first, last, email);
        setPassword(u, password);
        return ok(authData(u), "Registered successfully.");
    }

    private Reply login(Req q) {
        JsonObject b = body(q);
        String email = email(b), password = required(b, "password", "password");
        User u = byEmail(email);
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, password)))
            throw new ApiError(422, "These credentials do not match our records.");   // 422 as Laravel answers auth.failed; the JVM drops the body of a 401 to a request with a body
        return ok(authData(u), "Logged in successfully.");
    }

    /** Google's signature can't be checked here: a JWT's claims are read as given; any other token names its own account. */
    private Reply loginWithGoogle(Req q) {
        JsonObject b = body(q), claims = new JsonObject();
        String idToken = required(b, "id token", "id_token").trim(), deviceToken = str(b, "device_token");
        String[] jwt = idToken.split("\\.");
        try {
            if (jwt.length == 3) claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notJson) { claims = new JsonObject(); }
        String email = str(claims, "email"), first = str(claims, "given_name"), last = str(claims, "family_name");
        email = email != null && EMAIL.matcher(email.trim()).matches() ? email.trim().toLowerCase() : hex(sha256(idToken)).substring(0, 16) + "@google";
        User u = byEmail(email) != null ? byEmail(email) : newUser(first == null ? "Google" : first, last == null ? "User" : last, email);
        if (deviceToken != null && !deviceToken.trim().isEmpty()) u.deviceToken = deviceToken.trim();
        return ok(authData(u), "Logged in with Google.");
    }

    private Reply changePassword(Req q) {
        User u = auth(q); JsonObject b = body(q);
        String current = required(b, "current password", "password"), fresh = password(b, "new_password", "new password");
        if (u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, current))) throw new ApiError(422, "The current password is incorrect.");
        if (!fresh.equals(str(b, "c_new_password"))) throw new ApiError(400, "The new password confirmation does not match.");
        setPassword(u, fresh);
        return ok(null, "Your password has been changed.");
    }

    /** There is no mail here: the code is printed on the server's console, as the e-mail would carry it. */
    private Reply forgotPassword(Req q) {
        String email = email(body(q)), code;
        User u = byEmail(email);
        if (u == null) throw new ApiError(404, "No account is registered with " + email + ".");
        do { code = String.valueOf(100000 + random.nextInt(900000)); } while (userWithCode(code) != null);
        u.resetCode = code;
        u.resetUntil = System.currentTimeMillis() + 3600_000L;
        System.out.println("[backend mail] to " + email + ": your password reset code is " + code);
        return ok(null, "We have e-mailed a password reset code to " + email + ".");
    }

    private Reply resetPassword(Req q) {
        JsonObject b = body(q);
        String code = required(b, "code", "code").trim(), password = password(b, "password", "password");
        User u = userWithCode(code);
        if (u == null) throw new ApiError(422, "The reset code is invalid or has expired.");
        if (!password.equals(str(b, "c_password"))) throw new ApiError(400, "The password confirmation does not match.");
        setPassword(u, password);
        u.resetCode = null;
        tokens.values().removeIf(id -> id == u.id);                 // sessions signed in with the old password end
        return ok(authData(u), "Your password has been reset.");
    }

    private Reply updateAccount(Req q) {
        User u = auth(q);
        Boolean watermark = bool(body(q), "watermark");
        if (watermark == null) throw new ApiError(400, "The watermark field is required.");
        if (!watermark && !u.premium) throw new ApiError(403, "Only premium users can turn the watermark off.");
        u.watermark = watermark;
        u.updated = now();
        return ok(userDetails(u), "Profile updated.");
    }

    private Reply updateDeviceToken(Req q) {
        User u = auth(q);
        u.deviceToken = required(body(q), "device token", "device_token", "token", "deviceToken", "fcm_token").trim();
        u.updated = now();
        return ok(userDetails(u), "Device token updated.");
    }

    /** Play can't be asked here: a non-empty purchase token counts as a completed purchase. Answers WrappedResponse. */
    private Reply subscribe(Req q) {
        User u = auth(q); JsonObject b = body(q);
        String token = required(b, "purchase token", "token").trim(), product = required(b, "product id", "product_id").trim();
        Integer plan = integer(str(b, "plan_type"));
        if (plan == null) throw new ApiError(400, "The plan type field is required.");
        u.purchaseToken = token; u.productId = product; u.planType = plan; u.premium = true; u.updated = now();
        return json(200, obj("data", userDetails(u), "success", true, "message", "Your subscription is active."));
    }

    private User newUser(String first, String last, String email) {
        User u = new User();
        u.id = nextUserId++; u.firstName = first; u.lastName = last; u.email = email; u.userName = (first + " " + last).trim();
        u.created = u.updated = now();
        users.put(u.id, u);
        return u;
    }

    private void setPassword(User u, String password) { u.salt = hex(randomBytes(8)); u.passwordHash = hash(u.salt, password); u.updated = now(); }

    private void deleteUser(User u) {
        tokens.values().removeIf(id -> id == u.id);
        for (Media m : new ArrayList<>(media.values())) if (m.owner == u.id) { files.remove(m.file); media.remove(m.id); }
        posts.values().removeIf(p -> p.owner == u.id || !media.containsKey(p.mediaId));
        for (Post p : posts.values()) p.likers.remove(u.id);
        users.remove(u.id);
    }

    private User byEmail(String email) { for (User u : users.values()) if (u.email.equals(email)) return u; return null; }

    private User userWithCode(String code) {
        for (User u : users.values()) if (code.equals(u.resetCode) && u.resetUntil > System.currentTimeMillis()) return u;
        return null;
    }

    private static String bearer(Req q) {
        String h = q.authorization == null ? "" : q.authorization.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    /** The signed-in user, or null: public calls treat a missing or stale token as a guest. */
    private User viewer(Req q) { Integer id = tokens.get(bearer(q)); return id == null ? null : users.get(id); }

    private User auth(Req q) {
        if (bearer(q).isEmpty()) throw new ApiError(401, "Unauthenticated: sign in first.");
        User u = viewer(q);
        if (u == null) throw new ApiError(401, "Your session has expired; sign in again.");
        return u;
    }

    private int likes(User u) { int n = 0; for (Post p : posts.values()) if (p.owner == u.id) n += p.likers.size(); return n; }

    private JsonObject userDetails(User u) {
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "user_name", u.userName, "email", u.email,
                "apple_id", null, "created_at", u.created, "updated_at", u.updated, "device_token", u.deviceToken, "role", 0,
                "likes_count", likes(u), "is_premium", u.premium, "watermark", u.watermark);
    }

    /** AuthResponseData: the profile plus a new bearer token. */
    private JsonObject authData(User u) {
        String token = hex(randomBytes(24));
        tokens.put(token, u.id);
        JsonObject o = userDetails(u);
        o.addProperty("token", token);
        o.add("error", new JsonArray());
        o.addProperty("status", 1);
        o.add("profile_feed", JsonNull.INSTANCE);
        return o;
    }

    // ---- styles ----

    private Reply stylesPage(Req q) {
        Integer type = integer(q.query.get("type"));
        if (type == null || (type != PHOTO && type != VIDEO)) throw new ApiError(400, "The type must be 0 (photo styles) or 1 (video styles).");
        List<JsonElement> list = new ArrayList<>();
        for (Style s : styles.values()) if (s.type == type) list.add(styleJson(s, viewer(q)));
        JsonObject page = page("styles?type=" + type + "&", list, q, 10, "data", "styles");
        page.add("pageSize", page.get("per_page"));
        return ok(page, "Styles loaded.");
    }

    private JsonObject styleJson(Style s, User viewer) {
        JsonObject thumb = obj("id", s.id * 10 + 1, "user_name", ARTIST, "name", s.name, "src", fileUrl("style-" + s.id + ".png"), "type", s.type);
        JsonObject inside = obj("id", s.id * 10 + 2, "user_name", ARTIST, "name", s.name, "src", fileUrl("style-" + s.id + "-inside.png"), "type", s.type);
        int used = 0, userUsed = 0;
        for (Media m : media.values()) if (m.styleId == s.id) { used++; if (viewer != null && m.owner == viewer.id) userUsed++; }
        return obj("id", s.id, "name", s.name, "model", s.name.toLowerCase().replace(' ', '_'), "type", s.type, "is_pro", s.pro,
                "ordering", s.ordering, "used_count", used, "user_used_count", userUsed, "crop_face", false, "group_photo", false,
                "status", 1, "options", new JsonArray(), "options_count", 1, "media_id", s.id * 10 + 1, "user_name", ARTIST,
                "medias", obj("thumbnail", thumb, "inside_thumbnail", inside), "thumbnail", thumb, "inside_thumbnail", inside);
    }

    // ---- uploads and drafts ----

    private Reply upload(Req q, int kind) {
        User u = bearer(q).isEmpty() ? null : auth(q);              // guests may convert; a stale token is refused
        Map<String, Part> parts = multipart(q);
        Part stylePart = parts.get("style_id"), file = parts.get("file");
        Integer styleId = stylePart == null ? null : integer(new String(stylePart.data, StandardCharsets.UTF_8));
        if (styleId == null) throw new ApiError(400, "The style_id field is required.");
        Style style = styles.get(styleId);
        String what = kind == PHOTO ? "photo" : "video";
        if (style == null) throw new ApiError(404, "No style with id " + styleId + ".");
        if (style.type != kind) throw new ApiError(400, "Style " + styleId + " is not a " + what + " style.");
        if (style.pro && (u == null || !u.premium)) throw new ApiError(403, "The style \"" + style.name + "\" is for premium users only.");
        if (file == null || file.data.length == 0) throw new ApiError(400, "The file field is required: send a non-empty part named \"file\".");
        Media m = new Media();
        m.id = nextId++; m.optionId = nextId++; m.owner = u == null ? 0 : u.id; m.kind = kind; m.styleId = styleId;
        m.status = SUCCESS; m.created = now();
        String name = file.filename == null ? "" : file.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        m.file = "m" + m.id + "-" + (name.isEmpty() ? what : name);
        boolean typed = file.type != null && !file.type.equals("application/octet-stream");
        files.put(m.file, new StoredFile(file.data, typed ? file.type : guessType(m.file)));
        try {
            BufferedImage img = kind == PHOTO ? ImageIO.read(new ByteArrayInputStream(file.data)) : null;
            if (img != null) { m.width = img.getWidth(); m.height = img.getHeight(); }
        } catch (IOException | RuntimeException unreadable) { /* a format ImageIO can't read: the size stays 0 */ }
        media.put(m.id, m);
        return ok(mediaJson(m), kind == PHOTO ? "Your photo is ready." : "Your video is ready in your drafts.");
    }

    private Reply drafts(Req q) {
        User u = auth(q);
        List<JsonElement> list = new ArrayList<>();
        for (Media m : newestFirst(media.values())) if (m.owner == u.id && m.kind == VIDEO) list.add(mediaJson(m));
        return ok(page("videos?", list, q, 50, "data"), "Drafts loaded.");
    }

    private Reply markVideo(Req q, int id) {
        User u = auth(q);
        Media m = media.get(id);
        if (m == null || m.kind != VIDEO || m.owner != u.id) throw new ApiError(404, "No video with id " + id + " among your drafts.");
        Integer status = integer(str(body(q), "status"));
        if (status == null || status < 0 || status > 5) throw new ApiError(400, "The status must be a number from 0 to 5.");
        m.status = status;
        return ok(mediaJson(m), "Video updated.");
    }

    /** The id may name a post (that post goes) or the user's own photo/video (it goes with its posts). */
    private Reply deleteMedia(Req q, int id, int kind) {
        User u = auth(q);
        String what = kind == PHOTO ? "photo" : "video";
        Post p = posts.get(id);
        if (p != null && media.get(p.mediaId).kind == kind) {
            if (p.owner != u.id) throw new ApiError(403, "You can delete only your own posts.");
            posts.remove(id);
            return ok(null, "The post has been deleted.");
        }
        Media m = media.get(id);
        if (m == null && kind == PHOTO) {                               // PhotoDeleteBody{mediaId, mediaOptionId}
            JsonObject b = body(q);
            Integer mediaId = integer(str(b, "mediaId", "media_id")), optionId = integer(str(b, "mediaOptionId", "media_option_id"));
            for (Media c : media.values()) if ((mediaId != null && c.id == mediaId) || (optionId != null && c.optionId == optionId)) m = c;
        }
        if (m == null || m.kind != kind || m.owner != u.id) throw new ApiError(404, "No " + what + " with id " + id + " among yours.");
        media.remove(m.id);
        files.remove(m.file);
        final int mediaId = m.id;
        posts.values().removeIf(x -> x.mediaId == mediaId);
        return ok(null, "The " + what + " has been deleted.");
    }

    private JsonObject mediaJson(Media m) {
        String src = fileUrl(m.file), thumb = m.kind == PHOTO ? src : fileUrl("style-" + m.styleId + ".png");
        JsonObject option = obj("src", src, "option_id", String.valueOf(m.optionId), "thumbnail", thumb, "video_thumbnail", m.kind == VIDEO ? thumb : null);
        JsonArray options = new JsonArray();
        options.add(option);
        return obj("id", m.id, "status", m.status, "result_message_code", 0, "style_id", m.styleId, "style_name", styles.get(m.styleId).name,
                "properties", obj("width", m.width, "height", m.height, "duration", 0.0),
                "sources", obj("original", src, "thumbnail", thumb, "option", option, "options", options), "created_at", m.created);
    }

    private Reply file(String name) {
        if (!files.containsKey(name)) throw new ApiError(404, "No file named " + name + ".");
        return new Reply(200, files.get(name).type, files.get(name).data);
    }

    // ---- feed ----

    private Reply feedPage(Req q, User owner) {
        User viewer = owner != null ? owner : viewer(q);
        List<JsonElement> list = new ArrayList<>();
        for (Post p : newestFirst(posts.values())) if (owner == null || p.owner == owner.id) list.add(feedItem(p, viewer));
        return ok(page(owner == null ? "feeds?" : "feeds/account?", list, q, 10, "items"), "Feed loaded.");
    }

    private Reply share(Req q) {
        User u = auth(q); JsonObject b = body(q);
        Integer ref = integer(str(b, "id", "media_id", "mediaId", "photo_id", "photoId", "video_id", "videoId", "option_id", "optionId"));
        if (ref == null) throw new ApiError(400, "The id of the photo or video to share is required.");
        Media m = media.get(ref);
        if (m == null) for (Media c : media.values()) if (c.optionId == ref) m = c;
        if (m == null || m.owner != u.id) throw new ApiError(404, "No photo or video with id " + ref + " among your uploads.");
        Integer styleId = integer(str(b, "style_id", "styleId", "video_style_id", "videoStyleId"));
        if (styleId == null || styleId == 0) styleId = m.styleId;
        if (!styles.containsKey(styleId)) throw new ApiError(404, "No style with id " + styleId + ".");
        for (Post p : posts.values()) if (p.mediaId == m.id) return ok(feedItem(p, u), "Already shared to the feed.");
        Post p = new Post();
        p.id = nextId++; p.owner = u.id; p.mediaId = m.id; p.styleId = styleId; p.created = now();
        posts.put(p.id, p);
        return ok(feedItem(p, u), "Shared to the feed.");
    }

    private Reply like(Req q, int id) {
        User u = auth(q);
        Post p = posts.get(id);
        if (p == null) throw new ApiError(404, "No feed post with id " + id + ".");
        boolean liked = !p.likers.remove(u.id);                         // a second call takes the like back
        if (liked) p.likers.add(u.id);
        return ok(obj("id", p.id, "likes_count", p.likers.size(), "user_liked", liked), liked ? "Liked." : "Like removed.");
    }

    private JsonObject feedItem(Post p, User viewer) {
        Media m = media.get(p.mediaId);
        User owner = users.get(p.owner);
        return obj("id", p.id, "type", m.kind, "likes_count", p.likers.size(), "user_liked", viewer != null && p.likers.contains(viewer.id),
                "option_id", String.valueOf(m.optionId), "photo", m.kind == PHOTO ? mediaJson(m) : null,
                "video", m.kind == VIDEO ? mediaJson(m) : null, "style", styleJson(styles.get(p.styleId), viewer),
                "user", obj("id", owner.id, "user_name", owner.userName, "first_name", owner.firstName, "last_name", owner.lastName,
                        "is_premium", owner.premium, "likes_count", likes(owner)),
                "created_at", p.created);
    }

    // ---- reports and contact ----

    private Reply report(Req q) {
        User u = viewer(q);
        JsonObject b = body(q);
        Integer ref = integer(str(b, "reference_id")), type = integer(str(b, "type"));
        if (ref == null || ref <= 0) throw new ApiError(400, "The reference id field is required.");
        if (type == null) throw new ApiError(400, "The type field is required.");
        String text = required(b, "report", "report").trim();
        if (!posts.containsKey(ref) && !media.containsKey(ref) && !styles.containsKey(ref)) throw new ApiError(404, "Nothing to report with id " + ref + ".");
        JsonObject r = obj("id", nextId++, "reference_id", ref, "report", text, "type", type, "user_id", u == null ? null : u.id, "created_at", now());
        reports.add(r);
        return ok(r, "Thank you, your report has been received.");
    }

    /** Answers ContactUsResponse {user_info, description} without the envelope. */
    private Reply contact(Req q) {
        JsonObject b = body(q);
        JsonObject info = b.get("user_info") != null && b.get("user_info").isJsonObject() ? b.getAsJsonObject("user_info") : null;
        if (info == null) throw new ApiError(400, "The user info field is required.");
        String email = str(info, "email"), name = str(info, "name"), phone = str(info, "phone");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw new ApiError(400, "The email must be a valid email address.");
        String description = required(b, "description", "description").trim();
        JsonObject saved = obj("user_info", obj("name", name == null ? null : name.trim(), "email", email.trim(), "phone", phone == null ? null : phone.trim()),
                "description", description);
        contacts.add(saved);
        return json(200, saved);
    }

    // ---- helpers ----

    /** A Laravel-style page (current_page, per_page, total, ...), the items under each of listKeys. */
    private JsonObject page(String url, List<JsonElement> all, Req q, int defaultPer, String... listKeys) {
        Integer per = integer(q.query.containsKey("perPage") ? q.query.get("perPage") : q.query.get("per_page")), pageNo = integer(q.query.get("page"));
        per = per == null ? defaultPer : Math.max(1, Math.min(100, per));
        int page = pageNo == null || pageNo < 1 ? 1 : pageNo, total = all.size(), last = Math.max(1, (total + per - 1) / per);
        int from = (int) Math.min(total, (long) (page - 1) * per), to = Math.min(total, from + per);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) items.add(all.get(i));
        String link = baseUrl + url + "page=";
        JsonObject o = obj("current_page", page, "first_page_url", link + 1, "from", to > from ? from + 1 : 0, "last_page", last,
                "last_page_url", link + last, "next_page_url", page < last ? link + (page + 1) : null, "path", baseUrl + url.replaceAll("[?&].*", ""),
                "per_page", per, "prev_page_url", page > 1 ? link + (page - 1) : null, "to", to > from ? to : 0, "total", total);
        for (String key : listKeys) o.add(key, items);
        return o;
    }

    private static <T> List<T> newestFirst(Collection<T> items) { List<T> list = new ArrayList<>(items); Collections.reverse(list); return list; }

    /** multipart/form-data, binary-safe: the parts by name. */
    private static Map<String, Part> multipart(Req q) {
        String type = q.contentType == null ? "" : q.contentType;
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.toLowerCase().startsWith("multipart/form-data") || !bm.find())
            throw new ApiError(400, "Send multipart/form-data with a style_id field and a file part named \"file\".");
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(q.body, delimiter, 0);
        if (pos < 0) throw new ApiError(400, "The multipart body has no boundary.");
        for (pos += delimiter.length; pos + 1 < q.body.length && !(q.body[pos] == '-' && q.body[pos + 1] == '-'); ) {
            int headersStart = pos + 2, headersEnd = indexOf(q.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = headersEnd < 0 ? -1 : indexOf(q.body, next, headersEnd + 4);
            if (end < 0) throw new ApiError(400, "The multipart body is truncated.");
            String headers = new String(q.body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(q.body, headersEnd + 4, end);
            part.filename = group(headers, "(?i)filename=\"([^\"]*)\"");
            part.type = group(headers, "(?im)^content-type:\\s*(\\S+)");
            String name = group(headers, "(?i)[;\\s]name=\"([^\"]*)\"");
            if (name != null) parts.put(name, part);
            pos = end + next.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String group(String s, String regex) { Matcher m = Pattern.compile(regex).matcher(s); return m.find() ? m.group(1) : null; }

    private static JsonObject body(Req q) {
        if (q.json != null) return q.json;
        String text = new String(q.body, StandardCharsets.UTF_8).trim();
        try {
            JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new ApiError(400, "The request body must be a JSON object.");
            return q.json = e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "The request body is not valid JSON.");
        }
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o.get(k) != null && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    private static String required(JsonObject o, String label, String... keys) {
        String v = str(o, keys);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, "The " + label + " field is required.");
        return v;
    }

    private static String email(JsonObject b) {
        String email = required(b, "email", "email").trim().toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "The email must be a valid email address.");
        return email;
    }

    private static String password(JsonObject b, String key, String label) {
        String v = required(b, label, key);
        if (v.length() < MIN_PASSWORD) throw new ApiError(400, "The " + label + " must be at least " + MIN_PASSWORD + " characters.");
        return v;
    }

    private static Boolean bool(JsonObject o, String key) {
        String v = str(o, key) == null ? null : str(o, key).trim().toLowerCase();
        if (v == null || v.equals("true") || v.equals("1") || v.equals("false") || v.equals("0")) return v == null ? null : v.equals("true") || v.equals("1");
        throw new ApiError(400, "The " + key + " field must be true or false.");
    }

    private static Integer integer(String s) {
        try { double d = Double.parseDouble(s == null ? "x" : s.trim()); return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? (int) d : null; }
        catch (NumberFormatException e) { return null; }
    }

    /** A JSON object from name/value pairs; values may be null, strings, numbers, booleans or JSON. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject envelope(JsonElement data, boolean success, String message, int status) {
        return obj("data", data, "success", success, "message", message, "statusCode", status);
    }

    private static Reply ok(JsonElement data, String message) { return json(200, envelope(data, true, message, 200)); }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private String fileUrl(String name) { return baseUrl + "files/" + name; }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.matches(".*\\.jpe?g") ? "image/jpeg" : n.endsWith(".webp") ? "image/webp"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            try { q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8")); }
            catch (IOException | IllegalArgumentException malformed) { /* the pair is skipped */ }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small generated checkerboard PNG, so style thumbnails are real images. */
    private static byte[] png(int seed, boolean inside) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int a = java.awt.Color.HSBtoRGB((seed * 0.137f) % 1f, inside ? 0.35f : 0.7f, 0.95f), b = inside ? 0xFFFFFF : 0x202020;
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, ((x / 8 + y / 8) % 2 == 0) ? a : b);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    private byte[] randomBytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }
    private static String hash(String salt, String password) { return hex(sha256(salt + ":" + password)); }

    private static byte[] sha256(String s) {
        try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }
    private static String now() { return Instant.now().toString(); }
}
