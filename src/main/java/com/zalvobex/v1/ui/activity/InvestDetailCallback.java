/*
 * Handles the product-detail reply that fills InvestActivity's investment screen. On success it
 * maps the "map" object into ProductDetail, copies rate, amounts, dates and balance into activity
 * fields, then sets the balance, rate, round-off and coupon views from them. An unsuccessful reply
 * runs SessionExpiredHandler for errorCode "9998" or shows a toast. The loading indicator is
 * dismissed first on every path, network failure included.
 */
package com.zalvobex.v1.ui.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvobex.v1.api.http.callback.BaseStringCallback;
import com.zalvobex.v1.util.JsonUtil;
import com.zalvobex.v1.util.MoneyUtil;
import com.zalvobex.v1.util.SessionExpiredHandler;
import com.zalvobex.v1.bean.CouponsBean;
import com.zalvobex.v1.bean.ProductDetail;
import com.zalvobex.v1.ui.view.ToastMaker;

class InvestDetailCallback extends BaseStringCallback {

	final InvestActivity activity;

	InvestDetailCallback(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void onSuccess(String result) {
    	final JSONObject json = JSON.parseObject(result);
		activity.dismissLoading();
		if (json.getBooleanValue("success")) {
			// "map" is read twice: as a JSONObject for the coupon array, and as a string that
			// JsonUtil converts into ProductDetail.
			JSONObject map = json.getJSONObject("map");
			ProductDetail productDetail = JsonUtil.fromJson(json.getString("map"),
					ProductDetail.class);
			ProductDetail.InfoBean info = productDetail.getInfo();
			activity.rate = info.getRate();
			activity.activityRate = info.getActivityRate();
			activity.surplusAmount = info.getSurplusAmount();
			activity.expireDate = info.getExpireDate();
			// balance comes from the top-level ProductDetail rather than its info object, unlike
			// the fields around it.
			activity.balance = productDetail.getBalance();
			activity.increaseAmount = info.getIncreasAmount();
			activity.fullName = info.getFullName();
			activity.leastAmount = info.getLeastaAmount();
			// The int cast truncates, so a surplus of 1234.56 is shown as 1234元.
			activity.tvSurplusAmount
					.setText(Html.fromHtml("本期剩余金额  :<font color='#333333'>"
							+ (int) activity.surplusAmount + "元</font>"));
			// A zero balance hides the balance checkbox, so BalanceCheckListener cannot be toggled
			// when there is nothing to spend.
			if (activity.balance == 0) {
				activity.tvBalance.setText("账户余额 0 元");
				activity.cbBalance.setVisibility(View.GONE);
			} else {
				activity.tvBalance.setText("账户余额  "
						+ MoneyUtil.formatMoney(activity.balance)
						+ "元");
				activity.cbBalance.setVisibility(View.VISIBLE);
			}
			activity.etMoney.setHint(activity.getMoneyHint());
			activity.isRoundOff = productDetail.isIsRoundOff();
			// With round-off on, the rate line offers roundOffMoney for investing the whole
			// surplusAmount, and the pay button shows that same amount.
			if (activity.isRoundOff) {
				activity.roundOffMoney = productDetail.getRoundOffMoney();
				activity.tvRate
						.setText(Html
								.fromHtml("投 <font color='#333333'>"
										+ MoneyUtil
												.format(activity.surplusAmount)
										+ "</font>元，拿扫尾奖励 <font color='#EE4845'>"
										+ activity.roundOffMoney + "</font>元现金"));
				activity.tvSaowei.setVisibility(View.VISIBLE);
				activity.btPay.setText("确认支付"
						+ MoneyUtil.format(
						activity.surplusAmount) + "元");
			} else {
				// Otherwise expected earnings start at 0.00 and only the repayment date comes from
				// the reply.
				activity.tvRate
						.setText(Html
								.fromHtml("预计收益  <font color='#EE4845'>0.00</font>元,预计还款日"
										+ activity.expireDate));
				activity.tvSaowei.setVisibility(View.GONE);
			}
			activity.deadline = info.getDeadline();
			activity.couponList = JSON.parseArray(map.getJSONArray("couponList").toJSONString(),
					CouponsBean.class);
			int couponCount = activity.couponList.size();
			// With no coupons the row is made unfocusable, disabled and unclickable, so the coupon
			// picker cannot be opened.
			if (couponCount <= 0) {
				activity.llCoupon.setFocusable(false);
				activity.llCoupon.setEnabled(false);
				activity.llCoupon.setClickable(false);
				activity.tvCoupon.setText("无可用优惠券");
			} else {
				activity.tvCoupon.setText(Html.fromHtml("您有 <font color='#EE4845'>"
						+ couponCount + "</font> 张优惠券可选"));
			}
		} else {
			if ("9998".equals(json.getString("errorCode"))) {
				new SessionExpiredHandler(activity).handle();
			} else {
				ToastMaker.showShortToast("服务器异常");
			}
		}
	}

	@Override
	public void onFailure(okhttp3.Request request, Exception e) {
		activity.dismissLoading();
		ToastMaker.showShortToast("网络错误，请检查");
	}
}
