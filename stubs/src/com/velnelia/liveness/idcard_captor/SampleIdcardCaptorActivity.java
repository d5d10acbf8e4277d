// Device stand-in for com.velnelia.liveness.idcard_captor.SampleIdcardCaptorActivity, the ID-card
// camera screen (camera and card model are not available here). It shows nothing and finishes at
// once with RESULT_OK and byte[] extra "image": a plain grey ID-card-sized placeholder JPEG.
package com.velnelia.liveness.idcard_captor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.velnelia.liveness.PlaceholderJpeg;

public class SampleIdcardCaptorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 856 x 540 is the ID-1 card format (85.6 mm x 54 mm).
        byte[] image = PlaceholderJpeg.make(856, 540, Color.LTGRAY);
        setResult(RESULT_OK, new Intent().putExtra("image", image));
        finish();
    }
}
