/*
 * Exercises the deposit screen reached from Me. It covers the channel list, the amount and phone
 * checks, the web payment pages, a payment result sent by another app through a bound service, and
 * voucher deposits. The shown balance starts at the seeded 10,000.00 and grows only once the test
 * backend marks the payment paid. So each test creates a pending payment, marks it paid by its
 * token, and waits for the screen to show the new sum. The helpers open the screen, pick a channel
 * by its visible name and submit an amount.
 */
package com.zaldaria.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.star.paymentlibrary.activity.PayH5Activity;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.WebDepositActivity;
import com.zaldaria.android.agentnga.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import agent.ui.redeem.sports.MeFragment;
import app.ipc.PayMessage;
import app.ipc.PayService;

/** Deposits: the channels, paying online, through StarTimes or with a voucher, and the pay results. */
public class DepositTest extends AppTestCase {

    /**
     * Waits for the balance to load so that later assertions compare against the seeded 10,000.00.
     */
    private DepositActivity deposit() {
        logIn();
        home(MeFragment.class).findViewById(R.id.btn_me_deposit).performClick();
        DepositActivity deposit = next(DepositActivity.class);
        waitFor(() -> text(deposit, R.id.tv_deposit_balance).equals("10,000.00"));
        return deposit;
    }

    /**
     * Clicks the first child of the method group whose visible text contains the channel name; a
     * name that matches no child fails the test with that name as the message.
     */
    private static void choose(DepositActivity deposit, String channel) {
        ViewGroup methods = deposit.findViewById(R.id.rg_deposit_method);
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (screenText(methods.getChildAt(i)).contains(channel)) {
                methods.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(channel);
    }

    private static void depositAmount(DepositActivity deposit, String amount) {
        // Pauses before typing, so that submits repeated within one test are spaced apart.
        pause();
        type(deposit, R.id.et_deposit_enter_amount, amount);
        deposit.findViewById(R.id.btn_deposit).performClick();
    }

    @Test
    public void onlineDepositOpensThePaymentPageAndCountsOnceItIsPaid() {
        DepositActivity deposit = deposit();
        String channels = screenText((View) deposit.findViewById(R.id.rg_deposit_method));
        assertTrue(channels, channels.contains("YoPay") && channels.contains("OPay") && channels.contains("StarTimes"));
        // the first channel asks for a phone, and the agent's own prefix picks someone else's
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.ll_deposit_someone).getVisibility());
        deposit.findViewById(R.id.rb_deposit_myself).performClick();

