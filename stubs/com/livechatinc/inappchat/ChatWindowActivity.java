/*
 * Stand-in for the LiveChat chat window (com.livechatinc.inappchat), an outside chat service that
 * no registry here serves: a plain screen that says which chat it would open, for whom.
 */
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatWindowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("Live chat " + getIntent().getStringExtra(ChatWindowConfiguration.KEY_LICENCE_NUMBER)
                + "\n" + (getIntent().hasExtra(ChatWindowConfiguration.KEY_VISITOR_NAME)
                ? getIntent().getStringExtra(ChatWindowConfiguration.KEY_VISITOR_NAME) : ""));
        setContentView(text);
    }
}
