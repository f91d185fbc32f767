/*
 * Runs a photo editing screen that shows one picture and lets the user lay stickers, a styled text
 * caption and image adjustments over it, then saves the result. Startup fills the sticker tabs and
 * font list from asset folders and wires the tool panels, and after a 500 ms delay setimage places
 * a FragmentImage, built from Constant's uri, into frameImage. Text sliders and palette callbacks
 * share fields for color, shadow and stroke, so each change re-applies the rest. The zoom, opacity
 * and effect sliders act on fragment.imgBg, so fragment must be assigned before any of them fires.
 * Done draws Rlscreen into a bitmap and passes the saved file to ActivityOutput through Constant,
 * and hideview closes every tool panel.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalmevio.battlefightinjuryeffect.Utils.Constant;
import com.jalmevio.battlefightinjuryeffect.Utils.CustomTextView;
import com.jalmevio.battlefightinjuryeffect.Utils.DottedSeekbar;
import com.jalmevio.battlefightinjuryeffect.Utils.MultiTouchListener;
import com.jalmevio.battlefightinjuryeffect.adapter.HorizontalBorderRecyclerAdapter;
import com.jalmevio.battlefightinjuryeffect.adapter.HorizontalRecyclerAdapter;
import com.jalmevio.battlefightinjuryeffect.adapter.HorizontalShadowRecyclerAdapter;
import com.jalmevio.battlefightinjuryeffect.adapter.HorizontalcolorRecyclerAdapter;
import com.jalmevio.battlefightinjuryeffect.adapter.StickerAdapter;
import com.jalmevio.battlefightinjuryeffect.adapter.ViewPagerAdapter;
import com.martin.ads.omoshiroilib.filtercommom;
import com.martin.ads.omoshiroilib.ui.EditActivity;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the click listener for the text tool buttons and as the callback target for the font,
 * text color, shadow color, border color and sticker adapters. The adapters report a list
 * position, which is used as an index into fontStyleList or COLORS, or they hand back a ready
 * Drawable.
 */
