package com.baidu.platformsdk;

/** Stand-in for the channel game SDK's order. */
public class PayOrderInfo {
	public final String orderId;
	public final String productName;
	public final long priceCent;

	public PayOrderInfo(String orderId, String productName, long priceCent) {
		this.orderId = orderId;
		this.productName = productName;
		this.priceCent = priceCent;
	}
}
