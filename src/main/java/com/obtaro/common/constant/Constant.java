package com.obtaro.common.constant;

public class Constant {
	// One tile per colour in the ball and bird sheets; Trail has six tints, Explosion six feathers.
	public static final int TOTALS_BUBBLES = 6;
}