public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, HorizontalShadowRecyclerAdapter.AdapterCallback, HorizontalBorderRecyclerAdapter.AdapterCallback, StickerAdapter.AdapterstickerCallback {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivDone)
    ImageView ivDone;
    @BindView(R.id.frameImage)
    FrameLayout frameImage;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.ivText)
    ImageView ivText;
    @BindView(R.id.edtname)
    EditText edtname;
    @BindView(R.id.ImgDone)
    CardView ImgDone;
    @BindView(R.id.ivTextClose)
    CardView ivTextClose;
    @BindView(R.id.Tvcustomtext)
    CustomTextView Tvcustomtext;
    @BindView(R.id.Scrollview)
    RelativeLayout Scrollview;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Imgfont)
    LinearLayout Imgfont;
    @BindView(R.id.imgclose)
    ImageView imgclose;
    @BindView(R.id.Rlfont)
    RelativeLayout Rlfont;
    @BindView(R.id.ImgShadow)
    LinearLayout ImgShadow;
    @BindView(R.id.ImgColor)
    LinearLayout ImgColor;
    @BindView(R.id.Rlcolor)
    RelativeLayout Rlcolor;
    @BindView(R.id.imgcolorclose)
    ImageView imgcolorclose;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.ImgBorder)
    LinearLayout ImgBorder;
    @BindView(R.id.RlBorder)
    RelativeLayout RlBorder;
    @BindView(R.id.RvShadowcolorlist)
    RecyclerView RvShadowcolorlist;
    @BindView(R.id.RvBordercolorlist)
    RecyclerView RvBordercolorlist;
    @BindView(R.id.imgBordercolorclose)
    ImageView imgBordercolorclose;
    @BindView(R.id.RlShadow)
    RelativeLayout RlShadow;
    @BindView(R.id.imgShadowclose)
    ImageView imgShadowclose;
    @BindView(R.id.fontSeekbar)
    DottedSeekbar fontSeekbar;
    @BindView(R.id.colorSeekbar)
    SeekBar colorSeekbar;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    /**
     * Stroke width for the caption, set to the border slider's progress divided by 10. show()
     * re-applies it with borderColor, so the 1.5 default is used until the slider moves.
     */
    float borderProgress = 1.5f;
    /**
     * Last color picked from the text palette. Only oncolorCallback writes it.
     */
    int selectedcolor = Color.BLACK;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivGallery)
    ImageView ivGallery;
    @BindView(R.id.ivSticker)
    ImageView ivSticker;
    @BindView(R.id.llEmoji)
    LinearLayout llEmoji;
    @BindView(R.id.Rlscreen)
    RelativeLayout Rlscreen;
    @BindView(R.id.ivZoom)
    ImageView ivZoom;
    @BindView(R.id.zoomSeekbar)
    SeekBar zoomSeekbar;
    @BindView(R.id.RlZoomView)
    RelativeLayout RlZoomView;
    @BindView(R.id.imgzoomclose)
    ImageView imgzoomclose;
    @BindView(R.id.rlTextEdit)
    RelativeLayout rlTextEdit;
    @BindView(R.id.txtClose)
    ImageView txtClose;
    @BindView(R.id.txtText)
    LinearLayout txtText;
    @BindView(R.id.ivEffect)
    ImageView ivEffect;
    @BindView(R.id.rlEffectEdit)
    RelativeLayout rlEffectEdit;
    @BindView(R.id.effectClose)
    ImageView effectClose;
    @BindView(R.id.llOpacity)
    LinearLayout llOpacity;
    @BindView(R.id.llBrightness)
    LinearLayout llBrightness;
    @BindView(R.id.llContrast)
    LinearLayout llContrast;
    @BindView(R.id.llSaturation)
    LinearLayout llSaturation;
    @BindView(R.id.RlOpacityView)
    RelativeLayout RlOpacityView;
    @BindView(R.id.imgopacityclose)
    ImageView imgopacityclose;
    @BindView(R.id.RlBrightView)
    RelativeLayout RlBrightView;
    @BindView(R.id.RlContrastView)
    RelativeLayout RlContrastView;
    @BindView(R.id.RlSaturationView)
    RelativeLayout RlSaturationView;
    @BindView(R.id.opacitySeekbar)
    SeekBar opacitySeekbar;
    @BindView(R.id.imgbrightlose)
    ImageView imgbrightlose;
    @BindView(R.id.brightSeekbar)
    SeekBar brightSeekbar;
    @BindView(R.id.imgcontrastclose)
    ImageView imgcontrastclose;
    @BindView(R.id.contrastSeekbar)
    SeekBar contrastSeekbar;
    @BindView(R.id.imgsaturationclose)
    ImageView imgsaturationclose;
    @BindView(R.id.saturationSeekbar)
    SeekBar saturationSeekbar;
    @BindView(R.id.llEditFunction)
    LinearLayout llEditFunction;
    /**
     * The image fragment inside frameImage. setimage and onResume both replace it, and the slider
     * listeners read fragment.imgBg with no null check.
     */
    FragmentImage fragment;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The temporary JPEG written by saveImage for the filter screen. onResume deletes it.
     */
    File tempfilepath;
    AlertDialog alertDialog;
    /**
     * Palette shared by the text, shadow and border color adapters. Each callback's position is an
     * index into this array.
     */
    int[] COLORS;

    /**
     * Base text color with full alpha. The alpha slider rebuilds the shown color from its RGB, and
     * a border width of 0 uses it as the stroke color, so the stroke matches the text.
     */
    private int color = Color.parseColor("#FF08E8");
    private int shadowColor = Color.BLACK;
    private int borderColor = Color.WHITE;
    /**
     * The two gradient stops for colorSeekbar's bar. oncolorCallback replaces index 0 with the
     * picked color, so the bar runs from that color to white.
     */
    private int[] mColors = {
            Color.BLACK, Color.WHITE
    };
    /**
     * The text color last applied, alpha included.
     */
    int currentTextColor = Color.WHITE;
    /**
     * Radius and offset of the caption's single outer shadow. The shadow slider, the shadow color
     * callback and show() all rebuild the shadow from these fields, so none of them loses the
     * others' settings.
     */
    int shadowRadius = 6;
    int shadowX = 0;
    int shadowY = 0;

    ArrayList<String> fontStyleList = new ArrayList<>();
    /**
     * One Wallpaper per sticker asset folder. Each entry becomes one tab of the sticker pager.
     */
    ArrayList<Wallpaper> stickerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        ButterKnife.bind(this);

        // This slider drives the shadow offset in its listener below, not the font. The marks are
        // drawn at progress 9, 19 and 29.
        fontSeekbar.setDots(new int[]{9, 19, 29});
        fontSeekbar.setDotsDrawable(R.drawable.seekbar_line);

        // The picture is loaded 500 ms after creation. The brightness and contrast read-back
        // posted at 700 ms depends on fragment having been assigned by this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setimage(Constant.getInstance().uri);
            }
        }, 500);

        // COLORS must be set before setUI, because setUI builds the three color adapters from it.
        COLORS = Constant.getInstance().COLORS;

        // Fills fontStyleList before setUI hands it to the font adapter.
        loadFontsAndStickers();
        setUI();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad helper runs the callback, which saves the image. Panels are closed and
                // the sticker view locked before Rlscreen is drawn; savefinalImage unlocks the
                // stickers only if the write fails.
                loadintertialads.getInstance().displayInterstitial(PhotoEditorActivity.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        hideview();
                        stickerView.setLocked(true);

                        // The bitmap is sized to Rlscreen's current on-screen size, and drawing
                        // Rlscreen renders its children into it.
                        Bitmap b = Bitmap.createBitmap(Rlscreen.getWidth(), Rlscreen.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas c = new Canvas(b);
                        Rlscreen.draw(c);
                        savefinalImage(b);
                    }
                });


            }
        });
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                // The drawing cache is copied with createBitmap, so the cache can be switched off
                // a second later. The copy goes to a temporary file whose path is passed to
                // EditActivity through filtercommom. The edited result is not read in
                // onActivityResult; onResume picks it up from filtercommom's bitmap.
                frameImage.setDrawingCacheEnabled(true);
                String tempPath = saveImage(Bitmap.createBitmap(frameImage.getDrawingCache()));
                filtercommom.getInstance().path = tempPath;
                Intent intent = new Intent(PhotoEditorActivity.this, EditActivity.class);
                startActivityForResult(intent, 86);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frameImage.setDrawingCacheEnabled(false);
                    }
                }, 1000);


            }
        });

        ivText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                // Swaps the main tool row for the text tool row with the slide animation.
                slideUpdown(llEditFunction, rlTextEdit);
            }
        });
        ivTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and the text entry panel without applying the typed text,
                // unlike ImgDone's show().
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert inputMethodManager != null;
                inputMethodManager.hideSoftInputFromWindow(edtname.getWindowToken(), 0);
                Scrollview.setVisibility(View.GONE);
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUpdown(rlTextEdit, llEditFunction);
                hideview();
            }
        });
        effectClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUpdown(rlEffectEdit, llEditFunction);
                hideview();
            }
        });
        ivSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sticker tray only when it is closed; a second tap while it is open
                // does nothing.
                if (llEmoji.getVisibility() != View.VISIBLE) {
                    hideview();
                    llEmoji.setVisibility(View.VISIBLE);

                }
            }
        });
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                // The captured image goes to UCrop, which writes destination.jpg in the cache
                // folder, so each crop overwrites the previous one. The cropped uri returns
                // through onActivityResult with UCrop.REQUEST_CROP.
                RxImagePicker.with(PhotoEditorActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        try {
                            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(PhotoEditorActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                RxImagePicker.with(PhotoEditorActivity.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        try {
                            // Same route as the camera button. Gallery picks reuse the same cache
                            // file.
                            UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(PhotoEditorActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        colorSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is the amount of transparency. Progress 0 gives alpha 255 and 100 gives
                // alpha 0. Progress 40 gives custom = (int)(0.4 * 255) = 102, so alpha is 153.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else {
                    int custom = (int) (((float) progress / 100f) * 255);
                    setAlpha(255 - (custom));
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        fontSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps the slider to a shadow offset (x, y) in four legs, with zero at 10, 20 and
                // 30. Below 10, x = y = progress - 10, so 3 gives (-7, -7). From 11 to 19, x = 10
                // - progress and y = progress - 10, so 15 gives (-5, 5). From 21 to 29, x =
                // progress - 20 and y = 20 - progress, so 25 gives (5, -5). Above 30, x = y =
                // progress - 30, so 35 gives (5, 5). Progress 0 falls in the first leg.
                if (progress < 10) {
                    shadowX = progress - 10;
                    shadowY = shadowX;

                    // Every branch copies edtname into the caption, so moving this slider shows
                    // whatever is in the field even if ImgDone was not pressed, and an empty field
                    // blanks the caption.
                    Tvcustomtext.setText(edtname.getText().toString());


                    Tvcustomtext.clearOuterShadows();
                    Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);
                } else if (progress == 10 || progress == 20 || progress == 30) {

                    shadowX = 0;
                    shadowY = 0;


                    Tvcustomtext.setText(edtname.getText().toString());
                    Tvcustomtext.clearOuterShadows();
                    Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);


                } else if (progress < 20 && progress > 10) {
                    shadowX = 10 - progress;
                    shadowY = progress - 10;

                    Tvcustomtext.setText(edtname.getText().toString());


                    Tvcustomtext.clearOuterShadows();
                    Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);
                } else if (progress < 30 && progress > 20) {
                    shadowX = progress - 20;
                    shadowY = 20 - progress;
                    Tvcustomtext.setText(edtname.getText().toString());

                    Tvcustomtext.clearOuterShadows();
                    Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);
                } else {

                    shadowY = shadowX = progress - 30;

                    Tvcustomtext.setText(edtname.getText().toString());


                    Tvcustomtext.clearOuterShadows();
                    Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);


                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 15 gives a stroke width of 1.5. At 0 the stroke takes the text color,
                // so no outline in a different color shows.
                borderProgress = (float) progress / 10;
                if (borderProgress == 0) {
                    Tvcustomtext.setText(edtname.getText().toString());
                    Tvcustomtext.setStroke(borderProgress, color);
                } else {
                    Tvcustomtext.setText(edtname.getText().toString());
                    Tvcustomtext.setStroke(borderProgress, borderColor);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        ivZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RlZoomView.getVisibility() == View.VISIBLE) {
                    RlZoomView.setVisibility(View.GONE);
                } else {
                    hideview();
                    RlZoomView.setVisibility(View.VISIBLE);
                }

            }
        });
        // Scale runs from 1.0 at progress 0 to 2.0 at 10. Progress 5 gives 1 + 5 / 10 = 1.5 on
        // both axes.
        zoomSeekbar.setMax(10);
        zoomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                float scale = 1 + (float) progress / 10;
                fragment.imgBg.setScaleX(scale);
                fragment.imgBg.setScaleY(scale);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        imgzoomclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideview();
            }
        });


        ivEffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
                slideUpdown(llEditFunction, rlEffectEdit);
            }
        });

        llOpacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RlOpacityView.getVisibility() == View.VISIBLE) {
                    RlOpacityView.setVisibility(View.GONE);
                } else {
                    hideview();
                    RlOpacityView.setVisibility(View.VISIBLE);
                }

            }
        });
        llBrightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RlBrightView.getVisibility() == View.VISIBLE) {
                    RlBrightView.setVisibility(View.GONE);
                } else {
                    hideview();
                    RlBrightView.setVisibility(View.VISIBLE);
                }
            }
        });
        llContrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RlContrastView.getVisibility() == View.VISIBLE) {
                    RlContrastView.setVisibility(View.GONE);
                } else {
                    hideview();
                    RlContrastView.setVisibility(View.VISIBLE);
                }
            }
        });
        llSaturation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RlSaturationView.getVisibility() == View.VISIBLE) {
                    RlSaturationView.setVisibility(View.GONE);
                } else {
                    hideview();
                    RlSaturationView.setVisibility(View.VISIBLE);
                }
            }
        });
        imgopacityclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
            }
        });
        imgbrightlose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
            }
        });
        imgcontrastclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();

            }
        });
        imgsaturationclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideview();
            }
        });

        // Set before the listener is attached, so this does not call into fragment, which is still
        // unset at this point.
        opacitySeekbar.setProgress(100);

        opacitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer math maps 0..100 to 0..255. Progress 50 gives 50 * 255 / 100 = 127.
                fragment.imgBg.setAlpha(progress * 255 / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        brightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is shifted by 255, so 255 means no change, 0 gives -255 and 300 gives
                // 45. The read-back at 700 ms adds the 255 back.
                int prog = progress - 255;
                fragment.imgBg.setBrightness(prog).updateStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        contrastSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 gives contrast 1.0 and 150 gives 1.5. The read-back multiplies by
                // 100 and truncates.
                float prog = (float) progress / 100;
                fragment.imgBg.setContrast(prog).updateStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set before the listener is attached, so nothing is applied to the image yet. 115
        // corresponds to a saturation of 1.15 once the slider moves.
        saturationSeekbar.setProgress(115);

        saturationSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The mode is reset to 0 and applied before the saturation value on each change.
                // Each setter takes effect through its own updateStyle call.
                fragment.imgBg.setMode(0).updateStyle();
                float prog = (float) progress / 100;
                fragment.imgBg.setSaturation(prog).updateStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Posted 700 ms out, after the 500 ms setimage post, so fragment has been assigned by
        // then; its imgBg must also exist. Calling setProgress here fires the brightness and
        // contrast listeners, which map the slider positions back to the same values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int bright = fragment.imgBg.getBrightness();
                brightSeekbar.setProgress(bright + 255);
                float contrast = fragment.imgBg.getContrast();
                contrastSeekbar.setProgress((int) (contrast * 100));
            }
        }, 700);

    }

    /**
     * Lists each asset folder and loads its files in listing order. One try covers every folder,
     * so an IOException leaves later folders unread and the pager without an adapter.
     * fontStyleList is appended to and never cleared, so each call adds the fonts again.
     */
    public void loadFontsAndStickers() {
        try {
            stickerList.clear();

            AssetManager assetManager = getAssets();

            String[] fontlist = assetManager.list("fonts");
            for (int i = 0; i < fontlist.length; i++) {
                // Each font file is opened and closed only to check that it can be opened. A file
                // that cannot be opened throws before its path is added.
                InputStream myInput = getAssets().open("fonts" + "/" + fontlist[i]);
                myInput.close();
                fontStyleList.add("fonts" + "/" + fontlist[i]);
            }


            ArrayList<Drawable> bloody = new ArrayList<>();
            ArrayList<Drawable> kill = new ArrayList<>();
            ArrayList<Drawable> cuts = new ArrayList<>();
            ArrayList<Drawable> scars = new ArrayList<>();
            ArrayList<Drawable> eyes = new ArrayList<>();
            ArrayList<Drawable> brows = new ArrayList<>();
            ArrayList<Drawable> bandages = new ArrayList<>();
            ArrayList<Drawable> hair = new ArrayList<>();
            ArrayList<Drawable> mouth = new ArrayList<>();
            // bloody


            String[] bloodys = assetManager.list("bloodys");
            // Each sticker image is decoded into a Drawable and its stream closed. The same
            // pattern repeats for every folder below.
            for (int i = 0; i < bloodys.length; i++) {
                InputStream stream = getAssets().open("bloodys" + "/" + bloodys[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                bloody.add(drawable);
            }



            // kill
            String[] kills = assetManager.list("kill");
            for (int i = 0; i < kills.length; i++) {
                InputStream stream = getAssets().open("kill" + "/" + kills[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                kill.add(drawable);
            }
            //cuts
            String[] cutss = assetManager.list("cuts");
            for (int i = 0; i < cutss.length; i++) {
                InputStream stream = getAssets().open("cuts" + "/" + cutss[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                cuts.add(drawable);
            }
            //scar
            String[] scarss = assetManager.list("scars");
            for (int i = 0; i < scarss.length; i++) {
                InputStream stream = getAssets().open("scars" + "/" + scarss[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                scars.add(drawable);
            }
            // eyes
            String[] eyess = assetManager.list("eyes");
            for (int i = 0; i < eyess.length; i++) {
                InputStream stream = getAssets().open("eyes" + "/" + eyess[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                eyes.add(drawable);
            }
            //brows
            String[] browss = assetManager.list("brows");
            for (int i = 0; i < browss.length; i++) {
                InputStream stream = getAssets().open("brows" + "/" + browss[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                brows.add(drawable);
            }
            //bandages
            String[] bandagess = assetManager.list("bandages");
            for (int i = 0; i < bandagess.length; i++) {
                InputStream stream = getAssets().open("bandages" + "/" + bandagess[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                bandages.add(drawable);
            }
            //hair
            String[] hairs = assetManager.list("hairs");
            for (int i = 0; i < hairs.length; i++) {
                InputStream stream = getAssets().open("hairs" + "/" + hairs[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                hair.add(drawable);
            }
            //mouth
            String[] mouths = assetManager.list("mouth");
            for (int i = 0; i < mouths.length; i++) {
                InputStream stream = getAssets().open("mouth" + "/" + mouths[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                mouth.add(drawable);
            }

            // The order of these adds fixes the tab order. Each Wallpaper pairs a tab name with
            // the drawables of one folder.
            stickerList = new ArrayList<>();
            stickerList.add(new Wallpaper("Bloody", bloody));
            stickerList.add(new Wallpaper("Kill", kill));
            stickerList.add(new Wallpaper("Cuts", cuts));
            stickerList.add(new Wallpaper("Scars", scars));
            stickerList.add(new Wallpaper("Eyes", eyes));
            stickerList.add(new Wallpaper("Brows", brows));
            stickerList.add(new Wallpaper("Bandages", bandages));
            stickerList.add(new Wallpaper("Hair", hair));
            stickerList.add(new Wallpaper("Mouth", mouth));
            // The adapter receives the whole list, and setupWithViewPager creates one tab per
            // pager page.
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), stickerList);
            viewpager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewpager);


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Points the text tool buttons and panel close buttons at onClick, gives the caption its
     * default text and touch handling, and builds the four horizontal lists. The three color lists
     * share COLORS, so a position from any of them indexes the same palette.
     */
    void setUI() {

        ImgBorder.setOnClickListener(this);
        imgclose.setOnClickListener(this);
        imgcolorclose.setOnClickListener(this);
        imgBordercolorclose.setOnClickListener(this);
        imgShadowclose.setOnClickListener(this);
        Tvcustomtext.setText("Your Text Here");
        Tvcustomtext.setOnTouchListener(new MultiTouchListener());
        // Tapping the caption shows the text tool row directly, without the slide animation.
        Tvcustomtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTextEdit.setVisibility(View.VISIBLE);
            }
        });
        ImgColor.setOnClickListener(this);
        ImgShadow.setOnClickListener(this);
        Imgfont.setOnClickListener(this);
        txtText.setOnClickListener(this);
        RvFontlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFontlist.setHasFixedSize(true);
        // The font adapter gets the current caption text; onClick rebuilds it with fresh text each
        // time the font panel opens.
        HorizontalRecyclerAdapter horizontalRecyclerAdapter = new HorizontalRecyclerAdapter(this, fontStyleList, Tvcustomtext.getText().toString());
        RvFontlist.setAdapter(horizontalRecyclerAdapter);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        HorizontalcolorRecyclerAdapter horizontalcolorRecyclerAdapter = new HorizontalcolorRecyclerAdapter(this, COLORS);
        Rvcolorlist.setAdapter(horizontalcolorRecyclerAdapter);

        RvShadowcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvShadowcolorlist.setHasFixedSize(true);
        HorizontalShadowRecyclerAdapter horizontalShadowRecyclerAdapter = new HorizontalShadowRecyclerAdapter(this, COLORS);
        RvShadowcolorlist.setAdapter(horizontalShadowRecyclerAdapter);


        RvBordercolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvBordercolorlist.setHasFixedSize(true);
        HorizontalBorderRecyclerAdapter horizontalBorderRecyclerAdapter = new HorizontalBorderRecyclerAdapter(this, COLORS);
        RvBordercolorlist.setAdapter(horizontalBorderRecyclerAdapter);

    }


    /**
     * Hides the keyboard, then rejects empty text. Otherwise it shows the overlay and reapplies
     * stroke and shadow from the stored borderProgress, borderColor, shadowX, shadowY and
     * shadowColor.
     */
    @OnClick(R.id.ImgDone)
    void show(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert inputMethodManager != null;
        inputMethodManager.hideSoftInputFromWindow(edtname.getWindowToken(), 0);
        // An empty field is rejected and the caption keeps its previous text.
        if (edtname.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        } else {
            Scrollview.setVisibility(View.GONE);
            Tvcustomtext.setVisibility(View.VISIBLE);
            Tvcustomtext.setText(edtname.getText().toString());
            Tvcustomtext.clearOuterShadows();
            Tvcustomtext.setStroke(borderProgress, borderColor);
            Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);
        }
    }

    @Override
    public void onClick(View view) {
        // Closes every open panel before handling the tap, so at most one tool panel is showing
        // afterwards.
        hideview();
        switch (view.getId()) {
            case R.id.Imgfont:
                // The font, shadow, border and color panels require the caption to be visible;
                // otherwise a toast asks for text first.
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    HorizontalRecyclerAdapter horizontalRecyclerAdapter = new HorizontalRecyclerAdapter(this, fontStyleList, Tvcustomtext.getText().toString());
                    RvFontlist.setAdapter(horizontalRecyclerAdapter);
                    if (Rlfont.getVisibility() == View.VISIBLE) {
                        // The panel is set to GONE 300 ms after the slide-down starts, so the
                        // animation can play before the view disappears.
                        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        Rlfont.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlfont.setVisibility(View.GONE);
                            }
                        }, 300);

                    } else {
                        Rlfont.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        Rlfont.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgclose:
                // Close buttons always slide their panel down and then hide it after 300 ms.
                Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                Rlfont.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlfont.setVisibility(View.GONE);
                    }
                }, 300);
                break;
            case R.id.ImgShadow:
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    if (RlShadow.getVisibility() == View.VISIBLE) {
                        Animation slideDown1 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        RlShadow.startAnimation(slideDown1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RlShadow.setVisibility(View.GONE);
                            }
                        }, 300);

                    } else {
                        RlShadow.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        RlShadow.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(this, "Please add text first", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.imgShadowclose:
                Animation slideDown11 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                RlShadow.startAnimation(slideDown11);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RlShadow.setVisibility(View.GONE);
                    }
                }, 300);
                break;
            case R.id.ImgBorder:
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    if (RlBorder.getVisibility() == View.VISIBLE) {
                        Animation slideDown2 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        RlBorder.startAnimation(slideDown2);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RlBorder.setVisibility(View.GONE);
                            }
                        }, 300);

                    } else {
                        RlBorder.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        RlBorder.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(this, "Please add text first", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.imgBordercolorclose:
                Animation slideDown12 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                RlBorder.startAnimation(slideDown12);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RlBorder.setVisibility(View.GONE);
                    }
                }, 300);
                break;
            case R.id.ImgColor:
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    if (Rlcolor.getVisibility() == View.VISIBLE) {
                        Animation slideDown111 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        Rlcolor.startAnimation(slideDown111);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlcolor.setVisibility(View.GONE);
                            }
                        }, 300);

                    } else {
                        Rlcolor.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        Rlcolor.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgcolorclose:
                Animation slideDown13 = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                Rlcolor.startAnimation(slideDown13);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlcolor.setVisibility(View.GONE);
                    }
                }, 300);
                break;

            case R.id.txtText:
                // Shows the text entry panel; ImgDone or ivTextClose hides it again.
                Scrollview.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onMethodCallbackforsticker(Drawable drawable) {
        // Closes the tray and adds the picked drawable as a new movable sticker.
        llEmoji.setVisibility(View.GONE);
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        stickerView.addSticker(drawableSticker);
    }


    @Override
    public void onMethodCallback(int position) {
        // A new Typeface is loaded from the asset path on every pick.
        Typeface face = Typeface.createFromAsset(getAssets(), fontStyleList.get(position));
        Tvcustomtext.setTypeface(face);
    }

    @Override
    public void oncolorCallback(int position) {
        // Any shader on the paint would be drawn instead of the solid color, so it is removed
        // first.
        Tvcustomtext.getPaint().setShader(null);
        Tvcustomtext.setTextColor(COLORS[position]);
        Tvcustomtext.invalidate();
        // The pick becomes the base color, the first gradient stop and the slider thumb tint. The
        // alpha slider goes back to 0, which is fully opaque, and updateResultData then applies
        // the full color.
        selectedcolor = COLORS[position];
        color = selectedcolor;
        mColors[0] = color;
        colorSeekbar.setProgress(0);
        colorSeekbar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        updateResultData(color);
        setGradients();
    }

    @Override
    public void onshadowColorCallback(int position) {
        // shadowX and shadowY keep the current offset.
        shadowColor = COLORS[position];
        Tvcustomtext.clearOuterShadows();
        Tvcustomtext.setText(edtname.getText().toString());
        Tvcustomtext.addOuterShadow(shadowRadius, shadowX, shadowY, shadowColor);
    }

    @Override
    public void onborderCallback(int position) {
        // The current stroke width is kept, and only the color changes.
        borderColor = COLORS[position];
        Tvcustomtext.setText(edtname.getText().toString());
        Tvcustomtext.setStroke(borderProgress, borderColor);
    }

    /**
     * Expects colorSeekbar's progress drawable to be a LayerDrawable whose first layer is a
     * GradientDrawable; any other type throws ClassCastException. The stops in mColors are copied
     * into that layer, and the drawable is set back on the slider.
     */
    private void setGradients() {
        LayerDrawable layerDrawable = (LayerDrawable) colorSeekbar.getProgressDrawable();
        GradientDrawable selectedColorGradient = (GradientDrawable) layerDrawable.getDrawable(0);
        selectedColorGradient.setColors(mColors);
        colorSeekbar.setProgressDrawable(layerDrawable);
    }

    /**
     * Records and applies the shown text color, which may carry less than full alpha.
     */
    private void updateResultData(int color) {
        currentTextColor = color;
        Tvcustomtext.setTextColor(currentTextColor);
    }


    /**
     * Keeps the RGB of color and replaces only its alpha. For pure red and alpha 128 this gives
     * argb(128, 255, 0, 0).
     */
    private void setAlpha(int alpha) {
        updateResultData(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    protected void onResume() {
        super.onResume();


        // One try covers the deletions and the fragment swap, so an exception during a deletion
        // skips the swap.
        try {
            if (new File(filtercommom.getInstance().path).exists()) {
                new File(filtercommom.getInstance().path).delete();
            }
            if (tempfilepath.exists()) {
                tempfilepath.delete();
            }

            if (filtercommom.getInstance().bitmap != null) {
                fragment = new FragmentImage();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameImage, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();


        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to saved_images/temp.jpg under external storage,
     * replacing any earlier file. The path is recorded in tempfilepath for onResume to delete, and
     * it is returned even when the write failed.
     */
    private String saveImage(Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/saved_images");
        myDir.mkdirs();
        String fname = "temp" + ".jpg";
        File myPath = new File(myDir, fname);
        if (myPath.exists()) {
            myPath.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(myPath);


            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempfilepath = myPath;

        return myPath.getAbsolutePath();
    }

    /**
     * Resets Rlscreen to fill its parent, centered, before the new picture is placed. The uri
     * reaches the fragment as the string argument "uri". commitAllowingStateLoss lets the delayed
     * calls commit without an exception if the activity state was already saved.
     */
    void setimage(Uri uri) {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            Rlscreen.setLayoutParams(params);
            Bundle arg = new Bundle();
            arg.putString("uri", uri.toString());
            fragment = new FragmentImage();
            fragment.setArguments(arg);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frameImage, fragment);
            fragmentTransaction.commitAllowingStateLoss();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The width and height parameters are not used. Rlscreen takes frameImage's measured size, and
     * the changed layout params apply on the layout pass that requestLayout asked for.
     */
    public void setlayout(int width, int height) {
        Rlscreen.requestLayout();
        Rlscreen.getLayoutParams().width = frameImage.getMeasuredWidth();
        Rlscreen.getLayoutParams().height = frameImage.getMeasuredHeight();
    }


    /**
     * Names the file photoyyyyMMdd_HHmmss.jpg inside the app-name folder. Two saves within the
     * same second get the same name, and the later one replaces the earlier. The file reaches
     * ActivityOutput through Constant, and this screen then finishes. If the file cannot be
     * written, a toast says so and the editor stays open with its stickers unlocked.
     */
    private void
    savefinalImage(Bitmap bitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + getString(R.string.app_name));
        myDir.mkdirs();
        // The timestamp is formatted in the default locale and time zone.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = "photo" + timeStamp + ".jpg";
        File myPath = new File(myDir, fname);
        if (myPath.exists()) {
            myPath.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(myPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            stickerView.setLocked(false);
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        Constant.getInstance().file = myPath;
        startActivity(new Intent(PhotoEditorActivity.this, ActivityOutput.class));
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled; other request codes, including 86 from the
        // filter screen, fall through. The cropped uri replaces Constant's uri and is loaded 500
        // ms later, like at startup.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            Constant.getInstance().uri = resultUri;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setimage(Constant.getInstance().uri);
                }
            }, 500);

        }
    }

    /**
     * Plays the slide-down animation on hide. When it ends, hide is set to GONE and show slides up
     * and becomes visible, so the two views never appear together.
     */
    public void slideUpdown(final View hide, final View show) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        hide.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animationEnd) {

                hide.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(PhotoEditorActivity.this, R.anim.bottom_up);
                show.startAnimation(anim);
                show.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Closes all eleven tool panels. The text and effect tool rows and the main tool row are left
     * as they are.
     */
    void hideview() {
        Scrollview.setVisibility(View.GONE);
        llEmoji.setVisibility(View.GONE);
        Rlfont.setVisibility(View.GONE);
        RlShadow.setVisibility(View.GONE);
        RlBorder.setVisibility(View.GONE);
        Rlcolor.setVisibility(View.GONE);
        RlZoomView.setVisibility(View.GONE);
        RlOpacityView.setVisibility(View.GONE);
        RlBrightView.setVisibility(View.GONE);
        RlContrastView.setVisibility(View.GONE);
        RlSaturationView.setVisibility(View.GONE);
    }

    /**
     * Returns true for every key, so this screen consumes all key presses; Back goes to onBack.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return true;
    }

    /**
     * Back steps out one level at a time. An open panel is closed first, then the text or effect
     * row slides back to the main row, and only from the main row is the exit dialog shown. The
     * panel check lists the same eleven views that hideview closes.
     */
    public void onBack() {
        if (Scrollview.getVisibility() == View.VISIBLE || Rlfont.getVisibility() == View.VISIBLE || RlShadow.getVisibility() == View.VISIBLE || Rlcolor.getVisibility() == View.VISIBLE || RlBorder.getVisibility() == View.VISIBLE || llEmoji.getVisibility() == View.VISIBLE || RlZoomView.getVisibility() == View.VISIBLE || RlOpacityView.getVisibility() == View.VISIBLE || RlBrightView.getVisibility() == View.VISIBLE || RlContrastView.getVisibility() == View.VISIBLE || RlSaturationView.getVisibility() == View.VISIBLE) {
            hideview();
        } else if (rlTextEdit.getVisibility() == View.VISIBLE) {
            slideUpdown(rlTextEdit, llEditFunction);
            hideview();
        } else if (rlEffectEdit.getVisibility() == View.VISIBLE) {
            slideUpdown(rlEffectEdit, llEditFunction);
            hideview();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.exitdialog, null);

            TextView txt = dialogView.findViewById(R.id.txt);
            CardView no = dialogView.findViewById(R.id.no);
            CardView yes = dialogView.findViewById(R.id.yes);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Opens MainActivity and finishes this activity along with the activities
                    // below it in the same affinity.
                    Intent in = new Intent(PhotoEditorActivity.this, MainActivity.class);
                    startActivity(in);
                    finishAffinity();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            builder.setView(dialogView);
            alertDialog = builder.create();
            // The dialog can be closed only with its buttons.
            alertDialog.setCanceledOnTouchOutside(false);
            try {
                // The window background is transparent, so only the inflated layout shows.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
