/*
 * Maps a bank code such as "CCB" to its logo, or to bank_default for any unknown code.
 */
package com.zalvobex.v1.bean;

import com.zalvobex.v1.R;

public class BankName_Pic {

	public Integer bank_Pic(String bankId) {
		// A null bankId throws NullPointerException, since a String switch calls hashCode.
		switch (bankId) {
		case "ICBC":
			return R.drawable.bank_icbc;
		case "CCB":
			return R.drawable.bank_ccb;
		case "ABC":
			return R.drawable.bank_abc;
		case "BOC":
			return R.drawable.bank_boc;
		case "CMB":
			return R.drawable.bank_cmb;
		default:
			return R.drawable.bank_default;
		}
	}
}
