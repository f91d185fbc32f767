// Stand-in for the RxImagePicker library (not served): starts HiddenActivity, which asks the
// system's gallery or camera for an image, and emits the Uri that comes back.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxImagePicker {
    static ObservableEmitter<Uri> emitter;
    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(final Sources source) {
        return Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> e) {
                emitter = e;
                context.startActivity(new Intent(context, HiddenActivity.class).putExtra("source", source));
            }
        });
    }
}
