// Stand-in for the omoshiroilib GPU filter library's filter screen (not served): applies one
// sepia colour filter to the image at filtercommom's path, stores it in filtercommom's bitmap and
// finishes.
package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;

import com.martin.ads.omoshiroilib.filtercommom;

public class EditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap source = BitmapFactory.decodeFile(filtercommom.getInstance().path);
        Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0})));
        new Canvas(filtered).drawBitmap(source, 0, 0, paint);
        filtercommom.getInstance().bitmap = filtered;
        setResult(RESULT_OK);
        finish();
    }
}
