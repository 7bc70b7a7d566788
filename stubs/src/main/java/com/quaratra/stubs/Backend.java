/*
 * Keeps the whole server state in memory, filled once from seed.json in the constructor. It
 * answers each named API call through call, which first handles calls that need no user and then,
 * after the token check, calls that need one. call, upload and user(String) are synchronized on
 * the instance, so the users, sessions, works and records are read and changed one request at a
 * time. A work's or chapter's generation status is never stored: each listing asks VideoGeneration
 * for it again from the stored start time, step length and text. Text results are released in
 * chunks by the time passed since the task started, measured in chunkMs. Ids come from a counter
 * starting at 100001, while tokens and task ids are random UUIDs.
 */
package com.quaratra.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The stand-in's state, seeded from seed.json, and every endpoint: each answer is computed from
 * that state and the request. A missing or unknown token answers "100" ("10006" on GETPAYCS,
 * GETNEWXX and GETGCTYPE); calls the app makes signed out take an empty token.
 */
public class Backend {
    public static class User {
        public String bid, phone, nickname, cover = "", sex = "", area = "", viptype = "common", vipovertime = "", tokens = "100";
        final Set<String> liked = new HashSet<>();
        final Set<String> read = new HashSet<>();
    }

    static class Template {
        String id, title, category_name, cover, video, prompt, hotnum, description = "", username = "";
        int zannum, sharenum;
        boolean square, episode;
        List<String> collection;
    }

    static class Message {
        String id, title, catename, cover, detail, create_time;
    }

    /** A work: type "0" one video (taskid, started at start), type "1" a book of chapters. */
    static class Work {
        String id, bid, type, title, create_time, taskid = "", prompt = "", voicename = "", bgav = "";
        long start = -1, step;
        List<Chapter> chapters;
    }

    static class Chapter {
        String num, title, text, create_time, taskid = "";
        long start = -1, step;
    }

    static class Record {
        String id, bid, create_time, tokens, exparam, template_res, template_type;
        List<String> chunks;
        long start;
    }

    public final SmsGateway sms = new SmsGateway();
    public final Billing billing = new Billing();
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    public final Map<String, Map<String, String>> devices = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Work> works = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final Map<String, Template> templates = new LinkedHashMap<>();
    final List<Message> messages;
    final JsonObject seed;
    /** The latest version GETVERSION offers: version, versionnum, changeLog, force, relasedate, versionsize, file. */
    public final JsonObject version;
    private final VideoGeneration generation;
    private final long chunkMs;
    private long nextId = 100001;

