// Stand-in for the V9 backend's data (members, sessions, payment orders, mail threads, promotions, maintenance); in memory.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** The backend's state and rules; every method is called under the server's lock. */
final class BackendState {

    static final int MAX_LOGIN_ATTEMPTS = 5;
    static final int MAX_MAILS_PER_DAY = 10;

    static final class Member {
        String loginName;
        String password;
        String currencyCode = "VND";
        String email = "";
        String phoneNumber = "";
        String preferredLanguage = "en-gb";
        /** The push token the app registered for the member's device (registermemberdevice). */
        String firebaseToken;
        String fullName;
        String salutation = "";
        String dateOfBirth;
        /** The contact the member proved with a one-time code (verifyotp), e.g. "SMS" / "EMAIL" after updatememberverifyotp. */
        final java.util.Set<String> verified = new java.util.HashSet<>();
        double balance;
        int failedLogins;
        boolean suspended;
        String loginTime = "";
        String registered = now();
        /** The member who referred this one (by referral code at sign-up), or null. */
        Member referrer;
        final List<BankCard> cards = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        final List<Draft> drafts = new ArrayList<>();
        final List<Claim> claims = new ArrayList<>();
        /** The member's unsettled bets (the operator's and the IM feed's); a settled one moves to settled. */
        final List<Bet> bets = new ArrayList<>();
        final List<Bet> settled = new ArrayList<>();
        /** The placement logs the app sent after the member's bets (Product/bbsbkplacementlog's betData), in order. */
        final List<String> placementLogs = new ArrayList<>();
        final List<String> mailDays = new ArrayList<>();
        /** Favourite games as "productId:gameId". */
        final java.util.Set<String> favourites = new java.util.LinkedHashSet<>();
    }

    static final class Session {
        int id;
        String token;
        Member member;
        String device;
        long expiresAt;
        boolean kickedOut;
        String lastActive;
    }

    static final class BankCard {
        int id;
        /** 1 active, 0 inactive. */
        int status = 1;
        int bankId;
        String number;
        boolean defaultDeposit;
        boolean defaultWithdrawal;
        boolean otpVerified;
    }

    /** A bet on a product (productId) of a product category (the app's ProductType id); once settled, its winLoss. */
    static final class Bet {
        String id;
        int productCategoryId;
        int productId;
        double stake;
        double winLoss;
        String created;
        /** The price an IM bet was sold back for (null: not sold). */
        Double soldFor;
        /** An IM bet's own fields of the statement's row (expectedWin, wagerType, comboType, transactionDetail). */
        final com.google.gson.JsonObject statement = new com.google.gson.JsonObject();
    }

    /** A deposit or withdrawal order. status: 0 pending, 1 success, 2 failed, 3 cancelled. */
    static final class Order {
        String number;
        boolean deposit;
        double amount;
        int status;
        String created;
        long createdMillis;
        String method;
        /** A deposit's transfer receipts as uploaded (Base64 images). */
        final List<String> receipts = new ArrayList<>();
    }

    static final class Mail {
        String id;
        String content;
        boolean fromMember;
        String author;
        String created;
        List<Object> attachments = new ArrayList<>();
    }

    static final class Thread {
        String threadId;
        String outboxId;
        int category;
        String subject;
        boolean readByMember = true;
        boolean closed;
        String updated;
        final List<Mail> mails = new ArrayList<>();

        boolean hasReplyFromBackend() {
            for (Mail m : mails) if (!m.fromMember) return true;
            return false;
        }
    }

    static final class Draft {
        String id;
        int category;
        String subject;
        String content;
        String created;
        String updated;
    }

    /** A payment option of the cashier: amounts outside minAmount..maxAmount are refused. */
    static final class PaymentOption {
        int id;
        int minAmount;
        int maxAmount;
        boolean deposit = true;
        boolean withdrawal = true;
        boolean maintenance;
    }

    /** An announcement of the back office; type 1 system announcement, 2 promotion notification. */
    static final class Announcement {
        String id;
        int type = 1;
        int page;
        String message;
        String date;
        final java.util.Set<Member> readBy = new java.util.HashSet<>();
    }

    static final class Promotion {
        String id;
        String name;
        int categoryId = 1;
        String categoryName = "General";
        double bonus;
        String currency;
        String validityStart = "2020-01-01T00:00:00";
        String validityEnd = "2099-12-31T23:59:59";
    }

    /** A mystery-packet campaign: its draws, each with a number of rewards, between start and end (epoch millis). */
    static final class Campaign {
        int id;
        String promotionUrl = "";
        long start;
        long end;
        final List<Draw> draws = new ArrayList<>();
    }

    static final class Draw {
        int id;
        long preStart;
        long start;
        long end;
        int totalReward;
    }

