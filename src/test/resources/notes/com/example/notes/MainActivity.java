/*
 * A test activity built on BaseActivity that overrides onCreate and onResume. The manifest names
 * it relatively.
 */
package com.example.notes;

import android.os.Bundle;

public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
