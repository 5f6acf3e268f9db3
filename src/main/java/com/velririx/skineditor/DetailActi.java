package com.velririx.skineditor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the row tapped in ListActi ("dataname") and its kind ("typ").
 */
public class DetailActi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("dataname") + "\n" + getIntent().getStringExtra("typ"));
        setContentView(text);
    }
}
