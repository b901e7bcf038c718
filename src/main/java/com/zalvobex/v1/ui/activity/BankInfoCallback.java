/*
 * Handles the bank-card info reply for InvestActivity: on success it copies bankId, bankName,
 * bankNum and both quotas into the activity and fills the icon, name and limit views; otherwise it
 * closes the activity and runs SessionExpiredHandler for errorCode "9998", or shows a toast.
 */
package com.zalvobex.v1.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvobex.v1.api.http.callback.BaseStringCallback;
import com.zalvobex.v1.util.Logger;
import com.zalvobex.v1.util.MoneyUtil;
import com.zalvobex.v1.util.SessionExpiredHandler;
import com.zalvobex.v1.bean.BankName_Pic;
import com.zalvobex.v1.ui.view.ToastMaker;

class BankInfoCallback extends BaseStringCallback {

	final InvestActivity activity;

	BankInfoCallback(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void onSuccess(String response) {
		Logger.debug("--->memberSetting/获取用户银行卡信息："+response);
		JSONObject json = JSON.parseObject(response);
		if (json.getBooleanValue("success")) {
			JSONObject map = json.getJSONObject("map");
			activity.bankId = map.getString("bankId");
			activity.bankName=map.getString("bankName");
			activity.bankNum = map.getString("bankNum");
			// getDouble gives a boxed Double, so a missing quota stays null and its limit text is
			// skipped below.
			activity.singleQuota=map.getDouble("singleQuotaJYT");
			activity.dayQuota=map.getDouble("dayQuotaJYT");
			if (!TextUtils.isEmpty(activity.bankId)) {
				if (activity.bankNamePic == null) {
					// The BankName_Pic lookup is created on first use and kept on the activity for
					// later calls.
					activity.bankNamePic = new BankName_Pic();
				}
				activity.ivBank.setImageResource(activity.bankNamePic.bank_Pic(activity.bankId));
			}
			if (!TextUtils.isEmpty(activity.bankNum)) {
				activity.tvBankName.setText(activity.bankName + "("
						+ activity.bankNum + ")");
			}
			if (activity.singleQuota != null) {
				// intValue drops the fraction before formatting, e.g. 5000.75 is shown as 5000.
				activity.tvBankLimit.setText(MoneyUtil.format(activity.singleQuota.intValue()) + "元");
			}
			if (activity.dayQuota != null) {
				activity.tvBankLimit.setText(MoneyUtil.format(activity.dayQuota.intValue()) + "元");
			}
		} else {
			if ("9998".equals(json.getString("errorCode"))) {
				// The activity is finished first, but it is still passed to the handler as its
				// context.
				activity.finish();
				new SessionExpiredHandler(activity).handle();
			} else {
				ToastMaker.showShortToast("获取用户银行卡信息失败");
			}
		}
	}

	@Override
	public void onFailure(okhttp3.Request request, Exception e) {
		ToastMaker.showShortToast("请检查网络");
	}

}
