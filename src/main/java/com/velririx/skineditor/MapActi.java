/*
 * Lets the user open a map page, launch another installed app by package name, or pick a zip file
 * and unpack it into the minecraftWorlds folder under external storage. Picking starts a chooser
 * with request code 0. onActivityResult handles that code, turns the returned Uri into a path
 * through FileUtils, and passes zip paths to extractZip. extractZip streams each entry to disk and
 * reports the outcome with a toast.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MapActi extends Activity {
	private TextView importmap;
	private TextView downmap;
	private TextView playmap;
	ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapacti);
		importmap = (TextView) findViewById(R.id.btnimportmap);
		downmap = (TextView) findViewById(R.id.btndownmap);
		playmap = (TextView) findViewById(R.id.btnmapplay);
	
		pd = new ProgressDialog(this);

		downmap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MapActi.this, WebActi.class);
				i.putExtra("url", "http://mcpehub.com/maps");
				startActivity(i);

			}
		});
		playmap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getLaunchIntentForPackage returns null when the package is not installed or has
				// no launcher entry, and the click then does nothing.
				Intent LaunchIntent = getPackageManager()
						.getLaunchIntentForPackage("com.mojang.minecraftpe");
				if (LaunchIntent != null) {
					startActivity(LaunchIntent);
				}
			}
		});
		importmap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showFileChooser();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 0 is the one showFileChooser uses; other codes go straight to the
		// superclass call.
		case 0:
			if (resultCode == RESULT_OK) {
				// Get the Uri of the selected file
				Uri uri = data.getData();
				Log.d("File Uri: ", uri.toString());
				// Get the path
				String path = FileUtils.getPath(this, uri);
				Log.d("File Path: ", path);

				// contains matches ".zip" anywhere in the path, not only at the end, so
				// "/sdcard/Download/world.zip" passes, and so does a path with ".zip" in a folder
				// name.
				if (path.contains(".zip")) {
					File destination = new File(Environment
							.getExternalStorageDirectory()
							+ "/games/com.mojang/minecraftWorlds");
					// A missing destination is only logged here; extractZip creates folders itself
					// with mkdirs for each entry.
					if (!destination.isDirectory()) {
						Log.d("MAP", "MAP3");
					}

					File zipFile = new File(path);
					extractZip(zipFile, destination);
				} else {
					Toast.makeText(
							this,
							"This is not valid map zip file please choose another ",
							Toast.LENGTH_LONG).show();
				}

			}
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Writes every entry of zipFile under destination, keeping the zip's relative paths, and shows
	 * a toast when all entries are done, or a failure toast when any step fails.
	 */
	protected void extractZip(File zipFile, File destination) {
		Log.d("MAP", "MAP5");
		final int BUFFER_SIZE = 8192;

		ZipInputStream zipStream = null;

		try {
			zipStream = new ZipInputStream(new BufferedInputStream(
					new FileInputStream(zipFile)));

			Log.d("MAP", "MAP6");
		} catch (FileNotFoundException e) {
			// If the file can't be opened, zipStream stays null, so the first getNextEntry below
			// throws and the catch-all shows the failure toast.
			Log.d("MAP", "MAP7");

			e.printStackTrace();
		}

		try {
			Log.d("MAP", "MAP8");

			byte data[] = new byte[BUFFER_SIZE];

			ZipEntry entry;
			// getNextEntry positions the stream at that entry's data, so the inner read loop
			// reaches -1 at the end of the entry, not the end of the archive.
			while ((entry = zipStream.getNextEntry()) != null) {

				File fullPath = new File(destination, entry.getName());
				// keep every entry inside the destination folder
				String destPath = destination.getCanonicalPath();
				String entryPath = fullPath.getCanonicalPath();
				// Canonical paths resolve "..", so an entry named "../x" resolves beside
				// minecraftWorlds and aborts the whole extraction. Appending the separator keeps a
				// sibling such as "minecraftWorlds2" from passing the prefix test.
				if (!entryPath.equals(destPath)
						&& !entryPath.startsWith(destPath + File.separator))
					throw new IOException("Entry outside destination: "
							+ entry.getName());
				// File entries need their parent folder created, since a zip may list files
				// without separate directory entries.
				File dir = (entry.isDirectory() ? fullPath : fullPath
						.getParentFile());

				if (!dir.isDirectory() && !dir.mkdirs())
					throw new FileNotFoundException(
							"Failed to ensure directory: "
									+ dir.getAbsolutePath());
				if (entry.isDirectory())
					continue;
				FileOutputStream fos = new FileOutputStream(fullPath);
				int count;
				while ((count = zipStream.read(data)) != -1) {
					fos.write(data, 0, count);
				}
				fos.close();
			}
			// The success toast is reached only after every entry has been written.
			zipStream.close();
			Toast.makeText(MapActi.this, "Succesfully Apply", Toast.LENGTH_LONG)
					.show();
		} catch (Throwable e) {
			// Runtime errors land here as well. Entries written before the failure stay on disk.
			try {
				if (zipStream != null)
					zipStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			pd.dismiss();

			Toast.makeText(MapActi.this, "Failed try again",
					Toast.LENGTH_LONG).show();

		}

	}

	private void showFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("application/zip");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(Intent.createChooser(intent,
					"Select a File to Map Import"), 0);

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "Please install a File Manager.",
					Toast.LENGTH_SHORT).show();
		}
	}
}
