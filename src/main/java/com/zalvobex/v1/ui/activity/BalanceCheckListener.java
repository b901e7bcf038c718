/*
 * Recomputes the bank-card share whenever the balance checkbox toggles, writing payAmount, the
 * payByBank flag ("1" card needed, "0" not) and the tvBankMoney label; an empty amount field
 * counts as zero.
 */
package com.zalvobex.v1.ui.activity;

import android.text.Html;
import android.widget.CompoundButton;

class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {

	final InvestActivity activity;

	BalanceCheckListener(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		String money = activity.etMoney.getText().toString();
		if (money.isEmpty())
			money = "0";
		if (isChecked) {
			// Only the part not covered by the balance is paid by bank card
			if (activity.balance < Double.valueOf(money)) {
				// Example: amount 500 and balance 200 give payAmount "300.0" (a double
				// concatenated to a string); amount 150 with the same balance takes the else
				// branch, so payAmount is "0".
				activity.payAmount = ""
						+ (Double.valueOf(money) - activity.balance);
				activity.payByBank = "1";
				activity.tvBankMoney.setText(Html
						.fromHtml("支付 <font color='#EE4845'>("
								+ activity.payAmount + " )</font>元"));
			} else {
				activity.payAmount = "0";
				activity.payByBank = "0";
				activity.tvBankMoney.setText("无需支付");
			}
		} else {
			// With the balance unused, the whole amount goes to the card, e.g. "500" becomes
			// "500.0".
			activity.payAmount = "" + Double.valueOf(money);
			activity.payByBank = "1";
			activity.tvBankMoney.setText(Html
					.fromHtml("支付 <font color='#EE4845'>("
							+ activity.payAmount + " )</font>元"));
		}
	}
}
