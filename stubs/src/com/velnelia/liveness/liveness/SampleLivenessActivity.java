// Device stand-in for com.velnelia.liveness.liveness.SampleLivenessActivity, the face liveness
// screen (camera and face model are not available here). It shows nothing and finishes at once
// with RESULT_OK, "state" = "success" and byte[] extra "result": a plain grey placeholder JPEG.
// Whether the face matches the ID card is decided later by the server's face verification.
package com.velnelia.liveness.liveness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.velnelia.liveness.PlaceholderJpeg;

public class SampleLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] face = PlaceholderJpeg.make(480, 640, Color.GRAY);
        setResult(RESULT_OK, new Intent().putExtra("state", "success").putExtra("result", face));
        finish();
    }
}
