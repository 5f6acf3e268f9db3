/*
 * Shows the three strings passed as extras data1 to data3 in a list. Tapping a row opens
 * DetailActi with that row's string as dataname and the incoming extra t passed on as typ.
 */
package com.velririx.skineditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ListActi extends Activity {
	
	ArrayList <String> arrayList;
	
   private ListView listView;
   private String typ;
	 
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.list_acti);
	       
	        // Kept in a field so the click handler can pass it on.
	        typ = getIntent().getStringExtra("t");
	         
	        listView = (ListView) findViewById(R.id.listview);
	        arrayList = new ArrayList<String>();
		
	        // Rows keep the order of the extras, so the clicked position 0 to 2 indexes straight
	        // into arrayList.
	        arrayList.add(getIntent().getStringExtra("data1"));
	        arrayList.add(getIntent().getStringExtra("data2"));
	        arrayList.add(getIntent().getStringExtra("data3"));
	        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, arrayList);
	        listView.setAdapter(adapter);
	        
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	       	    @Override
	       	    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
	       	    	
	       	    	Intent intent = new Intent(ListActi.this, DetailActi.class);
	       	    	intent.putExtra("typ", typ);
	       	    	intent.putExtra("dataname", arrayList.get(position));	       	    	
	       	    	startActivity(intent);
	       	    	
	       	    }
	       	  });
	    }

}
