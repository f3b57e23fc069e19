/*
 * A test activity that overrides only onStart, which MainActivity inherits.
 */
package com.example.notes;

import android.app.Activity;

public class BaseActivity extends Activity {
	@Override
	protected void onStart() {
		super.onStart();
	}
}
