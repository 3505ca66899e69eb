/*
 * Stand-in for the agents' backend, a game's server that can't be had here: a small HTTP server
 * on 127.0.0.1 that answers each request's req.name from an in-memory state (agents, SMS codes,
 * balances), so that what comes back follows from what was sent. Every answer is
 * {"code": 0, "message": "", "data": ...}; a refused request has a code other than 0 and says why.
 * Run it alone with "java backend.AgentBackend [port]".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public final class AgentBackend {

    /** One agent's account. */
    public static final class Agent {
        public final String mobile;
        public String password;
        public String firstName;
        public String lastName;
        public double balance;
        public double present;
        public double totalIncome;
        public int todayNum;
        public double todayIncome;
        public int isComplete = 1;

        Agent(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }
    }

    /** A refused request: the app shows the message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** One request: its parameters and the agent whose session sent it, if any. */
    public final class Call {
        public final JsonObject params;
        public final String sid;

        Call(JsonObject params, String sid) {
            this.params = params;
            this.sid = sid;
        }

        public String text(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public double number(String key) {
            String value = text(key);
            try {
                return value.isEmpty() ? 0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Refused("Invalid " + key);
            }
        }

        /** The agent logged in with this session; refused when there is none. */
        public Agent agent() {
            String mobile = sessions.get(sid);
            if (mobile == null) {
                throw new Refused("Please log in");
            }
            return agents.get(mobile);
        }
    }

    public final Map<String, Agent> agents = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    /** The last SMS code sent, by mobile and type ("agent_register", "agent_forgot_pwd"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Function<Call, Object>> handlers = new HashMap<>();
    public final JsonObject appConfig = new JsonObject();

    final Gson gson = new Gson();
    private final Random random = new Random();
    /** Sales, prizes, deposits, withdrawals and the statements. */
    public final AgentSales sales;
    private HttpServer server;
    private int clients;

    public AgentBackend() {
        Agent agent = new Agent("8030000001", "secret1");
        agent.firstName = "Ada";
        agent.lastName = "Obi";
        agent.balance = 10000;
        agent.totalIncome = 2500;
        agent.todayNum = 3;
        agent.todayIncome = 150;
        agents.put(agent.mobile, agent);

        appConfig.addProperty("is_bank_open", 1);
        appConfig.addProperty("mobile_money_with_draw_open", 0);
        appConfig.addProperty("ussd_number", "*321#");
        appConfig.addProperty("contact_phone", "+234 800 000 0000");
        appConfig.addProperty("contact_email", "help@agent.test");
        appConfig.addProperty("is_show_batch_edit", 1);
        appConfig.addProperty("agent_sports_commission_ratio", 0.05);
        appConfig.addProperty("agent_sports_amount_range", "100-50000");
        appConfig.addProperty("live_chat_id", "10000001");

        handlers.put("get_client_id", call -> object("cid", "client-" + (++clients)));
        handlers.put("get_agent_app_config", call -> object("app_config", appConfig));
        handlers.put("get_newest_version", call -> new JsonObject());
        handlers.put("agent_login", this::login);
        handlers.put("logout", call -> {
            sessions.remove(call.sid);
            return object("ret", 1);
        });
        handlers.put("get_agent_account_balance", this::balance);
        handlers.put("agent_modify_password", this::changePassword);
        handlers.put("send_sms_code", this::sendSmsCode);
        handlers.put("check_sms_code", call -> {
            boolean right = call.text("auth_number").equals(smsCodes.get(call.text("mobile") + "/" + smsType(call.text("type"))));
            JsonObject result = object("is_check", right ? 1 : 0);
            result.addProperty("msg", right ? "" : "The code is wrong");
            return result;
        });
        handlers.put("agent_register", this::register);
        handlers.put("agent_forgot_password", this::forgotPassword);
        sales = new AgentSales(this);
    }

    private JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, gson.toJsonTree(value));
        return object;
    }

    private String newSession(Agent agent) {
        String sid = "sid-" + Long.toHexString(random.nextLong());
        sessions.put(sid, agent.mobile);
        return sid;
    }

    private Object login(Call call) {
        Agent agent = agents.get(call.text("user_name"));
        if (agent == null || !agent.password.equals(call.text("password"))) {
            throw new Refused("Wrong phone number or password");
        }
        JsonObject info = object("sid", newSession(agent));
        info.addProperty("is_complete", agent.isComplete);
        info.addProperty("ussd_number", appConfig.get("ussd_number").getAsString());
        return info;
    }

    private Object balance(Call call) {
        Agent agent = call.agent();
        JsonObject account = new JsonObject();
        account.addProperty("balance", String.format("%.2f", agent.balance));
        account.addProperty("present_money", String.format("%.2f", agent.present));
        account.addProperty("mobile", agent.mobile);
        account.addProperty("is_complete", agent.isComplete);
        account.addProperty("total_income", String.format("%.2f", agent.totalIncome));
        account.addProperty("today_num", String.valueOf(agent.todayNum));
        account.addProperty("today_income", String.format("%.2f", agent.todayIncome));
        account.add("user_data", object("is_nga", true));
        if (call.number("has_chs_channel") == 1) {
            account.add("chs_channels", sales.channels());
        }
        return account;
    }

    private Object changePassword(Call call) {
        Agent agent = call.agent();
        JsonObject answer = new JsonObject();
        if (!agent.password.equals(call.text("old_password"))) {
            answer.addProperty("ret", 0);
            answer.addProperty("message", "The old password is wrong");
        } else if (!call.text("password").equals(call.text("confirm_password"))) {
            answer.addProperty("ret", 0);
            answer.addProperty("message", "The new passwords differ");
        } else {
            agent.password = call.text("password");
            answer.addProperty("ret", 1);
            answer.addProperty("message", "Password changed");
        }
        return answer;
    }

    /** The two sides name the same purpose differently when they send and check a code. */
    private static String smsType(String type) {
        return type.equals("forgot_password") || type.equals("agent_forgot_pwd") ? "forgot" : "register";
    }

    private Object sendSmsCode(Call call) {
        String mobile = call.text("mobile");
        String type = smsType(call.text("type"));
        if (type.equals("register") && agents.containsKey(mobile)) {
            throw new Refused("This phone number is already registered");
        }
        if (type.equals("forgot") && !agents.containsKey(mobile)) {
            throw new Refused("No agent has this phone number");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile + "/" + type, code);
        return object("auth_code", code.replaceAll(".", "0"));
    }

    private Object register(Call call) {
        String mobile = call.text("mobile");
        if (agents.containsKey(mobile)) {
            throw new Refused("This phone number is already registered");
        }
        if (!call.text("auth_code").equals(smsCodes.remove(mobile + "/register"))) {
            throw new Refused("The code is wrong");
        }
        Agent agent = new Agent(mobile, call.text("password"));
        agent.firstName = call.text("first_name");
        agent.lastName = call.text("last_name");
        agent.isComplete = 0;
        agents.put(mobile, agent);
        JsonObject result = object("sid", newSession(agent));
        result.addProperty("is_complete", agent.isComplete);
        return result;
    }

    private Object forgotPassword(Call call) {
        Agent agent = agents.get(call.text("mobile"));
        if (agent == null || !call.text("auth_code").equals(smsCodes.remove(call.text("mobile") + "/forgot"))) {
            throw new Refused("The code is wrong");
        }
        agent.password = call.text("password");
        return object("status", 1);
    }

    /** The answer to one request body. */
    public String answer(String body) {
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonElement req = request.get("req");
            JsonObject inner = req.isJsonObject() ? req.getAsJsonObject() : JsonParser.parseString(req.getAsString()).getAsJsonObject();
            String name = inner.get("name").getAsString();
            JsonObject params = inner.has("params") && inner.get("params").isJsonObject()
                    ? inner.getAsJsonObject("params") : new JsonObject();
            String sid = request.has("sid") ? request.get("sid").getAsString() : "";
            Function<Call, Object> handler = handlers.get(name);
            if (handler == null) {
                throw new Refused("Unknown request " + name);
            }
            Object data;
            synchronized (this) {
                data = handler.apply(new Call(params, sid));
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", "");
            answer.add("data", gson.toJsonTree(data));
        } catch (Refused e) {
            answer.addProperty("code", 1);
            answer.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 2);
            answer.addProperty("message", "Bad request");
        }
        return answer.toString();
    }

    /** Starts serving on 127.0.0.1 at the port, or at a free one when it is 0. */
    public AgentBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        byte[] answer = answer(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        new AgentBackend().start(port);
        System.out.println("Agent backend on http://127.0.0.1:" + port + "/");
    }
}
