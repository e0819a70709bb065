package com.selvera.vblinkseven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selvera.vblinkseven.Activities.ActivitySplash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Gives the app its config the way it takes one offline: ConnectionHelper's cached copy in the
 * app's files, read when there is no network.
 */
public class SampleConfig {

    /** The sample config that stands in for the config host. */
    public static String sample() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/GAME_Vblink1.json")), StandardCharsets.UTF_8);
    }

    public static File cacheFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "ConnectionHelper.json");
    }

    /** Takes the network away and leaves json as the cached copy. */
    public static void cacheOffline(String json) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try (FileOutputStream out = new FileOutputStream(cacheFile())) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ActivitySplash.welcomeModels = new ArrayList<>();
        ActivitySplash.itemListActivities = new ArrayList<>();
    }

    /** Runs the main looper until done holds, while ConnectionHelper's thread works. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Loads json through the splash screen, as the app does on start, up to its home screen. */
    public static void load(String json) throws Exception {
        cacheOffline(json);
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        await(() -> !ActivitySplash.itemListActivities.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(splash).getNextStartedActivity();
    }
}
