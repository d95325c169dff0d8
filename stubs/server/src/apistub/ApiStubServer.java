/*
 * Stand-in for the app's API server, written from the app's calls (domain/RestAdapter.kt, interface Api, and
 * shared/notes/api.md). A small in-memory server on 127.0.0.1 using the JDK's HttpServer; its state is seeded from
 * stubs/server/seed.json (system property apistub.seed overrides the path). Paths are relative to baseUrl().
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import apistub.Store.Booking;
import apistub.Store.Company;
import apistub.Store.Crew;
import apistub.Store.Job;
import apistub.Store.Review;
import apistub.Store.ShiftNote;
import apistub.Store.Stamp;
import apistub.Store.User;

/**
 * Answers the app's HTTP calls from an in-memory Store on 127.0.0.1. Each exchange is logged to
 * requests. Then, under the store's lock, dispatch runs the first route whose path pattern ({}
 * segments become params) and method match, after checking the Bearer token and the manager flag
 * on paths outside noauth/. Handlers throw Fail for a status with a {"reason"} body, and other
 * runtime exceptions give 500 ER_INTERNAL. A String result is sent as text/plain, a byte array as
 * image/jpeg, and anything else as JSON.
 */
public final class ApiStubServer {

    /** An error answer: the HTTP status and the body {"reason": reason}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String reason;

        Fail(int status, String reason) {
            super(reason, null, false, false);
            this.status = status;
            this.reason = reason;
        }
    }

    private static final class Call {
        User user;
        String[] params;
        JsonObject body;
        Map<String, String> query;
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean manager;
        final Handler handler;

        Route(String method, String path, boolean manager, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.manager = manager;
            this.handler = handler;
        }
    }

    private static final List<String> CLOCK_TYPES = Arrays.asList("SHIFT_START", "LUNCH_START", "LUNCH_END", "SHIFT_END");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    private ApiStubServer(Store store, int port) throws IOException {
        this.store = store;
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(Store.load(Paths.get(System.getProperty("apistub.seed", "stubs/server/seed.json"))), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public String lastVerificationCode() {
        synchronized (store) {
            return store.lastVerificationCode;
        }
    }

    /** The clock code a terminal of the company gets now (GET company/getTerminalCode). */
    public int terminalCode(int companyId) {
        synchronized (store) {
            return store.rotateCode(store.company(companyId)).code;
        }
    }

    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(method + " " + path);
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            int status = 200;
            String type = "application/json";
            Object result;
            try {
                synchronized (store) {
                    result = dispatch(method, path.substring(1), ex.getRequestURI().getRawQuery(), in,
                            ex.getRequestHeaders().getFirst("Authorization"));
                }
            } catch (Fail f) {
                status = f.status;
                result = reason(f.reason);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                result = reason("ER_INTERNAL");
            }
            byte[] out;
            if (result instanceof String) {
                type = "text/plain";
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                type = "image/jpeg";
                out = (byte[]) result;
            } else {
                out = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static JsonObject reason(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("reason", reason);
        return o;
    }

    private Object dispatch(String method, String path, String rawQuery, byte[] in, String auth) {
        String[] parts = path.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            String[] params = match(r.parts, parts);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            Call c = new Call();
            c.params = params;
            if (!path.startsWith("noauth/")) {
                c.user = auth != null && auth.startsWith("Bearer ") ? store.tokens.get(auth.substring(7)) : null;
                if (c.user == null) throw new Fail(401, "ER_UNAUTHORIZED");
                if (r.manager && !c.user.isManager()) throw new Fail(403, "ER_FORBIDDEN");
            }
            try {
                String text = new String(in, StandardCharsets.UTF_8).trim();
                c.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                c.query = new HashMap<>();
                if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                    String[] p = kv.split("=", 2);
                    c.query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
                return r.handler.handle(c);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException
                     | NullPointerException | ClassCastException e) {
                // a body that is not JSON, or lacks a field or has one of the wrong type
                throw new Fail(400, "ER_BODY");
            }
        }
        throw pathKnown ? new Fail(405, "ER_METHOD") : new Fail(404, "ER_NOT_FOUND");
    }

