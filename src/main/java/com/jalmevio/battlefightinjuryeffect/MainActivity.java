/*
 * Launcher screen with two buttons. Start asks RxImagePicker for a gallery image and, when a Uri
 * arrives, stores it in the Constant singleton and then opens PhotoEditorActivity, which takes the
 * photo from there. My Creations opens MyCreationActivity directly, with nothing shared.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalmevio.battlefightinjuryeffect.Utils.Constant;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;

import io.reactivex.functions.Consumer;

/**
 * The launcher: picks a photo for the editor, or opens My Creations.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is started only inside the consumer, so nothing opens until the
                // picker has emitted a Uri.
                RxImagePicker.with(MainActivity.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) {
                        // Must come before startActivity. The editor has no other source for the
                        // photo, and EditorTestBase.openEditor follows the same order.
                        Constant.getInstance().uri = uri;
                        startActivity(new Intent(MainActivity.this, PhotoEditorActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.btnMyCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
            }
        });
    }
}
