/*
 * Collects a server name, address and port from three fields and saves them to
 * external_servers.txt under external storage. The click handler checks the input and calls
 * addServer. addServer reads the current entries through getSavedServers, then reopens the file
 * for writing, which empties it, and writes the new entry followed by the saved ones. The activity
 * finishes only when addServer reports success.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServerAddActi extends Activity {
	private EditText name;
	private EditText ip;
	private EditText port;
	private TextView add;
	private boolean added;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addserveracti);
		name = (EditText) findViewById(R.id.edtsername);
		ip = (EditText) findViewById(R.id.edtserip);
		port = (EditText) findViewById(R.id.edtserport);
		add = (TextView) findViewById(R.id.benaddserveradd);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only empty fields are rejected here. Non-numeric port text makes Integer.valueOf
				// throw before addServer is called, which counts as a failed add.
				if (name.getText().toString().equals("")
						|| ip.getText().toString().equals("")
						|| port.getText().toString().equals("")) {
					Toast.makeText(ServerAddActi.this,
							"Please Enter Server ", Toast.LENGTH_LONG)
							.show();
				} else {
					try {
						added = addServer(name.getText().toString(), ip.getText()
								.toString(), Integer.valueOf(port.getText()
								.toString()));
					} catch (NumberFormatException e) {
						added = false;
					}
					if (added) {
						Toast.makeText(ServerAddActi.this,
								"Succesfully Apply", Toast.LENGTH_LONG).show();
						// Finishing only on success keeps the entered text for another try.
						finish();
					} else {
						Toast.makeText(ServerAddActi.this, "Fail try again",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	/**
	 * Rewrites the whole file: the new server first, then the saved servers renumbered from 1,
	 * skipping repeated ip:port pairs, the new server's included. Returns true only if no
	 * exception occurred.
	 */
	public boolean addServer(String name, String ip, int port) {
		boolean didOurModificationWork = false;
		String MINECRAFT_EXTERNAL_SERVERS_FILE = Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/games/com.mojang/minecraftpe/external_servers.txt";
		try {
			File ServerFile = new File(MINECRAFT_EXTERNAL_SERVERS_FILE);
			// Creating the file first lets getSavedServers open it for reading without
			// FileNotFoundException.
			if (!ServerFile.exists()) {
				ServerFile.createNewFile();
			}
			List<String> duplicationCheck = new ArrayList<String>();

			// Reading must finish before the FileWriter below opens the path, because opening it
			// truncates the file. If reading throws, the writer never opens and the old contents
			// stay.
			Object[] loadedServers = getSavedServers();
			BufferedWriter wr = new BufferedWriter(new FileWriter(
					MINECRAFT_EXTERNAL_SERVERS_FILE));

			/* add the new server as the first entry */
			String toAdd = (loadedServers.length + 1) + ":" + name + ":" + ip
					+ ":" + port;
			wr.write(toAdd);
			wr.newLine();
			// Seeding the set with the new pair means the new entry wins over a saved one with the
			// same ip and port.
			duplicationCheck.add(ip + ":" + port);

			for (int i = 0; i < loadedServers.length; i++) {
				/* collect data about our loaded server */
				LoadedServer loadedServer = (LoadedServer) loadedServers[i];

				// Saved entries are renumbered by list position, not by their stored number.
				String writerString = (i + 1) + ":"
						+ loadedServer.getName() + ":"
						+ loadedServer.getIP() + ":" + loadedServer.getPort();

				/* check if loaded server isn't a duplicate */
				if (duplicationCheck.contains(loadedServer.getIP() + ":"
						+ loadedServer.getPort()) == false) {
					/* write it */
					wr.write(writerString);
					wr.flush();
					wr.newLine();
					duplicationCheck.add(loadedServer.getIP() + ":"
							+ loadedServer.getPort());
					System.out.println("Loaded " + loadedServer.getName() + " " + loadedServer.getIP() + " " + loadedServer.getPort());
				}
			}

			duplicationCheck.clear();

			wr.close();

			didOurModificationWork = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return didOurModificationWork;
	}

	private Object[] getSavedServers() throws IOException {
		String MINECRAFT_EXTERNAL_SERVERS_FILE = Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/games/com.mojang/minecraftpe/external_servers.txt";

		List<LoadedServer> loadedServers = new ArrayList<LoadedServer>();
		File ServerFile = new File(MINECRAFT_EXTERNAL_SERVERS_FILE);
		if (ServerFile.exists()) {
			System.out.println("Found file for reading....!");
		}
		BufferedReader r = new BufferedReader(new FileReader(
				MINECRAFT_EXTERNAL_SERVERS_FILE));
		String received = "";

		// Each line is parsed on its own; a line that throws is logged and dropped without
		// affecting the others.
		while ((received = r.readLine()) != null) {

			try {

				// 1:ServerName:ServerIP:ServerPort
				String[] preSplit = received.split(":");
				int num = Integer.parseInt(preSplit[0]);
				String name = preSplit[1];
				String ip = preSplit[2];
				int port = Integer.parseInt(preSplit[3]);
				loadedServers.add(new LoadedServer(num, name, ip, port));
				System.out.println("Loaded server " + num + " " + name + " "
						+ ip + " " + port);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		r.close();
		// toArray returns Object[], so addServer casts each element back to LoadedServer.
		return loadedServers.toArray();

	}

}
