/*
 * Shows the guide layout full-screen and closes on a tap.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.os.Bundle;

import base.BaseActivity;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * A translucent guide shown over the system's overlay settings: how to switch the app on. A tap
 * or back closes it.
 */
public final class TransparentGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_guide);
        // The listener sits on the root view, so a tap anywhere not consumed by a child closes the
        // guide.
        findViewById(R.id.guide_root).setOnClickListener(v -> finish());
    }
}