    Backend(long chunkMs) {
        this.chunkMs = chunkMs;
        seed = JsonParser.parseString(new String(resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        generation = new VideoGeneration(words());
        List<Template> list = StubServer.GSON.fromJson(seed.get("templates"), new TypeToken<List<Template>>() {}.getType());
        for (Template t : list) templates.put(t.id, t);
        messages = StubServer.GSON.fromJson(seed.get("messages"), new TypeToken<List<Message>>() {}.getType());
        version = seed.getAsJsonObject("version");
    }

    private static byte[] resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/" + name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private List<String> words() {
        return StubServer.GSON.fromJson(seed.get("forbidden_words"), new TypeToken<List<String>>() {}.getType());
    }

    byte[] media(String name) {
        return name.contains("..") ? null : resource("media/" + name);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    String page(String name) {
        JsonElement page = seed.getAsJsonObject("pages").get(name);
        return page == null ? null : page.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "成功");
        o.add("data", StubServer.GSON.toJsonTree(data == null ? new LinkedHashMap<>() : data));
        return o;
    }

    static JsonObject err(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static <T> List<T> page(List<T> list, StubServer.Request req) {
        int size = Math.max(1, num(req.get("pagesize"), 10)), from = (Math.max(1, num(req.get("pageno"), 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private User user(StubServer.Request req) {
        return user(req.get("token"));
    }

    /** The user the token signs in, or null. */
    public synchronized User user(String token) {
        String bid = sessions.get(token);
        return bid == null ? null : users.get(bid);
    }

    private static boolean member(User u) {
        return !"common".equals(u.viptype);
    }

    /** The answer to /api/name, or null for an unknown name. */
    synchronized JsonObject call(String name, StubServer.Request req) {
        User u = user(req);
        boolean signedOut = req.get("token").isEmpty();
        switch (name) {
            case "oneadddate":
                devices.put(req.get("android_id"), new HashMap<>(req.params));
                return ok(null);
            case "sendcode":
                if (!req.get("phone").matches("1\\d{10}")) return err("1", "请输入正确的手机号");
                sms.send(req.get("phone"));
                return ok(null);
            case "login":
                return login(req);
            case "getgctype":
                if (u == null && !signedOut) return err("10006", "登录已失效，请重新登录");
                List<Map<String, Object>> cates = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("categories")) cates.add(map("name", c.getAsString()));
                return ok(map("videotemplatecate", cates));
            case "homedatamb":
            case "getgcmbsp":
                if (u == null && !signedOut) return err("100", "登录已失效，请重新登录");
                return catalogue(name.equals("getgcmbsp"), req, u);
            case "jtkhj":
                if (u == null && !signedOut) return err("100", "登录已失效，请重新登录");
                return collection(req, u);
            case "getyslist":
                return ok(map("voice", seed.get("voices")));
            case "getbjlist":
            case "getbjsc":
                String key = name.equals("getbjlist") ? "audio" : "sucai";
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray(key)) {
                    JsonObject o = e.getAsJsonObject();
                    items.add(map("name", o.get("name").getAsString(), "desname", o.get("desname").getAsString(),
                            "url", req.base + "/media/" + o.get("file").getAsString(), "img", req.base + "/media/" + o.get("img").getAsString()));
                }
                return ok(map(key, items));
            case "mnksjc":
                return messageList(req);
            case "chenkcb":
                for (Message m : messages) {
                    if (m.id.equals(req.get("id"))) return ok(map("detail", message(m, req, m.detail.replace("src=\"/media/", "src=\"" + req.base + "/media/"))));
                }
                return err("1", "消息不存在");
            case "getwainfo":
                return ok(map("membershipplan", seed.get("plans"), "agreement", seed.get("agreement")));
            case "getversion":
                JsonObject v = version.deepCopy();
                v.addProperty("download", req.base + "/media/" + v.remove("file").getAsString());
                return ok(map("appInfo", map("androidApp", v)));
        }
        if (u == null) {
            if (name.equals("ckmessage") && signedOut) return ok(null);
            return name.equals("getpaycs") || name.equals("getnewxx") ? err("10006", "登录已失效，请重新登录") : err("100", "登录已失效，请重新登录");
        }
        switch (name) {
            case "getuserinfo":
                return ok(map("userinfo", map("bid", u.bid, "nickname", u.nickname, "cover", u.cover, "sex", u.sex, "area", u.area,
                        "tokens", u.tokens, "viptype", u.viptype, "vipovertime", u.vipovertime, "video_url", req.base + "/media/promo.mp4")));
            case "updateuser":
                for (String f : new String[]{"nickname", "sex", "area", "cover"}) {
                    if (!req.params.containsKey(f)) continue;
                    if (req.get(f).trim().isEmpty()) return err("1", "内容不能为空");
                    if (f.equals("sex") && !req.get(f).matches("[男女]")) return err("1", "性别只能是男或女");
                }
                if (req.params.containsKey("nickname")) u.nickname = req.get("nickname").trim();
                if (req.params.containsKey("sex")) u.sex = req.get("sex");
                if (req.params.containsKey("area")) u.area = req.get("area");
                if (req.params.containsKey("cover")) u.cover = req.get("cover");
                return ok(null);
            case "uploadimg":
                if (req.file == null || req.file.length == 0) return err("1", "请选择图片");
                String file = id() + ".png";
                uploads.put(file, req.file);
                return ok(map("url", req.base + "/upload/" + file));
            case "userzx":
                users.remove(u.bid);
                sessions.values().removeIf(u.bid::equals);
                works.removeIf(w -> w.bid.equals(u.bid));
                records.removeIf(r -> r.bid.equals(u.bid));
                feedback.removeIf(f -> f.get("bid").equals(u.bid));
                billing.orders.values().removeIf(o -> o.bid.equals(u.bid));
                return ok(null);
            case "feedback":
                if (req.get("content").trim().isEmpty()) return err("1", "请输入反馈内容");
                Map<String, String> f = new HashMap<>(req.params);
                f.remove("token");
                f.put("bid", u.bid);
                f.put("create_time", now());
                feedback.add(f);
                return ok(null);
            case "getpaycs":
                return pay(req, u);
            case "getdzfx":
                return likeOrShare(req, u);
            case "getnewxx":
                boolean unread = messages.stream().anyMatch(m -> !u.read.contains(m.id));
                return ok(map("has_new_message", unread ? "1" : "0"));
            case "ckmessage":
                for (Message m : messages) if (m.catename.equals(req.get("cate"))) u.read.add(m.id);
                return ok(null);
            case "yjsc":
            case "scyjsc":
                return generate(req, u);
            case "getczlist":
                return workList(req, u);
            case "delectzp":
                List<String> ids = Arrays.asList(req.get("ids").split(","));
                works.removeIf(w -> w.bid.equals(u.bid) && ids.contains(w.id));
                return ok(null);
            case "addfj":
                return addBook(req, u);
            case "gethjlist":
                Work book = book(req, u);
                if (book == null) return err("1", "作品不存在");
                List<Map<String, Object>> chapters = new ArrayList<>();
                for (Chapter c : book.chapters) chapters.add(chapter(book, c, req.base));
                return ok(map("total", String.valueOf(chapters.size()), "list", chapters));
            case "jxxyj":
                Work b = book(req, u);
                if (b == null) return err("1", "作品不存在");
                for (Chapter c : b.chapters) {
                    if (c.start < 0) return ok(map("nextinfo", map("book_id", b.id, "chapter_num", c.num, "chapter_title", c.title,
                            "chapter_des", c.text, "create_time", c.create_time)));
                }
                return err("1", "全部章节都已生成");
            case "getai":
                return textTask(req, u);
            case "getscjg":
                return textResult(req, u);
            case "scjl":
                List<Map<String, Object>> list = new ArrayList<>();
                String type = req.get("template_type");
                for (int i = records.size() - 1; i >= 0; i--) {
                    Record r = records.get(i);
                    if (r.bid.equals(u.bid) && r.template_type.equals(type)) list.add(record(r));
                }
                return ok(map("list", page(list, req)));
            case "scjlxq":
                for (Record r : records) if (r.bid.equals(u.bid) && r.id.equals(req.get("id"))) return ok(record(r));
                return err("1", "记录不存在");
            case "delect":
                List<String> rids = Arrays.asList(req.get("ids").split(","));
                records.removeIf(r -> r.bid.equals(u.bid) && rids.contains(r.id));
                return ok(null);
        }
        return null;
    }

    private JsonObject login(StubServer.Request req) {
        String phone = req.get("phone");
        if (!sms.verify(phone, req.get("code"))) return err("1", "验证码错误或已过期");
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.bid = id();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            users.put(u.bid, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.bid);
        return ok(map("token", token));
    }

    private Map<String, Object> template(Template t, StubServer.Request req, User u) {
        return map("id", t.id, "title", t.title, "cover_image", req.base + "/media/" + t.cover,
                "video_url", t.video == null ? "" : req.base + "/media/" + t.video, "workflow_id", "", "zannum", String.valueOf(t.zannum),
                "sharenum", String.valueOf(t.sharenum), "image_ratio", "9:16", "category_name", t.category_name, "prompt", t.prompt == null ? "" : t.prompt,
                "is_liked", u != null && u.liked.contains(t.id) ? "1" : "0", "is_shared", "0", "hotnum", t.hotnum,
                "iscollection", t.collection == null ? "0" : "1", "description", t.description,
                "chapter_count", String.valueOf(t.collection == null ? 1 : t.collection.size()), "username", t.username,
                "userimage", req.base + "/media/avatar.png", "create_time", "2026-12-01 10:00:00");
    }

    /** Home lists a category's templates in order; Square lists the shared ones, most liked first. */
    private JsonObject catalogue(boolean square, StubServer.Request req, User u) {
        List<Template> list = templates.values().stream()
                .filter(t -> !t.episode && t.category_name.equals(req.get("category_name")) && (!square || t.square))
                .collect(Collectors.toList());
        if (square) list.sort((a, b) -> b.zannum - a.zannum);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Template t : page(list, req)) out.add(template(t, req, u));
        return ok(map("list", out));
    }

    private JsonObject collection(StubServer.Request req, User u) {
        Template c = templates.get(req.get("id"));
        if (c == null || c.collection == null) return err("1", "合集不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : c.collection) list.add(template(templates.get(id), req, u));
        return ok(map("total", String.valueOf(list.size()), "list", list));
    }

    private JsonObject likeOrShare(StubServer.Request req, User u) {
        Template t = templates.get(req.get("id"));
        if (t == null) return err("1", "作品不存在");
        switch (req.get("type")) {
            case "1":
                if (u.liked.add(t.id)) t.zannum++;
                return ok(map("zannum", String.valueOf(t.zannum)));
            case "2":
                if (u.liked.remove(t.id)) t.zannum--;
                return ok(map("zannum", String.valueOf(t.zannum)));
            case "3":
                t.sharenum++;
                return ok(map("sharenum", String.valueOf(t.sharenum)));
            default:
                return err("1", "未知操作");
        }
    }

    private Map<String, Object> message(Message m, StubServer.Request req, String detail) {
        return map("id", m.id, "title", m.title, "cover", m.cover.isEmpty() ? "" : req.base + "/media/" + m.cover,
                "catename", m.catename, "create_time", m.create_time, "detail", detail);
    }

    private JsonObject messageList(StubServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.title.contains(req.get("name"))) list.add(message(m, req, m.detail.replaceAll("<[^>]*>", "")));
        }
        return ok(map("list", page(list, req)));
    }

    private JsonObject pay(StubServer.Request req, User u) {
        JsonObject plan = null;
        for (JsonElement p : seed.getAsJsonArray("plans")) {
            if (p.getAsJsonObject().get("packgeid").getAsString().equals(req.get("packgeid"))) plan = p.getAsJsonObject();
        }
        if (plan == null) return err("1", "套餐不存在");
        if (!req.get("chargetype").matches("[13]")) return err("1", "不支持的支付方式");
        Billing.Order order = billing.create(u.bid, req.get("packgeid"), req.get("chargetype"), plan.get("current_price").getAsString());
        return ok(map("zfb_orderInfo", Billing.alipayOrder(order, plan.get("package_name").getAsString()),
                "wx_orderInfo", Billing.wechatOrder(order, System.getProperty("stub.wxappid", ""))));
    }

    private JsonObject generate(StubServer.Request req, User u) {
        if (!member(u)) return err("20", "开通会员后才能生成视频");
        if (!req.get("book_id").isEmpty()) {
            Work book = book(req, u);
            if (book == null) return err("1", "作品不存在");
            for (Chapter c : book.chapters) {
                if (c.num.equals(req.get("chapter_num"))) {
                    c.taskid = UUID.randomUUID().toString();
                    c.start = System.currentTimeMillis();
                    c.step = VideoGeneration.step();
                    return ok(map("id", c.taskid));
                }
            }
            return err("1", "章节不存在");
        }
        if (req.get("prompt").trim().isEmpty()) return err("1", "请输入文案");
        Work w = new Work();
        w.id = id();
        w.bid = u.bid;
        w.type = "0";
        w.prompt = req.get("prompt");
        w.title = w.prompt.substring(0, Math.min(12, w.prompt.length()));
        w.voicename = req.get("voicename");
        w.bgav = req.get("bgav");
        w.create_time = now();
        w.taskid = UUID.randomUUID().toString();
        w.start = System.currentTimeMillis();
        w.step = VideoGeneration.step();
        works.add(w);
        return ok(map("id", w.taskid));
    }

    private Work book(StubServer.Request req, User u) {
        for (Work w : works) if (w.bid.equals(u.bid) && "1".equals(w.type) && w.id.equals(req.get("book_id"))) return w;
        return null;
    }

    private Map<String, Object> chapter(Work book, Chapter c, String base) {
        String status = generation.status(c.start, c.step, c.text);
        return map("book_id", book.id, "chapter_num", c.num, "chapter_title", c.title, "chapter_des", c.text,
                "coze_workflow_task_id", c.taskid, "create_time", c.create_time, "status", status,
                "video_url", VideoGeneration.video(base, status), "wvideo_url", VideoGeneration.watermarked(base, status),
                "video_cover", VideoGeneration.cover(base, status));
    }

    private JsonObject workList(StubServer.Request req, User u) {
        String type = req.get("type").isEmpty() ? "0" : req.get("type");
        List<String> taskids = req.get("taskids").isEmpty() ? null : Arrays.asList(req.get("taskids").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = works.size() - 1; i >= 0; i--) {
            Work w = works.get(i);
            if (!w.bid.equals(u.bid) || !w.type.equals(type) || (taskids != null && !taskids.contains(w.taskid))) continue;
            Map<String, Object> m = map("id", w.id, "title", w.title, "create_time", w.create_time, "coze_workflow_task_id", w.taskid,
                    "param", map("prompt", w.prompt, "voicename", w.voicename, "bgav", w.bgav));
            String status;
            if (w.chapters == null) {
                status = generation.status(w.start, w.step, w.prompt);
                m.putAll(map("book_id", "", "chapter_createcount", "", "chapter_count", "", "first_title", "", "isfinish", ""));
            } else {
                long done = w.chapters.stream().filter(c -> "2".equals(generation.status(c.start, c.step, c.text))).count();
                Chapter latest = w.chapters.stream().max((a, b) -> Long.compare(a.start, b.start)).get();
                status = done > 0 ? "2" : generation.status(latest.start, latest.step, latest.text);
                m.putAll(map("book_id", w.id, "chapter_createcount", String.valueOf(done), "chapter_count", String.valueOf(w.chapters.size()),
                        "first_title", w.chapters.get(0).title, "isfinish", done == w.chapters.size() ? "1" : "0"));
            }
            m.put("status", status);
            m.put("video_url", VideoGeneration.video(req.base, status));
            m.put("wvideo_url", VideoGeneration.watermarked(req.base, status));
            m.put("video_cover", VideoGeneration.cover(req.base, status));
            list.add(m);
        }
        return ok(map("total", String.valueOf(list.size()), "list", page(list, req)));
    }

    private static final Pattern HEADING = Pattern.compile("^\\s*(第[0-9零一二三四五六七八九十百千万]+[章节回].*)$", Pattern.MULTILINE);

    /** A .txt is split at its chapter headings; any other file is one chapter named after it. */
    private JsonObject addBook(StubServer.Request req, User u) {
        if (req.file == null || req.file.length == 0) return err("1", "请上传作品文件");
        String name = req.fileName.replaceAll("\\.[^.]*$", "");
        Work w = new Work();
        w.id = id();
        w.bid = u.bid;
        w.type = "1";
        w.title = name;
        w.create_time = now();
        w.chapters = new ArrayList<>();
        if (req.fileName.toLowerCase().endsWith(".txt")) {
            String text = new String(req.file, StandardCharsets.UTF_8);
            Matcher m = HEADING.matcher(text);
            List<int[]> heads = new ArrayList<>();
            while (m.find()) heads.add(new int[]{m.start(1), m.end(1)});
            for (int i = 0; i < heads.size(); i++) {
                int end = i + 1 < heads.size() ? heads.get(i + 1)[0] : text.length();
                addChapter(w, text.substring(heads.get(i)[0], heads.get(i)[1]).trim(), text.substring(heads.get(i)[1], end).trim());
            }
            if (heads.isEmpty()) addChapter(w, name, text.trim());
        } else {
            addChapter(w, name, name);
        }
        works.add(w);
        return ok(map("book_id", w.id));
    }

    private static void addChapter(Work w, String title, String text) {
        Chapter c = new Chapter();
        c.num = String.valueOf(w.chapters.size() + 1);
        c.title = title;
        c.text = text;
        c.create_time = w.create_time;
        w.chapters.add(c);
    }

    private JsonObject textTask(StubServer.Request req, User u) {
        if (!member(u)) return err("20", "开通会员后才能使用AI工具");
        if (req.get("xsnr").trim().isEmpty()) return err("1", "请输入内容");
        Map<String, String> synonyms = StubServer.GSON.fromJson(seed.get("synonyms"), new TypeToken<Map<String, String>>() {}.getType());
        Record r = new Record();
        r.id = UUID.randomUUID().toString();
        r.bid = u.bid;
        r.create_time = now();
        r.template_type = req.get("template_type");
        r.template_res = TextAi.result(r.template_type, req.get("xsnr"), num(req.get("zs"), 0), req.get("option"), words(), synonyms);
        r.exparam = (req.get("option").isEmpty() ? "" : req.get("option") + " ") + (req.get("zs").isEmpty() ? "" : req.get("zs") + "字");
        r.tokens = String.valueOf(req.get("xsnr").length() + r.template_res.length());
        r.chunks = TextAi.chunks(r.template_res);
        r.start = System.currentTimeMillis();
        records.add(r);
        JsonObject o = ok(null);
        o.addProperty("taskid", r.id);
        return o;
    }

    /** The chunks from lenth on that are ready, one more each stub.chunk.ms; finished "1" with the last. */
    private JsonObject textResult(StubServer.Request req, User u) {
        for (Record r : records) {
            if (!r.id.equals(req.get("taskid")) || !r.bid.equals(u.bid)) continue;
            int from = Math.max(0, num(req.get("lenth"), 0));
            int ready = (int) Math.min(r.chunks.size(), (System.currentTimeMillis() - r.start) / Math.max(1, chunkMs) + 1);
            JsonArray data = new JsonArray();
            for (int i = from; i < ready; i++) data.add(r.chunks.get(i));
            JsonObject o = ok(data);
            o.addProperty("finished", Math.max(from, ready) >= r.chunks.size() ? "1" : "0");
            return o;
        }
        return err("1", "任务不存在");
    }

    private static Map<String, Object> record(Record r) {
        return map("id", r.id, "create_time", r.create_time, "tokens", r.tokens, "exparam", r.exparam,
                "template_res", r.template_res, "template_type", r.template_type);
    }
}
