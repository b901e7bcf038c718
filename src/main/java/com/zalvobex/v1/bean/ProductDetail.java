/*
 * Read-only model of a product-detail reply, with getters and no setters. When it is parsed by
 * JsonUtil's Gson, each field is matched to a JSON key by its exact name, so renaming a field such
 * as leastaAmount breaks that mapping. A key that is absent leaves the default value: 0, false or
 * null.
 */
package com.zalvobex.v1.bean;

public class ProductDetail {

	private InfoBean info;
	private double balance;
	private boolean isRoundOff;
	private String roundOffMoney;

	public InfoBean getInfo() {
		return info;
	}

	public double getBalance() {
		return balance;
	}

	public boolean isIsRoundOff() {
		return isRoundOff;
	}

	public String getRoundOffMoney() {
		return roundOffMoney;
	}

	/**
	 * The object under the reply's info key; when the key is missing, getInfo returns null.
	 */
	public static class InfoBean {

		private double rate;
		private double activityRate;
		private double surplusAmount;
		private String expireDate;
		private double increasAmount;
		private String fullName;
		private double leastaAmount;
		private int deadline;

		public double getRate() {
			return rate;
		}

		public double getActivityRate() {
			return activityRate;
		}

		public double getSurplusAmount() {
			return surplusAmount;
		}

		public String getExpireDate() {
			return expireDate;
		}

		public double getIncreasAmount() {
			return increasAmount;
		}

		public String getFullName() {
			return fullName;
		}

		public double getLeastaAmount() {
			return leastaAmount;
		}

		public int getDeadline() {
			return deadline;
		}
	}
}
