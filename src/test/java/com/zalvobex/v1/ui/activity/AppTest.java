/*
 * Robolectric tests of the screens against a MockWebServer, which answers the app's calls with
 * queued replies in the order they arrive. The helpers pump the main looper, check a screen's text
 * and take the activities it started.
 */
package com.zalvobex.v1.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.showedToast;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowView;

import com.zalvobex.v1.R;

import okhttp3.mockwebserver.*;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	// Answers either request of the invest screen.
	static final MockResponse SCREEN = reply("{'success':true,'map':{'info':{'surplusAmount':99.9,'expireDate':'2027-03-01',"
			+ "'leastaAmount':100,'increasAmount':50},'balance':1200.5,'couponList':[{}],"
			+ "'bankId':'ICBC','bankName':'工行','bankNum':'1234','dayQuotaJYT':20000.9}}");

	@Rule
	public final MockWebServer server = new MockWebServer();

	public AppTest() throws Exception {
		// Uses the fixed port 8080, where the app's requests go.
		server.start(8080);
	}

	/**
	 * Polls up to 250 times at 20 ms, about 5 s, and never fails on timeout; the asserts that
	 * follow catch that. The final idle runs work posted just as the condition became true.
	 */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			idleMainLooper();
			Thread.sleep(20);
		}
		idleMainLooper();
	}

	static MockResponse reply(String json) {
		// Any apostrophe meant to stay in a value is converted as well.
		return new MockResponse().setBody(json.replace('\'', '"'));
	}

	static void assertShows(Activity screen, String... texts) {
		for (String text : texts)
			assertTrue(text, ShadowView.innerText(screen.getWindow().getDecorView()).contains(text));
	}

	static Intent started(Class<?> next, Activity from) {
		// Each call removes one intent. If nothing was started, the intent is null and
		// getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return intent;
	}

	InvestActivity open(MockResponse reply) throws Exception {
		// One reply for each of the two requests in onCreate, so both get the same body.
		server.enqueue(reply);
		server.enqueue(reply);
		InvestActivity a = Robolectric.buildActivity(InvestActivity.class, new Intent().putExtra("pid", "3")).setup().get();
		// Arrival order is not fixed, so the two paths are joined and checked with contains.
		String paths = server.takeRequest().getPath() + server.takeRequest().getPath();
		assertTrue(paths.contains("/product/detail?pid=3") && paths.contains("/memberSetting/bankInfo"));
		// With no running calls, both callbacks have returned, and the final idle runs any work
		// they posted.
		waitFor(() -> InvestActivity.client.dispatcher().runningCallsCount() == 0);
		return a;
	}

	@Test
	public void advertFailedOpensMainAtOnceReadyAfterThreeSeconds() throws Exception {
		// The first load gets a 404; the second gets the image, read relative to the working
		// directory.
		server.enqueue(new MockResponse().setResponseCode(404));
		server.enqueue(new MockResponse().setBody(new Buffer().readFrom(new FileInputStream("stubs/adver.png"))));
		AdverActivity failed = Robolectric.setupActivity(AdverActivity.class);
		waitFor(failed::isFinishing);
		started(MainActivity.class, failed);
		AdverActivity ready = Robolectric.setupActivity(AdverActivity.class);
		waitFor(() -> ready.handler.hasMessages(10001));
		assertFalse(ready.isFinishing());
		// Moves past the 3000 ms delay of message 10001.
		idleMainLooper(3000);
		started(MainActivity.class, ready);
	}

	@Test
	public void investButtonOpensProductWithPid() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.etPid.setText("7");
		main.findViewById(R.id.btInvest).performClick();
		assertEquals("7", started(InvestActivity.class, main).getStringExtra("pid"));
	}

	@Test
	public void productDetailAndBankCardFillTheScreen() throws Exception {
		InvestActivity a = open(SCREEN);
		assertFalse(a.loading.isShowing());
		assertEquals("100元起投，50元递增", a.etMoney.getHint().toString());
		// 99.9 and 20000.9 are expected to show as 99 and 20000, and the balance 1200.5 as
		// 1200.50.
		assertShows(a, ":99元", "日2027-03-01", "  1200.50元", "工行(1234)", "20000元");
		assertEquals(R.drawable.bank_icbc, shadowOf(a.ivBank.getDrawable()).getCreatedFromResId());
		// Round-off with a surplus of 150, no coupons and no balance key.
		a = open(reply("{'success':true,'map':{'info':{'surplusAmount':150},'isRoundOff':true,'couponList':[]}}"));
		assertShows(a, "确认支付150元", "无可用优惠券", "账户余额 0 元");
	}

	@Test
	public void balanceDecidesWhatTheCardPays() throws Exception {
		InvestActivity a = open(SCREEN);
		a.cbBalance.setChecked(true);
		assertShows(a, "无需支付");
		a.etMoney.setText("1500");
		a.cbBalance.setChecked(false);
		assertShows(a, "支付 (1500.0 )元");
		a.cbBalance.setChecked(true);
		// 1500 minus the 1200.5 balance leaves 299.5 to pay by card.
		assertShows(a, "支付 (299.5 )元");
	}

	@Test
	public void smsCodeStartsCountdown() throws Exception {
		InvestActivity a = open(SCREEN);
		server.enqueue(SCREEN);
		a.tvSendSms.performClick();
		waitFor(() -> a.tvSendSms.getText().toString().equals("59 秒"));
		// Cuts the countdown short so the test does not wait out 60 seconds.
		a.countdownSeconds = 1;
		waitFor(() -> !a.isCounting);
		assertShows(a, "重新获取");
		assertTrue(a.tvSendSms.isEnabled());
	}

	@Test
	public void sessionExpiredFromEitherRequest() throws Exception {
		InvestActivity a = open(reply("{'errorCode':'9998'}"));
		assertTrue(showedToast("登录已过期，请重新登录") && a.isFinishing());
		// One start for each request, each with exactly FLAG_ACTIVITY_CLEAR_TOP.
		for (int i = 0; i < 2; i++)
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(MainActivity.class, a).getFlags());
	}
}
