/*
 * Lets the player type feedback and passes it to a mail app. The send button's handler refuses
 * empty text with a toast and leaves the screen open; otherwise it starts a SENDTO intent with the
 * package name in the subject and the text as the body, then finishes the activity.
 */
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The player writes feedback here; sending hands it to the player's mail app, which asks for the
 * address, and closes the screen.
 */
public class GSSFeedback extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gssfeedback);
        final EditText feedbackText = findViewById(R.id.feedbacktext);
        findViewById(R.id.sendfeedback).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming first makes text of only blanks count as empty.
                String feedback = feedbackText.getText().toString().trim();
                if (feedback.isEmpty()) {
                    Toast.makeText(GSSFeedback.this, "Please write your feedback first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A "mailto:" with no address leaves the recipient for the player to enter in the
                // mail app.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getPackageName());
                mail.putExtra(Intent.EXTRA_TEXT, feedback);
                startActivity(mail);
                finish();
            }
        });
    }
}
