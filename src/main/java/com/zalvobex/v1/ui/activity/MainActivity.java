/*
 * Entry screen where a product id is typed; invest opens InvestActivity with that text as the
 * "pid" extra.
 */
package com.zalvobex.v1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalvobex.v1.R;

public class MainActivity extends Activity {

	EditText etPid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		etPid = findViewById(R.id.etPid);
	}

	public void invest(View v) {
		// Empty text is sent as an empty pid, not rejected.
		startActivity(new Intent(this, InvestActivity.class).putExtra("pid",
				etPid.getText().toString()));
	}
}
