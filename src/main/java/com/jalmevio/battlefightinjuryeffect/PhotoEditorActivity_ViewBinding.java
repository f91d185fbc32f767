/*
 * Connects PhotoEditorActivity's view fields to the views in its layout and disconnects them on
 * unbind. The constructor looks up each id under the source view, checks that the view is of the
 * field's declared type and assigns it. ImgDone is the one view that also gets a click listener,
 * which forwards taps to the activity's show method. unbind clears every field it set and removes
 * that listener, after which the binding cannot be used again. Binding must happen after the
 * activity's layout is in place, since every lookup is required and fails for a missing id.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalmevio.battlefightinjuryeffect.Utils.CustomTextView;
import com.jalmevio.battlefightinjuryeffect.Utils.DottedSeekbar;
import com.xiaopo.flying.sticker.StickerView;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a repeated unbind is detected.
   */
  private PhotoEditorActivity target;

  /**
   * Kept only so unbind can remove the click listener from ImgDone, because that listener holds
   * the activity through its captured target.
   */
  private View imgDoneView;

  @UiThread
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoEditorActivity_ViewBinding(final PhotoEditorActivity target, View source) {
    this.target = target;

    // Temporary holder for a view that needs more than a field assignment; only ImgDone uses it.
    View view;
    // Each lookup throws, with the quoted description in its message, if the id is absent under
    // source or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.frameImage = Utils.findRequiredViewAsType(source, R.id.frameImage, "field 'frameImage'", FrameLayout.class);
    target.Rlscreen = Utils.findRequiredViewAsType(source, R.id.Rlscreen, "field 'Rlscreen'", RelativeLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.ivText, "field 'ivText'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    target.ivGallery = Utils.findRequiredViewAsType(source, R.id.ivGallery, "field 'ivGallery'", ImageView.class);
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
    target.llEditFunction = Utils.findRequiredViewAsType(source, R.id.llEditFunction, "field 'llEditFunction'", LinearLayout.class);
    // The declared class must match what the layout holds: txtClose is bound as an ImageView,
    // while txtText and the four style buttons after it are LinearLayouts.
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", ImageView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", LinearLayout.class);
    target.ImgColor = Utils.findRequiredViewAsType(source, R.id.ImgColor, "field 'ImgColor'", LinearLayout.class);
    target.Imgfont = Utils.findRequiredViewAsType(source, R.id.Imgfont, "field 'Imgfont'", LinearLayout.class);
    target.ImgShadow = Utils.findRequiredViewAsType(source, R.id.ImgShadow, "field 'ImgShadow'", LinearLayout.class);
    target.ImgBorder = Utils.findRequiredViewAsType(source, R.id.ImgBorder, "field 'ImgBorder'", LinearLayout.class);
    target.Tvcustomtext = Utils.findRequiredViewAsType(source, R.id.Tvcustomtext, "field 'Tvcustomtext'", CustomTextView.class);
    target.rlTextEdit = Utils.findRequiredViewAsType(source, R.id.rlTextEdit, "field 'rlTextEdit'", RelativeLayout.class);
    target.Scrollview = Utils.findRequiredViewAsType(source, R.id.Scrollview, "field 'Scrollview'", RelativeLayout.class);
    // ivTextClose and ImgDone are CardViews, so changing their tag in the layout requires a
    // matching change here.
    target.ivTextClose = Utils.findRequiredViewAsType(source, R.id.ivTextClose, "field 'ivTextClose'", CardView.class);
    target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
    // Found as a plain View first because the same view is both stored in a field and given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ImgDone, "field 'ImgDone' and method 'show'");
    // castView does the type check separately, throwing with the field description if the view is
    // not a CardView.
    target.ImgDone = Utils.castView(view, R.id.ImgDone, "field 'ImgDone'", CardView.class);
    imgDoneView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable task, posted after
    // the previous click, has run, so a rapid double tap reaches show once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so show receives the ImgDone CardView itself.
        target.show(p0);
      }
    });
    target.imgcolorclose = Utils.findRequiredViewAsType(source, R.id.imgcolorclose, "field 'imgcolorclose'", ImageView.class);
    target.Rlcolor = Utils.findRequiredViewAsType(source, R.id.Rlcolor, "field 'Rlcolor'", RelativeLayout.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.colorSeekbar = Utils.findRequiredViewAsType(source, R.id.colorSeekbar, "field 'colorSeekbar'", SeekBar.class);
    target.Rlfont = Utils.findRequiredViewAsType(source, R.id.Rlfont, "field 'Rlfont'", RelativeLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
    target.RlBorder = Utils.findRequiredViewAsType(source, R.id.RlBorder, "field 'RlBorder'", RelativeLayout.class);
    target.RvBordercolorlist = Utils.findRequiredViewAsType(source, R.id.RvBordercolorlist, "field 'RvBordercolorlist'", RecyclerView.class);
    target.imgBordercolorclose = Utils.findRequiredViewAsType(source, R.id.imgBordercolorclose, "field 'imgBordercolorclose'", ImageView.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.RlShadow = Utils.findRequiredViewAsType(source, R.id.RlShadow, "field 'RlShadow'", RelativeLayout.class);
    target.RvShadowcolorlist = Utils.findRequiredViewAsType(source, R.id.RvShadowcolorlist, "field 'RvShadowcolorlist'", RecyclerView.class);
    target.imgShadowclose = Utils.findRequiredViewAsType(source, R.id.imgShadowclose, "field 'imgShadowclose'", ImageView.class);
    // fontSeekbar is bound as the app's DottedSeekbar, not as a plain SeekBar like the other
    // sliders.
    target.fontSeekbar = Utils.findRequiredViewAsType(source, R.id.fontSeekbar, "field 'fontSeekbar'", DottedSeekbar.class);
    // The layout ids sticker_view and tabs feed fields with different names, stickerView and
    // tabLayout, so renaming either side must keep this mapping.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.llEmoji, "field 'llEmoji'", LinearLayout.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.ivZoom, "field 'ivZoom'", ImageView.class);
    target.RlZoomView = Utils.findRequiredViewAsType(source, R.id.RlZoomView, "field 'RlZoomView'", RelativeLayout.class);
    target.zoomSeekbar = Utils.findRequiredViewAsType(source, R.id.zoomSeekbar, "field 'zoomSeekbar'", SeekBar.class);
    target.imgzoomclose = Utils.findRequiredViewAsType(source, R.id.imgzoomclose, "field 'imgzoomclose'", ImageView.class);
    target.ivEffect = Utils.findRequiredViewAsType(source, R.id.ivEffect, "field 'ivEffect'", ImageView.class);
    target.rlEffectEdit = Utils.findRequiredViewAsType(source, R.id.rlEffectEdit, "field 'rlEffectEdit'", RelativeLayout.class);
    target.effectClose = Utils.findRequiredViewAsType(source, R.id.effectClose, "field 'effectClose'", ImageView.class);
    // Each of the four adjustment panels, opacity, brightness, contrast and saturation, is bound
    // as a container, a close ImageView and a SeekBar, in that order; the matching trigger rows
    // follow as LinearLayouts.
    target.RlOpacityView = Utils.findRequiredViewAsType(source, R.id.RlOpacityView, "field 'RlOpacityView'", RelativeLayout.class);
    target.imgopacityclose = Utils.findRequiredViewAsType(source, R.id.imgopacityclose, "field 'imgopacityclose'", ImageView.class);
    target.opacitySeekbar = Utils.findRequiredViewAsType(source, R.id.opacitySeekbar, "field 'opacitySeekbar'", SeekBar.class);
    target.RlBrightView = Utils.findRequiredViewAsType(source, R.id.RlBrightView, "field 'RlBrightView'", RelativeLayout.class);
    target.imgbrightlose = Utils.findRequiredViewAsType(source, R.id.imgbrightlose, "field 'imgbrightlose'", ImageView.class);
    target.brightSeekbar = Utils.findRequiredViewAsType(source, R.id.brightSeekbar, "field 'brightSeekbar'", SeekBar.class);
    target.RlContrastView = Utils.findRequiredViewAsType(source, R.id.RlContrastView, "field 'RlContrastView'", RelativeLayout.class);
    target.imgcontrastclose = Utils.findRequiredViewAsType(source, R.id.imgcontrastclose, "field 'imgcontrastclose'", ImageView.class);
    target.contrastSeekbar = Utils.findRequiredViewAsType(source, R.id.contrastSeekbar, "field 'contrastSeekbar'", SeekBar.class);
    target.RlSaturationView = Utils.findRequiredViewAsType(source, R.id.RlSaturationView, "field 'RlSaturationView'", RelativeLayout.class);
    target.imgsaturationclose = Utils.findRequiredViewAsType(source, R.id.imgsaturationclose, "field 'imgsaturationclose'", ImageView.class);
    target.saturationSeekbar = Utils.findRequiredViewAsType(source, R.id.saturationSeekbar, "field 'saturationSeekbar'", SeekBar.class);
    target.llOpacity = Utils.findRequiredViewAsType(source, R.id.llOpacity, "field 'llOpacity'", LinearLayout.class);
    target.llBrightness = Utils.findRequiredViewAsType(source, R.id.llBrightness, "field 'llBrightness'", LinearLayout.class);
    target.llContrast = Utils.findRequiredViewAsType(source, R.id.llContrast, "field 'llContrast'", LinearLayout.class);
    target.llSaturation = Utils.findRequiredViewAsType(source, R.id.llSaturation, "field 'llSaturation'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding; it is the only place that detaches these fields from
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    PhotoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of repeating
    // the work.
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the activity stops
    // referencing its old views; any code touching them after unbind sees null.
    target.ivBack = null;
    target.ivDone = null;
    target.frameImage = null;
    target.Rlscreen = null;
    target.ivFilter = null;
    target.ivText = null;
    target.ivCamera = null;
    target.ivGallery = null;
    target.ivSticker = null;
    target.llEditFunction = null;
    target.txtClose = null;
    target.txtText = null;
    target.ImgColor = null;
    target.Imgfont = null;
    target.ImgShadow = null;
    target.ImgBorder = null;
    target.Tvcustomtext = null;
    target.rlTextEdit = null;
    target.Scrollview = null;
    target.ivTextClose = null;
    target.edtname = null;
    target.ImgDone = null;
    target.imgcolorclose = null;
    target.Rlcolor = null;
    target.Rvcolorlist = null;
    target.colorSeekbar = null;
    target.Rlfont = null;
    target.RvFontlist = null;
    target.imgclose = null;
    target.RlBorder = null;
    target.RvBordercolorlist = null;
    target.imgBordercolorclose = null;
    target.borderSeekbar = null;
    target.RlShadow = null;
    target.RvShadowcolorlist = null;
    target.imgShadowclose = null;
    target.fontSeekbar = null;
    target.stickerView = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.llEmoji = null;
    target.ivZoom = null;
    target.RlZoomView = null;
    target.zoomSeekbar = null;
    target.imgzoomclose = null;
    target.ivEffect = null;
    target.rlEffectEdit = null;
    target.effectClose = null;
    target.RlOpacityView = null;
    target.imgopacityclose = null;
    target.opacitySeekbar = null;
    target.RlBrightView = null;
    target.imgbrightlose = null;
    target.brightSeekbar = null;
    target.RlContrastView = null;
    target.imgcontrastclose = null;
    target.contrastSeekbar = null;
    target.RlSaturationView = null;
    target.imgsaturationclose = null;
    target.saturationSeekbar = null;
    target.llOpacity = null;
    target.llBrightness = null;
    target.llContrast = null;
    target.llSaturation = null;

    // Removing the listener breaks its reference to the activity, held through the captured
    // target. imgDoneView must be used here before it is nulled on the next line.
    imgDoneView.setOnClickListener(null);
    imgDoneView = null;
  }
}
