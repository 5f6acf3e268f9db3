/*
 * Offers three buttons: one opens a web page through WebActi, passing the address as the "url"
 * extra, one starts another installed app by package name, and one picks a file with request code
 * 0. onActivityResult turns the picked Uri into a path through FileUtils and passes paths
 * containing ".js" to installScript on the BlockLauncher created in onCreate.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class ScriptActi extends Activity {
	private TextView impskin;
	private TextView downskin;
	private TextView playskin;
	/**
	 * Created in onCreate, before any click can lead to onActivityResult, which uses it.
	 */
	protected BlockLauncher mBL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scriptacti);
		 mBL = new BlockLauncher (this);
		impskin = (TextView) findViewById(R.id.btnimportscript);
		downskin = (TextView) findViewById(R.id.btndownscript);
		playskin = (TextView) findViewById(R.id.btntextscript);
		impskin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 showFileChooser();
			}
		});
		downskin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ScriptActi.this, WebActi.class);
				i.putExtra("url", "http://mcpeuniverse.com/");
				startActivity(i);
			}
		});
		playskin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent LaunchIntent = getPackageManager()
						.getLaunchIntentForPackage("com.mojang.minecraftpe");
				// A null intent means the package is not installed or has no launcher entry.
				if (LaunchIntent != null) {
					startActivity(LaunchIntent);
				}
			}
		});

	}
	private void showFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Any MIME type is offered, so the ".js" test in onActivityResult is the only filter.
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(Intent.createChooser(intent,
					"Select a File to Script Import"), 0);

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "Please install a File Manager.",
					Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				// Get the Uri of the selected file
				Uri uri = data.getData();
				Log.d("File Uri: ", uri.toString());
				// Get the path
				String path = FileUtils.getPath(this, uri);
				Log.d("File Path: ", path);
				
				// contains matches anywhere in the path, so "/sdcard/a.js" passes, and so does
				// "/sdcard/a.json".
				if(path.contains(".js"))
				{
					File scripFile = new File(path);
					mBL.installScript(scripFile);
					// This toast appears once installScript returns. An exception from it skips
					// the toast.
					Toast.makeText(ScriptActi.this, "Successfully apply", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(this, "This is not valid Script  file please choose another ", Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
