/*
 * Full-screen activity whose touch layer starts BrokenScreenService on each touch event and
 * consumes that event.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalviren.screen.brokenscreen.funny.pranks.service.BrokenScreenService;

public class Crack_Touch_Activity extends Activity {
    RelativeLayout touchLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_crack_touch);
        this.touchLayer = findViewById(ViewIds.touch_layout);

        touchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event calls startService again, including every move within one gesture.
                startService(new Intent(Crack_Touch_Activity.this, BrokenScreenService.class));
                return true;
            }
        });
    }
}
