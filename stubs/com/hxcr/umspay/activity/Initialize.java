/*
 * Stand-in for the UMS pay service's start screen (a billing service that is not rebuilt): it takes
 * no payment and closes at once, answering that the order was not paid.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
