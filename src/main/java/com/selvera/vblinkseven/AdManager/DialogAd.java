/*
 * The constructor builds and shows the dialog, and starts a background thread that advances the
 * progress bar. Callers get a visible dialog as soon as construction returns, and set the finish
 * listener right after. The finish check runs on the UI thread once the loop ends, about 1.3 s
 * later. If setup throws, hideProgress instead fires the listener and dismisses the dialog.
 */
package com.selvera.vblinkseven.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.selvera.vblinkseven.R;

/**
 * Non-cancelable, transparent, undimmed progress dialog shown before an interstitial. When the
 * progress loop ends with the dialog still showing, it calls OnDialogAdFinish on the UI thread.
 */
public class DialogAd extends Dialog {
    private ProgressBar progress;
    private int counter = 0;
    private final int waited = 100;
    private final Activity activity;
    /**
     * Handler() binds to the looper of the constructing thread. Building the dialog on the UI
     * thread lets the posted progress updates touch the ProgressBar.
     */
    private final Handler handler = new Handler();
    private OnDialogAdFinish onDialogAdFinish;

    public DialogAd(Activity context) {
        super(context);
        this.activity = context;
        try {
            setContentView(R.layout.dialog_ad);
            progress = findViewById(R.id.progress);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCancelable(false);
            startCounter();
            show();

        } catch (Exception e) {
            // The runnable is posted from another thread, so it runs after the current UI-thread
            // work. A listener set right after construction is therefore still seen.
            hideProgress();
        }

    }

    public void setOnDialogAdFinish(OnDialogAdFinish onDialogAdFinish) {
        this.onDialogAdFinish = onDialogAdFinish;
    }

    private void startCounter() {
        new Thread() {
            public void run() {
                try {
                    // The counter grows by 8 each 100 ms. The values 8 to 96 stay below 100, and
                    // the 13th step reaches 104 and ends the loop, so the loop takes about 1.3 s.
                    // Each posted runnable reads counter when it runs, so the bar can show a later
                    // value than the one posted.
                    while (counter < waited) {
                        counter += 8;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setProgress(counter);
                            }
                        });
                        sleep(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Running in finally means the finish check also happens after an
                    // interruption.
                    try {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A dialog that was cancelled, or never shown, reports no finish
                                // here.
                                if (onDialogAdFinish != null && isShowing()) {
                                    onDialogAdFinish.onDialogAdFinish();
                                }
                            }
                        });
                    } catch (Exception e) {
                        hideProgress();
                    }
                }
            }
        }.start();
    }

    private void hideProgress() {
        new Thread() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            if (onDialogAdFinish != null) {
                                onDialogAdFinish.onDialogAdFinish();
                            }
                            // The dialog is dismissed only after the listener has run, and only
                            // while the activity is not finishing.
                            dismiss();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Drops pending progress updates once the dialog leaves its window. The counting
            // thread and its finish check are not stopped by this, but the finish check skips the
            // listener because the dialog is no longer showing.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnDialogAdFinish {
        void onDialogAdFinish();
    }
}
