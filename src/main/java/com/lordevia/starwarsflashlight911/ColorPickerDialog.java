package com.lordevia.starwarsflashlight911;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * AmbilWarna's dialog.
 * 
 */
public final class ColorPickerDialog {

    /** This view is the "new color" view. */
    final View newColorView;
    /** The dialog. */
    final AlertDialog dialog;

    private ViewGroup container;
    /** This view is the "original color" view. */
    private View oldColorView;
    /** The saturation and brightness view. */
    final AmbilWarnaKotak satBriView;
    /** The hue view. */
    final View hueView;
    /** Saturation and brightness crosshair rectangle. */
    private ImageView target;
    /** The hue's arrows rectangle. */
    private ImageView cursor;
    /** The current color's HSV values in a float array with 3 elements. */
    float[] hsv = new float[3];
    final OptionsActivityHolder holder;

    /**
     * Builds the picker from the given color; nothing is shown until the caller shows dialog.
     */
    public ColorPickerDialog(Context context, int color,
            OptionsActivityHolder h) {
        holder = h;
        // Get the current color's HSV values
        Color.colorToHSV(color, hsv);

        // Inflate the main content's view
        View content = LayoutInflater.from(context)
                .inflate(R.layout.ambilwarna_dialog, null);
        hueView = content.findViewById(R.id.ambilwarna_viewHue);
        satBriView = (AmbilWarnaKotak) content
                .findViewById(R.id.ambilwarna_viewSatBri);
        cursor = (ImageView) content.findViewById(R.id.ambilwarna_cursor);
        oldColorView = content.findViewById(R.id.ambilwarna_warnaLama);
        newColorView = content.findViewById(R.id.ambilwarna_warnaBaru);
        target = (ImageView) content.findViewById(R.id.ambilwarna_target);
        container = (ViewGroup) content
                .findViewById(R.id.ambilwarna_viewContainer);

        // Initialize the view's parameters, based on the current color
        satBriView.setHue(hsv[0]);
        oldColorView.setBackgroundColor(color);
        newColorView.setBackgroundColor(color);

        // Initialize the hue touch listener and move_cursor listener
        hueView.setOnTouchListener(new HueTouchListener(this));

        // Initialize the saturation and brightness view touch listener
        satBriView.setOnTouchListener(new SatBriTouchListener(this));

        // Initialize the dialog
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.screencolorpickerconfirmnew,
                        new ConfirmColorListener(this)).setNegativeButton(R.string.screencolorpickerconfirmdefault,
                        new DefaultColorListener(this)).setOnCancelListener(new ColorDialogCancelListener(this))
                .create();
        dialog.setView(content, 0, 0, 0, 0);

        // Marker positions need measured sizes, which are zero until the first layout, so placing
        // them waits for this listener.
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ColorDialogLayoutListener(this , content));
    }

    /**
     * Move the cursor on the hue view to the appropriate position, based on the
     * selected color's hue (HSV).
     * 
     */
    protected final void updateHueCursor() {
        // Hue runs from 360 at the top to 0 at the bottom: height 300, hue 90 gives hueY = 300 -
        // 90*300/360 = 225.
        float hueY = hueView.getMeasuredHeight() - (hsv[0] * hueView
                .getMeasuredHeight() / 360.f);

        // Hue 0 maps to the bottom edge. It is moved to the top, where 360 sits, since both are
        // the same hue.
        if (hueY == hueView.getMeasuredHeight())
            hueY = 0.f;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cursor
                .getLayoutParams();
        // Margins are relative to the container's padded area and centre the marker: left 40,
        // cursor width 20, padding 8 gives 40 - 10 - 8 = 22.
        layoutParams.leftMargin = (int) (hueView.getLeft()
                - Math.floor(cursor.getMeasuredWidth() / 2) - container
                .getPaddingLeft());
        layoutParams.topMargin = (int) (hueY + hueView.getTop()
                - Math.floor(cursor.getMeasuredHeight() / 2) - container
                .getPaddingTop());
        cursor.setLayoutParams(layoutParams);
    }

    /**
     * Move the target on the satBriView view to the appropriate position, based
     * on the selected color's saturation and brightness (HSV).
     * 
     */
    protected final void updateSatBriTarget() {
        // Saturation grows left to right, and brightness goes from 1 at the top to 0 at the
        // bottom: width 200, saturation 0.25 gives satX 50; brightness 1 gives briY 0.
        float satX = hsv[1] * satBriView.getMeasuredWidth();
        float briY = (1.f - hsv[2]) * satBriView.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target
                .getLayoutParams();
        layoutParams.leftMargin = (int) (satX + satBriView.getLeft()
                - Math.floor(target.getMeasuredWidth() / 2) - container
                .getPaddingLeft());
        layoutParams.topMargin = (int) (satBriView.getTop() + briY
                - Math.floor(target.getMeasuredHeight() / 2) - container
                .getPaddingTop());
        target.setLayoutParams(layoutParams);
    }

}
