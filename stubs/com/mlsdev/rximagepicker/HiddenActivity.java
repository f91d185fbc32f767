// Stand-in for the RxImagePicker library (not served): its screen that starts the system's
// gallery pick or camera capture and hands the result to RxImagePicker's emitter.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class HiddenActivity extends Activity {
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        if (getIntent().getSerializableExtra("source") == Sources.CAMERA) {
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getCacheDir(), "camera.jpg"));
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            RxImagePicker.emitter.onNext(cameraUri != null ? cameraUri : data.getData());
        }
        RxImagePicker.emitter.onComplete();
        finish();
    }
}
