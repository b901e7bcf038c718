/*
 * format drops trailing zeros, so 100.0 becomes "100"; formatMoney always keeps two decimals, so
 * 1200.5 becomes "1200.50".
 */
package com.zalvobex.v1.util;

import java.text.DecimalFormat;

public class MoneyUtil {

	public static String format(double money) {
		return new DecimalFormat("0.##").format(money);
	}

	public static String formatMoney(double money) {
		return new DecimalFormat("0.00").format(money);
	}
}
