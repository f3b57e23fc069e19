/*
 * A test activity that extends the framework Activity directly and overrides onCreate and onPause.
 */
package com.example.notes;

import android.app.Activity;
import android.os.Bundle;

public class EditActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
