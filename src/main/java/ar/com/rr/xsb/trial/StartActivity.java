/*
 * Shows the start screen and makes this activity the click listener for its start and options
 * buttons. onCreate builds one explicit intent for MainActivity and one centered toast, and
 * onClick reuses both, so onClick relies on onCreate having run first.
 */
package ar.com.rr.xsb.trial;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

public class StartActivity extends AbstractActivity implements View.OnClickListener{
	private Intent intent;
	private Toast toast;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		ImageButton startButton = (ImageButton) findViewById(R.id.btn_start);
		startButton.setOnClickListener(this);
		ImageButton optionsButton = (ImageButton) findViewById(R.id.btn_options);
		optionsButton.setOnClickListener(this);
		
		// Built once so that each tap on start launches MainActivity by its explicit package and
		// class name.
		intent = new Intent();
		intent.setClassName(getPackageName(), MainActivity.class.getName());
		toast = Toast.makeText(this,getResources().getString(R.string.not_available), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_start:
			startActivity(intent);
			break;
		case R.id.btn_options:
			toast.show();
			break;
		default:
			break;
		}
	}
}
