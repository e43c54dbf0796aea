package com.gardadex.appupdates;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter3.DelegatingAdapter;

import com.dravirio.home.R;

import logging.Logger2;

public final class AppUpdatesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_updates);


        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getType();

            if (type != null) {

                if (type.equals("rc_app_updates_notification_clicked")) {

                    // The intent's type string is sent as the event name, and logging is skipped
                    // when no tracker instance is returned.
                    DelegatingAdapter tracker = Logger2.getInstance(this);
                    if (tracker != null) {
                        tracker.trackEvent(type, null, null);
                    }

                    Intent intent1 = getIntent();
                    if (intent1 != null) {
                        String action = intent1.getAction();

                        if (action != null) {

                            // finish only schedules closing, so the activity started next still
                            // launches and this screen does not stay behind it.
                            finish();

                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
                            } catch (ActivityNotFoundException anf) {
                                try {
                                    String marketUrl = action.replace("market://details", "https://play.google.com/store/apps/details");
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                                } catch (Exception e) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps")));
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