    static final class Claim {
        String id;
        Promotion promotion;
        String additionalInfo;
        String created;
        long createdMillis;
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Promotion> promotions = new LinkedHashMap<>();
    final Map<String, String> files = new LinkedHashMap<>();
    final Map<String, String> otps = new LinkedHashMap<>();
    /** The password-reset tokens a verified forgot-password code gave, each with the e-mail or phone it was sent to. */
    final Map<String, String> resetTokens = new LinkedHashMap<>();
    /** The tokens a signed-in member's verified code gave (a withdrawal to a new card is signed with one), with the member. */
    final Map<String, Member> otpTokens = new LinkedHashMap<>();
    final Map<Integer, PaymentOption> paymentOptions = new LinkedHashMap<>();
    /** Banks members may add cards of, by currency: bank id -> {bankId, bankName, bankCode, currency, isMaintenance}. */
    final Map<Integer, com.google.gson.JsonObject> banks = new LinkedHashMap<>();
    final List<Announcement> announcements = new ArrayList<>();
    /** Products of the lobby: product id -> {product, productName, isMaintenance, ...}. */
    final Map<Integer, com.google.gson.JsonObject> products = new LinkedHashMap<>();
    /** Games of the lobby as the app reads them (GameProduct), keyed "productId:gameId". */
    final Map<String, com.google.gson.JsonObject> games = new LinkedHashMap<>();
    final List<Campaign> campaigns = new ArrayList<>();
    long tokenLifetimeMillis = 30 * 60 * 1000L;
    boolean maintenance;
    String maintenanceType = "Scheduled";
    String maintenanceStart = "";
    String maintenanceEnd = "";
    /** The backend refuses this device's location (OTP00003, which the app shows as a forbidden location). */
    boolean forbidden;
    private final AtomicInteger sequence = new AtomicInteger(1000);

    BackendState() {
        // the cashier's options until the operator sets others: a bank transfer both ways, an e-wallet for deposits
        addPaymentOption(1, 10, 1_000_000, true, true);
        addPaymentOption(2, 50, 200_000, true, false);
    }

    PaymentOption addPaymentOption(int id, int min, int max, boolean deposit, boolean withdrawal) {
        PaymentOption o = new PaymentOption();
        o.id = id;
        o.minAmount = min;
        o.maxAmount = max;
        o.deposit = deposit;
        o.withdrawal = withdrawal;
        paymentOptions.put(id, o);
        return o;
    }

    static String referralCode(Member m) {
        return m.loginName.toUpperCase(Locale.ROOT);
    }

    Member byReferralCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (Member m : members.values()) if (referralCode(m).equalsIgnoreCase(code)) return m;
        return null;
    }

    boolean hasDeposited(Member m) {
        for (Order o : m.orders) if (o.deposit && o.status == 1) return true;
        return false;
    }

    int next() {
        return sequence.incrementAndGet();
    }

    /** A bet the member placed on a product (the operator's or the IM feed's), paid from the balance and left unsettled. */
    Bet bet(Member m, String id, int productCategoryId, int productId, double stake) {
        Bet b = new Bet();
        b.id = id;
        b.productCategoryId = productCategoryId;
        b.productId = productId;
        b.stake = stake;
        b.created = now();
        m.balance -= stake;
        m.bets.add(b);
        return b;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    Member addMember(String loginName, String password, double balance, String currency) {
        Member m = new Member();
        m.loginName = loginName;
        m.password = password;
        m.balance = balance;
        if (currency != null && !currency.isEmpty()) m.currencyCode = currency;
        members.put(loginName.toLowerCase(Locale.ROOT), m);
        return m;
    }

    Member findMember(String identifier) {
        if (identifier == null) return null;
        Member m = members.get(identifier.toLowerCase(Locale.ROOT));
        if (m != null) return m;
        for (Member each : members.values()) {
            if (!each.email.isEmpty() && each.email.equalsIgnoreCase(identifier)) return each;
            if (!each.phoneNumber.isEmpty() && each.phoneNumber.equals(identifier)) return each;
        }
        return null;
    }

    Session openSession(Member member, String device) {
        Session s = new Session();
        s.id = next();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.member = member;
        s.device = device == null || device.isEmpty() ? "unknown" : device;
        s.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        s.lastActive = now();
        sessions.put(s.token, s);
        return s;
    }

    /** Ends every session of the members whose tokens are given (or all, when none is given) as if their time ran out. */
    int expire(String token) {
        int n = 0;
        for (Session s : sessions.values()) {
            if (token == null || token.equals(s.token)) {
                s.expiresAt = System.currentTimeMillis() - 1;
                n++;
            }
        }
        return n;
    }

    Order pendingWithdrawal(Member m) {
        for (Order o : m.orders) if (!o.deposit && o.status == 0) return o;
        return null;
    }

    double pendingWithdrawalAmount(Member m) {
        Order o = pendingWithdrawal(m);
        return o == null ? 0 : o.amount;
    }

    Thread thread(Member m, String threadId) {
        for (Thread t : m.threads) if (t.threadId.equals(threadId)) return t;
        return null;
    }

    Draft draft(Member m, String draftId) {
        for (Draft d : m.drafts) if (d.id.equals(draftId)) return d;
        return null;
    }

    boolean claimed(Member m, Promotion p) {
        for (Claim c : m.claims) if (c.promotion == p) return true;
        return false;
    }
}
