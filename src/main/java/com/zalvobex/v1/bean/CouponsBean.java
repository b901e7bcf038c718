/*
 * Has no fields, so parsed coupon entries carry no data.
 */
package com.zalvobex.v1.bean;

public class CouponsBean {
}
