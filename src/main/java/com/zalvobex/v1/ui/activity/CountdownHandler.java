/*
 * Main-thread side of the SMS countdown: CountdownTask lowers countdownSeconds and posts what=10
 * each second, and this handler shows the seconds left or ends the countdown.
 */
package com.zalvobex.v1.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalvobex.v1.R;

class CountdownHandler extends Handler {

	final InvestActivity activity;

	CountdownHandler(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 10)
			return;
		// Any value at or below zero ends it, so extra ticks past zero are handled the same way.
		if (activity.countdownSeconds <= 0) {
			activity.countdownState = 1;
			activity.onCountdownFinished();
		} else {
			activity.tvSendSms.setEnabled(false);
			activity.tvSendSms.setTextColor(activity.getResources().getColor(
					R.color.sms_ss));
			activity.tvSendSms.setText(activity.countdownSeconds + " 秒");
		}
	}
}
