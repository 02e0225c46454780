/*
 * Stand-in for the EMS account server at RetrofitManager.baseUrl, which can't be reached here.
 * It serves every endpoint of KangrooService from memory on the JDK's own HTTP server:
 * form-encoded POSTs answered with JSON {"status": 0 on success, "msg": ...}. The captcha it makes
 * stands in for the SMS too, and is answered as "vfCode".
 * Start: java emsserver.EmsServer <port>, then run the app with
 * -Dkangaroo.baseUrl=http://127.0.0.1:<port>/ems_manage/
 */
package emsserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EmsServer {
    /** The profile fields an account answers, by the app's @SerializedName names. */
    private static final String[] PROFILE = {"nick_name", "sex", "birthday", "height", "weight"};
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> weights = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> calories = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0])).getAddress().getPort();
        System.out.println("EMS stand-in server on http://127.0.0.1:" + port + "/ems_manage/");
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        EmsServer server = new EmsServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, Object> answer;
            synchronized (server) {
                answer = server.handle(path.substring(path.lastIndexOf('/') + 1), form(exchange.getRequestBody()));
            }
            byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        return http;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static Map<String, Object> answer(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    private Map<String, Object> userAnswer(String msg, Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.remove("password");
        Map<String, Object> answer = answer(0, msg);
        answer.put("user", shown);
        return answer;
    }

    private Map<String, Object> userById(String id) {
        for (Map<String, Object> user : users.values()) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> handle(String api, Map<String, String> f) {
        String tel = f.get("tel_num");
        String id = f.containsKey("id") ? f.get("id") : f.get("user_id");
        Map<String, Object> user = id != null ? userById(id) : users.get(tel);
        boolean codeOk = tel != null && f.get("vf_code") != null && f.get("vf_code").equals(codes.get(tel));
        switch (api) {
            case "getVfCode.json":
                if (tel == null || tel.isEmpty()) {
                    return answer(1, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(tel, code);
                Map<String, Object> sent = answer(0, "验证码已发送");
                sent.put("vfCode", code);
                return sent;
            case "register.json":
                if (!codeOk) {
                    return answer(1, "验证码错误");
                }
                if (users.containsKey(tel)) {
                    return answer(2, "该手机号已注册");
                }
                user = new LinkedHashMap<>();
                user.put("id", String.valueOf(nextId++));
                user.put("tel_num", tel);
                user.put("password", f.get("password"));
                for (String key : PROFILE) {
                    user.put(key, f.getOrDefault(key, ""));
                }
                users.put(tel, user);
                codes.remove(tel);
                return userAnswer("注册成功", user);
            case "login.json":
                if (user == null) {
                    return answer(3, "用户不存在");
                }
                if (!user.get("password").equals(f.get("password"))) {
                    return answer(4, "密码错误");
                }
                return userAnswer("登录成功", user);
            case "changePassword.json":
                if (!codeOk) {
                    return answer(1, "验证码错误");
                }
                if (user == null) {
                    return answer(3, "用户不存在");
                }
                user.put("password", f.get("password"));
                codes.remove(tel);
                return userAnswer("密码已修改", user);
        }
        if (user == null) {
            return answer(3, "用户不存在");
        }
        switch (api) {
            case "updateUserInfo.json":
                for (String key : PROFILE) {
                    if (f.containsKey(key)) {
                        user.put(key, f.get(key));
                    }
                }
                return userAnswer("保存成功", user);
            case "setWeightHis.json":
                return addRecord(weights, id, "weight", f);
            case "setCalorieHis.json":
                return addRecord(calories, id, "calorie", f);
            case "getWeightHis.json":
                return page(weights, id, "weightList", f);
            case "getCalorieHis.json":
                return page(calories, id, "calorieList", f);
            case "getTrainDataTotal.json":
                double calorieSum = 0;
                double minutes = 0;
                List<Map<String, Object>> records = records(calories, id);
                for (Map<String, Object> record : records) {
                    calorieSum += Double.parseDouble((String) record.get("calorie"));
                    minutes += Double.parseDouble((String) record.get("period"));
                }
                Map<String, Object> total = new LinkedHashMap<>();
                total.put("calories", Math.round(calorieSum));
                total.put("time_total", Math.round(minutes));
                total.put("times", records.size());
                Map<String, Object> totals = answer(0, "查询成功");
                totals.put("trainDataTotal", total);
                return totals;
            default:
                return answer(404, "未知接口");
        }
    }

    private static List<Map<String, Object>> records(Map<String, List<Map<String, Object>>> all, String id) {
        List<Map<String, Object>> records = all.get(id);
        if (records == null) {
            records = new ArrayList<>();
            all.put(id, records);
        }
        return records;
    }

    private static Map<String, Object> addRecord(Map<String, List<Map<String, Object>>> all, String id,
                                                 String key, Map<String, String> f) {
        String value = f.get(key);
        String period = f.get("period");
        try {
            Double.parseDouble(value);
            Double.parseDouble(period);
        } catch (NumberFormatException | NullPointerException e) {
            return answer(5, "数据格式错误");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put(key, value);
        record.put("period", period);
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records(all, id).add(0, record);
        return answer(0, "添加成功");
    }

    private static Map<String, Object> page(Map<String, List<Map<String, Object>>> all, String id,
                                            String listKey, Map<String, String> f) {
        List<Map<String, Object>> records = records(all, id);
        int size = Integer.parseInt(f.get("pageSize"));
        int from = Math.min(Math.max(0, Integer.parseInt(f.get("pageNum")) - 1) * size, records.size());
        Map<String, Object> answer = answer(0, "查询成功");
        answer.put(listKey, new ArrayList<>(records.subList(from, Math.min(from + size, records.size()))));
        return answer;
    }
}
