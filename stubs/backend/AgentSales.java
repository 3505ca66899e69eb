/*
 * Part of the agents' backend stand-in (see AgentBackend): what an agent sells, redeems, deposits
 * and withdraws, kept in memory per agent. Every sale, prize, deposit and withdrawal moves the
 * agent's balance and writes a line in the fund statement, so that the records and statements that
 * the app reads follow from what it did. The payment providers behind deposits are billing
 * services: a payment stays unpaid until markPaid is called, which only a test does.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class AgentSales {

    public static final class Game {
        public int lottery_id;
        public String tag = "";
        public String price;
        public int order_num;
        public String name;
        public int is_sale = 1;

        Game(int id, String name, String price, int order) {
            lottery_id = id;
            this.name = name;
            this.price = price;
            order_num = order;
        }
    }

    public static final class Tier {
        public long money;
        public double discount;

        Tier(long money, double discount) {
            this.money = money;
            this.discount = discount;
        }
    }

    public static final class Ticket {
        public long id;
        public int lottery_id;
        public String ticket_identifier;
        public String name;
        public long amount;
        public int is_scrape;
        public int is_sale;
        public String key;
        public String share_url;
    }

    public static final class Batch {
        public long id;
        public String order_num;
        public String sold_num = "0";
        public double discount;
        public String amount;
        public String ticket_amount;
        public int is_pay = 1;
        public String pay_time;
        public String time;
        transient String mobile;
        transient List<Ticket> tickets = new ArrayList<>();
    }

    /** A scratch ticket's prize, found by its code. */
    public static final class Prize {
        public String order_id;
        public String code;
        public double przAmt;
        public String prz_amount;
        public String name;
        public String time;
        public int is_return;
        public String redeem_time = "";
        public int is_settled;
        public String settled_time = "";
        public String bonus = "0";
        transient String mobile;

        public Prize(String code, String name, double amount) {
            this.code = code;
            this.order_id = "P" + code;
            this.name = name;
            przAmt = amount;
            prz_amount = AgentSales.money(amount);
            time = now();
        }
    }

    /** A sports ticket an agent sold. win_state: 2 waiting, 0 lost, 1 won. status: 0 sold, -1 cancelled. */
    public static final class Bet {
        public long id;
        public String code;
        public String bet_mode = "Single";
        public double amount;
        public String odds = "2.50";
        public double est_prz;
        public int win_state = 2;
        public double prz_amount;
        public int is_redeem;
        public int is_settled;
        public int status;
        public String time;
        public String share_url;
        transient String mobile;
        transient String redeemTime = "";
    }

    public static final class Card {
        public long id;
        public double amount;
        public String card_pwd;
        public int is_redeem;
        public String redeem_time = "";
        public String share_url;
        public String time;
    }

    public static final class Transfer {
        public long id;
        public double amount;
        public String time;
        public String mobile;
    }

    /** A deposit or withdrawal; status is shown as the app receives it. */
    public static final class Fee {
        public String id;
        public String fee;
        public String user_fee;
        public String status;
        public String user_name;
        public String created_at;
        public String Updated_at;
        public int fee_status;
        transient boolean withdraw;
        transient String mobile;
    }

    public static final class FundLine {
        public String order_time;
        public String deal_type;
        public String description;
        public String deal_type_desc;
        public String order_id;
        public String deal_money;
        public String balance;
        public String order_no;
    }

    /** One sale for the commission statement. */
    static final class Sale {
        LocalDate date;
        double amount;
        double commission;
    }

    /** What one agent has done, beside the account in AgentBackend.Agent. */
    static final class Books {
        final List<Batch> batches = new ArrayList<>();
        final List<Bet> bets = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<Transfer> transfers = new ArrayList<>();
        final List<Fee> fees = new ArrayList<>();
        final List<FundLine> fund = new ArrayList<>();
        final List<Sale> sales = new ArrayList<>();
        final List<Prize> prizes = new ArrayList<>();
        String bankCode = "";
        String bankDetails = "";
        String bankNo = "";
    }

    public final List<Game> happyGames = new ArrayList<>();
    public final List<Game> games = new ArrayList<>();
    public final List<Tier> tiers = new ArrayList<>();
    public final Map<String, Prize> prizes = new LinkedHashMap<>();
    public final Map<String, Bet> bets = new LinkedHashMap<>();
    /** Kazang vouchers that a test has paid for, by card password, with their value. */
    public final Map<String, Double> vouchers = new HashMap<>();
    /** Deposits waiting at a payment provider, by transaction id. */
    public final Map<String, Fee> pending = new LinkedHashMap<>();
    public final Map<String, String> banks = new LinkedHashMap<>();
    /** The deposit channels offered: code, name shown, and whether it asks for a phone. */
    public final List<String[]> channels = new ArrayList<>(Arrays.asList(new String[][] {
            {"yopay", "YoPay", "1"}, {"aPay", "APay", "0"}, {"opay_h5", "OPay", "1"}, {"star_time", "StarTimes", "0"}}));

    private final AgentBackend backend;
    private final Map<String, Books> books = new HashMap<>();
    private long ids = 1000;

    AgentSales(AgentBackend backend) {
        this.backend = backend;
        happyGames.add(new Game(40002, "Gold Rush", "200", 2));
        happyGames.add(new Game(40050, "Not In This App", "100", 0));
        games.add(new Game(40001, "Lucky Seven", "100", 1));
        Game off = new Game(40003, "Off Sale", "50", 3);
        off.is_sale = 0;
        games.add(off);
        tiers.add(new Tier(10000, 0.95));
        tiers.add(new Tier(100000, 0.92));
        banks.put("044", "Access Bank");
        banks.put("058", "Guaranty Trust Bank");
        banks.put("033", "United Bank for Africa");

        Map<String, java.util.function.Function<AgentBackend.Call, Object>> h = backend.handlers;
        h.put("get_scratch_list", call -> scratchList());
        h.put("batch_buy_scratch", this::buyScratch);
        h.put("get_scratch_batch_list", call -> page(call, books(call).batches, "records", "total_page"));
        h.put("get_scratch_list_by_batch_id", this::batchTickets);
        h.put("scratch_sale_out", this::saleOut);
        h.put("agent_scratch_redeem", this::scratchRedeem);
        h.put("get_agent_redeem_records", call -> page(call, books(call).prizes.stream()
                .filter(p -> p.is_return == 1 && inDates(call, p.redeem_time)).map(AgentSales::prizeRecord)
                .collect(Collectors.toList()), "records", "total_page"));
        h.put("agent_buy_sports", this::buySports);
        h.put("agent_sports_logs", call -> page(call, books(call).bets.stream()
                .filter(b -> call.text("keywords").isEmpty() || call.text("keywords").endsWith("?key=" + b.code))
                .map(AgentSales::tradeStatus)
                .collect(Collectors.toList()), "records", "total_page"));
        h.put("agent_sports_log_detail", call -> shareInfo(bet(call, Long.parseLong(call.text("order_id")))));
        h.put("agent_abolition_sports", this::cancelSports);
        h.put("agent_sports_redeem", this::sportsRedeem);
        h.put("agent_sports_redeem_records", call -> page(call, books(call).bets.stream()
                .filter(b -> b.is_redeem == 1 && inDates(call, b.redeemTime)).map(AgentSales::betRecord)
                .collect(Collectors.toList()), "records", "total_page"));
        h.put("get_agent_card_amount_config", call -> cardConfig());
        h.put("agent_buy_charge_card", this::buyCard);
        h.put("get_agent_charge_card_info", call -> books(call).cards.stream()
                .filter(c -> String.valueOf(c.id).equals(call.text("card_id"))).findFirst()
                .orElseThrow(() -> new AgentBackend.Refused("No such card")));
        h.put("get_agent_charge_cards", call -> page(call, books(call).cards.stream()
                .filter(c -> inDates(call, c.time)).collect(Collectors.toList()), "records", "total_page"));
        h.put("agent_transfer", this::transfer);
        h.put("get_agent_transaction_logs", call -> page(call, books(call).transfers.stream()
                .filter(t -> inDates(call, t.time)).collect(Collectors.toList()), "records", "total_page"));
        for (String provider : Arrays.asList("yopay", "apay", "star_time", "opay_h5")) {
            h.put("charge_by_" + provider, call -> charge(call, provider));
        }
        h.put("charge_by_kazang", this::kazang);
        h.put("agent_bank_info", this::bankInfo);
        h.put("agent_modify_bank", this::modifyBank);
        h.put("withdraw", this::withdraw);
        h.put("get_agent_recharge_logs", call -> page(call, fees(call, false), "logs", "total_pages"));
        h.put("get_agent_withdraw_logs", call -> page(call, fees(call, true), "logs", "total_pages"));
        h.put("agent_fund_list", call -> {
            JsonObject page = page(call, books(call).fund, "logs", "total_pages");
            page.addProperty("total_number", books(call).fund.size());
            return page;
        });
        h.put("get_agent_monthly_sale_statistics", this::monthly);
    }

    /** An answer the app reads as a status or ret flag with a message. */
    private static JsonObject answer(String flag, int value, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty(flag, value);
        answer.addProperty("message", message);
        return answer;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private Books books(AgentBackend.Call call) {
        return books(call.agent());
    }

    private Books books(AgentBackend.Agent agent) {
        return books.computeIfAbsent(agent.mobile, m -> new Books());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + backend.port() + "/" + path;
    }

    /** Newest first, cut into pages of per_page (20 when not sent), counting from page 1. */
    private JsonObject page(AgentBackend.Call call, List<?> all, String listKey, String pagesKey) {
        List<Object> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        int per = (int) (call.number("per_page") > 0 ? call.number("per_page") : 20);
        int page = (int) Math.max(1, call.number("page"));
        int from = Math.min(newest.size(), (page - 1) * per);
        JsonObject answer = new JsonObject();
        answer.add(listKey, backend.gson.toJsonTree(newest.subList(from, Math.min(newest.size(), from + per))));
        answer.addProperty(pagesKey, (newest.size() + per - 1) / per);
        return answer;
    }

    /** Whether a time lies within start_time and end_time (MM/dd/yyyy), when they are sent. */
    private static boolean inDates(AgentBackend.Call call, String time) {
        if (time == null || time.isEmpty()) {
            return false;
        }
        DateTimeFormatter query = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        LocalDate day = LocalDate.parse(time.substring(0, 10));
        return (call.text("start_time").isEmpty() || !day.isBefore(LocalDate.parse(call.text("start_time"), query)))
                && (call.text("end_time").isEmpty() || !day.isAfter(LocalDate.parse(call.text("end_time"), query)));
    }

    /** Moves the balance and writes the statement line. */
    private void book(AgentBackend.Agent agent, double amount, String type, String description, String orderNo) {
        agent.balance += amount;
        FundLine line = new FundLine();
        line.order_time = now();
        line.deal_type = type;
        line.deal_type_desc = type;
        line.description = description;
        line.order_id = orderNo;
        line.order_no = orderNo;
        line.deal_money = money(amount);
        line.balance = money(agent.balance);
        books(agent).fund.add(line);
    }

    private void sale(AgentBackend.Agent agent, double amount, double commission) {
        Sale sale = new Sale();
        sale.date = LocalDate.now();
        sale.amount = amount;
        sale.commission = commission;
        books(agent).sales.add(sale);
        agent.todayNum++;
        agent.todayIncome += commission;
        agent.totalIncome += commission;
    }

    private void pay(AgentBackend.Agent agent, double cost) {
        if (cost > agent.balance) {
            throw new AgentBackend.Refused("Insufficient balance");
        }
    }

    private Object scratchList() {
        JsonObject config = new JsonObject();
        config.add("discount", backend.gson.toJsonTree(tiers));
        config.addProperty("multiple", 100);
        config.addProperty("min_money", "0");
        JsonObject list = new JsonObject();
        list.add("happy_games", backend.gson.toJsonTree(happyGames));
        list.add("games", backend.gson.toJsonTree(games));
        list.add("config", config);
        return list;
    }

    private Game game(int id) {
        for (Game game : happyGames) {
            if (game.lottery_id == id) {
                return game;
            }
        }
        return games.stream().filter(g -> g.lottery_id == id).findFirst()
                .orElseThrow(() -> new AgentBackend.Refused("No such game"));
    }

    /** The tier rule the store screen shows: the first tier whose money the total does not pass, else the last. */
    double discount(double total) {
        for (Tier tier : tiers) {
            if (total <= tier.money) {
                return tier.discount;
            }
        }
        return tiers.get(tiers.size() - 1).discount;
    }

    private Object buyScratch(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        double total = 0;
        int count = 0;
        for (JsonElement item : call.params.getAsJsonArray("data")) {
            JsonObject order = item.getAsJsonObject();
            Game game = game(order.get("lottery_id").getAsInt());
            total += Double.parseDouble(game.price) * order.get("num").getAsInt();
            count += order.get("num").getAsInt();
        }
        double rate = discount(total);
        double cost = total * rate;
        if (count == 0 || cost > agent.balance) {
            return answer("status", 0, count == 0 ? "Nothing to buy" : "Insufficient balance");
        }
        Batch batch = new Batch();
        batch.id = ++ids;
        batch.order_num = String.valueOf(count);
        batch.discount = rate;
        batch.amount = money(cost);
        batch.ticket_amount = money(total);
        batch.pay_time = batch.time = now();
        batch.mobile = agent.mobile;
        for (JsonElement item : call.params.getAsJsonArray("data")) {
            JsonObject order = item.getAsJsonObject();
            Game game = game(order.get("lottery_id").getAsInt());
            for (int i = 0; i < order.get("num").getAsInt(); i++) {
                Ticket ticket = new Ticket();
                ticket.id = ++ids;
                ticket.lottery_id = game.lottery_id;
                ticket.name = game.name;
                ticket.amount = (long) Double.parseDouble(game.price);
                ticket.key = String.format("%d%08d", game.lottery_id, ticket.id);
                ticket.ticket_identifier = ticket.key;
                ticket.share_url = url("ticket/" + ticket.key);
                batch.tickets.add(ticket);
                // one ticket in ten wins twice its price
                Prize prize = new Prize(ticket.key, game.name, ticket.id % 10 == 0 ? ticket.amount * 2 : 0);
                prizes.put(ticket.key, prize);
            }
        }
        books(agent).batches.add(batch);
        book(agent, -cost, "Buy scratch cards", batch.order_num + " scratch cards", String.valueOf(batch.id));
        sale(agent, total, total - cost);
        return answer("status", 1, "Purchase successful");
    }

    private Batch batch(AgentBackend.Call call, long id) {
        return books(call).batches.stream().filter(b -> b.id == id).findFirst()
                .orElseThrow(() -> new AgentBackend.Refused("No such batch"));
    }

    private Object batchTickets(AgentBackend.Call call) {
        Batch batch = batch(call, (long) call.number("batch_id"));
        int game = (int) call.number("lottery_id");
        Predicate<Ticket> keep = t -> (game == 0 || t.lottery_id == game)
                && (!call.params.has("status") || t.is_sale == (int) call.number("status"));
        List<Ticket> tickets = batch.tickets.stream().filter(keep).collect(Collectors.toList());
        java.util.Collections.reverse(tickets);
        JsonObject page = page(call, tickets, "records", "total_page");
        page.add("lottery_list", backend.gson.toJsonTree(batch.tickets.stream()
                .map(t -> String.valueOf(t.lottery_id)).distinct().collect(Collectors.toList())));
        return page;
    }

    private Object saleOut(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        if (call.text("action").equals("settled")) {
            Prize prize = books(agent).prizes.stream().filter(p -> p.order_id.equals(call.text("id"))).findFirst()
                    .orElseThrow(() -> new AgentBackend.Refused("No such prize"));
            if (prize.is_settled == 1) {
                return answer("status", 0, "Already settled");
            }
            prize.is_settled = 1;
            prize.settled_time = now();
            return answer("status", 1, "Settled");
        }
        List<String> ids = Arrays.asList(call.text("id").split(","));
        int sold = 0;
        for (Batch batch : books(agent).batches) {
            for (Ticket ticket : batch.tickets) {
                if (ids.contains(String.valueOf(ticket.id)) && ticket.is_sale == 0) {
                    ticket.is_sale = 1;
                    sold++;
                }
            }
            batch.sold_num = String.valueOf(batch.tickets.stream().filter(t -> t.is_sale == 1).count());
        }
        return answer("status", sold > 0 ? 1 : 0, sold > 0 ? sold + " cards sold" : "No card to sell");
    }

    private static Object prizeRecord(Prize prize) {
        JsonObject record = new JsonObject();
        record.addProperty("id", prize.order_id);
        record.addProperty("code", prize.code);
        record.addProperty("name", prize.name);
        record.addProperty("redeem_time", prize.redeem_time);
        record.addProperty("is_settled", prize.is_settled);
        record.addProperty("prz_amount", prize.przAmt);
        return record;
    }

    private Object scratchRedeem(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        Prize prize = prizes.get(call.text("ticket_code"));
        if (prize == null) {
            throw new AgentBackend.Refused("Invalid ticket code");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "");
        if (prize.przAmt == 0) {
            answer.addProperty("code", 100);
            answer.addProperty("status", 0);
        } else if (call.text("action").equals("redeem")) {
            if (prize.is_return == 1) {
                return answer("status", 0, "Already redeemed");
            }
            prize.is_return = 1;
            prize.redeem_time = now();
            prize.mobile = agent.mobile;
            books(agent).prizes.add(prize);
            book(agent, prize.przAmt, "Redeem prize", "Prize of " + prize.code, prize.order_id);
            answer.addProperty("status", 1);
        } else {
            answer.addProperty("status", 1);
        }
        answer.add("data", backend.gson.toJsonTree(prize));
        return answer;
    }

    private double sportsRatio() {
        return backend.appConfig.get("agent_sports_commission_ratio").getAsDouble();
    }

    private Object buySports(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        double amount = call.number("amount");
        String[] range = backend.appConfig.get("agent_sports_amount_range").getAsString().split("-");
        if (amount < Double.parseDouble(range[0]) || amount > Double.parseDouble(range[1])) {
            return answer("status", 0, "The amount must be within " + range[0] + " and " + range[1]);
        }
        double commission = amount * sportsRatio();
        if (amount - commission > agent.balance) {
            return answer("status", 0, "Insufficient balance");
        }
        Bet bet = new Bet();
        bet.id = ++ids;
        bet.code = String.format("SP%022d", bet.id);
        bet.amount = amount;
        bet.est_prz = amount * 2.5;
        bet.time = now();
        bet.mobile = agent.mobile;
        bet.share_url = url("sports?key=" + bet.code);
        bets.put(bet.code, bet);
        books(agent).bets.add(bet);
        book(agent, -(amount - commission), "Sell sports ticket", bet.code, String.valueOf(bet.id));
        sale(agent, amount, commission);
        JsonObject answer = answer("status", 1, "Ticket sold");
        answer.addProperty("id", bet.id);
        return answer;
    }

    private Bet bet(AgentBackend.Call call, long id) {
        return books(call).bets.stream().filter(b -> b.id == id).findFirst()
                .orElseThrow(() -> new AgentBackend.Refused("No such ticket"));
    }

    private static Object tradeStatus(Bet bet) {
        JsonObject record = new JsonObject();
        record.addProperty("amount", bet.amount);
        record.addProperty("id", bet.id);
        record.addProperty("status", bet.status);
        record.addProperty("time", bet.time);
        return record;
    }

    private static Object shareInfo(Bet bet) {
        JsonObject info = new JsonObject();
        info.addProperty("amount", bet.amount);
        info.addProperty("id", bet.id);
        info.addProperty("share_url", bet.share_url);
        info.addProperty("status", bet.status == -1 ? -1 : bet.win_state == 2 ? 1 : 0);
        return info;
    }

    private Object cancelSports(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        Bet bet = bet(call, (long) call.number("order_id"));
        if (bet.status == -1 || bet.win_state != 2) {
            return answer("status", 0, "This ticket can no longer be cancelled");
        }
        bet.status = -1;
        double commission = bet.amount * sportsRatio();
        book(agent, bet.amount - commission, "Cancel sports ticket", bet.code, String.valueOf(bet.id));
        return answer("status", 1, "Ticket cancelled");
    }

    private Object sportsRedeem(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        Bet bet = bets.get(call.text("code"));
        if (bet == null) {
            throw new AgentBackend.Refused("Invalid ticket code");
        }
        String action = call.text("action");
        if (action.equals("redeem") && bet.win_state == 1 && bet.is_redeem == 0) {
            bet.is_redeem = 1;
            bet.redeemTime = now();
            book(agent, bet.prz_amount, "Redeem prize", "Prize of " + bet.code, String.valueOf(bet.id));
        } else if (action.equals("settled") && bet.is_redeem == 1) {
            bet.is_settled = 1;
        } else if (!action.equals("check")) {
            throw new AgentBackend.Refused("This ticket can't be " + (action.equals("redeem") ? "redeemed" : "settled"));
        }
        if (!books(agent).bets.contains(bet) && bet.is_redeem == 1) {
            books(agent).bets.add(bet);
        }
        return bet;
    }

    private static Object betRecord(Bet bet) {
        JsonObject record = new JsonObject();
        record.addProperty("code", bet.code);
        record.addProperty("bet_mode", bet.bet_mode);
        record.addProperty("time", bet.redeemTime);
        record.addProperty("amount", bet.amount);
        record.addProperty("prz_amt", bet.prz_amount);
        record.addProperty("is_redeem", bet.is_redeem);
        record.addProperty("is_settled", bet.is_settled);
        return record;
    }

    private static final int[] CARD_AMOUNTS = {100, 200, 500, 1000};

    private Object cardConfig() {
        List<Object> amounts = new ArrayList<>();
        for (int amount : CARD_AMOUNTS) {
            JsonObject item = new JsonObject();
            item.addProperty("amount", amount);
            item.addProperty("commission", amount * 0.03);
            item.addProperty("name", "N" + amount);
            amounts.add(item);
        }
        JsonObject config = new JsonObject();
        config.add("amounts", backend.gson.toJsonTree(amounts));
        config.add("cards", backend.gson.toJsonTree(amounts));
        return config;
    }

    private Object buyCard(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        int amount = (int) call.number("amount");
        if (Arrays.stream(CARD_AMOUNTS).noneMatch(a -> a == amount)) {
            throw new AgentBackend.Refused("No card of this amount");
        }
        double cost = amount * 0.97;
        pay(agent, cost);
        Card card = new Card();
        card.id = ++ids;
        card.amount = amount;
        card.card_pwd = String.format("%016d", card.id * 7919);
        card.share_url = url("card/" + card.id);
        card.time = now();
        books(agent).cards.add(card);
        book(agent, -cost, "Buy recharge card", "Recharge card N" + amount, String.valueOf(card.id));
        sale(agent, amount, amount - cost);
        JsonObject answer = answer("status", 1, "Card bought");
        answer.addProperty("id", card.id);
        return answer;
    }

    private Object transfer(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        double amount = call.number("amount");
        if (amount <= 0 || amount > agent.balance) {
            return answer("status", 0, amount <= 0 ? "Invalid amount" : "Insufficient balance");
        }
        Transfer transfer = new Transfer();
        transfer.id = ++ids;
        transfer.amount = amount;
        transfer.mobile = call.text("to_mobile");
        transfer.time = now();
        books(agent).transfers.add(transfer);
        book(agent, -amount, "Top up", "Top up " + transfer.mobile, String.valueOf(transfer.id));
        return answer("status", 1, "Top-up sent");
    }

    /** The deposit channels that get_agent_account_balance lists when has_chs_channel is 1. */
    JsonElement channels() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            JsonObject channel = new JsonObject();
            channel.addProperty("sort", i + 1);
            channel.addProperty("name", channels.get(i)[0]);
            channel.addProperty("show_name", channels.get(i)[1]);
            channel.addProperty("mobile_related", Integer.parseInt(channels.get(i)[2]));
            list.add(channel);
        }
        return backend.gson.toJsonTree(list);
    }

    private Fee fee(AgentBackend.Agent agent, double amount, boolean withdraw) {
        Fee fee = new Fee();
        fee.id = String.valueOf(++ids);
        fee.fee = money(amount);
        fee.user_fee = money(amount);
        fee.status = "Pending";
        fee.user_name = agent.mobile;
        fee.created_at = fee.Updated_at = now();
        fee.withdraw = withdraw;
        fee.mobile = agent.mobile;
        books(agent).fees.add(fee);
        return fee;
    }

    private List<Fee> fees(AgentBackend.Call call, boolean withdraw) {
        return books(call).fees.stream().filter(f -> f.withdraw == withdraw).collect(Collectors.toList());
    }

    private Object charge(AgentBackend.Call call, String provider) {
        AgentBackend.Agent agent = call.agent();
        double amount = call.number("money");
        if (amount < 100 || amount > 100000000) {
            throw new AgentBackend.Refused("The amount must be within 100 and 100,000,000");
        }
        Fee fee = fee(agent, amount, false);
        pending.put(fee.id, fee);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("pay_url", url("pay/" + provider + "/" + fee.id));
        answer.addProperty("error", "");
        answer.addProperty("transaction_id", fee.id);
        return answer;
    }

    /** The payment provider reports a deposit paid; only a test calls this. */
    public synchronized void markPaid(String transactionId) {
        Fee fee = pending.remove(transactionId);
        fee.status = "Success";
        fee.fee_status = 1;
        fee.Updated_at = now();
        book(backend.agents.get(fee.mobile), Double.parseDouble(fee.fee), "Deposit", "Deposit", fee.id);
    }

    private Object kazang(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        Double value = vouchers.remove(call.text("card_password"));
        if (value == null) {
            return answer("status", 0, "The voucher is not valid");
        }
        Fee fee = fee(agent, value, false);
        fee.status = "Success";
        fee.fee_status = 1;
        book(agent, value, "Deposit", "Kazang voucher", fee.id);
        return answer("status", 1, "Deposited " + money(value));
    }

    private Object bankInfo(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        Books books = books(agent);
        JsonObject info = new JsonObject();
        info.addProperty("first_name", agent.firstName);
        info.addProperty("last_name", agent.lastName);
        info.addProperty("real_name", agent.firstName + " " + agent.lastName);
        info.addProperty("bank_code", books.bankCode);
        info.addProperty("bank_details", books.bankDetails);
        info.addProperty("bank_no", books.bankNo);
        info.add("banks", backend.gson.toJsonTree(new ArrayList<>()));
        info.add("ng_banks", backend.gson.toJsonTree(banks.entrySet().stream().map(e -> {
            JsonObject bank = new JsonObject();
            bank.addProperty("name", e.getValue());
            bank.addProperty("code", e.getKey());
            return bank;
        }).collect(Collectors.toList())));
        info.addProperty("is_complete", agent.isComplete);
        return info;
    }

    private Object modifyBank(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        if (!banks.containsKey(call.text("bank_code")) || !call.text("bank_no").matches("\\d{10,}")) {
            return answer("ret", 0, "Invalid bank or account number");
        }
        Books books = books(agent);
        books.bankCode = call.text("bank_code");
        books.bankDetails = call.text("bank_details");
        books.bankNo = call.text("bank_no");
        agent.isComplete = 2;
        return answer("ret", 1, "Bank information saved");
    }

    private Object withdraw(AgentBackend.Call call) {
        AgentBackend.Agent agent = call.agent();
        double amount = call.number("money");
        String refusal = agent.isComplete != 2 ? "Please complete your bank information"
                : call.text("type").equals("1") && !agent.password.equals(call.text("protected_password")) ? "Wrong password"
                : amount <= 0 ? "Invalid amount"
                : amount > agent.balance - agent.present ? "The amount is more than you can withdraw" : null;
        if (refusal != null) {
            return answer("ret", 0, refusal);
        }
        Fee fee = fee(agent, amount, true);
        book(agent, -amount, "Withdraw", "Withdraw to " + books(agent).bankNo, fee.id);
        return answer("ret", 1, "Withdrawal requested");
    }

    private Object monthly(AgentBackend.Call call) {
        String[] parts = call.text("month").split("-");
        LocalDate first = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
        List<JsonObject> days = new ArrayList<>();
        double commission = 0;
        double sales = 0;
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            final LocalDate date = day;
            List<Sale> those = books(call).sales.stream().filter(s -> s.date.equals(date)).collect(Collectors.toList());
            JsonObject daily = new JsonObject();
            daily.addProperty("date", day.toString());
            daily.addProperty("day", day.getDayOfMonth());
            daily.addProperty("ticket_num", those.size());
            daily.addProperty("total_commission", those.stream().mapToDouble(s -> s.commission).sum());
            daily.addProperty("total_sale_amount", those.stream().mapToDouble(s -> s.amount).sum());
            daily.addProperty("total_whole_sale_amount", those.stream().mapToDouble(s -> s.amount - s.commission).sum());
            commission += daily.get("total_commission").getAsDouble();
            sales += daily.get("total_sale_amount").getAsDouble();
            days.add(daily);
        }
        JsonObject summary = new JsonObject();
        summary.add("records", backend.gson.toJsonTree(days));
        summary.addProperty("month_total_commission", commission);
        summary.addProperty("month_total_sale_amount", sales);
        return summary;
    }
}
