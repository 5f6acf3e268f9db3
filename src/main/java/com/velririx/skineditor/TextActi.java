/*
 * Screen with three text buttons: one picks a zip file and passes it to installTexturepack on mBL,
 * one opens WebActi on a download page, and one starts another installed app by its package name.
 * Picking runs through a system chooser started with request code 0. onActivityResult matches that
 * code, turns the returned URI into a file path with FileUtils, and installs only when the path
 * contains ".zip". mBL is created in onCreate before any click can reach it.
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

public class TextActi extends Activity {

	private TextView impskin, downskin, playskin;
	protected BlockLauncher mBL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textacti);
        mBL = new BlockLauncher(this);
        
        impskin = (TextView) findViewById(R.id.btnimporttext);
        downskin = (TextView) findViewById(R.id.btndowntext);
        playskin = (TextView) findViewById(R.id.btntextplay);
        
        // Importing a texture pack .zip file
        impskin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Open the file chooser
                	showFileChooser();
                }
        });
        
        // Downloading texture packs from the web site
        downskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  Intent i = new Intent(TextActi.this,WebActi.class);
                  // WebActi reads the page address from the "url" extra.
                  i.putExtra("url", "http://mcpeuniverse.com/texture-packs/");
                  startActivity(i);
            }
    });
        
       
        // Play
        playskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// getLaunchIntentForPackage returns null when no package by that name is installed
            	// or it has no launcher entry, so the button then does nothing.
            	Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            	if (LaunchIntent != null) {
            		startActivity(LaunchIntent);
            	}
            }
    });
 
	}
	 /** Opens a chooser for picking the texture pack file. **/
	 private void showFileChooser() {
	        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	        intent.setType("application/zip");
	        // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
	        intent.addCategory(Intent.CATEGORY_OPENABLE);
	 
	        try {
	            // Request code 0 must match the case handled in onActivityResult.
	            startActivityForResult(
	                    Intent.createChooser(intent, "Select a File to Texture Import"),
	                    0);
	        } catch (ActivityNotFoundException ex) {
	            // Shown when no activity can handle the chooser intent.
	            Toast.makeText(this, "Please install a File Manager.", 
	                    Toast.LENGTH_SHORT).show();
	        }
	    }
	 
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        switch (requestCode) {
	            case 0:
	            	
	                // If the file selection was successful
	                if (resultCode == RESULT_OK) {
	                    // Get the URI of the selected file
	                    final Uri uri = data.getData(); 
	                    Log.d("File Uri: ", uri.toString());
	                    String path = FileUtils.getPath(this, uri);
	                    Log.d("File Path: ", path);
	                  
	                    // This is a substring test on the path, so ".zip" anywhere in it passes;
	                    // any other file only gets a toast.
	                    if(path.contains(".zip"))
	                    {
	                    	 File f = new File(path);
     	                   
	                    	mBL.installTexturepack(f);
	                    
	                    	// The success toast is shown as soon as installTexturepack returns,
	                    	// without checking any result from it.
	                    	Toast.makeText(this, "Successfully apply", Toast.LENGTH_LONG).show();	
	                    }else{
                    	   Toast.makeText(this, "This is not valid Texture zip file please choose another ", Toast.LENGTH_LONG).show();
	                    
	                    }
	                }
	                break;
	        }
	        // Called for every request code, including ones the switch does not handle.
	        super.onActivityResult(requestCode, resultCode, data);
	    }
}
