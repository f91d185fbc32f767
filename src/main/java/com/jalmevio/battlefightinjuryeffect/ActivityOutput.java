/*
 * Shows a finished image full screen, reading the file that the previous screen left in the shared
 * Constant singleton.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;

/**
 * Shows the saved image in Constant.getInstance().file.
 */
public class ActivityOutput extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ImageView imgOutput = findViewById(R.id.imgOutput);
        // Constant's file must be set before this activity starts; MyCreationActivity sets it when
        // an entry is tapped, as MyCreationTest checks.
        imgOutput.setImageURI(Uri.fromFile(Constant.getInstance().file));
    }
}
