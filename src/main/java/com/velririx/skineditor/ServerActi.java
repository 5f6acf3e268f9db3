/*
 * Shows three buttons: one starts ServerAddActi, one opens a server list page through WebActi with
 * the address in the "url" extra, and one starts another installed app by package name.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ServerActi extends Activity {
	private TextView adserver;
	private TextView viuewserver;
	private TextView play;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serveracti);
		adserver = (TextView) findViewById(R.id.btnaddserver);
		viuewserver = (TextView) findViewById(R.id.btnviewserver);
		play = (TextView) findViewById(R.id.btnserverplay);
		adserver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ServerActi.this, ServerAddActi.class);
				startActivity(i);
			}
		});
		viuewserver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ServerActi.this, WebActi.class);
				i.putExtra("url", "http://minecraftpocket-servers.com/");
				startActivity(i);
			}
		});
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent LaunchIntent = getPackageManager()
						.getLaunchIntentForPackage("com.mojang.minecraftpe");
				// A null intent means the package is not installed or has no launcher entry, and
				// the click then does nothing.
				if (LaunchIntent != null) {
					startActivity(LaunchIntent);
				}
			}
		});
	}

}
