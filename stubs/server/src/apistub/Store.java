/*
 * Stand-in for the app's API server (see ApiStubServer), written from the app's calls: the in-memory
 * state, seeded from stubs/server/seed.json, and the JSON views the endpoints answer with.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Store {

    static final long MINUTE = 60_000L;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RANDOM = new SecureRandom();

    static final class User {
        int id;
        String externalId, email, password, type, status, firstName, lastName, phone, zipcode, profilePic, pushToken;
        int companyId, points;
        // signup
        int cursor;
        final List<Integer> history = new ArrayList<>();
        final Map<Integer, JsonObject> answers = new HashMap<>();
        long pendingSince;
        String pendingPhone, pendingCode, result;
        int codeAttempts;
        boolean phoneVerified;
        // worker data
        final List<JsonObject> workHistory = new ArrayList<>();
        final Set<String> rejectedJobs = new HashSet<>();
        final List<JsonObject> pings = new ArrayList<>();
        final List<JsonObject> pipeline = new ArrayList<>();
        final List<JsonObject> paychecks = new ArrayList<>();

        boolean isManager() {
            return "MANAGER".equals(type) || "CLIENT".equals(type) || "CLIENT_ADMIN".equals(type);
        }
    }

    static final class Company {
        int id;
        String name, supervisor, supervisorNumber;
        JsonObject address;
        final List<Review> reviews = new ArrayList<>();
        final List<Crew> crews = new ArrayList<>();
        final Set<String> favorites = new HashSet<>();
        final Map<String, Integer> ratings = new HashMap<>();
        final Map<String, Long> dontSendBack = new HashMap<>();
        int code, previousCode;
        long codeExpires;
    }

    static final class Review {
        int id, upVotes, downVotes;
        long createdAt;
        String firstName, lastName, feedback, reason, url, jobId;
        float rating;
        final Map<String, Integer> votes = new HashMap<>();
    }

    static final class Crew {
        int id;
        String name;
        long createdAt;
        final List<String> users = new ArrayList<>();
    }

    static final class Job {
        int id, needed, minLunch;
        String externalId, title, type, description, dressCode, arrivalInstructions;
        double wage;
        boolean terminal;
        Company company;
        final List<long[]> shifts = new ArrayList<>();
        final List<String> requirements = new ArrayList<>();
        final Map<String, Booking> bookings = new LinkedHashMap<>();
        final Map<String, Long> cancelled = new HashMap<>();
    }

    static final class Booking {
        boolean standby;
        Integer confirmed;
        String appeal;
    }

    /** What a worker confirmed or edited for one shift. */
    static final class ShiftNote {
        boolean confirmed;
        Long in, out;
        Integer lunch;
    }

    static final class Stamp {
        int id, shift;
        String userId, jobId, type;
        long time;
        boolean noPhone, onsite;
    }

    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<Company> companies = new ArrayList<>();
    final List<Job> jobs = new ArrayList<>();
    final List<Stamp> stamps = new ArrayList<>();
    final Map<String, ShiftNote> notes = new HashMap<>();
    final Set<String> noShows = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> leads = new ArrayList<>();
    final List<JsonObject> supportRequests = new ArrayList<>();
    JsonArray regions, skills, candidateSources, chatContacts, questions;
    JsonObject referrals, recruiter, finished;
    String finishedStatus;
    int nextUserId = 3001, nextId = 1;
    String lastVerificationCode;

    // ---- seed ----

    static Store load(Path seed) throws IOException {
        JsonObject s = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        Store st = new Store();
        st.regions = s.getAsJsonArray("regions");
        st.skills = s.getAsJsonArray("skills");
        st.candidateSources = s.getAsJsonArray("candidateSources");
        st.chatContacts = s.getAsJsonArray("chatContacts");
        st.referrals = resolveDates(s.getAsJsonObject("referrals")).getAsJsonObject();
        st.recruiter = s.getAsJsonObject("recruiter");
        JsonObject signup = s.getAsJsonObject("signup");
        st.questions = signup.getAsJsonArray("questions");
        st.finished = signup.getAsJsonObject("finished");
        st.finishedStatus = signup.get("finishedStatus").getAsString();
        for (JsonElement e : s.getAsJsonArray("companies")) {
            JsonObject o = e.getAsJsonObject();
            Company c = new Company();
            c.id = o.get("id").getAsInt();
            c.name = str(o, "name");
            c.supervisor = str(o, "supervisor");
            c.supervisorNumber = str(o, "supervisorNumber");
            c.address = o.getAsJsonObject("address");
            for (JsonElement r : o.getAsJsonArray("reviews")) {
                JsonObject ro = resolveDates(r).getAsJsonObject();
                Review rv = new Review();
                rv.id = ro.get("id").getAsInt();
                rv.createdAt = parseDate(str(ro, "created_at")).getTime();
                rv.firstName = str(ro, "first_name");
                rv.lastName = str(ro, "last_name");
                rv.feedback = str(ro, "feedback");
                rv.reason = str(ro, "reason");
                rv.rating = ro.get("rating").getAsFloat();
                rv.upVotes = ro.get("up_votes").getAsInt();
                rv.downVotes = ro.get("down_votes").getAsInt();
                c.reviews.add(rv);
                st.nextId = Math.max(st.nextId, rv.id + 1);
            }
            for (JsonElement r : o.getAsJsonArray("crews")) {
                JsonObject ro = resolveDates(r).getAsJsonObject();
                Crew cr = new Crew();
                cr.id = ro.get("id").getAsInt();
                cr.name = str(ro, "name");
                cr.createdAt = parseDate(str(ro, "createdAt")).getTime();
                for (JsonElement u : ro.getAsJsonArray("users")) cr.users.add(u.getAsString());
                c.crews.add(cr);
                st.nextId = Math.max(st.nextId, cr.id + 1);
            }
            st.companies.add(c);
        }
        for (JsonElement e : s.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.externalId = str(o, "externalId");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.type = str(o, "type");
            u.status = str(o, "status");
            u.firstName = str(o, "firstName");
            u.lastName = str(o, "lastName");
            u.phone = str(o, "phone");
            u.zipcode = str(o, "zipcode");
            u.points = o.has("points") ? o.get("points").getAsInt() : 0;
            u.companyId = o.has("companyId") ? o.get("companyId").getAsInt() : 0;
            u.phoneVerified = true;
            u.cursor = st.questions.size();
            for (String k : new String[] {"pings", "pipeline", "paychecks"}) {
                if (!o.has(k)) continue;
                List<JsonObject> into = k.equals("pings") ? u.pings : k.equals("pipeline") ? u.pipeline : u.paychecks;
                for (JsonElement x : o.getAsJsonArray(k)) into.add(resolveDates(x).getAsJsonObject());
            }
            st.users.add(u);
        }
        for (JsonElement e : s.getAsJsonArray("jobs")) {
            JsonObject o = e.getAsJsonObject();
            Job j = new Job();
            j.id = o.get("id").getAsInt();
            j.externalId = str(o, "externalId");
            j.company = st.company(o.get("companyId").getAsInt());
            j.title = str(o, "title");
            j.type = str(o, "type");
            j.wage = o.get("wage").getAsDouble();
            j.needed = o.get("needed").getAsInt();
            j.minLunch = o.has("minLunch") ? o.get("minLunch").getAsInt() : 0;
            j.terminal = o.has("isTerminal") && o.get("isTerminal").getAsBoolean();
            j.dressCode = str(o, "dressCode");
            j.description = j.title + " at " + j.company.name + ".";
            j.arrivalInstructions = "Check in with " + j.company.supervisor + " at the front desk.";
            if (o.has("requirements")) for (JsonElement r : o.getAsJsonArray("requirements")) j.requirements.add(r.getAsString());
            for (JsonElement d : o.getAsJsonArray("days")) {
                long start = seedTime(d.getAsInt(), str(o, "start"));
                long end = seedTime(d.getAsInt(), str(o, "end"));
                if (end <= start) end += 24 * 60 * MINUTE;
                j.shifts.add(new long[] {start, end});
            }
            if (o.has("accepted")) for (JsonElement a : o.getAsJsonArray("accepted")) {
                j.bookings.put(st.userByEmail(a.getAsString()).externalId, new Booking());
            }
            if (o.has("confirmed")) for (JsonElement a : o.getAsJsonArray("confirmed")) {
                j.bookings.get(st.userByEmail(a.getAsString()).externalId).confirmed = 2;
            }
            st.jobs.add(j);
        }
        return st;
    }

    /** A seed job time: "HH:mm" on the given day, or "now+N"/"now-N" minutes shifted by the given days. */
    static long seedTime(int day, String time) {
        if (time.startsWith("now")) {
            long now = Instant.now().truncatedTo(ChronoUnit.MINUTES).toEpochMilli();
            long minutes = time.length() > 3 ? Long.parseLong(time.substring(3).replace("+", "")) : 0;
            // stays on its day: just after midnight "now-N" would fall on the day before
            long dayStart = LocalDate.now(ZONE).plusDays(day).atStartOfDay(ZONE).toInstant().toEpochMilli();
            return Math.max(dayStart, now + day * 24 * 60 * MINUTE + minutes * MINUTE);
        }
        return LocalDate.now(ZONE).plusDays(day).atTime(LocalTime.parse(time)).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** Replaces every "day:N" or "day:NTHH:mm" string in a seed tree by its date in the wire format. */
    static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolveDates(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("day:")) {
            String[] p = e.getAsString().substring(4).split("T");
            return new JsonPrimitive(formatDate(seedTime(Integer.parseInt(p[0]), p.length > 1 ? p[1] : "00:00")));
        }
        return e;
    }

    // ---- look-ups ----

    User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userByExternalId(String id) {
        for (User u : users) if (u.externalId.equals(id)) return u;
        return null;
    }

    Company company(int id) {
        for (Company c : companies) if (c.id == id) return c;
        return null;
    }

    Job job(String externalId) {
        for (Job j : jobs) if (j.externalId.equals(externalId)) return j;
        return null;
    }

    JsonObject region(String zip) {
        for (JsonElement r : regions) {
            for (JsonElement z : r.getAsJsonObject().getAsJsonArray("zipcodes")) if (z.getAsString().equals(zip)) return r.getAsJsonObject();
        }
        return null;
    }

    static String key(Job j, int shift, String userId) {
        return j.externalId + "/" + shift + "/" + userId;
    }

    ShiftNote note(Job j, int shift, String userId) {
        return notes.computeIfAbsent(key(j, shift, userId), k -> new ShiftNote());
    }

    List<Stamp> stamps(Job j, int shift, String userId) {
        List<Stamp> out = new ArrayList<>();
        for (Stamp s : stamps) if (s.jobId.equals(j.externalId) && s.shift == shift && (userId == null || s.userId.equals(userId))) out.add(s);
        out.sort((a, b) -> Long.compare(a.time, b.time));
        return out;
    }

    /** The company's terminal code, rotated every minute; the one before stays known so it can be told apart as expired. */
    Company rotateCode(Company c) {
        long now = System.currentTimeMillis();
        if (now >= c.codeExpires) {
            c.previousCode = c.codeExpires == 0 ? 0 : c.code;
            c.code = 1000 + RANDOM.nextInt(9000);
            c.codeExpires = (now / MINUTE + 1) * MINUTE;
        }
        return c;
    }

    String newToken(User u) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        tokens.put(b.toString(), u);
        return b.toString();
    }

    // ---- jobs as the worker sees them ----

    boolean hasFutureShift(Job j) {
        long now = System.currentTimeMillis();
        for (long[] s : j.shifts) if (s[0] > now) return true;
        return false;
    }

    int activeBookings(Job j) {
        int n = 0;
        for (Booking b : j.bookings.values()) if (!b.standby) n++;
        return n;
    }

    List<Job> browse(User u) {
        List<Job> out = new ArrayList<>();
        for (Job j : jobs) {
            if (j.bookings.containsKey(u.externalId) || u.rejectedJobs.contains(j.externalId)) continue;
            if (j.company.dontSendBack.containsKey(u.externalId) || !hasFutureShift(j)) continue;
            if (activeBookings(j) >= j.needed && !"APPLICATION".equals(j.type)) continue;
            out.add(j);
        }
        return out;
    }

    List<Job> scheduled(User u) {
        List<Job> out = new ArrayList<>();
        for (Job j : jobs) if (j.bookings.containsKey(u.externalId)) out.add(j);
        return out;
    }

    JsonObject jobJson(Job j, User u, int form) {
        // form: 0 browse (shifts as days), 1 scheduled (shift objects for u), 2 the V2 form
        Booking b = u == null ? null : j.bookings.get(u.externalId);
        JsonObject a = j.company.address;
        JsonObject o = new JsonObject();
        o.addProperty("jobId", j.externalId);
        o.addProperty("jobInternalId", j.id);
        o.addProperty("companyId", String.valueOf(j.company.id));
        o.addProperty("companyName", j.company.name);
        o.addProperty("type", j.type);
        o.add("workdays", workdays(j));
        o.addProperty("title", j.title);
        o.addProperty("wagePreview", j.wage == 0 ? "" : String.format(Locale.US, "$%.2f/hr", j.wage));
        o.addProperty("schedule", j.shifts.size() + (j.shifts.size() == 1 ? " shift, " : " shifts, ")
                + clock(j.shifts.get(0)[0]) + " - " + clock(j.shifts.get(0)[1]));
        o.addProperty("wage", j.wage);
        o.addProperty("arrivalInstructions", j.arrivalInstructions);
        o.addProperty("description", j.description);
        o.addProperty("dressCode", j.dressCode);
        o.addProperty("address", str(a, "street"));
        o.add("addressDetails", a.deepCopy());
        o.addProperty("city", str(a, "city"));
        o.addProperty("state", str(a, "state"));
        o.addProperty("zipcode", str(a, "zip"));
        o.addProperty("timezone", ZONE.getId());
        int left = j.needed - activeBookings(j);
        o.addProperty("popularityStatus", left <= 1 ? "Almost full" : left + " spots left");
        o.add("certifications", new JsonArray());
        o.addProperty("clockInBuffer", 30);
        o.addProperty("clockOutBuffer", 180);
        String start = formatDate(j.shifts.get(0)[0]), end = formatDate(j.shifts.get(j.shifts.size() - 1)[1]);
        o.addProperty(form == 2 ? "startTime" : "start_date_time", start);
        o.addProperty(form == 2 ? "endTime" : "end_date_time", end);
        o.addProperty("isApplication", "APPLICATION".equals(j.type));
        o.addProperty("isInterview", "INTERVIEW".equals(j.type));
        o.addProperty("isVIP", "DIRECTINVITE".equals(j.type));
        o.addProperty("isWaitlist", "WAITLIST".equals(j.type) || (b != null && b.standby));
        o.addProperty("isTerminal", j.terminal);
        o.addProperty("isDrugScreen", false);
        o.addProperty("isOnsite", false);
        o.addProperty("isPhoneScreen", false);
        o.addProperty("latitude", a.get("lat").getAsDouble());
        o.addProperty("longitude", a.get("long").getAsDouble());
        o.addProperty("minLunch", j.minLunch);
        o.addProperty("radius", 250);
        JsonArray req = new JsonArray();
        for (String r : j.requirements) req.add(r);
        o.add("requirements", req);
        o.addProperty("supervisor", j.company.supervisor);
        o.addProperty("supervisorNumber", j.company.supervisorNumber);
        o.addProperty("overrideTerminalLunch", false);
        JsonArray shifts = new JsonArray();
        if (form == 2) {
            o.addProperty("shiftsCount", j.shifts.size());
            o.addProperty("promoText", left <= 1 ? "Last spot!" : "");
        } else {
            for (int i = 0; i < j.shifts.size(); i++) {
                if (form == 0) shifts.add(day(j.shifts.get(i)[0]));
                else shifts.add(shiftJson(j, i, u));
            }
            o.add("shifts", shifts);
        }
        return o;
    }

    JsonArray workdays(Job j) {
        boolean[] days = new boolean[7];
        for (long[] s : j.shifts) days[Instant.ofEpochMilli(s[0]).atZone(ZONE).getDayOfWeek().getValue() % 7] = true;
        JsonArray a = new JsonArray();
        for (boolean d : days) a.add(d);
        return a;
    }

    JsonObject shiftJson(Job j, int i, User u) {
        long[] s = j.shifts.get(i);
        ShiftNote n = notes.get(key(j, i, u.externalId));
        Long in = null, out = null, lunchStart = null;
        int lunch = 0;
        boolean inOnsite = true, outOnsite = true;
        for (Stamp st : stamps(j, i, u.externalId)) {
            if (st.type.equals("SHIFT_START") && in == null) {
                in = st.time;
                inOnsite = st.onsite;
            }
            if (st.type.equals("SHIFT_END")) {
                out = st.time;
                outOnsite = st.onsite;
            }
            if (st.type.equals("LUNCH_START")) lunchStart = st.time;
            if (st.type.equals("LUNCH_END") && lunchStart != null) lunch += (int) ((st.time - lunchStart) / MINUTE);
        }
        if (n != null && n.in != null) in = n.in;
        if (n != null && n.out != null) out = n.out;
        if (n != null && n.lunch != null) lunch = n.lunch;
        JsonObject o = new JsonObject();
        o.addProperty("day", day(s[0]));
        o.addProperty("startTime", formatDate(s[0]));
        o.addProperty("endTime", formatDate(s[1]));
        if (in != null) o.addProperty("in", formatDate(in));
        if (out != null) o.addProperty("out", formatDate(out));
        o.addProperty("lunch", lunch);
        o.addProperty("shift", i);
        String status = noShows.contains(key(j, i, u.externalId)) ? "NO_SHOW"
                : in != null ? (inOnsite ? "ONSITE_" : "OFFSITE_") + (out == null ? "MISSING" : outOnsite ? "ONSITE" : "OFFSITE")
                : out != null || s[1] < System.currentTimeMillis() ? "MISSING_MISSING" : null;
        if (status != null) o.addProperty("status", status);
        if (in != null && out != null) {
            double hours = (out - in) / 3_600_000.0 - lunch / 60.0;
            o.addProperty("pay", String.format(Locale.US, "%.2f", Math.max(0, hours) * j.wage));
        }
        // a shift still being worked has nothing to confirm yet (absent: the app asks for no summary)
        if (out != null || s[1] < System.currentTimeMillis()) o.addProperty("isTimestampsConfirmed", n != null && n.confirmed);
        return o;
    }

    // ---- the manager's view ----

    JsonObject managerJobs(Company c, long from, long to) {
        JsonArray jobsOut = new JsonArray(), shiftsOut = new JsonArray(), workersOut = new JsonArray();
        Set<String> workerIds = new java.util.LinkedHashSet<>();
        for (Job j : jobs) {
            if (j.company != c) continue;
            boolean any = false;
            for (int i = 0; i < j.shifts.size(); i++) {
                long[] s = j.shifts.get(i);
                if (s[0] >= to || s[1] <= from) continue;
                any = true;
                JsonArray scheduled = new JsonArray(), onsite = new JsonArray(), offsite = new JsonArray();
                for (Map.Entry<String, Booking> e : j.bookings.entrySet()) {
                    String w = e.getKey();
                    User wu = userByExternalId(w);
                    Long dnr = c.dontSendBack.get(w);
                    String reason = noShows.contains(key(j, i, w)) ? "NO_SHOW" : dnr != null && dnr < s[0] ? "DONT_SEND_BACK" : null;
                    if (reason != null) offsite.add(offsite(wu.id, reason));
                    else {
                        JsonObject so = new JsonObject();
                        so.addProperty("id", wu.id);
                        if (e.getValue().confirmed != null) so.addProperty("confirmed", e.getValue().confirmed);
                        scheduled.add(so);
                    }
                    workerIds.add(w);
                }
                for (String w : j.cancelled.keySet()) {
                    offsite.add(offsite(userByExternalId(w).id, "CANCELLED"));
                    workerIds.add(w);
                }
                Map<String, JsonArray> byWorker = new LinkedHashMap<>();
                for (Stamp st : stamps(j, i, null)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", st.id);
                    t.addProperty("is_no_phone", st.noPhone ? 1 : 0);
                    t.addProperty("time", formatDate(st.time));
                    t.addProperty("type", st.type);
                    byWorker.computeIfAbsent(st.userId, k -> new JsonArray()).add(t);
                }
                for (Map.Entry<String, JsonArray> e : byWorker.entrySet()) {
                    JsonObject on = new JsonObject();
                    on.addProperty("id", userByExternalId(e.getKey()).id);
                    on.add("timestamps", e.getValue());
                    onsite.add(on);
                    workerIds.add(e.getKey());
                }
                JsonObject so = new JsonObject();
                so.addProperty("job_id", j.id);
                so.addProperty("shift", i);
                so.addProperty("day", day(s[0]));
                so.addProperty("start_time", formatDate(s[0]));
                so.addProperty("end_time", formatDate(s[1]));
                so.add("scheduled", scheduled);
                so.add("onsite", onsite);
                so.add("offsite", offsite);
                shiftsOut.add(so);
            }
            if (!any) continue;
            JsonObject jo = new JsonObject();
            jo.addProperty("id", j.id);
            jo.addProperty("external_id", j.externalId);
            jo.addProperty("company_name", c.name);
            jo.addProperty("title", j.title);
            jo.addProperty("supervisor", c.supervisor);
            jo.addProperty("start_date", formatDate(j.shifts.get(0)[0]));
            jo.addProperty("end_date", formatDate(j.shifts.get(j.shifts.size() - 1)[1]));
            jo.addProperty("min_lunch", j.minLunch);
            jo.addProperty("needed", j.needed);
            jobsOut.add(jo);
        }
        for (Crew cr : c.crews) workerIds.addAll(cr.users);
        for (String w : workerIds) {
            User wu = userByExternalId(w);
            if (wu == null) continue;
            JsonObject wo = new JsonObject();
            wo.addProperty("id", wu.id);
            wo.addProperty("external_id", wu.externalId);
            wo.addProperty("first_name", wu.firstName);
            wo.addProperty("last_name", wu.lastName);
            wo.addProperty("is_favorite", c.favorites.contains(w));
            wo.addProperty("latest_rating", c.ratings.getOrDefault(w, 0));
            wo.addProperty("profile_url", wu.profilePic);
            wo.addProperty("phone", wu.phone);
            workersOut.add(wo);
        }
        JsonObject o = new JsonObject();
        o.add("jobs", jobsOut);
        o.add("shifts", shiftsOut);
        o.add("workers", workersOut);
        return o;
    }

    static JsonObject offsite(int id, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("reason", reason);
        return o;
    }

    JsonArray crewsJson(Company c) {
        JsonArray out = new JsonArray();
        for (Crew cr : c.crews) {
            JsonObject o = new JsonObject();
            o.addProperty("id", cr.id);
            o.addProperty("name", cr.name);
            o.addProperty("createdAt", formatDate(cr.createdAt));
            JsonArray us = new JsonArray();
            for (String w : cr.users) {
                User wu = userByExternalId(w);
                if (wu == null) continue;
                JsonObject uo = new JsonObject();
                uo.addProperty("user_id", wu.id);
                uo.addProperty("external_id", wu.externalId);
                uo.addProperty("first_name", wu.firstName);
                uo.addProperty("last_name", wu.lastName);
                uo.addProperty("profile_picture_url", wu.profilePic);
                us.add(uo);
            }
            o.add("users", us);
            out.add(o);
        }
        return out;
    }

    JsonArray reviewsJson(Company c, User u) {
        JsonArray out = new JsonArray();
        for (Review r : c.reviews) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("created_at", formatDate(r.createdAt));
            o.addProperty("first_name", r.firstName);
            o.addProperty("last_name", r.lastName);
            o.addProperty("feedback", r.feedback == null ? "" : r.feedback);
            o.addProperty("rating", r.rating);
            o.addProperty("reason", r.reason);
            int up = r.upVotes, down = r.downVotes;
            for (int v : r.votes.values()) if (v == 1) up++; else down++;
            o.addProperty("up_votes", up);
            o.addProperty("down_votes", down);
            o.addProperty("my_rating", r.votes.get(u.externalId));
            o.addProperty("url", r.url);
            out.add(o);
        }
        return out;
    }

    // ---- sign-up questions ----

    JsonObject question(int id) {
        for (JsonElement q : questions) if (q.getAsJsonObject().get("id").getAsInt() == id) return q.getAsJsonObject();
        return null;
    }

    int questionIndex(int id) {
        if (id == finished.get("id").getAsInt()) return questions.size();
        for (int i = 0; i < questions.size(); i++) if (questions.get(i).getAsJsonObject().get("id").getAsInt() == id) return i;
        return -1;
    }

    JsonObject questionJson(User u) {
        JsonArray ids = new JsonArray();
        for (JsonElement q : questions) ids.add(q.getAsJsonObject().get("id"));
        JsonObject o = new JsonObject();
        o.add("question_array", ids);
        o.addProperty("num_questions", questions.size());
        o.addProperty("num_answered", Math.min(u.cursor, questions.size()));
        o.addProperty("progress", Math.min(u.cursor, questions.size()) / (float) questions.size());
        if (u.cursor >= questions.size()) {
            o.addProperty("id", finished.get("id").getAsInt());
            o.addProperty("type", "FINISHED");
            o.addProperty("message", "Completed All Signup Questions");
            o.add("title", finished.get("title").deepCopy());
            o.addProperty("show_back_button", false);
            o.addProperty("timeRemainingInMilliSeconds", 0L);
            return o;
        }
        JsonObject q = questions.get(u.cursor).getAsJsonObject();
        for (String k : new String[] {"id", "type", "title", "buttonText", "isOptional", "isMultipleChoice", "imageUrl", "videoUrl"}) {
            if (q.has(k)) o.add(k, q.get(k).deepCopy());
        }
        o.addProperty("show_back_button", !u.history.isEmpty());
        String type = q.get("type").getAsString();
        JsonObject answer = u.answers.get(q.get("id").getAsInt());
        // a free-text question holds the user's own answer, once given
        if (answer != null && answer.has("text")) o.add("text", answer.get("text").deepCopy());
        if (q.has("optionsArr")) {
            JsonArray chosen = answer != null && answer.has("choicesArr") ? answer.getAsJsonArray("choicesArr") : new JsonArray();
            JsonArray opts = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("optionsArr")) {
                JsonObject op = new JsonObject();
                op.add("id", e.getAsJsonObject().get("id"));
                op.add("answer", e.getAsJsonObject().get("answer"));
                op.addProperty("isSelected", chosen.contains(e.getAsJsonObject().get("id")));
                opts.add(op);
            }
            o.add("optionsArr", opts);
            o.add("choicesArr", chosen.deepCopy());
        }
        if (type.equals("JOB")) o.add("skillsArr", skills.deepCopy());
        if (type.equals("PENDING_RESULTS")) o.addProperty("timeRemainingInMilliSeconds", pendingRemaining(u, q));
        if (type.equals("SNEAK_PEEK")) {
            JsonObject region = region(u.zipcode);
            JsonObject sp = new JsonObject(), coords = new JsonObject();
            coords.addProperty("latitude", region == null ? 0 : region.get("latitude").getAsDouble());
            coords.addProperty("longitude", region == null ? 0 : region.get("longitude").getAsDouble());
            sp.add("userCoordinates", coords);
            JsonArray available = new JsonArray(), recent = new JsonArray();
            for (Job j : browse(u)) available.add(jobJson(j, null, 0));
            for (Job j : jobs) if (!j.bookings.isEmpty()) recent.add(jobJson(j, null, 0));
            sp.add("availableJobs", available);
            sp.add("recentJobs", recent);
            o.add("sneak_peek_jobs", sp);
        }
        return o;
    }

    long pendingRemaining(User u, JsonObject q) {
        long wait = q.has("waitMs") ? q.get("waitMs").getAsLong() : 0;
        return Math.max(0, u.pendingSince + wait - System.currentTimeMillis());
    }

    // ---- JSON and dates ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    static String formatDate(long t) {
        return format().format(new Date(t));
    }

    static Date parseDate(String s) {
        try {
            return s == null ? null : format().parse(s);
        } catch (ParseException e) {
            throw new ApiStubServer.Fail(400, "ER_DATE");
        }
    }

    static String day(long t) {
        return Instant.ofEpochMilli(t).atZone(ZONE).toLocalDate().toString();
    }

    static String clock(long t) {
        return Instant.ofEpochMilli(t).atZone(ZONE).toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString();
    }
}