    private static String[] match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].equals("{}")) params.add(parts[i]);
            else if (!pattern[i].equals(parts[i])) return null;
        }
        return params.toArray(new String[0]);
    }

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    private void manager(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void addRoutes() {
        // session and user
        route("POST", "noauth/user/login", this::login);
        route("POST", "noauth/user/requestPasswordReset", this::resetPassword);
        route("GET", "user/status", this::userStatus);
        route("GET", "user/details", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", c.user.status);
            o.addProperty("phone", c.user.phone);
            return o;
        });
        route("PUT", "user/addPushToken", c -> {
            c.user.pushToken = need(c.body, "token");
            return new JsonObject();
        });
        route("GET", "users/{}/session", c -> {
            User u = selfByInternalId(c);
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("externalId", u.externalId);
            o.addProperty("active", true);
            return o;
        });
        // sign-up
        route("GET", "noauth/candidatesources", c -> store.candidateSources.deepCopy());
        route("POST", "noauth/signup", this::signup);
        route("GET", "user/question", c -> store.questionJson(c.user));
        route("POST", "question/{}/answer", this::answer);
        route("POST", "question/{}/previous", this::previous);
        route("POST", "users/phone", this::addPhone);
        route("POST", "users/phoneverify", this::verifyPhone);
        route("PATCH", "users/zipcode", this::zipcode);
        route("GET", "users/{}/previousjobs", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject w : selfByInternalId(c).workHistory) a.add(w);
            return a;
        });
        route("POST", "users/{}/previousjobs", this::addWorkHistory);
        route("PUT", "users/{}/previousjobs", this::editWorkHistory);
        route("PATCH", "users/{}/previousjobs", c -> {
            User u = selfByInternalId(c);
            if (!u.workHistory.remove(workEntry(u, needInt(c.body, "jobId")))) throw new Fail(404, "ER_NOT_FOUND");
            return new JsonObject();
        });
        route("PUT", "files/upload/profilepicture", this::profilePicture);
        route("GET", "noauth/files/{}", c -> {
            byte[] b = store.files.get(c.params[0]);
            if (b == null) throw new Fail(404, "ER_NOT_FOUND");
            return b;
        });
        route("PUT", "noauth/user/create", c -> {
            User u = createUser(need(c.body, "firstName"), need(c.body, "lastName"), need(c.body, "phone"), need(c.body, "zipcode"),
                    need(c.body, "username"), need(c.body, "password"), Store.str(c.body, "referrerCode"), Store.str(c.body, "source"), true);
            return created(u);
        });
        route("PUT", "noauth/user/createLeadUser", c -> {
            need(c.body, "phone");
            need(c.body, "username");
            need(c.body, "zipcode");
            store.leads.add(c.body);
            return new JsonObject();
        });
        route("POST", "noauth/user/validate", c -> {
            createUser("-", "-", need(c.body, "phone"), need(c.body, "zipcode"), need(c.body, "username"), need(c.body, "password"), null, null, false);
            return new JsonObject();
        });
        route("GET", "user/getRecruiterInfo", c -> store.recruiter.deepCopy());
        route("PUT", "user/smsSent", c -> {
            need(c.body, "customMsg");
            for (JsonElement e : c.body.getAsJsonArray("contacts")) {
                need(e.getAsJsonObject(), "name");
                need(e.getAsJsonObject(), "phone");
            }
            store.leads.add(c.body);
            return new JsonObject();
        });
        // worker jobs
        route("GET", "user/{}/browseJobs", c -> jobList(store.browse(self(c)), c.user, 0));
        route("GET", "user/{}/potentialJobs", c -> jobList(store.browse(self(c)), c.user, 2));
        route("GET", "potentialjob/{}", c -> store.jobJson(job(c.params[0]), c.user, 2));
        route("GET", "user/{}/scheduledJobs", c -> {
            User u = self(c);
            JsonObject o = new JsonObject();
            o.add("jobs", jobList(store.scheduled(u), u, 1));
            o.addProperty("numberOfRecommendedJobs", store.browse(u).size());
            return o;
        });
        route("POST", "job/{}/accept", this::accept);
        route("PUT", "job/{}/applicationAppeal", c -> {
            Booking b = job(c.params[0]).bookings.get(c.user.externalId);
            if (b == null) throw new Fail(400, "ER_NOT_SCHEDULED");
            b.appeal = need(c.body, "appeal");
            return new JsonObject();
        });
        route("PUT", "user/cancelJob", this::cancelJob);
        route("PUT", "job/{}/status", c -> {
            Booking b = job(c.params[0]).bookings.get(c.user.externalId);
            return b == null ? "OPEN" : b.standby ? "WAITLISTED" : "ACCEPTED";
        });
        route("POST", "user/{}/timestamps", this::timestamps);
        route("PUT", "timestamps/putClockData", this::clock);
        route("POST", "timestamps/confirm", this::confirm);
        route("POST", "user/{}/pipeline", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : self(c).pipeline) a.add(p);
            return a;
        });
        route("PUT", "pipeline/{}/accept", c -> removePipeline(c));
        route("PUT", "pipeline/{}/reject", c -> {
            need(c.body, "reason");
            return removePipeline(c);
        });
        route("GET", "company/{}/reviews", c -> {
            Company co = store.company(Integer.parseInt(c.params[0]));
            if (co == null) throw new Fail(404, "ER_COMPANY_NOT_FOUND");
            return store.reviewsJson(co, c.user);
        });
        route("PUT", "reviews/{}/rate", c -> {
            int rating = needInt(c.body, "rating");
            if (rating != 0 && rating != 1) throw new Fail(400, "ER_RATING");
            review(c.params[0]).votes.put(c.user.externalId, rating);
            return new JsonObject();
        });
        route("PUT", "reviews/{}/removeRating", c -> {
            review(c.params[0]).votes.remove(c.user.externalId);
            return new JsonObject();
        });
        route("PUT", "company/createReview", this::createReview);
        // pings, referrals, payroll, chat
        route("GET", "user/getPings", c -> {
            if (c.user.pings.isEmpty()) return new JsonObject();
            // the app never answers an alert (its OK only returns to the schedule): it is served once
            return "PING_ALERT".equals(Store.str(c.user.pings.get(0), "screen")) ? c.user.pings.remove(0) : c.user.pings.get(0);
        });
        route("PUT", "user/respondToPing", this::respondToPing);
        route("PUT", "user/messageReply", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("requestId", String.valueOf(10000 + store.nextId++));
            o.addProperty("pingId", Store.str(c.body, "pingId"));
            store.supportRequests.add(o);
            JsonObject r = new JsonObject();
            r.add("requestId", o.get("requestId"));
            return r;
        });
        route("GET", "referrals", c -> store.referrals.deepCopy());
        route("GET", "payroll/getPaychecks", c -> {
            long since = ZonedDateTime.now(Store.ZONE).minusMonths(Integer.parseInt(c.query.getOrDefault("months", "x"))).toInstant().toEpochMilli();
            JsonArray a = new JsonArray();
            for (JsonObject p : c.user.paychecks) if (Store.parseDate(Store.str(p, "pay_period_end")).getTime() >= since) a.add(p);
            return a;
        });
        route("GET", "chat/{}/contacts", c -> {
            self(c);
            JsonObject o = new JsonObject();
            o.addProperty("status", "SUCCESS");
            o.add("response", store.chatContacts.deepCopy());
            return o;
        });
        // manager
        manager("POST", "companies/{}/jobs", c -> {
            if (Integer.parseInt(c.params[0]) != c.user.companyId) throw new Fail(403, "ER_FORBIDDEN");
            long from = Store.parseDate(need(c.body, "startDate")).getTime(), to = Store.parseDate(need(c.body, "endDate")).getTime();
            return store.managerJobs(company(c), from, to);
        });
        manager("GET", "company/crew/get", c -> store.crewsJson(company(c)));
        manager("PUT", "company/crew/add", c -> {
            Crew cr = new Crew();
            cr.id = store.nextId++;
            cr.name = needName(c.body);
            cr.createdAt = System.currentTimeMillis();
            cr.users.addAll(workerIds(c.body));
            company(c).crews.add(cr);
            return new JsonObject();
        });
        manager("PUT", "company/crew/update", c -> {
            Crew cr = crew(c, needInt(c.body, "crewId"));
            cr.name = needName(c.body);
            cr.users.clear();
            cr.users.addAll(workerIds(c.body));
            return new JsonObject();
        });
        manager("PUT", "company/crew/delete", c -> {
            company(c).crews.remove(crew(c, needInt(c.body, "id")));
            return new JsonObject();
        });
        manager("PUT", "company/crew/addUsers", c -> {
            Crew cr = crew(c, needInt(c.body, "crewId"));
            for (String w : workerIds(c.body)) if (!cr.users.contains(w)) cr.users.add(w);
            return new JsonObject();
        });
        manager("PUT", "company/crew/deleteUsers", c -> {
            Crew cr = crew(c, needInt(c.body, "crewId"));
            cr.users.removeAll(workerIds(c.body));
            return new JsonObject();
        });
        manager("GET", "company/getTerminalCode", c -> {
            Company co = store.rotateCode(company(c));
            JsonObject o = new JsonObject();
            o.addProperty("code", co.code);
            o.addProperty("expires", Store.formatDate(co.codeExpires));
            return o;
        });
        manager("PUT", "ratings/addFavorite", c -> {
            companyJob(c, need(c.body, "jobId"));
            company(c).favorites.add(worker(need(c.body, "userId")).externalId);
            return new JsonObject();
        });
        manager("PUT", "ratings/removeFavorite", c -> {
            company(c).favorites.remove(worker(need(c.body, "userId")).externalId);
            return new JsonObject();
        });
        manager("PUT", "ratings/dontSendBack", c -> {
            companyJob(c, need(c.body, "jobId"));
            company(c).dontSendBack.put(worker(need(c.body, "userId")).externalId, System.currentTimeMillis());
            return new JsonObject();
        });
        manager("PUT", "ratings/record", c -> {
            for (JsonElement e : c.body.getAsJsonArray("ratingsArray")) {
                JsonObject r = e.getAsJsonObject();
                companyJob(c, need(r, "jobId"));
                company(c).ratings.put(worker(need(r, "userId")).externalId, needInt(r, "rating"));
            }
            return new JsonObject();
        });
        manager("PUT", "job/addNoShow", c -> {
            store.noShows.add(noShowKey(c));
            return new JsonObject();
        });
        manager("PUT", "job/removeNoShow", c -> {
            store.noShows.remove(noShowKey(c));
            return new JsonObject();
        });
    }

    // ---- session and sign-up ----

    private Object login(Call c) {
        String email = need(c.body, "username"), password = need(c.body, "password");
        User u = store.userByEmail(email);
        if (u == null) throw new Fail(401, "INCORRECT_USERNAME");
        if (!u.password.equals(password)) throw new Fail(401, "INCORRECT_PASSWORD");
        JsonObject info = new JsonObject();
        info.addProperty("id", u.externalId);
        info.addProperty("internal_id", u.id);
        info.addProperty("type", u.type);
        info.addProperty("status", u.status);
        info.addProperty("points", u.points);
        info.addProperty("phone_number", u.phone);
        info.addProperty("username", u.email);
        info.addProperty("name", u.firstName + " " + u.lastName);
        info.addProperty("profilePictureUrl", u.profilePic);
        info.addProperty("company_id", u.companyId);
        if (u.companyId != 0) info.addProperty("companyName", store.company(u.companyId).name);
        JsonObject o = new JsonObject();
        o.addProperty("authToken", store.newToken(u));
        o.add("userInfo", info);
        return o;
    }

    private Object resetPassword(Call c) {
        User u = store.userByEmail(need(c.body, "email"));
        JsonArray a = new JsonArray();
        if (u != null) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", "reset_" + store.nextId++);
            o.addProperty("email", u.email);
            o.addProperty("status", "SENT");
            a.add(o);
        }
        return a;
    }

    private Object userStatus(Call c) {
        User u = c.user;
        JsonObject region = store.region(u.zipcode);
        JsonObject o = new JsonObject();
        o.addProperty("latitude", region == null ? 0 : region.get("latitude").getAsDouble());
        o.addProperty("longitude", region == null ? 0 : region.get("longitude").getAsDouble());
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("pointsTotal", u.points);
        o.addProperty("profilePic", u.profilePic);
        o.addProperty("status", u.status);
        return o;
    }

    private Object signup(Call c) {
        JsonObject b = c.body;
        User u = createUser(Store.str(b, "first_name"), Store.str(b, "last_name"), Store.str(b, "phone_number"), Store.str(b, "zipcode"),
                Store.str(b, "email"), Store.str(b, "password"), Store.str(b, "referrerCode"), Store.str(b, "source"), true);
        return created(u);
    }

    private JsonObject created(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("authToken", store.newToken(u));
        o.addProperty("externalId", u.externalId);
        o.addProperty("id", u.id);
        return o;
    }

    /** Checks a new account's fields in the order the sign-up screen reports them, and creates the user when asked. */
    private User createUser(String first, String last, String phone, String zip, String email, String password,
                            String referrerCode, String source, boolean create) {
        if (blank(first)) throw new Fail(400, "ER_FIRST_NAME");
        if (blank(last)) throw new Fail(400, "ER_LAST_NAME");
        if (blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "ER_EMAIL");
        if (store.userByEmail(email) != null) throw new Fail(400, "ER_DUP_EMAIL");
        String digits = phoneDigits(phone);
        if (digits.length() != 10) throw new Fail(400, "ER_PHONE_NUMBER");
        if (phoneOwner(digits) != null) throw new Fail(400, "ER_DUP_PHONE");
        if (zip == null || !zip.matches("\\d{5}")) throw new Fail(400, "ER_ZIPCODE");
        if (store.region(zip) == null) throw new Fail(400, "ER_ZIPCODE_ELIGIBLE");
        if (blank(password)) throw new Fail(400, "ER_PASSWORD");
        if (!blank(source)) {
            boolean known = "REFERRAL".equals(source) && !blank(referrerCode); // a Branch referral link's sign-up
            for (JsonElement s : store.candidateSources) known |= s.getAsJsonObject().get("source_code").getAsString().equals(source);
            if (!known) throw new Fail(400, "ER_SOURCE");
        }
        if (!blank(referrerCode) && !referrerCode.equals(store.referrals.getAsJsonObject("referral_code").get("code").getAsString())) {
            throw new Fail(403, "ER_REFERRERCODE");
        }
        if (!create) return null;
        User u = new User();
        u.id = store.nextUserId++;
        StringBuilder ext = new StringBuilder("usr_");
        for (int i = 0; i < 10; i++) ext.append(Integer.toHexString(Store.RANDOM.nextInt(16)));
        u.externalId = ext.toString();
        u.email = email.trim();
        u.password = password;
        u.type = "BLUECREW";
        u.status = "STARTED_SIGN_UP";
        u.firstName = first.trim();
        u.lastName = last.trim();
        u.phone = digits;
        u.zipcode = zip;
        store.users.add(u);
        enterQuestion(u);
        return u;
    }

    private static String phoneDigits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private User phoneOwner(String digits) {
        for (User u : store.users) if (digits.equals(u.phone)) return u;
        return null;
    }

    private Object answer(Call c) {
        User u = c.user;
        int id = Integer.parseInt(c.params[0]);
        if (u.cursor >= store.questions.size()) return store.questionJson(u);
        JsonObject q = store.questions.get(u.cursor).getAsJsonObject();
        if (q.get("id").getAsInt() != id) throw new Fail(409, "ER_QUESTION");
        boolean optional = q.has("isOptional") && q.get("isOptional").getAsBoolean();
        Integer next = null;
        switch (q.get("type").getAsString()) {
            case "LIST":
            case "LIST_LONG": {
                JsonElement e = c.body.get("choicesArr");
                JsonArray chosen = e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
                boolean multiple = q.has("isMultipleChoice") && q.get("isMultipleChoice").getAsBoolean();
                if ((chosen.size() == 0 && !optional) || (chosen.size() > 1 && !multiple)) throw new Fail(400, "ER_ANSWER");
                for (JsonElement choice : chosen) {
                    JsonObject option = null;
                    for (JsonElement o : q.getAsJsonArray("optionsArr")) {
                        if (o.getAsJsonObject().get("id").getAsInt() == choice.getAsInt()) option = o.getAsJsonObject();
                    }
                    if (option == null) throw new Fail(400, "ER_ANSWER");
                    if (option.has("next")) next = option.get("next").getAsInt();
                    if (option.has("status")) u.result = option.get("status").getAsString();
                }
                break;
            }
            case "INPUT":
                if (blank(Store.str(c.body, "text")) && !optional) throw new Fail(400, "ER_ANSWER");
                break;
            case "PHONE_NUMBER":
                if (u.pendingCode == null && !u.phoneVerified) throw new Fail(400, "ER_PHONE");
                break;
            case "VERIFICATION_CODE":
                if (!u.phoneVerified) throw new Fail(400, "ER_CODE");
                break;
            case "ZIPCODE":
                if (store.region(u.zipcode) == null) throw new Fail(400, "ER_ZIPCODE_ELIGIBLE");
                break;
            case "PENDING_RESULTS":
                if (store.pendingRemaining(u, q) > 0) return store.questionJson(u);
                break;
            default:
                break;
        }
        u.answers.put(id, c.body);
        u.history.add(u.cursor);
        u.cursor = next != null ? store.questionIndex(next) : u.cursor + 1;
        enterQuestion(u);
        return store.questionJson(u);
    }

    private Object previous(Call c) {
        User u = c.user;
        Integer.parseInt(c.params[0]);
        if (u.cursor < store.questions.size() && !u.history.isEmpty()) {
            u.cursor = u.history.remove(u.history.size() - 1);
            enterQuestion(u);
        }
        return store.questionJson(u);
    }

    /** Sign-up reaches a question (the wait of a pending-results question starts) or its end (the status moves on). */
    private void enterQuestion(User u) {
        if (u.cursor >= store.questions.size()) {
            if ("STARTED_SIGN_UP".equals(u.status)) u.status = u.result != null ? u.result : store.finishedStatus;
        } else if ("PENDING_RESULTS".equals(store.questions.get(u.cursor).getAsJsonObject().get("type").getAsString())) {
            u.pendingSince = System.currentTimeMillis();
        }
    }

    private Object addPhone(Call c) {
        String digits = phoneDigits(need(c.body, "phone"));
        if (digits.length() != 10) throw new Fail(400, "ER_PHONE_NUMBER");
        User owner = phoneOwner(digits);
        if (owner != null && owner != c.user) throw new Fail(400, "ER_DUP_PHONE");
        c.user.pendingPhone = digits;
        c.user.pendingCode = String.format("%04d", Store.RANDOM.nextInt(10000));
        c.user.codeAttempts = 0;
        c.user.phoneVerified = false;
        store.lastVerificationCode = c.user.pendingCode;
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        return o;
    }

    private Object verifyPhone(Call c) {
        User u = c.user;
        String code = need(c.body, "verificationCode");
        if (u.pendingCode == null) throw new Fail(400, "ER_CODE");
        if (!code.matches("\\d{4}")) throw new Fail(400, "ER_CODE_FORMAT");
        if (u.codeAttempts >= 5) throw new Fail(400, "ER_ATTEMPTS");
        if (!code.equals(u.pendingCode)) {
            u.codeAttempts++;
            throw new Fail(400, "ER_INVALID_CODE");
        }
        u.phone = u.pendingPhone;
        u.pendingCode = null;
        u.phoneVerified = true;
        JsonObject o = new JsonObject();
        o.addProperty("code", "VERIFIED");
        o.addProperty("status", 200);
        return o;
    }

    private Object zipcode(Call c) {
        String zip = need(c.body, "zipcode");
        if (!zip.matches("\\d{5}")) throw new Fail(400, "ER_ZIPCODE");
        boolean eligible = store.region(zip) != null;
        if (eligible) c.user.zipcode = zip;
        JsonObject o = new JsonObject();
        o.addProperty("zipcode_eligible", eligible);
        o.addProperty("zipcode", zip);
        return o;
    }

    private Object addWorkHistory(Call c) {
        User u = selfByInternalId(c);
        JsonObject w = new JsonObject();
        w.addProperty("id", store.nextId++);
        fillWorkEntry(w, c.body);
        u.workHistory.add(w);
        JsonObject o = new JsonObject();
        o.add("insertId", w.get("id"));
        return o;
    }

    private Object editWorkHistory(Call c) {
        User u = selfByInternalId(c);
        JsonObject w = workEntry(u, needInt(c.body, "id"));
        if (w == null) throw new Fail(404, "ER_NOT_FOUND");
        fillWorkEntry(w, c.body);
        return w;
    }

    private JsonObject workEntry(User u, int id) {
        for (JsonObject w : u.workHistory) if (w.get("id").getAsInt() == id) return w;
        return null;
    }

    private void fillWorkEntry(JsonObject w, JsonObject b) {
        String end = Store.str(b, "end_date");
        if (blank(end)) throw new Fail(400, "ER_END_DATE");
        JsonArray names = new JsonArray(), items = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("skills")) {
            if (id.isJsonNull()) continue;
            JsonObject skill = null;
            for (JsonElement s : store.skills) if (s.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) skill = s.getAsJsonObject();
            if (skill == null) throw new Fail(400, "ER_SKILLS");
            names.add(skill.get("name"));
            items.add(skill.deepCopy());
        }
        w.addProperty("company_name", need(b, "company_name"));
        w.addProperty("title", need(b, "title"));
        w.addProperty("length", need(b, "length"));
        w.addProperty("end_year", end.equals("null") ? null : end);
        w.add("skills", names);
        w.add("skillsArr", items);
    }

    private Object profilePicture(Call c) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(need(c.body, "profilePicture_base64"));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "ER_IMAGE");
        }
        String id = "pic_" + store.nextId++;
        store.files.put(id + ".jpg", image);
        c.user.profilePic = baseUrl() + "noauth/files/" + id + ".jpg";
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", c.user.profilePic);
        return o;
    }

    // ---- worker jobs ----

    private JsonArray jobList(List<Job> jobs, User u, int form) {
        JsonArray a = new JsonArray();
        for (Job j : jobs) a.add(store.jobJson(j, u, form));
        return a;
    }

    private Object accept(Call c) {
        User u = c.user;
        Job j = job(c.params[0]);
        if (!"ELIGIBLE".equals(u.status)) return "NEED_TO_ONBOARD";
        if (j.bookings.containsKey(u.externalId)) return "ALREADY_APPLIED";
        if (!store.hasFutureShift(j) || j.company.dontSendBack.containsKey(u.externalId)) return "NOT_AVAILABLE";
        for (Job other : store.scheduled(u)) {
            for (long[] a : other.shifts) {
                for (long[] b : j.shifts) {
                    if (a[0] < b[1] && b[0] < a[1]) return "OVERLAP";
                    if (a[0] < b[1] + 30 * Store.MINUTE && b[0] < a[1] + 30 * Store.MINUTE) return "OVERLAP_BUFFER";
                }
            }
        }
        Booking b = new Booking();
        b.standby = "APPLICATION".equals(j.type) || "WAITLIST".equals(j.type) || store.activeBookings(j) >= j.needed;
        j.bookings.put(u.externalId, b);
        j.cancelled.remove(u.externalId);
        u.rejectedJobs.remove(j.externalId);
        return b.standby ? "ADDED_TO_WAITLIST" : "SUCCESS";
    }

    private Object cancelJob(Call c) {
        User u = c.user;
        needBool(c.body, "allowOverride");
        needBool(c.body, "isManagerNotified");
        Job j = job(need(c.body, "jobId"));
        if (j.bookings.remove(u.externalId) != null) j.cancelled.put(u.externalId, System.currentTimeMillis());
        else u.rejectedJobs.add(j.externalId);
        return "SUCCESS";
    }

    private Object timestamps(Call c) {
        User w = c.user.isManager() ? worker(c.params[0]) : self(c);
        Job j = c.user.isManager() ? companyJob(c, need(c.body, "jobId")) : job(need(c.body, "jobId"));
        int shift = shiftOf(j, c.body);
        String fields = c.query.get("fields");
        List<String> keep = fields == null ? null : Arrays.asList(fields.split(","));
        JsonArray a = new JsonArray();
        for (Stamp s : store.stamps(j, shift, w.externalId)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("is_no_phone", s.noPhone);
            o.addProperty("date", Store.formatDate(s.time));
            o.addProperty("type", s.type);
            if (keep != null) o.keySet().retainAll(keep);
            a.add(o);
        }
        return a;
    }

    private Object clock(Call c) {
        JsonObject b = c.body;
        User caller = c.user;
        Job j = caller.isManager() ? companyJob(c, need(b, "jobId")) : job(need(b, "jobId"));
        int shift = shiftOf(j, b);
        String type = need(b, "type");
        if (!CLOCK_TYPES.contains(type)) throw new Fail(400, "ER_TYPE");
        long time = Store.parseDate(need(b, "time")).getTime();
        Store.parseDate(Store.str(b, "lastUpdateAt"));
        String userId = Store.str(b, "userId");
        User w = userId == null ? caller : worker(userId);
        if (!caller.isManager() && w != caller) throw new Fail(403, "ER_FORBIDDEN");
        if (!j.bookings.containsKey(w.externalId)) throw new Fail(400, "ER_NOT_SCHEDULED");
        JsonElement code = b.get("verificationCode");
        boolean hasCode = code != null && !code.isJsonNull();
        if (j.terminal && (!caller.isManager() || hasCode)) {
            Company co = store.rotateCode(j.company);
            if (!hasCode) throw new Fail(400, "ER_VERIFICATION_CODE_REQUIRED");
            if (code.getAsInt() == co.previousCode && co.previousCode != 0) throw new Fail(400, "ER_VERIFICATION_CODE_EXPIRED");
            if (code.getAsInt() != co.code) throw new Fail(400, "ER_VERIFICATION_CODE_INVALID");
        }
        Stamp s = new Stamp();
        s.id = store.nextId++;
        s.userId = w.externalId;
        s.jobId = j.externalId;
        s.shift = shift;
        s.type = type;
        s.time = time;
        s.noPhone = Store.str(b, "noPhoneClock") != null;
        s.onsite = !b.has("latitude") || !b.has("longitude")
                || distance(b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble(),
                j.company.address.get("lat").getAsDouble(), j.company.address.get("long").getAsDouble()) <= 250;
        store.stamps.add(s);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        return o;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private Object confirm(Call c) {
        Job j = job(need(c.body, "jobId"));
        int shift = shiftOf(j, c.body);
        if (!j.bookings.containsKey(c.user.externalId)) throw new Fail(400, "ER_NOT_SCHEDULED");
        ShiftNote n = store.note(j, shift, c.user.externalId);
        n.confirmed = true;
        if (Store.str(c.body, "shiftStart") != null) n.in = Store.parseDate(Store.str(c.body, "shiftStart")).getTime();
        if (Store.str(c.body, "shiftEnd") != null) n.out = Store.parseDate(Store.str(c.body, "shiftEnd")).getTime();
        if (c.body.has("lunchDuration") && !c.body.get("lunchDuration").isJsonNull()) n.lunch = c.body.get("lunchDuration").getAsInt();
        return new JsonObject();
    }

    private Object removePipeline(Call c) {
        for (Iterator<JsonObject> it = c.user.pipeline.iterator(); it.hasNext(); ) {
            if (c.params[0].equals(Store.str(it.next(), "pipelineId"))) {
                it.remove();
                return new JsonObject();
            }
        }
        throw new Fail(404, "ER_PIPELINE_NOT_FOUND");
    }

    private Object createReview(Call c) {
        Job j = job(need(c.body, "jobId"));
        int rating = needInt(c.body, "rating");
        if (rating < 1 || rating > 5) throw new Fail(400, "ER_RATING");
        if (!j.bookings.containsKey(c.user.externalId)) throw new Fail(400, "ER_NOT_SCHEDULED");
        Review r = new Review();
        r.id = store.nextId++;
        r.createdAt = System.currentTimeMillis();
        r.firstName = c.user.firstName;
        r.lastName = c.user.lastName;
        r.feedback = Store.str(c.body, "feedback");
        r.reason = Store.str(c.body, "reason");
        r.rating = rating;
        r.url = c.user.profilePic;
        r.jobId = j.externalId;
        j.company.reviews.add(r);
        return new JsonObject();
    }

    private Object respondToPing(Call c) {
        String id = need(c.body, "pingId"), response = need(c.body, "response");
        if (!Arrays.asList("POSITIVE", "NEGATIVE", "NONE").contains(response)) throw new Fail(400, "ER_RESPONSE");
        Store.parseDate(Store.str(c.body, "lastUpdateAt"));
        JsonObject ping = null;
        for (JsonObject p : c.user.pings) if (id.equals(Store.str(p, "id"))) ping = p;
        if (ping == null) throw new Fail(404, "ER_PING_NOT_FOUND");
        c.user.pings.remove(ping);
        Job j = Store.str(ping, "jobId") == null ? null : store.job(Store.str(ping, "jobId"));
        Booking b = j == null ? null : j.bookings.get(c.user.externalId);
        if (b != null && !response.equals("NONE")) {
            b.confirmed = response.equals("POSITIVE") ? 2 : 1;
            if (response.equals("POSITIVE") && Arrays.asList("PING_STANDBY", "PING_APPLICATION").contains(Store.str(ping, "screen"))) b.standby = false;
        }
        return new JsonObject();
    }

    // ---- look-ups and body fields ----

    private User self(Call c) {
        if (!c.params[0].equals(c.user.externalId)) throw new Fail(403, "ER_FORBIDDEN");
        return c.user;
    }

    private User selfByInternalId(Call c) {
        if (Integer.parseInt(c.params[0]) != c.user.id) throw new Fail(403, "ER_FORBIDDEN");
        return c.user;
    }

    private User worker(String externalId) {
        User u = store.userByExternalId(externalId);
        if (u == null || u.isManager()) throw new Fail(404, "ER_USER_NOT_FOUND");
        return u;
    }

    private List<String> workerIds(JsonObject b) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("users")) ids.add(worker(e.getAsString()).externalId);
        return ids;
    }

    private Job job(String externalId) {
        Job j = store.job(externalId);
        if (j == null) throw new Fail(404, "ER_JOB_NOT_FOUND");
        return j;
    }

    private Company company(Call c) {
        return store.company(c.user.companyId);
    }

    private Job companyJob(Call c, String externalId) {
        Job j = job(externalId);
        if (j.company.id != c.user.companyId) throw new Fail(403, "ER_FORBIDDEN");
        return j;
    }

    private Crew crew(Call c, int id) {
        for (Crew cr : company(c).crews) if (cr.id == id) return cr;
        throw new Fail(404, "ER_CREW_NOT_FOUND");
    }

    private Review review(String id) {
        for (Company co : store.companies) for (Review r : co.reviews) if (String.valueOf(r.id).equals(id)) return r;
        throw new Fail(404, "ER_REVIEW_NOT_FOUND");
    }

    private String noShowKey(Call c) {
        Job j = companyJob(c, need(c.body, "jobId"));
        int shift = shiftOf(j, c.body);
        User w = worker(need(c.body, "userId"));
        if (!j.bookings.containsKey(w.externalId)) throw new Fail(400, "ER_NOT_SCHEDULED");
        return Store.key(j, shift, w.externalId);
    }

    private int shiftOf(Job j, JsonObject b) {
        int shift = needInt(b, "shift");
        if (shift < 0 || shift >= j.shifts.size()) throw new Fail(400, "ER_SHIFT");
        return shift;
    }

    private static String needName(JsonObject b) {
        String name = need(b, "name");
        if (name.trim().isEmpty()) throw new Fail(400, "ER_NAME");
        return name;
    }

    private static String need(JsonObject b, String key) {
        String v = Store.str(b, key);
        if (v == null) throw new Fail(400, "ER_" + key.toUpperCase());
        return v;
    }

    private static int needInt(JsonObject b, String key) {
        return Integer.parseInt(need(b, key));
    }

    private static boolean needBool(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw new Fail(400, "ER_" + key.toUpperCase());
        return e.getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
