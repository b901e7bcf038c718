/*
 * Investment screen for the product whose pid comes in the launching intent. onCreate binds the
 * views, shows a loading dialog and enqueues two calls, product detail and bank info. Their
 * callbacks and listeners are same-package classes that receive this activity, so the
 * package-private fields hold the state they share with it. sendSms requests a code and runs a
 * countdown on its own thread.
 */
package com.zalvobex.v1.ui.activity;

import java.util.List;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.zalvobex.v1.R;
import com.zalvobex.v1.bean.BankName_Pic;
import com.zalvobex.v1.bean.CouponsBean;
import com.zalvobex.v1.util.MoneyUtil;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class InvestActivity extends Activity {

	/**
	 * Shared by every instance; its dispatcher runs enqueued calls and their callbacks on
	 * background threads.
	 */
	static final OkHttpClient client = new OkHttpClient();

	String bankId, bankName, bankNum, payAmount, payByBank, expireDate, fullName, roundOffMoney;
	/**
	 * These are boxed, so they stay null until assigned, while the primitive doubles start at 0.
	 */
	Double singleQuota, dayQuota;
	double rate, activityRate, surplusAmount, balance, increaseAmount, leastAmount;
	int deadline, countdownSeconds, countdownState;
	boolean isRoundOff;
	/**
	 * Volatile because the countdown thread reads this flag while the main thread clears it.
	 */
	volatile boolean isCounting;
	BankName_Pic bankNamePic;
	List<CouponsBean> couponList;
	final CountdownHandler countdownHandler = new CountdownHandler(this);

	ImageView ivBank;
	TextView tvBankName, tvBankLimit, tvSurplusAmount, tvBalance, tvRate, tvSaowei, tvCoupon,
			tvBankMoney, tvSendSms;
	CheckBox cbBalance;
	EditText etMoney;
	Button btPay;
	LinearLayout llCoupon;
	ProgressDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		ivBank = findViewById(R.id.ivBank);
		tvBankName = findViewById(R.id.tvBankName);
		tvBankLimit = findViewById(R.id.tvBankLimit);
		tvSurplusAmount = findViewById(R.id.tvSurplusAmount);
		tvBalance = findViewById(R.id.tvBalance);
		tvRate = findViewById(R.id.tvRate);
		tvSaowei = findViewById(R.id.tvSaowei);
		tvCoupon = findViewById(R.id.tvCoupon);
		tvBankMoney = findViewById(R.id.tvBankMoney);
		tvSendSms = findViewById(R.id.tvSendSms);
		cbBalance = findViewById(R.id.cbBalance);
		etMoney = findViewById(R.id.etMoney);
		btPay = findViewById(R.id.btPay);
		llCoupon = findViewById(R.id.llCoupon);
		cbBalance.setOnCheckedChangeListener(new BalanceCheckListener(this));
		// Stays visible until dismissLoading is called.
		loading = ProgressDialog.show(this, null, "加载中...");
		// If there is no pid extra, the concatenation sends "pid=null".
		request("product/detail?pid=" + getIntent().getStringExtra("pid"),
				new InvestDetailCallback(this));
		// Both calls run at the same time, and which one finishes first is not fixed.
		request("memberSetting/bankInfo", new BankInfoCallback(this));
	}

	private void request(String path, Callback callback) {
		client.newCall(new Request.Builder().url(getString(R.string.host) + path).build())
				.enqueue(callback);
	}

	public void sendSms(View v) {
		request("sms/send", new ErrorLogCallback(this));
		// Set before the thread starts, so the countdown thread sees 60 and true.
		countdownSeconds = 60;
		isCounting = true;
		new Thread(new CountdownTask(this)).start();
	}

	void dismissLoading() {
		loading.dismiss();
	}

	String getMoneyHint() {
		// For example, leastAmount 100 and increaseAmount 50 give "100元起投，50元递增".
		return MoneyUtil.format(leastAmount) + "元起投，" + MoneyUtil.format(increaseAmount) + "元递增";
	}

	void onCountdownFinished() {
		// Touches views, so it must run on the main thread.
		isCounting = false;
		tvSendSms.setEnabled(true);
		tvSendSms.setTextColor(getResources().getColor(R.color.sms_normal));
		tvSendSms.setText("重新获取");
	}
}