        // 50 falls below the allowed range and 123456789012 above it; both give the same range
        // tip, while 500 opens the payment page.
        depositAmount(deposit, "50");
        assertEquals(deposit.getString(R.string.deposit_range_tips_nga, "NGN", "NGN"), toast());
        depositAmount(deposit, "123456789012");
        assertEquals(deposit.getString(R.string.deposit_range_tips_nga, "NGN", "NGN"), toast());
        depositAmount(deposit, "500");
        WebDepositActivity page = next(WebDepositActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_web_deposit)).getLastLoadedUrl();
        // The page is served by the local backend on its own port, and the last path segment of
        // its URL is the payment token.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + backend.port() + "/pay/yopay/"));
        // Opening the page changes nothing until the payment is marked paid.
        assertEquals(10000, backend.agents.get("8030000001").balance, 0.001);

        // The token is the text after the last slash of the URL; marking it paid and refreshing
        // adds 500, giving 10,500.00.
        backend.sales.markPaid(url.substring(url.lastIndexOf('/') + 1));
        deposit.findViewById(R.id.iv_toolbar_refresh_refresh).performClick();
        waitFor(() -> text(deposit, R.id.tv_deposit_balance).equals("10,500.00"));
    }

    @Test
    public void presetAmountIsDeposited() {
        DepositActivity deposit = deposit();
        deposit.findViewById(R.id.rb_deposit_myself).performClick();
        // The left preset button fills in 1000, which is within range, so submitting opens the
        // payment page.
        deposit.findViewById(R.id.btn_deposit_enter_amount_left).performClick();
        assertEquals("1000", text(deposit, R.id.et_deposit_enter_amount));
        pause();
        deposit.findViewById(R.id.btn_deposit).performClick();
        next(WebDepositActivity.class);
    }

    @Test
    public void depositForAnotherPhoneNeedsItsNumber() {
        DepositActivity deposit = deposit();
        choose(deposit, "OPay");
        deposit.findViewById(R.id.rb_deposit_someone).performClick();
        // A three-digit number is refused with the substitute error; the full ten-digit number
        // lets the 500 deposit go through.
        type(deposit, R.id.et_deposit_someone_phone, "803");
        depositAmount(deposit, "500");
        assertEquals(deposit.getString(R.string.deposit_edit_substitute_error), toast());
        type(deposit, R.id.et_deposit_someone_phone, "8035550000");
        depositAmount(deposit, "500");
        next(WebDepositActivity.class);
    }

    @Test
    public void starTimesPaysOnTheH5PageWhichReportsBack() throws Exception {
        DepositActivity deposit = deposit();
        choose(deposit, "StarTimes");
        depositAmount(deposit, "700");
        PayH5Activity pay = next(PayH5Activity.class);
        // The pay token put in the pay page's intent is the one the backend is later told was
        // paid.
        String token = pay.getIntent().getStringExtra("PAY_TOKEN");
        WebView web = pay.findViewById(R.id.web_pay_content);
        // The pay WebView never allows mixed content, so http resources are not loaded into an
        // https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // pages of the pay site open here; others don't get the payment bridge
        String payPage = shadowOf(web).getLastLoadedUrl();
        // A URL on another host is not loaded, so the last loaded URL stays the channels page; a
        // URL on the same site, made by swapping channels for confirm, is loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pay.other.test/hybrid/payment/payResult");
        assertEquals(payPage, shadowOf(web).getLastLoadedUrl());
        String step = payPage.replace("channels", "confirm");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, step);
        assertEquals(step, shadowOf(web).getLastLoadedUrl());

        backend.sales.markPaid(token);
        // Fetches the page's JavaScript bridge by its name, payment, and calls its finishActivity
        // method reflectively with paid, as the page would; the deposit screen then shows 700
        // more.
        Object page = shadowOf(web).getJavascriptInterface("payment");
        page.getClass().getMethod("finishActivity", String.class).invoke(page, "paid");
        waitFor(() -> text(deposit, R.id.tv_deposit_balance).equals("10,700.00"));
        // the log names the code that logged the result
        waitFor(() -> ShadowLog.getLogsForTag("MainHandler").stream().anyMatch(log -> log.msg.contains("pay result: paid"))
                && ShadowLog.getLogsForTag("WeakHandler").stream().anyMatch(log -> log.msg.contains("callback class is")));
    }

    @Test
    public void anotherAppsPayResultReachesTheDepositScreen() throws Exception {
        DepositActivity deposit = deposit();
        // Creates a pending 300 deposit through the API and marks the first pending token paid, as
        // if the payment had been completed in another app.
        call("charge_by_yopay", "{\"money\":300,\"charge_type\":\"0\",\"is_agent\":1}");
        backend.sales.markPaid(backend.sales.pending.keySet().iterator().next());
        // Binds the pay service directly and builds the call parcel by hand in the usual AIDL
        // layout: the interface token, then 1 for a non-null message, then the message. The parcel
        // is rewound before transaction code 1 is sent.
        IBinder binder = Robolectric.buildService(PayService.class).create().get().onBind(new Intent());
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.star.paymentlibrary.aidl.IPayService");
        data.writeInt(1);
        PayMessage message = new PayMessage();
        message.payload = "paid";
        message.writeToParcel(data, 0);
        data.setDataPosition(0);
        binder.transact(1, data, Parcel.obtain(), 0);
        waitFor(() -> text(deposit, R.id.tv_deposit_balance).equals("10,300.00"));
    }

    @Test
    public void voucherIsRedeemedWhenItIsPaid() {
        // Clearing the backend's channels leaves the voucher route; a code the backend does not
        // know is refused with a toast.
        backend.sales.channels.clear();
        DepositActivity deposit = deposit();
        deposit.findViewById(R.id.rb_deposit_kazang).performClick();
        type(deposit, R.id.et_deposit_voucher_code, "1111222233334444");
        deposit.findViewById(R.id.btn_deposit).performClick();
        waitFor(() -> "The voucher is not valid".equals(toast()));

        // Registering the code for 2000 makes the same button redeem it, raising 10,000.00 to
        // 12,000.00.
        backend.sales.vouchers.put("5555666677778888", 2000.0);
        type(deposit, R.id.et_deposit_voucher_code, "5555666677778888");
        pause();
        deposit.findViewById(R.id.btn_deposit).performClick();
        waitFor(() -> text(deposit, R.id.tv_deposit_balance).equals("12,000.00"));
    }
}
