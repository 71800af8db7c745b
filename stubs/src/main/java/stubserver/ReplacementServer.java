/*
 * A stand-in for the app's API server (the hosts of app.net.request.StoreServerConfig, which can't
 * be had): a small HTTP server on 127.0.0.1, JDK only, answering the endpoints that the app's code
 * calls with the JSON shapes its parsers read (envelope {result, msg, data}, 200 for success).
 * Every answer is computed from the data folder (system property stubserver.data, default
 * stubs/data) and from what the app sent; accounts, balances, bought chapters, check-ins, task
 * progress and wait-to-unlock entries are kept in memory while it runs.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.Catalogue.Chapter;
import stubserver.Catalogue.Fiction;

import static stubserver.Catalogue.maps;
import static stubserver.Catalogue.number;
import static stubserver.Catalogue.text;
import static stubserver.Json.object;

public final class ReplacementServer {
    private static final String JSON = "application/json;charset=UTF-8";
    private final Catalogue data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Account> accountsByKey = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final Map<String, int[]> statCounts = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Boolean> consents = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** Signs chapter text links, so that a link only comes from an answer that allowed it. */
    private final String linkSecret = UUID.randomUUID().toString();
    private int waitSerial = 0;

    interface Route {
        Answer handle(Call call) throws Exception;
    }

    record Answer(int status, String contentType, byte[] body) {
    }

    static final class Unauthorized extends Exception {
        private static final long serialVersionUID = 1L;
    }

    static final class Account {
        final String key;
        final String userId;
        final long signupTime = System.currentTimeMillis();
        long firstTopupTime;
        long firstConsumeTime;
        int coins;
        int bonus;
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> bonusRecords = new ArrayList<>();
        final Map<String, Set<String>> bought = new LinkedHashMap<>();
        final Map<String, Long> boughtAt = new HashMap<>();
        final TreeSet<String> signIns = new TreeSet<>();
        final Map<String, Integer> tasks = new HashMap<>();
        final Set<String> taskTokens = new HashSet<>();
        final Map<String, Map<String, Object>> waiting = new LinkedHashMap<>();
        final Set<String> purchaseTokens = new HashSet<>();
        /** Collection-reward levels redeemed, by "fictionId|finished chapter id". */
        final Map<String, Integer> mergedAwards = new HashMap<>();

        Account(String key, String userId) {
            this.key = key;
            this.userId = userId;
        }

        boolean owns(String fictionId, String chapterId) {
            return bought.getOrDefault(fictionId, Set.of()).contains(chapterId);
        }

        void own(String fictionId, String chapterId) {
            bought.computeIfAbsent(fictionId, k -> new LinkedHashSet<>()).add(chapterId);
            boughtAt.put(fictionId, System.currentTimeMillis() / 1000);
        }

        void addBonus(int amount, String recordType) {
            bonus += amount;
            bonusRecords.add(object("coin", amount, "recordTime", System.currentTimeMillis(), "recordType", recordType));
        }

        /** Takes over what a guest owns (the merge after a third-party sign-in). */
        void absorb(Account guest) {
            coins += guest.coins;
            bonus += guest.bonus;
            records.addAll(guest.records);
            records.sort(Comparator.comparingLong(r -> (Long) r.get("createTime")));
            bonusRecords.addAll(guest.bonusRecords);
            bonusRecords.sort(Comparator.comparingLong(r -> (Long) r.get("recordTime")));
            guest.bought.forEach((fiction, chapters) -> chapters.forEach(chapter -> own(fiction, chapter)));
            signIns.addAll(guest.signIns);
            guest.tasks.forEach((task, count) -> tasks.merge(task, count, Integer::sum));
            taskTokens.addAll(guest.taskTokens);
            guest.waiting.forEach(waiting::putIfAbsent);
            purchaseTokens.addAll(guest.purchaseTokens);
            firstTopupTime = earliest(firstTopupTime, guest.firstTopupTime);
            firstConsumeTime = earliest(firstConsumeTime, guest.firstConsumeTime);
        }

        /** The earlier of two times, where 0 means unset. */
        static long earliest(long a, long b) {
            return a == 0 || (b != 0 && b < a) ? b : a;
        }
    }

    /** One request: its query and body parameters (body wins), headers and account. */
    final class Call {
        final HttpExchange exchange;
        final String path;
        final Map<String, Object> params = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (body.startsWith("{")) {
                params.putAll((Map<String, Object>) Json.parse(body));
            } else {
                parseForm(body, params);
            }
        }

        String param(String name) {
            Object value = params.get(name);
            return value == null ? "" : String.valueOf(value);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Ids sent either as a JSON array or as a comma list. */
        List<String> ids(String name) {
            Object value = params.get(name);
            List<?> list = value instanceof List ? (List<?>) value : Arrays.asList(param(name).split(","));
            return list.stream().map(v -> String.valueOf(v).trim()).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        }

        /** Page items from a 1-based pageNum or a 0-based pageIndex. */
        <T> List<T> page(List<T> items, int defaultSize) {
            int size = Math.max(1, intParam("pageSize", defaultSize));
            int index = params.containsKey("pageIndex") ? intParam("pageIndex", 0) : intParam("pageNum", 1) - 1;
            return items.stream().skip((long) Math.max(0, index) * size).limit(size).collect(Collectors.toList());
        }

        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + port() : host);
        }

        Account account() {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            return token == null ? null : sessions.get(token);
        }

        Account requireAccount() throws Unauthorized {
            Account account = account();
            if (account == null) {
                throw new Unauthorized();
            }
            return account;
        }

        Fiction fiction() {
            return data.fictions.get(param("fictionId"));
        }

        Chapter chapter() {
            Fiction fiction = fiction();
            return fiction == null ? null : fiction.chapter(param("chapterId"));
        }
    }

    private ReplacementServer(Catalogue data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "replacement-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        registerRoutes();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ReplacementServer start(int port) throws IOException {
        Path folder = Paths.get(System.getProperty("stubserver.data", "stubs/data"));
        ReplacementServer replacement = new ReplacementServer(new Catalogue(folder), port);
        replacement.server.start();
        return replacement;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts the server (on the port given as the argument, else a free one) and prints its port. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = new Call(exchange);
            String path = call.path;
            for (String prefix : List.of("/cover/", "/image/", "/drm/v0/fiction/text/", "/hs/book/", "/hs/market/topic/", "/phone/")) {
                path = path.startsWith(prefix) ? prefix : path;
            }
            Route route = routes.get(path);
            synchronized (this) {
                answer = route == null ? envelope(404, 404, "no such endpoint: " + call.path, null) : route.handle(call);
            }
        } catch (Unauthorized e) {
            answer = envelope(401, 401, "unauthorized", null);
        } catch (Exception e) {
            answer = envelope(400, 400, "bad request: " + e, null);
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + answer.status());
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType());
        exchange.sendResponseHeaders(answer.status(), answer.body().length == 0 ? -1 : answer.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body());
        }
    }

    private static void parseForm(String text, Map<String, Object> into) {
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            try {
                into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(name, value);
            }
        }
    }

    private static Answer envelope(int status, int result, String msg, Object data) {
        return new Answer(status, JSON, Json.write(object("result", result, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static Answer ok(Object data) {
        return envelope(200, 200, "", data);
    }

    /** A refusal the app reads from the result code: HTTP 200, result other than 200, data present. */
    private static Answer fail(int result, String msg, Object data) {
        return envelope(200, result, msg, data);
    }

    private static Answer html(String page) {
        return new Answer(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> parent, String key) {
        return (Map<String, Object>) parent.get(key);
    }

    private void registerRoutes() {
        // Accounts.
        routes.put("/user/account", this::register);
        routes.put("/user/account/merge", this::merge);
        routes.put("/user/account/logout", c -> {
            c.requireAccount();
            sessions.remove(c.exchange.getRequestHeaders().getFirst("Authorization"));
            return ok("success");
        });
        // Store: tabs, pages, fictions, lists, search, recommendations, banners, config.
        routes.put("/discovery/v1/listTopTab", c -> ok(maps(data.store, "tabs").stream().map(t -> object(
                "position", maps(data.store, "tabs").indexOf(t), "contentId", t.get("contentId"), "tabTitle", t.get("tabTitle")))
                .collect(Collectors.toList())));
        routes.put("/novelh5/store", c -> html(storePage(c, maps(data.store, "tabs").stream()
                .filter(t -> text(t, "contentId").equals(c.param("contentId"))).findFirst().orElse(maps(data.store, "tabs").get(0)))));
        routes.put("/hs/book/", c -> html(storePage(c, object("tabTitle", "", "modules",
                List.of(object("type", "book", "fictionId", c.path.substring("/hs/book/".length())))))));
        routes.put("/hs/market/topic/", c -> html(storePage(c, object("tabTitle", "", "modules",
                List.of(object("type", "list", "listId", c.path.substring("/hs/market/topic/".length())))))));
        routes.put("/phone/", c -> html(page("", "", "var r=location.hash.replace(/^#path=/,'');if(r)go(r,'');")));
        for (String terms : List.of("privacy", "userAgreement", "endUserLicenseAgreement")) {
            routes.put("/novelh5/" + terms, c -> html(termsPage(terms, c.param("lang"))));
        }
        routes.put("/discovery/fiction/v1/detail", c -> c.fiction() == null ? fail(404, "no such fiction", null)
                : ok(c.fiction().item(c.base(), true)));
        routes.put("/discovery/fiction/v1/list/detail", c -> ok(items(c, data.list(c.param("listId")).isEmpty() && c.fiction() != null
                ? List.of(c.fiction()) : data.list(c.param("listId")), true)));
        routes.put("/discovery/fiction/v1/detail/list", c -> ok(items(c, c.ids("fictionIdList").stream()
                .map(data.fictions::get).filter(Objects::nonNull).collect(Collectors.toList()), false)));
        routes.put("/discovery/chapter/v1/list", c -> c.fiction() == null ? fail(404, "no such fiction", List.of())
                : ok(c.page(c.fiction().chapters.stream().filter(ch -> ch.seq >= c.intParam("seq", 0))
                .map(c.fiction()::toc).collect(Collectors.toList()), 50)));
        routes.put("/discovery/fiction/v1/list", c -> section(c, data.list(c.param("listId")),
                text(data.listInfo(c.param("listId")), "label")));
        routes.put("/discovery/fiction/v1/category", c -> section(c, select(f -> f.hasCategory(c.param("categoryId"))),
                categoryLabel(c.param("categoryId"))));
        routes.put("/discovery/fiction/v1/search", this::search);
        routes.put("/discovery/fiction/v1/search/preset_words", c -> ok(data.store.get("presetWords")));
        routes.put("/discovery/fiction/v1/search/hot_words", this::hotWords);
        routes.put("/discovery/fiction/v1/search/recommend/fictions", c -> ok(items(c, data.fictions.values().stream()
                .sorted(Comparator.comparingDouble(f -> -number(f.meta, "reads"))).limit(6).collect(Collectors.toList()), false)));
        routes.put("/discovery/fiction/v1/pool", this::pool);
        routes.put("/discovery/fiction/v1/list/welfare", c -> ok(items(c, data.list(text(map(data.store, "welfare"), "listId")), false)));
        routes.put("/discovery/fiction/v2/list/welfare", this::welfareStore);
        routes.put("/discovery/fiction/v1/recommend/stick_face", this::stickFace);
        routes.put("/discovery/fiction/v1/recommend/bookshelf_posid", c -> {
            List<Fiction> list = data.list(text(map(data.store, "shelfRecommend"), "carousel".equals(c.param("type")) ? "carousel" : "slide"));
            return ok(list.stream().map(f -> recommended(c, f, "", list.indexOf(f))).collect(Collectors.toList()));
        });
        routes.put("/discovery/fiction/v1/recommendBooks", c -> ok(items(c, related(c, false), false)));
        routes.put("/discovery/fiction/v1/othersLike", c -> ok(items(c, related(c, true), false)));
        routes.put("/discovery/fiction/v1/recommendByCategoryId", c -> {
            List<Fiction> found = select(f -> !f.id.equals(c.param("fictionId")) && f.hasCategory(c.param("categoryId")));
            return found.isEmpty() ? fail(404, "no other fiction in this category", object()) : ok(found.get(0).item(c.base(), false));
        });
        routes.put("/discovery/fiction/v1/list/advertising/free", c -> ok(items(c, select(f -> number(f.meta, "adUnlock") == 1), false)));
        routes.put("/discovery/singleModule/banner/list", c -> ok(banners(c, c.param("positionType"))));
        routes.put("/discovery/singleModule/tag/list", this::tags);
        routes.put("/discovery/v1/launchscreen", c -> {
            Map<String, Object> screen = map(data.store, "launchScreen");
            return screen == null ? fail(404, "no launch screen", object()) : ok(object("id", screen.get("id"),
                    "isSkip", screen.get("isSkip"), "image", c.base() + "/image/launch-" + screen.get("id") + ".png",
                    "url", screen.get("url"), "maxDisplayTimes", screen.get("maxDisplayTimes"), "minSkipTime", screen.get("minSkipTime")));
        });
        // The cloud config's data is a JSON text, as CloudConfigManager reads it.
        routes.put("/discovery/v1/config", c -> ok(Json.write(data.pay.get("cloudConfig"))));
        routes.put("/cover/", this::image);
        routes.put("/image/", this::image);
        // Chapters: links, text, per-chapter state.
        routes.put("/drm/v0/fiction/link", this::chapterLink);
        routes.put("/drm/v0/fiction/links", this::chapterLinks);
        routes.put("/drm/v0/fiction/text/", this::chapterText);
        routes.put("/drm/v0/fiction/chapter", this::chapterInfo);
        // Coins, purchases, rewards.
        routes.put("/payment/bc/balance", c -> ok(object("balance", c.requireAccount().coins, "userId", c.requireAccount().userId)));
        routes.put("/payment/award/coin/balance", c -> ok(object("balance", c.requireAccount().bonus, "userId", c.requireAccount().userId)));
        routes.put("/payment/bc/recharge_list", this::rechargeList);
        routes.put("/payment/bc/verify", this::verify);
        routes.put("/payment/bc/listRecord", c -> ok(c.page(newestFirst(c.requireAccount().records), 15)));
        routes.put("/payment/award/coin/history", c -> ok(c.page(newestFirst(c.requireAccount().bonusRecords), 15)));
        routes.put("/payment/discount/charge/android", c -> {
            Account account = c.requireAccount();
            long left = firstChargeEnd(account) - System.currentTimeMillis();
            boolean open = account.firstTopupTime == 0 && left > 0;
            return ok(object("firstChargeSecondLeft", open ? left / 1000 : 0, "firstChargeMaxDiscountRatio",
                    map(data.pay, "firstCharge").get("maxDiscountRatio"), "firstChargeStatus", open ? 1 : 0));
        });
        routes.put("/payment/chapter/unlock", this::unlockChapters);
        routes.put("/payment/chapter/ad_unlock", this::adUnlock);
        routes.put("/payment/fiction/purchased", c -> {
            Account account = c.requireAccount();
            return ok(account.bought.keySet().stream().filter(id -> account.boughtAt.get(id) > c.intParam("afterTime", 0))
                    .map(id -> purchased(account, id)).collect(Collectors.toList()));
        });
        routes.put("/payment/fiction/purchased/detail", c -> ok(purchased(c.requireAccount(), c.param("fictionId"))));
        routes.put("/user/sign_in/v2", this::signIn);
        routes.put("/user/task", c -> ok(taskConfig(c.account())));
        routes.put("/user/task/start", c -> task(c, false));
        routes.put("/user/task/finish", c -> task(c, true));
        // Wait-to-unlock.
        routes.put("/user/wait_free/state", c -> ok(waitState(c.requireAccount())));
        routes.put("/user/wait_free/add", this::waitAdd);
        routes.put("/user/wait_free/return", c -> {
            c.ids("waitFreeIds").forEach(c.requireAccount().waiting::remove);
            return ok("success");
        });
        routes.put("/user/wait_free/unlock", this::waitUnlock);
        routes.put("/user/wait_free/books", c -> {
            Account account = c.requireAccount();
            long now = System.currentTimeMillis();
            return ok(c.page(account.waiting.values().stream().filter(w -> c.param("status").equals("ready")
                    ? (Long) w.get("waitEndTime") <= now
                    : !c.param("status").equals("waiting") || (Long) w.get("waitEndTime") > now).collect(Collectors.toList()), 15));
        });
        // Collection rewards (a chest over the chapters read after a fiction's free ones).
        routes.put("/discovery/chapter/finish/list", c -> c.fiction() == null ? fail(404, "no such fiction", List.of())
                : ok(finishedChapters(c.fiction()).stream().map(ch -> c.fiction().toc(ch)).collect(Collectors.toList())));
        routes.put("/user/merged_award", this::mergedAward);
        // Reports.
        routes.put("/discovery/stat/successRate", c -> {
            int[] counts = statCounts.computeIfAbsent(c.param("event"), k -> new int[2]);
            counts["fail".equals(c.param("result")) ? 1 : 0]++;
            return ok(object("event", c.param("event"), "success", counts[0], "fail", counts[1]));
        });
        routes.put("/user/feedBack/submit", c -> {
            feedback.add(new LinkedHashMap<>(c.params));
            // the reader's problem report counts "true" as taken
            return ok("true");
        });
        for (String consent : List.of("agree", "revoke")) {
            routes.put("/collect/privacy/" + consent + "/v1", c -> {
                if (c.param("idContent").isEmpty()) {
                    return fail(400, "idContent is required", "");
                }
                consents.put(c.param("idType") + ":" + c.param("idContent"), consent.equals("agree"));
                return ok("success");
            });
        }
    }

    // ---- accounts -------------------------------------------------------------------------

    private Answer register(Call c) {
        String token = c.param("thirdPartyToken");
        int type = c.intParam("thirdPartyType", -1);
        if (token.isEmpty() || type < 0) {
            return fail(400, "thirdPartyToken and thirdPartyType are required", object());
        }
        Account account = accountsByKey.computeIfAbsent(accountKey(c, type, token),
                key -> new Account(key, String.valueOf(100001 + accountsByKey.size())));
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, account);
        return ok(object("sessionId", sessionId, "userId", account.userId, "signupTime", account.signupTime,
                "firstTopupTime", account.firstTopupTime, "firstConsumeTime", account.firstConsumeTime));
    }

    /** A guest's token is a fresh signed payload on every call, so a guest is known by its device
     * (the client_info every request carries); a third-party account by its token. */
    private static String accountKey(Call c, int type, String token) {
        return type == 0 && !c.param("client_info").isEmpty() ? "0:" + c.param("client_info") : type + ":" + token;
    }

    /** Moves the device's guest data into the signed-in account; the guest starts empty again. */
    private Answer merge(Call c) throws Unauthorized {
        Account user = c.requireAccount();
        Account guest = accountsByKey.get(accountKey(c, c.intParam("thirdPartyType", 0), c.param("thirdPartyToken")));
        if (guest != null && guest != user) {
            user.absorb(guest);
            Account fresh = new Account(guest.key, guest.userId);
            accountsByKey.put(guest.key, fresh);
            sessions.replaceAll((token, account) -> account == guest ? fresh : account);
        }
        return ok("success");
    }

    // ---- store ----------------------------------------------------------------------------

    private List<Map<String, Object>> items(Call c, List<Fiction> fictions, boolean withChapters) {
        return fictions.stream().map(f -> f.item(c.base(), withChapters)).collect(Collectors.toList());
    }

    private List<Fiction> select(Predicate<Fiction> filter) {
        return data.fictions.values().stream().filter(filter).collect(Collectors.toList());
    }

    private String categoryLabel(String categoryId) {
        return data.fictions.values().stream().flatMap(f -> f.categories().stream())
                .filter(cat -> text(cat, "id").equals(categoryId)).map(cat -> text(cat, "label")).findFirst().orElse("");
    }

    /** A page of a list or category: {fictions, label, count, more}, ten a page from pageNum 1. */
    private Answer section(Call c, List<Fiction> fictions, String label) {
        return ok(object("fictions", items(c, c.page(fictions, 10), false), "label", label, "count", fictions.size(),
                "more", Math.max(1, c.intParam("pageNum", 1)) * 10 < fictions.size()));
    }

    /** Matches title, authors, summary and categories; a word found on a first page counts for hot words. */
    private Answer search(Call c) {
        String words = c.param("keyWords").trim().toLowerCase();
        List<Fiction> found = select(f -> !words.isEmpty() && (f.title() + "\n" + f.authors() + "\n" + text(f.meta, "summary")
                + "\n" + f.categories().stream().map(cat -> text(cat, "label")).collect(Collectors.joining("\n")))
                .toLowerCase().contains(words));
        if (!found.isEmpty() && c.intParam("pageNum", 1) <= 1) {
            searchCounts.merge(words, 1, Integer::sum);
        }
        return ok(items(c, c.page(found, 30), false));
    }

    /** The data's hot words and the words searched here, most searched first; the first three are hot. */
    private Answer hotWords(Call c) {
        Map<String, Map<String, Object>> words = new LinkedHashMap<>();
        for (Map<String, Object> word : maps(data.store, "hotWords")) {
            words.put(text(word, "word").toLowerCase(), object("word", word.get("word"),
                    "contentType", word.getOrDefault("contentType", "FICTION"), "contentId", text(word, "contentId")));
        }
        searchCounts.keySet().forEach(w -> words.putIfAbsent(w, object("word", w, "contentType", "FICTION", "contentId", "")));
        List<String> order = new ArrayList<>(words.keySet());
        order.sort(Comparator.comparingInt(w -> -searchCounts.getOrDefault(w, 0)));
        for (String w : order) {
            words.get(w).put("isHot", order.indexOf(w) < 3 ? 1 : 0);
        }
        return ok(order.stream().map(words::get).collect(Collectors.toList()));
    }

    /** WAIT_FREE: fictions with wait-to-unlock that the account is not waiting for; DETAIL and
     * CHAPTER_END: other fictions sharing a category with the fiction or categoryIds. */
    private Answer pool(Call c) {
        Account account = c.account();
        if ("WAIT_FREE".equals(c.param("poolType"))) {
            return ok(items(c, select(f -> number(f.meta, "waitInMinutes") > 0 && (account == null
                    || account.waiting.values().stream().noneMatch(w -> f.id.equals(w.get("fictionId"))))), false));
        }
        Set<String> categories = new HashSet<>(c.ids("categoryIds"));
        if (c.fiction() != null) {
            c.fiction().categories().forEach(cat -> categories.add(text(cat, "id")));
        }
        List<Fiction> pool = select(f -> !f.id.equals(c.param("fictionId")) && categories.stream().anyMatch(f::hasCategory));
        return ok(items(c, pool.isEmpty() ? select(f -> !f.id.equals(c.param("fictionId"))) : pool, false));
    }

    /** Other fictions, same author first (othersLike) and same category next; count of them. */
    private List<Fiction> related(Call c, boolean authorFirst) {
        Fiction own = c.fiction();
        String author = c.param("author");
        List<Fiction> others = select(f -> !f.id.equals(c.param("fictionId")));
        others.sort(Comparator.comparingInt(f -> (authorFirst && !author.isEmpty() && f.authors().contains(author) ? 0 : 2)
                + (f.hasCategory(c.param("categoryId")) || (own != null && own.categories().stream()
                .anyMatch(cat -> f.hasCategory(text(cat, "id")))) ? 0 : 1)));
        return others.subList(0, Math.min(others.size(), Math.max(1, c.intParam("count", 3))));
    }

    /** The welfare page: one module per entry of store.json's welfare.modules. */
    private Answer welfareStore(Call c) {
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Map<String, Object> module : maps(map(data.store, "welfare"), "modules")) {
            String listId = text(module, "listId");
            List<Fiction> fictions = data.list(listId);
            modules.add(object("moduleId", "welfare-" + listId, "id", listId, "label", text(data.listInfo(listId), "label"),
                    "style", module.get("style"), "type", "FICTION", "fictions", items(c, fictions, false),
                    "freeStartTime", fictions.stream().mapToLong(f -> f.freeStartTime).filter(t -> t > 0).min().orElse(0),
                    "freeEndTime", fictions.stream().mapToLong(f -> f.freeEndTime).max().orElse(0),
                    "rightButton", object("type", "more", "text", "More"), "pageId", "welfare"));
        }
        return ok(object("totalModuleCount", modules.size(), "fictionList", modules));
    }

    /** The start-up dialog's fiction, chosen by the new-user and top-up flags. */
    private Answer stickFace(Call c) {
        Map<String, Object> face = map(data.store, "stickFace");
        List<Fiction> list = data.list(text(face, "listId"));
        int choice = (c.intParam("isNewUser", 0) + 2 * c.intParam("isTopUp", 0)) % Math.max(1, list.size());
        return list.isEmpty() ? fail(404, "no fiction to recommend", object()) : ok(recommended(c, list.get(choice), text(face, "mainTitle"), choice));
    }

    private Map<String, Object> recommended(Call c, Fiction fiction, String mainTitle, int index) {
        Map<String, Object> item = fiction.item(c.base(), false);
        item.put("url", "/store/fiction_detail?source=2&source_id=" + fiction.id);
        item.put("mainTitle", mainTitle.isEmpty() ? fiction.title() : mainTitle);
        item.put("subTitle", fiction.categories().stream().map(cat -> text(cat, "label")).collect(Collectors.joining(", ")));
        item.put("recommendedReason", "No. " + (index + 1) + " by readers, " + fiction.meta.get("reads") + " reads");
        return item;
    }

    private Map<String, Object> banners(Call c, String position) {
        return object("interval", data.store.get("bannerInterval"), "bannerItems", maps(data.store, "banners").stream()
                .filter(b -> ((List<?>) b.get("positions")).contains(position))
                .map(b -> object("id", b.get("id"), "openModel", b.get("openModel"),
                        "image", c.base() + "/image/banner-" + b.get("id") + ".png", "url", b.get("url")))
                .collect(Collectors.toList()));
    }

    private Answer tags(Call c) {
        for (Map<String, Object> tag : maps(data.store, "tags")) {
            if (text(tag, "positionType").equals(c.param("positionType"))) {
                return ok(object("style", tag.get("style"), "type", tag.get("type"), "moduleId", tag.get("moduleId"),
                        "id", tag.get("id"), "label", tag.get("label"), "fictions", data.list(text(tag, "listId")).stream()
                                .map(f -> object("id", f.id, "title", f.title(), "tagImg", c.base() + "/cover/" + f.id + ".png"))
                                .collect(Collectors.toList())));
            }
        }
        return fail(404, "no tags for this position", object());
    }

    /** Covers, banners and the launch screen: a solid image in the colour the data gives. */
    private Answer image(Call c) throws IOException {
        String name = c.path.replaceFirst("^/(cover|image)/", "").replace(".png", "");
        String color = null;
        int width = 240;
        int height = 320;
        if (c.path.startsWith("/cover/") && data.fictions.containsKey(name)) {
            color = text(data.fictions.get(name).meta, "coverColor");
        }
        for (Map<String, Object> banner : maps(data.store, "banners")) {
            if (name.equals("banner-" + banner.get("id"))) {
                color = text(banner, "color");
                width = 690;
                height = 280;
            }
        }
        Map<String, Object> screen = map(data.store, "launchScreen");
        if (screen != null && name.equals("launch-" + screen.get("id"))) {
            color = text(screen, "color");
            width = 720;
            height = 1280;
        }
        if (color == null) {
            return envelope(404, 404, "no such image", null);
        }
        if (!images.containsKey(c.path)) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.decode(color.isEmpty() ? "#808080" : color));
            graphics.fillRect(0, 0, width, height);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            images.put(c.path, out.toByteArray());
        }
        return new Answer(200, "image/png", images.get(c.path));
    }

    // ---- store and terms pages ----------------------------------------------------------

    private static String escape(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** An onclick that opens a store route through Dk.open. */
    private static String go(String route) {
        return " onclick=\"go('" + escape(route.replace("\\", "\\\\").replace("'", "\\'")) + "','')\"";
    }

    /** The H5 store page of a tab: its modules rendered here, actions through window.Dk. */
    private String storePage(Call c, Map<String, Object> tab) {
        StringBuilder body = new StringBuilder("<div id='last'></div>");
        int moduleIndex = 0;
        for (Map<String, Object> module : maps(tab, "modules")) {
            moduleIndex++;
            String type = text(module, "type");
            String label;
            String more = "";
            List<Fiction> fictions;
            if (type.equals("banner")) {
                for (Object banner : (List<?>) banners(c, "STORE").get("bannerItems")) {
                    body.append("<img class='banner' src='").append(escape(((Map<?, ?>) banner).get("image"))).append("'")
                            .append(go(String.valueOf(((Map<?, ?>) banner).get("url")))).append(">");
                }
                continue;
            } else if (type.equals("coins")) {
                body.append("<button class='coins'").append(go("/coins_store")).append(">Get coins</button>");
                continue;
            } else if (type.equals("genres")) {
                body.append("<h2>Genres</h2>");
                data.fictions.values().stream().flatMap(f -> f.categories().stream()).map(cat -> text(cat, "id")).distinct()
                        .forEach(id -> body.append("<button").append(go("/store/fiction_genre?genre_id=" + id + "&genre_name="
                                + categoryLabel(id))).append(">").append(escape(categoryLabel(id))).append("</button>"));
                continue;
            } else if (type.equals("book")) {
                fictions = data.fictions.containsKey(text(module, "fictionId")) ? List.of(data.fictions.get(text(module, "fictionId"))) : List.of();
                label = fictions.isEmpty() ? "Not found" : fictions.get(0).title();
            } else if (type.equals("category")) {
                fictions = select(f -> f.hasCategory(text(module, "categoryId")));
                label = categoryLabel(text(module, "categoryId"));
                more = "/store/fiction_genre?genre_id=" + text(module, "categoryId") + "&genre_name=" + label;
            } else {
                fictions = data.list(text(module, "listId"));
                label = text(data.listInfo(text(module, "listId")), "label");
                more = "/store/fiction_topic?topic_id=" + text(module, "listId") + "&module_name=" + label
                        + "&module_type=list&module_position=" + moduleIndex;
            }
            body.append("<h2>").append(escape(label)).append("</h2>");
            if (!more.isEmpty()) {
                body.append("<a class='more'").append(go(more)).append(">More</a>");
            }
            for (Fiction fiction : fictions) {
                String open = go("/store/fiction_detail?source=2&source_id=" + fiction.id + "&list_id=" + text(module, "listId")
                        + "&module_id=" + moduleIndex + "&book_module=" + label + "&book_module_type=" + type
                        + "&book_position=" + (fictions.indexOf(fiction) + 1));
                body.append("<div class='book'><img src='").append(c.base()).append("/cover/").append(fiction.id).append(".png'")
                        .append(open).append("><div><b").append(open).append(">").append(escape(fiction.title())).append("</b><p>")
                        .append(escape(fiction.authors())).append(" · ").append(fiction.chapters.size()).append(" chapters</p><p>")
                        .append(escape(text(fiction.meta, "summary"))).append("</p><button id='add-").append(fiction.id)
                        .append("' onclick=\"add('").append(fiction.id).append("')\">Add to library</button></div></div>");
            }
        }
        Map<String, Object> all = new LinkedHashMap<>();
        data.fictions.values().forEach(f -> all.put(f.id, f.item(c.base(), false)));
        String script = "var F=" + Json.write(all) + ";var CONTENT_ID=" + Json.write(c.param("contentId")) + ";"
                + "function add(id){try{if(Dk.addBookToLibrary(JSON.stringify(F[id])))mark(id,'1');}catch(e){}}"
                + "function mark(id,v){var b=document.getElementById('add-'+id);if(b){b.disabled=v=='1';"
                + "b.textContent=v=='1'?'In library':'Add to library';}}"
                + "function refresh(){try{var ids=Object.keys(F);var r=Dk.isBookInLibrary(JSON.stringify({bookId:ids.join(',')}));"
                + "r.split(',').forEach(function(v,i){mark(ids[i],v);});var last=Dk.getLastReadFictionId();"
                + "if(F[last])document.getElementById('last').textContent='Continue: '+F[last].title;}catch(e){}}"
                + "function wakeUp(){refresh();}function wakeUpBookSlider(){}function disappear(){}"
                + "window.onload=function(){try{Dk.pageLoading(false);Dk.logStatEvent(JSON.stringify({event_name:"
                + "'store_page_exposure',event_params:{content_id:CONTENT_ID}}));}catch(e){}refresh();};";
        return page(text(tab, "tabTitle"), body.toString(), script);
    }

    private static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + escape(title) + "</title><style>body{font-family:sans-serif;margin:12px;color:#222}"
                + ".banner{width:100%;border-radius:8px}.book{display:flex;gap:10px;margin:10px 0}.book img{width:72px;height:96px}"
                + ".book p{margin:2px 0;font-size:13px;color:#555}.more{float:right;color:#2962ff}</style></head><body>"
                + body + "<script>function go(u,t){try{Dk.open(JSON.stringify({url:u,title:t}));}catch(e){location.href=u;}}"
                + script + "</script></body></html>";
    }

    /** terms/<name>_<language>.txt when present, else terms/<name>.txt; the first line is the title. */
    private String termsPage(String name, String lang) throws IOException {
        Path file = data.folder.resolve("terms").resolve(name + ".txt");
        for (String tag : List.of(lang.split("-")[0], lang)) {
            Path localized = data.folder.resolve("terms").resolve(name + "_" + tag + ".txt");
            file = !tag.isEmpty() && Files.exists(localized) ? localized : file;
        }
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8).stream().map(String::trim)
                .filter(s -> !s.isEmpty()).collect(Collectors.toList());
        StringBuilder body = new StringBuilder("<h1>").append(escape(lines.get(0))).append("</h1>");
        lines.subList(1, lines.size()).forEach(line -> body.append("<p>").append(escape(line)).append("</p>"));
        return page(lines.get(0), body.toString(), "try{Dk.pageLoading(false);}catch(e){}");
    }

    // ---- chapters -------------------------------------------------------------------------

    /** Free, limited-free, bought, or unlocked by waiting or by an ad. */
    private static boolean canRead(Account account, Fiction fiction, Chapter chapter) {
        return chapter.price == 0 || fiction.isLimitedFree(System.currentTimeMillis())
                || (account != null && account.owns(fiction.id, chapter.id));
    }

    private static String sha1(String text) throws Exception {
        return sha1(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** The chapter text in the format the app decodes (StoreService.buildRecommendParagraph): a
     * JSONP call whose single-quoted argument is the Base64 of {"t": title, "p": [paragraphs]}. */
    private static byte[] chapterFile(Chapter chapter) {
        String json = Json.write(object("t", chapter.title, "p", chapter.paragraphs));
        return ("chapterCallback('" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)) + "')")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** {chapterId, link, jsonpExloc, sha1, size} of one chapter, the link empty when it is locked. */
    private Map<String, Object> link(Call c, Fiction fiction, Chapter chapter) throws Exception {
        if (!canRead(c.account(), fiction, chapter)) {
            return object("chapterId", chapter.id, "link", "", "jsonpExloc", "", "sha1", "", "size", 0);
        }
        String link = c.base() + "/drm/v0/fiction/text/" + fiction.id + "/" + chapter.id + "?sig=" + sha1(linkSecret + fiction.id + "/" + chapter.id);
        byte[] file = chapterFile(chapter);
        return object("chapterId", chapter.id, "link", link, "jsonpExloc", link, "sha1", sha1(file), "size", file.length);
    }

    private Answer chapterLink(Call c) throws Exception {
        if (c.chapter() == null) {
            return fail(404, "no such chapter", object("jsonpExloc", ""));
        }
        Map<String, Object> link = link(c, c.fiction(), c.chapter());
        return text(link, "link").isEmpty() ? fail(403, "chapter is locked", link) : ok(link);
    }

    /**
     * Links of several chapters keyed by chapter id, a locked one without a link (the app's batch
     * download takes the linked ones and marks the others "no link"); 403 when all are locked.
     */
    private Answer chapterLinks(Call c) throws Exception {
        if (c.fiction() == null) {
            return fail(404, "no such fiction", object());
        }
        Map<String, Object> links = new LinkedHashMap<>();
        for (String id : c.ids("chapterIds")) {
            if (c.fiction().chapter(id) != null) {
                links.put(id, link(c, c.fiction(), c.fiction().chapter(id)));
            }
        }
        // only locked chapters asked for: refused as the single link is (the reader's "unlock it first")
        if (!links.isEmpty() && links.values().stream().allMatch(l -> text((Map<String, Object>) l, "link").isEmpty())) {
            return fail(403, "chapter is locked", links);
        }
        return ok(links);
    }

    private Answer chapterText(Call c) throws Exception {
        String[] parts = c.path.substring("/drm/v0/fiction/text/".length()).split("/");
        Fiction fiction = parts.length == 2 ? data.fictions.get(parts[0]) : null;
        Chapter chapter = fiction == null ? null : fiction.chapter(parts[1]);
        if (chapter == null || !sha1(linkSecret + fiction.id + "/" + chapter.id).equals(c.param("sig"))) {
            return envelope(403, 403, "invalid chapter link", null);
        }
        return new Answer(200, "application/javascript;charset=UTF-8", chapterFile(chapter));
    }

    /** One chapter's table entry, by chapterId or by index, with what the account may do with it. */
    private Answer chapterInfo(Call c) {
        Fiction fiction = c.fiction();
        int index = c.intParam("index", -1);
        Chapter chapter = fiction != null && index >= 0 && index < fiction.chapters.size() ? fiction.chapters.get(index) : c.chapter();
        if (chapter == null) {
            return fail(404, "no such chapter", object());
        }
        Account account = c.account();
        Map<String, Object> info = fiction.toc(chapter);
        info.put("purchased", account != null && account.owns(fiction.id, chapter.id));
        info.put("readable", canRead(account, fiction, chapter));
        info.put("balance", account == null ? 0 : account.coins);
        info.put("bonus", account == null ? 0 : account.bonus);
        return ok(info);
    }

    // ---- coins, purchases and rewards ---------------------------------------------------

    private long firstChargeEnd(Account account) {
        return account.signupTime + (long) (number(map(data.pay, "firstCharge"), "windowHours") * 3_600_000L);
    }

    private boolean firstChargeOpen(Account account) {
        return account.firstTopupTime == 0 && System.currentTimeMillis() < firstChargeEnd(account);
    }

    /** SKUs for a position (1 = the locked-chapter sheet: its top three) and a testing group. */
    private Answer rechargeList(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        boolean lockPage = c.intParam("position", 0) == 1;
        List<String> previous = c.ids("prevRechargeList");
        List<Map<String, Object>> skus = maps(data.pay, "skus").stream()
                .filter(s -> !lockPage || Boolean.TRUE.equals(s.get("lockPage")))
                .filter(s -> s.get("groups") == null || ((List<?>) s.get("groups")).stream().anyMatch(g -> String.valueOf(g).equals(c.param("userGroup"))))
                .limit(lockPage ? 3 : Long.MAX_VALUE).collect(Collectors.toList());
        // The SKU bought last becomes the default; without one, the data's default.
        String lastBought = skus.stream().map(s -> text(s, "platformProductId")).filter(previous::contains)
                .max(Comparator.comparingInt(previous::indexOf)).orElse(null);
        return ok(skus.stream().map(sku -> object("platformProductId", sku.get("platformProductId"), "id", sku.get("id"),
                "fee", sku.get("fee"), "currency", sku.get("currency"), "coin", sku.get("coin"), "reward", sku.get("reward"),
                "code", sku.get("platformProductId"), "icon", "", "paymentType", c.param("paymentType"),
                "rechargeDefault", lastBought == null ? Boolean.TRUE.equals(sku.get("default")) : lastBought.equals(sku.get("platformProductId")),
                "firstChargeAward", firstChargeOpen(account) ? sku.get("firstChargeAward") : 0)).collect(Collectors.toList()));
    }

    /** Verifies a Play purchase and credits its SKU once per purchase token (a repeat is answered
     * as verified, without a second credit): {result, msg, data: order id, errorCode}. */
    private Answer verify(Call c) throws Exception {
        Account account = c.requireAccount();
        String token = c.param("purchaseToken");
        Map<String, Object> sku = maps(data.pay, "skus").stream().filter(s -> text(s, "id").equals(c.param("productId"))
                || text(s, "platformProductId").equals(c.param("platformProductId"))).findFirst().orElse(null);
        int errorCode = token.isEmpty() ? 2 : sku == null ? 3 : 0;
        if (errorCode == 0 && account.purchaseTokens.add(token)) {
            boolean firstCharge = "1".equals(c.param("chargeStatus")) && firstChargeOpen(account);
            int coins = (int) (number(sku, "coin") + (firstCharge ? number(sku, "firstChargeAward") : 0));
            long now = System.currentTimeMillis();
            account.coins += coins;
            account.records.add(object("coin", coins, "coinLeft", account.coins, "createTime", now, "recodeType", "CHARGE"));
            if (number(sku, "reward") > 0) {
                account.addBonus((int) number(sku, "reward"), "CHARGE");
            }
            account.firstTopupTime = account.firstTopupTime == 0 ? now : account.firstTopupTime;
        }
        Map<String, Object> answer = object("result", errorCode == 0 ? 200 : 400,
                "msg", errorCode == 2 ? "purchaseToken is empty" : errorCode == 3 ? "unknown product" : "",
                "data", errorCode == 0 ? "order-" + sha1(token).substring(0, 12) : "", "errorCode", errorCode);
        return new Answer(200, JSON, Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> newest = new ArrayList<>(records);
        Collections.reverse(newest);
        return newest;
    }

    private static Map<String, Object> unlockResult(Account account, Call c, List<String> chapterIds, int cost, int errorCode) {
        return object("fictionId", c.param("fictionId"), "chapterIds", chapterIds, "cost", cost, "balance", account.coins,
                "bonus", account.bonus, "errorCode", errorCode);
    }

    /** Buys chapters, the bonus spent before coins: 1008 = all of them already readable, 1006 = too few coins. */
    private Answer unlockChapters(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        Fiction fiction = c.fiction();
        List<Chapter> wanted = new ArrayList<>();
        for (String id : c.ids("chapterIds")) {
            Chapter chapter = fiction == null ? null : fiction.chapter(id);
            if (chapter == null) {
                return fail(404, "no such chapter: " + id, unlockResult(account, c, List.of(), 0, 404));
            }
            if (!canRead(account, fiction, chapter)) {
                wanted.add(chapter);
            }
        }
        int cost = wanted.stream().mapToInt(ch -> ch.price).sum();
        if (wanted.isEmpty() || cost > account.coins + account.bonus) {
            int code = wanted.isEmpty() ? 1008 : 1006;
            return fail(code, code == 1008 ? "already unlocked" : "not enough coins", unlockResult(account, c, List.of(), cost, code));
        }
        int fromBonus = Math.min(cost, account.bonus);
        long now = System.currentTimeMillis();
        if (fromBonus > 0) {
            account.bonus -= fromBonus;
            account.bonusRecords.add(object("coin", fromBonus, "recordTime", now, "recordType", "CONSUME"));
        }
        if (cost > fromBonus) {
            account.coins -= cost - fromBonus;
            account.records.add(object("coin", cost - fromBonus, "coinLeft", account.coins, "createTime", now, "recodeType", "CONSUME"));
        }
        wanted.forEach(ch -> account.own(fiction.id, ch.id));
        account.firstConsumeTime = account.firstConsumeTime == 0 ? now : account.firstConsumeTime;
        return ok(unlockResult(account, c, wanted.stream().map(ch -> ch.id).collect(Collectors.toList()), cost, 0));
    }

    /** Unlocks one chapter after a rewarded ad, for fictions that allow it (adUnlock = 1). */
    private Answer adUnlock(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        Chapter chapter = c.chapter();
        int code = chapter == null ? 404 : number(c.fiction().meta, "adUnlock") != 1 ? 4201
                : canRead(account, c.fiction(), chapter) ? 1008 : 0;
        if (code != 0) {
            return fail(code, code == 404 ? "no such chapter" : code == 4201 ? "no ad unlock for this fiction" : "already unlocked",
                    unlockResult(account, c, List.of(), 0, code));
        }
        account.own(c.fiction().id, chapter.id);
        return ok(unlockResult(account, c, List.of(chapter.id), 0, 0));
    }

    private Map<String, Object> purchased(Account account, String fictionId) {
        Fiction fiction = data.fictions.get(fictionId);
        return object("fictionId", fictionId, "title", fiction == null ? "" : fiction.title(),
                "chapterIds", new ArrayList<>(account.bought.getOrDefault(fictionId, Set.of())),
                "updateTime", account.boughtAt.getOrDefault(fictionId, 0L));
    }

    /** Days signed in within the current cycle (as long as rewardCoinList), seen on the given day. */
    private static int cycleDays(Account account, LocalDate day, int cycle) {
        boolean today = account.signIns.contains(day.toString());
        int streak = 0;
        for (LocalDate d = today ? day : day.minusDays(1); account.signIns.contains(d.toString()); d = d.minusDays(1)) {
            streak++;
        }
        return today ? (streak - 1) % cycle + 1 : streak % cycle;
    }

    /** GET: {lastSignInDate, alreadySignInDays, rewardCoinList, totalSignInDays} on signInDate.
     * POST: signs in on signInDate; data is the coins awarded (4001 when already signed in). */
    private Answer signIn(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        LocalDate day = c.param("signInDate").isEmpty() ? LocalDate.now() : LocalDate.parse(c.param("signInDate"));
        List<?> rewards = (List<?>) map(data.pay, "signIn").get("rewardCoinList");
        if (c.exchange.getRequestMethod().equals("POST")) {
            if (!account.signIns.add(day.toString())) {
                return fail(4001, "already signed in on " + day, 0);
            }
            int reward = ((Number) rewards.get(cycleDays(account, day, rewards.size()) - 1)).intValue();
            account.addBonus(reward, "SIGN_IN");
            return ok(reward);
        }
        Map<String, Object> status = object("alreadySignInDays", cycleDays(account, day, rewards.size()),
                "rewardCoinList", rewards, "totalSignInDays", rewards.size());
        // Without any sign-in the field is left out, so the app keeps its own default.
        if (account.signIns.floor(day.toString()) != null) {
            status.put("lastSignInDate", account.signIns.floor(day.toString()));
        }
        return ok(status);
    }

    /** The task list with the account's progress of today. */
    private Map<String, Object> taskConfig(Account account) {
        String today = LocalDate.now().toString();
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> task : maps(data.pay, "tasks")) {
            Map<String, Object> item = new LinkedHashMap<>(task);
            item.put("finishedTaskCount", account == null ? 0 : account.tasks.getOrDefault(today + "|" + text(task, "taskId"), 0));
            tasks.add(item);
        }
        return object("lastTaskDate", today, "taskList", tasks);
    }

    /** start: checks the task can still be done on taskDate. finish: counts it, pays its reward
     * into the bonus (data = the reward), refusing a uuid used before. */
    private Answer task(Call c, boolean finish) throws Unauthorized {
        Account account = c.requireAccount();
        Map<String, Object> task = maps(data.pay, "tasks").stream().filter(t -> text(t, "taskId").equals(c.param("taskId")))
                .findFirst().orElse(null);
        String key = (c.param("taskDate").isEmpty() ? LocalDate.now().toString() : c.param("taskDate")) + "|" + c.param("taskId");
        if (task == null || account.tasks.getOrDefault(key, 0) >= number(task, "totalTaskCount")) {
            return fail(task == null ? 4301 : 4302, task == null ? "no such task" : "task already done on that day", 0);
        }
        if (!finish) {
            return ok(0);
        }
        if (!c.param("uuid").isEmpty() && !account.taskTokens.add(c.param("uuid"))) {
            return fail(4303, "task token already used", 0);
        }
        account.tasks.merge(key, 1, Integer::sum);
        int reward = (int) number(task, "rewardCoin");
        account.addBonus(reward, "READING".equals(task.get("taskType")) ? "READING" : "WATCH_VIDEO");
        return ok(reward);
    }

    // ---- collection rewards ---------------------------------------------------------------

    /** The chapter a chest starts after: the last free one, when enough chapters follow it. */
    private List<Chapter> finishedChapters(Fiction fiction) {
        int size = (int) number(map(data.pay, "collectionReward"), "awardChapterSize");
        int last = fiction.freeChapterCount - 1;
        return last >= 0 && fiction.chapters.size() - 1 - last >= size ? List.of(fiction.chapters.get(last)) : List.of();
    }

    /**
     * GET: the chest after a finished chapter, {currentLevel (levels redeemed), awardConfig
     * {awardChapterSize, awardLevelInfos [{levelNo, bonus}]}}. POST: redeems level currentLevel,
     * one after another; data = the level's bonus, paid into the account's bonus.
     */
    private Answer mergedAward(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        Fiction fiction = c.fiction();
        Chapter chapter = c.chapter();
        if (chapter == null || !finishedChapters(fiction).contains(chapter)) {
            return fail(4401, "no reward after this chapter", null);
        }
        Map<String, Object> config = map(data.pay, "collectionReward");
        List<Map<String, Object>> levels = maps(config, "levels");
        String key = fiction.id + "|" + chapter.id;
        int current = account.mergedAwards.getOrDefault(key, 0);
        if (c.exchange.getRequestMethod().equals("POST")) {
            int level = c.intParam("currentLevel", 0);
            if (level != current + 1 || level > levels.size()) {
                return fail(4402, level <= current ? "level already redeemed" : "level not reachable", -1);
            }
            // the level's chapters must be readable: the chest fills as they are read
            int readable = (int) fiction.chapters.stream().skip(chapter.seq + 1).limit(level)
                    .filter(ch -> canRead(account, fiction, ch)).count();
            if (readable < level) {
                return fail(4403, "chapters of the level not unlocked", -1);
            }
            int bonus = (int) number(levels.get(level - 1), "bonus");
            account.mergedAwards.put(key, level);
            account.addBonus(bonus, "COLLECTION");
            return ok(bonus);
        }
        return ok(object("currentLevel", current, "maxReadLevel", 0, "freeChapterCount", 0, "awardConfig",
                object("awardChapterSize", config.get("awardChapterSize"), "awardLevelInfos", levels)));
    }

    // ---- wait-to-unlock -------------------------------------------------------------------

    private Map<String, Object> waitState(Account account) {
        int max = (int) number(map(data.pay, "waitFree"), "maxCount");
        return object("remainCount", Math.max(0, max - account.waiting.size()), "maxCount", max);
    }

    /** Starts waiting for one locked chapter: takes a slot for the fiction's waitInMinutes. */
    private Answer waitAdd(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        Fiction fiction = c.fiction();
        Chapter chapter = c.chapter();
        String refusal = chapter == null ? "no such chapter"
                : number(fiction.meta, "waitInMinutes") <= 0 ? "no wait-to-unlock for this fiction"
                : canRead(account, fiction, chapter) ? "chapter is not locked"
                : account.waiting.values().stream().anyMatch(w -> fiction.id.equals(w.get("fictionId"))) ? "already waiting for this fiction"
                : (Integer) waitState(account).get("remainCount") <= 0 ? "no wait-to-unlock slot left" : null;
        if (refusal != null) {
            return fail(4100, refusal, object());
        }
        long now = System.currentTimeMillis();
        Map<String, Object> info = object("waitFreeId", "wf" + (++waitSerial), "fictionId", fiction.id, "title", fiction.title(),
                "chapterTitle", chapter.title, "chapterId", chapter.id, "cover", c.base() + "/cover/" + fiction.id + ".png",
                "waitStartTime", now, "waitEndTime", now + (long) (number(fiction.meta, "waitInMinutes") * 60_000L));
        account.waiting.put(text(info, "waitFreeId"), info);
        return ok(info);
    }

    /** Unlocks the chapter of an entry whose wait has ended; its slot is free again. */
    private Answer waitUnlock(Call c) throws Unauthorized {
        Account account = c.requireAccount();
        Map<String, Object> info = account.waiting.get(c.param("waitFreeId"));
        if (info == null || (Long) info.get("waitEndTime") > System.currentTimeMillis()) {
            return fail(info == null ? 4104 : 4105, info == null ? "no such wait-to-unlock entry" : "still waiting",
                    info == null ? object() : info);
        }
        account.own(text(info, "fictionId"), text(info, "chapterId"));
        account.waiting.remove(c.param("waitFreeId"));
        return ok(info);
    }
}
