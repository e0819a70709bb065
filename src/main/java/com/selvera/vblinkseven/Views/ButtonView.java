/*
 * Image view with press feedback: on touch down it shrinks to 95% size and stops its parent from
 * intercepting the gesture, and on release or cancel it restores full size and lets the parent
 * intercept again.
 */
package com.selvera.vblinkseven.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ButtonView extends AppCompatImageView {

    public ButtonView(@NonNull Context context){
        // Every constructor chains to the three-argument one, so each instance gets the touch
        // listener.
        this(context,null);
    }
    public ButtonView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);


    }
    public ButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    // Keeps an ancestor, such as a scrolling container, from taking over the
                    // gesture while the button is shrunk.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    view.setScaleX(0.95f);
                    view.setScaleY(0.95f);

                }else if (motionEvent.getAction() ==  MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
                    getParent().requestDisallowInterceptTouchEvent(false);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // and click listeners still run.
                return false;
            }
        });

    }

}
