/*
 * Stand-in for the school's REST server, which can't be had here: serves the app's 19 endpoints
 * from data.json.
 *
 * Endpoints live under /api/ (the app's base URL is http://localhost:8095/api/). GET parameters
 * come from the query string, POST parameters from the form-urlencoded body. Every dated record in
 * data.json carries a day offset from the date the server starts, so the data always surrounds
 * "today". Images named in the data are solid-colour PNGs generated on request under
 * /images/<name>.png; JSON image fields are absolute URLs built from the request's Host header.
 * State (passwords, feedback) lives in the instance: each start reloads data.json.
 */
package school.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class SchoolServer {
    public static final int DEFAULT_PORT = 8095;
    /** Items per page for the paged endpoints (view_homework, announcement). */
    public static final int PAGE_SIZE = 5;
    private static final String[] TRANSACTION_TYPES = {"Cash In", "Cash Out", "Paid"};
    private static final int[] PALETTE = {0x4A90D9, 0xE67E22, 0x27AE60, 0x8E44AD, 0xC0392B, 0x16A085, 0xF1C40F, 0x34495E};
    /** Verb of each endpoint; anything else under /api/ is a 404. */
    private static final Map<String, String> VERBS = new HashMap<>();
    static {
        for (String p : new String[]{"getchilden", "getabsence", "attendence", "getbanner", "student_class",
                "get_homework_by_id", "view_score_report_list", "view_score_report_detail", "view_homework"}) VERBS.put(p, "GET");
        for (String p : new String[]{"getbalance", "getbalancetransaction", "getbalancetransaction_detail", "next_payment",
                "payment_history", "login", "changepassword", "getschedule", "feedback", "announcement"}) VERBS.put(p, "POST");
    }

    // ---- data.json model (field names are the JSON keys) ----
    static final class Data {
        String currency;
        List<String> banners;
        List<Family> families;
        List<Clazz> classes;
        List<Student> students;
        List<Mark> attendance, absence;
        Map<String, List<List<List<String>>>> schedule;
        List<Homework> homework;
        List<Announcement> announcements;
        List<Report> reports;
        List<Transaction> transactions;
        List<Payment> nextPayments, paymentHistory;
    }
    static final class Family { String familyid, family_code, card, password, fatherName, image; }
    static final class Clazz { String classid, name, schoolid, schlevelid, grade_levelid, upr; }
    static final class Student { String studentid, familyid, name, nameKh, card, classid, enrollDate, image; }
    static final class Mark { String studentid, status; List<Integer> days; }
    static final class Homework { String id, classid, studentid, title, comment, fileType, file; int day, due; }
    static final class Announcement { String familyid, image, title, desc, content; int day; }
    static final class Report { int id, day; String studentid, classid, upr, title, program, comment; List<List<Object>> scores; }
    static final class Transaction { String id, studentid, detail; int day, type; double amount; }
    static final class Payment { String studentid, type; int day, status; double amount; }

    private final Data data;
    private final LocalDate today;
    private final Set<String> images = new HashSet<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;

    private SchoolServer(LocalDate today) {
        this.today = today;
        InputStream in = SchoolServer.class.getResourceAsStream("/data.json");
        if (in == null) throw new IllegalStateException("data.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Family f : data.families) images.add(f.image);
        for (Student s : data.students) images.add(s.image);
        images.addAll(data.banners);
        for (Announcement a : data.announcements) images.add(a.image);
        for (Homework h : data.homework) if ("image".equals(h.fileType)) images.add(h.file);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with data dated around today. */
    public static SchoolServer start(int port) throws IOException {
        return start(port, LocalDate.now());
    }

    /** As {@link #start(int)}, with the data's day offsets counted from the given date. */
    public static SchoolServer start(int port, LocalDate today) throws IOException {
        SchoolServer s = new SchoolServer(today);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The Retrofit base URL of this server, e.g. http://localhost:8095/api/. */
    public String baseUrl() { return "http://localhost:" + port() + "/api/"; }

    /** The date that day offset 0 stands for. */
    public LocalDate today() { return today; }

    /** Feedback posted so far, oldest first: maps with familyid, title, description, date. */
    public synchronized List<Map<String, String>> feedbacks() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> f : feedbacks) copy.add(new LinkedHashMap<>(f));
        return copy;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        SchoolServer s = start(port);
        System.out.println("School server on " + s.baseUrl() + " (today = " + s.today + ")");
        new CountDownLatch(1).await();
    }

    // ---- HTTP plumbing ----

    /** One request: its parameters and the Host it was addressed to. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        String host;
        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/images/") && path.endsWith(".png") && "GET".equals(method)) {
                String name = path.substring(8, path.length() - 4);
                if (images.contains(name)) {
                    send(ex, 200, "image/png", png(PALETTE[Math.abs(name.hashCode() % PALETTE.length)], 64, 64));
                    return;
                }
            } else if (path.startsWith("/api/")) {
                String ep = path.substring(5);
                if (ep.endsWith("/")) ep = ep.substring(0, ep.length() - 1);
                String verb = VERBS.get(ep);
                if (verb != null && !verb.equals(method)) {
                    sendJson(ex, 405, map("status", 0, "msg", "Use " + verb + " for " + ep));
                    return;
                }
                if (verb != null) {
                    Req r = new Req();
                    String host = ex.getRequestHeaders().getFirst("Host");
                    r.host = host == null || host.isEmpty() ? "localhost:" + port() : host;
                    parseForm(ex.getRequestURI().getRawQuery(), r.p);
                    if ("POST".equals(method)) parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
                    Object body;
                    synchronized (this) { body = route(ep, r); }
                    sendJson(ex, 200, body);
                    return;
                }
                sendJson(ex, 404, map("status", 0, "msg", "Unknown endpoint " + ep));
                return;
            }
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, map("status", 0, "msg", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** A solid-colour RGB PNG: signature, IHDR, one zlib-compressed IDAT, IEND. */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB triples
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, truecolour, deflate, no filter, no interlace
        chunk(o, "IHDR", ihdr.toByteArray());
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        o.writeInt(body.length);
        o.write(t);
        o.write(body);
        o.writeInt((int) crc.getValue());
    }

    // ---- helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String date(int offset) { return today.plusDays(offset).toString(); }

    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private static String img(Req r, String name) {
        return name == null || name.isEmpty() ? "" : "http://" + r.host + "/images/" + name + ".png";
    }

    /** yyyy-MM-dd (also yyyy-M-d) to a day offset from today, or null when not a date. */
    private Integer offsetOf(String s) {
        String[] p = s.split("-");
        if (p.length != 3) return null;
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return (int) ChronoUnit.DAYS.between(today, d);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int page(Req r) {
        try { return Math.max(1, Integer.parseInt(r.get("page"))); } catch (NumberFormatException e) { return 1; }
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private Family family(String id) {
        for (Family f : data.families) if (f.familyid.equals(id)) return f;
        return null;
    }

    private Student student(String id) {
        for (Student s : data.students) if (s.studentid.equals(id)) return s;
        return null;
    }

    private Clazz clazz(String id) {
        for (Clazz c : data.classes) if (c.classid.equals(id)) return c;
        return null;
    }

    private String className(Student s) { Clazz c = clazz(s.classid); return c == null ? "" : c.name; }

    private List<Student> children(String familyid) {
        List<Student> out = new ArrayList<>();
        for (Student s : data.students) if (s.familyid.equals(familyid)) out.add(s);
        return out;
    }

    private String html(Req r, String s) { return s.replace("{images}", "http://" + r.host + "/images/"); }

    // ---- endpoints ----

    private Object route(String ep, Req r) {
        switch (ep) {
            case "login": return login(r);
            case "changepassword": return changePassword(r);
            case "feedback": return feedback(r);
            case "getchilden": return childrenList(r);
            case "student_class": return studentClass(r);
            case "attendence": return marks(data.attendance, r);
            case "getabsence": return marks(data.absence, r);
            case "getbanner": return banners(r);
            case "getschedule": return schedule(r);
            case "view_homework": return homeworkPage(r);
            case "get_homework_by_id": return homeworkById(r);
            case "announcement": return announcements(r);
            case "view_score_report_list": return reportList(r);
            case "view_score_report_detail": return reportDetail(r);
            case "getbalance": return balance(r);
            case "getbalancetransaction": return transactions(r);
            case "getbalancetransaction_detail": return transactionDetail(r);
            case "next_payment": return payments(data.nextPayments, "next_payment", r);
            case "payment_history": return payments(data.paymentHistory, "payment_history", r);
            default: throw new IllegalStateException("no route for " + ep);
        }
    }

    private Object login(Req r) {
        for (Family f : data.families) {
            if (f.card.equals(r.get("card")) && f.password.equals(r.p.get("password"))) {
                return map("status", 1, "smg", "Login successful", "img", img(r, f.image),
                        "row", map("familyid", f.familyid, "family_code", f.family_code, "father_name", f.fatherName));
            }
        }
        return map("status", 0, "smg", "Invalid card or password");
    }

    private Object changePassword(Req r) {
        Family f = family(r.get("familyid"));
        String oldPwd = r.p.get("oldpwd"), newPwd = r.p.get("newpwd");
        if (f == null) return map("status", 0, "msg", "Unknown family");
        if (!f.password.equals(oldPwd)) return map("status", 0, "msg", "The old password is incorrect");
        if (newPwd == null || newPwd.trim().isEmpty()) return map("status", 0, "msg", "The new password is empty");
        f.password = newPwd;
        return map("status", 1, "msg", "Password changed successfully");
    }

    private Object feedback(Req r) {
        if (family(r.get("familyid")) == null) return map("status", 0, "msg", "Unknown family");
        if (r.get("title").isEmpty() || r.get("description").isEmpty()) return map("status", 0, "msg", "Title and description are required");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("familyid", r.get("familyid"));
        f.put("title", r.get("title"));
        f.put("description", r.get("description"));
        f.put("date", today.toString());
        feedbacks.add(f);
        return map("status", 1, "msg", "Thank you for your feedback");
    }

    private Object childrenList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Student s : children(r.get("familyid"))) {
            out.add(map("studentid", s.studentid, "studentName", s.name, "studentCardID", s.card, "enrollDate", s.enrollDate,
                    "studentProfilUrl", img(r, s.image), "studentClass", className(s)));
        }
        return map("lists", out);
    }

    private Object studentClass(Req r) {
        List<Object> out = new ArrayList<>();
        for (Student s : children(r.get("familyid"))) {
            Clazz c = clazz(s.classid);
            out.add(map("studentid", s.studentid, "classid", s.classid, "schoolid", c.schoolid, "class_name", c.name,
                    "use_progress_report", c.upr, "student_name", s.name, "student_image", img(r, s.image),
                    "schlevelid", c.schlevelid, "grade_levelid", c.grade_levelid));
        }
        return map("student_class", out);
    }

    /** Attendance or absence of the family's children on one date. */
    private Object marks(List<Mark> marks, Req r) {
        List<Object> out = new ArrayList<>();
        Integer day = offsetOf(r.get("date"));
        if (day != null) {
            for (Student s : children(r.get("familyid"))) {
                for (Mark m : marks) {
                    if (m.studentid.equals(s.studentid) && m.days.contains(day)) {
                        out.add(map("studentName", s.name, "studentCardID", s.card, "studentStatus", m.status,
                                "studentProfilUrl", img(r, s.image), "attendsDate", date(day), "loadingStatus", false));
                    }
                }
            }
        }
        return map("AttendenceList", out);
    }

    private Object banners(Req r) {
        List<String> out = new ArrayList<>();
        for (String b : data.banners) out.add(img(r, b));
        return map("banner", out);
    }

    /** One student's lessons on one day, 1 = Monday .. 7 = Sunday. */
    private Object schedule(Req r) {
        List<Object> out = new ArrayList<>();
        Student s = student(r.get("studentid"));
        List<List<List<String>>> week = s == null ? null : data.schedule.get(s.classid);
        int day;
        try { day = Integer.parseInt(r.get("day")); } catch (NumberFormatException e) { day = 0; }
        if (week != null && day >= 1 && day <= week.size()) {
            for (List<String> l : week.get(day - 1)) out.add(map("className", className(s), "subject", l.get(0), "fromTime", l.get(1), "toTime", l.get(2)));
        }
        return map("schedule", out);
    }

    private Map<String, Object> homeworkJson(Homework h, Req r, Student s) {
        return map("inifinit", false, "homework_date", date(h.day), "homework_due_date", date(h.due),
                "homework_title", h.title, "homework_comment", h.comment, "homework_id", h.id,
                "student_image", s == null ? "" : img(r, s.image), "homework_file_type", h.fileType,
                "homework_file_url", "image".equals(h.fileType) ? img(r, h.file) : h.file);
    }

    /** The class's homework plus the student's own, newest first, one page. */
    private Object homeworkPage(Req r) {
        Student s = student(r.get("studentid"));
        List<Homework> all = new ArrayList<>();
        for (Homework h : data.homework) {
            if (h.classid.equals(r.get("classid")) && (h.studentid == null || h.studentid.equals(r.get("studentid")))) all.add(h);
        }
        all.sort(Comparator.comparingInt((Homework h) -> -h.day).thenComparing(h -> Integer.parseInt(h.id)));
        List<Object> out = new ArrayList<>();
        for (Homework h : slice(all, page(r))) out.add(homeworkJson(h, r, s));
        return map("view_homework", out);
    }

    private Object homeworkById(Req r) {
        for (Homework h : data.homework) {
            if (h.id.equals(r.get("id"))) return map("homework", homeworkJson(h, r, h.studentid == null ? null : student(h.studentid)));
        }
        return map("status", 0, "msg", "Homework not found");
    }

    /** School-wide announcements and the family's own, newest first, one page. */
    private Object announcements(Req r) {
        String fam = r.get("familyid");
        List<Announcement> all = new ArrayList<>();
        if (family(fam) != null) {
            for (Announcement a : data.announcements) if (a.familyid == null || a.familyid.equals(fam)) all.add(a);
        }
        all.sort(Comparator.comparingInt(a -> -a.day));
        List<Object> out = new ArrayList<>();
        for (Announcement a : slice(all, page(r))) {
            out.add(map("loadingStatus", false, "image", img(r, a.image), "title", a.title, "desc", a.desc,
                    "date", date(a.day), "content", html(r, a.content)));
        }
        return map("announcement", out);
    }

    private static String reportKind(String upr) { return "1".equals(upr) ? "Progress Report" : "Score Report"; }

    private static boolean uprMatches(Req r, Report rep) { return r.get("upr").isEmpty() || r.get("upr").equals(rep.upr); }

    private Object reportList(Req r) {
        List<Report> found = new ArrayList<>();
        for (Report rep : data.reports) {
            if (rep.studentid.equals(r.get("studentid")) && rep.classid.equals(r.get("classid")) && uprMatches(r, rep)) found.add(rep);
        }
        found.sort(Comparator.comparingInt(rep -> -rep.day));
        List<Object> out = new ArrayList<>();
        for (Report rep : found) out.add(map("report_id", rep.id, "title", rep.title, "learning_program", rep.program));
        return map("status", found.isEmpty() ? 0 : 1, "msg", found.isEmpty() ? "No report found" : "",
                "use_progress_report", r.get("upr"), "user_progress_report", reportKind(r.get("upr")), "score_report_list", out);
    }

    private Object reportDetail(Req r) {
        for (Report rep : data.reports) {
            if (String.valueOf(rep.id).equals(r.get("reportid")) && uprMatches(r, rep)) {
                Student s = student(rep.studentid);
                StringBuilder b = new StringBuilder("<h3>").append(rep.title).append("</h3><p>")
                        .append(s.name).append(" - ").append(className(s)).append(" - ").append(rep.program)
                        .append("<br/>Date: ").append(date(rep.day)).append("</p><table border=\"1\"><tr><th>Subject</th><th>Score</th></tr>");
                double sum = 0;
                for (List<Object> sc : rep.scores) {
                    double v = ((Number) sc.get(1)).doubleValue();
                    sum += v;
                    b.append("<tr><td>").append(sc.get(0)).append("</td><td>").append((int) v).append("</td></tr>");
                }
                b.append("</table><p>Average: <b>").append(money(sum / rep.scores.size())).append("</b></p><p>")
                        .append(rep.comment).append("</p>");
                return map("status", 1, "msg", "", "use_progress_report", rep.upr, "score_report_detail", b.toString());
            }
        }
        return map("status", 0, "msg", "Report not found", "use_progress_report", r.get("upr"), "score_report_detail", "");
    }

    /** Signed amount: cash-in adds to the card, cash-out and paid take from it. */
    private static double signed(Transaction t) { return t.type == 0 ? t.amount : -t.amount; }

    private Object balance(Req r) {
        List<Object> out = new ArrayList<>();
        double total = 0;
        for (Student s : children(r.get("familyid"))) {
            double b = 0;
            for (Transaction t : data.transactions) if (t.studentid.equals(s.studentid)) b += signed(t);
            total += b;
            out.add(map("studentid", s.studentid, "studentNameKh", s.nameKh, "studentName", s.name, "cardNumber", s.card,
                    "className", className(s), "balance", money(b), "currency", data.currency));
        }
        return map("balance", out, "total", money(total), "totalcurrency", data.currency);
    }

    private Map<String, Object> transactionJson(Transaction t) {
        return map("transaction_id", t.id, "transaction_no", "TRX-" + t.id, "transaction_type", TRANSACTION_TYPES[t.type],
                "transaction_type_id", t.type, "currency", data.currency, "date", date(t.day), "amount", money(signed(t)));
    }

    /** The student's transactions grouped by date, newest date first. */
    private Object transactions(Req r) {
        List<Transaction> mine = new ArrayList<>();
        for (Transaction t : data.transactions) if (t.studentid.equals(r.get("studentid"))) mine.add(t);
        mine.sort(Comparator.comparingInt((Transaction t) -> -t.day).thenComparing(t -> t.id));
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        for (Transaction t : mine) {
            List<Object> day = byDate.get(date(t.day));
            if (day == null) byDate.put(date(t.day), day = new ArrayList<>());
            day.add(transactionJson(t));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byDate.entrySet()) out.add(map("date", e.getKey(), "data", e.getValue()));
        return map("transaction", out);
    }

    private Object transactionDetail(Req r) {
        for (Transaction t : data.transactions) {
            if (t.id.equals(r.get("transactionid"))) {
                Map<String, Object> m = transactionJson(t);
                m.put("detail", t.detail);
                return m;
            }
        }
        return map("status", 0, "msg", "Transaction not found");
    }

    /** The family's payments grouped by payment type, in data order; rows of next_payment or payment_history. */
    private Object payments(List<Payment> list, String key, Req r) {
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        Set<String> kids = new HashSet<>();
        for (Student s : children(r.get("familyid"))) kids.add(s.studentid);
        for (Payment p : list) {
            if (!kids.contains(p.studentid)) continue;
            Student s = student(p.studentid);
            List<Object> rows = byType.get(p.type);
            if (rows == null) byType.put(p.type, rows = new ArrayList<>());
            rows.add(key.equals("next_payment")
                    ? map("studentNameKh", s.nameKh, "studentName", s.name, "next_payment", date(p.day), "className", className(s), "status", p.status)
                    : map("studentNameKh", s.nameKh, "studentName", s.name, "payment_date", date(p.day), "className", className(s), "amount", money(p.amount)));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byType.entrySet()) out.add(map("payment_type", e.getKey(), "data", e.getValue()));
        return map(key, out);
    }
}
