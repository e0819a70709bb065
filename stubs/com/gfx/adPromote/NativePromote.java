/*
 * Stand-in for the promote-ad library, which no registry here serves: only the members that
 * PromoteManager, ActivityMain and the preview pages call. It promotes nothing and reaches no
 * server.
 */
package com.gfx.adPromote;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gfx.adPromote.Interfaces.OnNativeListener;

/**
 * A native ad placed in a layout, drawn as its button; it reports loaded on a later turn of the
 * main looper once a listener is set.
 */
public class NativePromote extends TextView {
    private final GradientDrawable button = new GradientDrawable();

    public NativePromote(Context context, AttributeSet attrs) {
        super(context, attrs);
        button.setColor(Color.DKGRAY);
        setBackground(button);
    }

    public void setButtonColor(String color) {
        button.setColor(Color.parseColor(color));
    }

    public void setButtonTitle(String title) {
        setText(title);
    }

    public void setRadiusButton(int radiusDp) {
        button.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
    }

    public void setOnNativeListener(OnNativeListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onNativeAdLoaded);
    }
}
