// Stand-in for the game's REST server: a loopback HTTP server with in-memory accounts, serving every
// endpoint of the com.evlaza.model.* API interfaces.
package com.evlaza.stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Game server: accounts per device id, joy/cash balances in cents, rewards, uploads. Errors are {"code","message"}. */
public class GameServer {
    public static final int CODE_BAD_REQUEST = 23400;
    public static final int CODE_UNAUTHORIZED = 23401;
    public static final int CODE_NOT_ENOUGH_JOY = 23402;
    public static final int CODE_FORBIDDEN = 23403;
    public static final int CODE_NOT_FOUND = 23404;
    public static final int CODE_ALREADY_CLAIMED = 23509;
    /** Offline (screen) rewards an account can collect, each worth SCREEN_REWARD cents. */
    public static final int SCREEN_REWARD_LIMIT = 3;
    public static final int SCREEN_REWARD = 30;
    public static final int SLOT_COST = 10;
    private static final int[] SLOT_WINS = {0, 0, 5, 10, 20, 50};

    private final Gson mGson = new Gson();
    private final Random mRandom;
    private final Map<String, Account> mByDevice = new HashMap<>();
    private final Map<String, Account> mByToken = new HashMap<>();
    private final Map<String, List<String>> mUploads = new HashMap<>();
    private final Map<String, String[]> mVersions = new HashMap<>();
    private double mCashBagChance = 0.5;
    private long mNextUid = 10001;
    private int mNextBagId = 1;
    private HttpServer mServer;

    private static final class Account {
        long uid;
        String token;
        String macKey;
        int logins;
        long cash;
        long joy;
        boolean envelopeClaimed;
        int screenRewards;
        final Map<Integer, Integer> bags = new HashMap<>();
    }

    private static final class ApiError extends RuntimeException {
        final int mStatus;
        final int mCode;

        ApiError(int status, int code, String message) {
            super(message);
            mStatus = status;
            mCode = code;
        }
    }

    public GameServer() {
        this(new Random().nextLong());
    }

    public GameServer(long seed) {
        mRandom = new Random(seed);
        mVersions.put("android", new String[]{"1.2.1", "1.0.0"});
    }

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public GameServer start(int port) {
        try {
            mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** Base URL for ApiEndpoint, e.g. http://127.0.0.1:1234/ */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Versions below minSupported must update; versions above latest are unreleased ("fake"). */
    public synchronized void setLatestVersion(String platform, String latest, String minSupported) {
        mVersions.put(platform, new String[]{latest, minSupported});
    }

    /** Chance that a received lucky bag is a cash bag rather than joy. */
    public synchronized void setCashBagChance(double chance) {
        mCashBagChance = chance;
    }

    /** Recorded uploads of a kind: "active" (uids), "push_token", "branch_data", "plugin_game_record". */
    public synchronized List<String> uploads(String kind) {
        return new ArrayList<>(mUploads.getOrDefault(kind, new ArrayList<>()));
    }

    public synchronized long cash(long uid) {
        return byUid(uid).cash;
    }

    public synchronized long joy(long uid) {
        return byUid(uid).joy;
    }

    private Account byUid(long uid) {
        for (Account account : mByToken.values()) {
            if (account.uid == uid) {
                return account;
            }
        }
        throw new IllegalArgumentException("No account " + uid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> params = params(exchange);
            synchronized (this) {
                body = route(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), params,
                        exchange.getRequestHeaders().getFirst("X-Token"));
            }
        } catch (ApiError e) {
            status = e.mStatus;
            body = json("code", e.mCode, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = json("code", 500, "message", String.valueOf(e));
        }
        byte[] bytes = mGson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String request, Map<String, String> params, String token) {
        switch (request) {
            case "POST /api/auth/device_token":
                return login(required(params, "device_id"));
            case "GET /api/common/latest_version":
                return latestVersion(required(params, "platform"), required(params, "version"));
            default:
                break;
        }
        Account account = token == null ? null : mByToken.get(token);
        if (account == null) {
            throw new ApiError(401, CODE_UNAUTHORIZED, "not signed in");
        }
        switch (request) {
            case "GET /api/user/info":
                if (number(params, "uid") != account.uid) {
                    throw new ApiError(403, CODE_FORBIDDEN, "not your account");
                }
                return self(account);
            case "GET /api/cash/balance":
                return json("balance", account.cash);
            case "GET /api/joy/balance":
                return json("balance", account.joy);
            case "POST /api/joy/lucky_bag/receive":
                return receiveLuckyBag(account);
            case "POST /api/joy/lucky_bag/open":
                return openLuckyBag(account, (int) number(params, "id"));
            case "POST /api/plugin_game/newcomer_red_envelope":
                return newcomerRedEnvelope(account, (int) number(params, "level"));
            case "POST /api/ad/screen_reward": {
                int amount = account.screenRewards < SCREEN_REWARD_LIMIT ? SCREEN_REWARD : 0;
                account.screenRewards++;
                account.cash += amount;
                return json("reward_amount", amount);
            }
            case "POST /api/slot/spin": {
                if (account.joy < SLOT_COST) {
                    throw new ApiError(400, CODE_NOT_ENOUGH_JOY, "not enough joy");
                }
                int win = SLOT_WINS[mRandom.nextInt(SLOT_WINS.length)];
                account.joy += win - SLOT_COST;
                return reward(account, win);
            }
            case "POST /api/common/active":
                return record("active", String.valueOf(account.uid));
            case "POST /api/common/push_token":
                return record("push_token", required(params, "token"));
            case "POST /api/common/branch_data":
                return record("branch_data", required(params, "raw_data"));
            case "POST /api/ad/reward":
                return record("ad_reward", required(params, "placement"));
            case "POST /api/plugin_game/record":
                return record("plugin_game_record", required(params, "data"));
            default:
                throw new ApiError(404, CODE_NOT_FOUND, "no such endpoint: " + request);
        }
    }

    private Object login(String deviceId) {
        Account account = mByDevice.get(deviceId);
        if (account == null) {
            account = new Account();
            account.uid = mNextUid++;
            account.macKey = UUID.randomUUID().toString().replace("-", "");
            mByDevice.put(deviceId, account);
        } else {
            mByToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.logins++;
        mByToken.put(account.token, account);
        return self(account);
    }

    /** is_new holds during the account's first session only. */
    private Object self(Account account) {
        return json("uid", account.uid, "token", account.token, "mac_key", account.macKey,
                "is_new", account.logins == 1, "is_guest", true);
    }

    private Object latestVersion(String platform, String version) {
        String[] versions = mVersions.get(platform);
        if (versions == null) {
            throw new ApiError(400, CODE_BAD_REQUEST, "unknown platform " + platform);
        }
        boolean needUpgrade = compareVersions(version, versions[0]) < 0;
        return json("need_upgrade", needUpgrade,
                "force_update", needUpgrade ? compareVersions(version, versions[1]) < 0 : null,
                "fake", compareVersions(version, versions[0]) > 0, "latest_version", versions[0]);
    }

    private Object receiveLuckyBag(Account account) {
        if (mRandom.nextDouble() < mCashBagChance) {
            int id = mNextBagId++;
            account.bags.put(id, 10 + mRandom.nextInt(41));
            return luckyBag(account, "cash", id, 0);
        }
        int amount = 10 + mRandom.nextInt(91);
        account.joy += amount;
        return luckyBag(account, "joy", 0, amount);
    }

    private Object openLuckyBag(Account account, int id) {
        Integer amount = account.bags.remove(id);
        if (amount == null) {
            throw new ApiError(404, CODE_NOT_FOUND, "no unopened bag " + id);
        }
        account.cash += amount;
        return luckyBag(account, "cash", id, amount);
    }

    /** Once per account; the amount (cents) grows with the level reached. */
    private Object newcomerRedEnvelope(Account account, int level) {
        if (account.envelopeClaimed) {
            throw new ApiError(400, CODE_ALREADY_CLAIMED, "already claimed");
        }
        account.envelopeClaimed = true;
        int amount = Math.min(100, 20 + 10 * Math.max(0, level));
        account.cash += amount;
        return reward(account, amount);
    }

    private Object luckyBag(Account account, String type, int id, int amount) {
        return json("reward_type", type, "id", id, "reward_amount", amount,
                "joy_balance", account.joy, "cash_balance", account.cash);
    }

    private Object reward(Account account, int amount) {
        return json("reward_amount", amount, "joy_balance", account.joy, "cash_balance", account.cash);
    }

    private Object record(String kind, String value) {
        mUploads.computeIfAbsent(kind, k -> new ArrayList<>()).add(value);
        return json("success", true);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? part(x[i]) : 0, i < y.length ? part(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiError(400, CODE_BAD_REQUEST, "bad version " + text);
        }
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new ApiError(400, CODE_BAD_REQUEST, "missing " + name);
        }
        return value;
    }

    private static long number(Map<String, String> params, String name) {
        try {
            return Long.parseLong(required(params, name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, CODE_BAD_REQUEST, "bad " + name);
        }
    }

    private static Map<String, Object> json(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Query string and form body fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
