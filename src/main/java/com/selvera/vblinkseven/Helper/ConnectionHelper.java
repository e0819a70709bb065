/*
 * Loads a JSON config from adLink, keeps the last good response in a private app file, and falls
 * back to that copy when the device is offline or the request fails. The fetch runs off the main
 * thread as soon as an instance is built, and its text is parsed back on the main thread by
 * setConnectionMaps. A redirect status of on opens UpdateActivity; otherwise ad settings go into
 * PrefAds, and the welcome steps and list entries are built and handed to the
 * OnConnectionListener. Parsing is posted to the main thread, so a listener set right after
 * construction on that thread is in place before parsing runs.
 */
package com.selvera.vblinkseven.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.selvera.vblinkseven.Activities.UpdateActivity;
import com.selvera.vblinkseven.Interfaces.OnConnectionListener;
import com.selvera.vblinkseven.Models.InfoModel;
import com.selvera.vblinkseven.Models.ModelItems;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionHelper {
    protected String TAG = "ConnectionHelper";
    /**
     * The cache file name, read through a getFilesDir path and written through openFileOutput,
     * which both point at the same app files directory.
     */
    private final String ConnectionAdOff = "ConnectionHelper.json";

    private final String adLink;
    private final Context context;
    /**
     * Stays null when the deprecated constructor is used, which the redirect branch checks.
     */
    private Activity activity;
    private URL url;

    private PrefAds prefs;

    private OnConnectionListener onConnectionListener;

    /**
     * These lists only grow; one parse per instance fills them, and the same list objects are
     * passed to the listener.
     */
    private final List<InfoModel> welcomeList = new ArrayList<>();
    private final List<ModelItems> itemLists = new ArrayList<>();

    public ConnectionHelper(Activity activity, String adLink) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.adLink = adLink;
        this.prefs = new PrefAds(activity.getApplicationContext());

        // Thread to get and update AdConnection...
        setThreadConnectionAd();
    }

    @Deprecated
    public ConnectionHelper(Context context, String adLink) {
        this.context = context;
        this.adLink = adLink;
        this.prefs = new PrefAds(context);
        // The AsyncTask runs the same fetch and delivers the text to setConnectionMaps in
        // onPostExecute on the main thread.
        new setConnectionTaskAd().execute();
    }

    private void setThreadConnectionAd(){
        // Perform the task in a background thread
        new Thread(() -> {
            // Network and file I/O happen on this worker thread; parsing moves to the UI thread
            // because it starts activities and calls the listener.
            String jsonSet = doInBackgroundTask();
            activity.runOnUiThread(() -> setConnectionMaps(jsonSet));
        }).start();
    }

    // Assign values to maps with parsing json...
    protected void setConnectionMaps(String jsonSet) {
        try {
            // When the fetch returns empty text or exception text, this constructor throws
            // JSONException, and the catch block reports it through onConnectionFailed.
            final JSONObject mainObject = new JSONObject(jsonSet);
            // Both sections are required even on the redirect path, since a missing AdsController
            // throws before the status is checked.
            JSONObject AdsController = mainObject.getJSONObject(JsonInfo.AdsController);
            JSONObject AppRedirect = mainObject.getJSONObject(JsonInfo.AppRedirect);

            // Controller info & AppRedirect..
            String redirectStatus = AppRedirect.getString(JsonInfo.redirectStatus);
            String redirectLink = AppRedirect.getString(JsonInfo.redirectLink);
            // A status of "on", in any case, opens UpdateActivity and finishes the activity, if
            // there is one. No prefs are written and the listener is not called.
            if (redirectStatus.equalsIgnoreCase("on")){
                Intent intent = new Intent(context, UpdateActivity.class);
                intent.putExtra(UpdateActivity.EXTRA_UPDATE, redirectLink);
                if (activity == null) {
                    // Built with the deprecated constructor: no activity to start from or finish.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    activity.startActivity(intent);
                    activity.finish();
                }
            }else{
                // AdsController
                prefs.setBannerNetwork(AdsController.getString(JsonInfo.BannerNetwork));
                prefs.setInterstitialNetwork(AdsController.getString(JsonInfo.InterstitialNetwork));
                prefs.setAdInterval(AdsController.getInt(JsonInfo.AdIntervalClick));
                prefs.setEnableAdTest(AdsController.getBoolean(JsonInfo.EnableAdTest));

                // Applovin
                prefs.setApplovinBanner(AdsController.getString(JsonInfo.BannerApplovin));
                prefs.setApplovinInterstitial(AdsController.getString(JsonInfo.InterstitialApplovin));

                // Unity
                prefs.setUnityGameID(AdsController.getString(JsonInfo.UnityGameID));
                prefs.setUnityBanner(AdsController.getString(JsonInfo.BannerUnity));
                prefs.setUnityInterstitial(AdsController.getString(JsonInfo.InterstitialUnity));

                // Welcome Info
                JSONArray WelcomeSteps = mainObject.getJSONArray(JsonInfo.WELCOME_STEPS);
                // Entries keep the order of the JSON array.
                for (int i = 0; i < WelcomeSteps.length(); i++) {
                    JSONObject welcomeInfo = WelcomeSteps.getJSONObject(i);
                    String TITLE = welcomeInfo.getString(JsonInfo.TITLE);
                    String DESCRIPTION = welcomeInfo.getString(JsonInfo.DESCRIPTION);
                    String IMAGE = welcomeInfo.getString(JsonInfo.IMAGE);

                    // Welcome info
                    InfoModel infoModel = new InfoModel(
                            IMAGE,
                            TITLE,
                            DESCRIPTION
                    );
                    welcomeList.add(infoModel);
                }

                // My List info
                JSONArray MyListArray = mainObject.getJSONArray(JsonInfo.MY_LIST);
                for (int i = 0; i < MyListArray.length(); i++) {
                    JSONObject MyList = MyListArray.getJSONObject(i);
                    String MY_LIST_TITLE = MyList.getString(JsonInfo.MY_LIST_TITLE);
                    String MY_LIST_IMAGE = MyList.getString(JsonInfo.MY_LIST_IMAGE);
                    // The FourActivities array goes into the model unparsed.
                    JSONArray FourActivities = MyList.getJSONArray(JsonInfo.FourActivities);

                    ModelItems list = new ModelItems(
                            MY_LIST_IMAGE,
                            MY_LIST_TITLE,
                            FourActivities
                    );
                    itemLists.add(list);
                }

                // Success is reported only after both arrays parse, with the lists filled above.
                if (onConnectionListener != null){
                    onConnectionListener.onConnectionSuccessful(welcomeList, itemLists);
                }
            }
        } catch (JSONException e) {
            if (onConnectionListener != null){
                onConnectionListener.onConnectionFailed(e.getMessage());
            }
        }
    }

    // Perform background operation --> Get Json from HTTP URL...
    private String doInBackgroundTask() {
        File jsonFile = new File(context.getFilesDir().getPath() + "/" + ConnectionAdOff);

        // Offline, the network is skipped and only the cache is read.
        if (checkConnection()) {
            try {
                url = new URL(adLink);
            } catch (MalformedURLException e) {
            }

            HttpURLConnection connection;
            try {
                connection = (HttpURLConnection) url.openConnection();
                // A request may wait up to 10 seconds to connect and 15 seconds on a read before
                // an IOException lands in the fallback below.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
            } catch (IOException e) {
                return e.toString();
            }

            try {
                int responseCode = connection.getResponseCode();

                // Only HTTP 200 counts as fresh data; a 404, for example, returns the cached text,
                // or empty text when there is no cache.
                if (responseCode == 200) {
                    InputStream inputStream = connection.getInputStream();
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    // true makes buffToString overwrite the cache with this response.
                    return buffToString(inputStreamReader, true);
                } else {
                    if (!jsonFile.exists()) {
                        return "";
                    }
                    FileReader jsonFileReader = new FileReader(jsonFile);
                    return buffToString(jsonFileReader, false);
                }
            } catch (IOException e) {
                // A failed or timed-out request falls back to the cached copy too.
                try {
                    // With no cache, the exception text is returned, which then fails JSON
                    // parsing.
                    return jsonFile.exists() ? buffToString(new FileReader(jsonFile), false) : e.toString();
                } catch (IOException notFound) {
                    return e.toString();
                }
            } finally {
                // Runs after the return value above is computed, so the body is fully read before
                // disconnecting.
                connection.disconnect();
            }
        } else {
            if (jsonFile.exists()) {
                try {
                    FileReader jsonFileReader = new FileReader(jsonFile);
                    return buffToString(jsonFileReader, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }

    // Buffered String...
    private String buffToString(Reader reader, boolean writeToFile) throws IOException {
        // readLine drops line breaks and the lines are joined directly, which keeps JSON valid
        // since raw line breaks may appear only between tokens.
        try (BufferedReader bufferedReader = new BufferedReader(reader)) {
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            // Only network reads set writeToFile, so reading the cache never rewrites it.
            if (writeToFile) {
                writeJsonToFile(stringBuilder.toString());
            }

            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // A network read that fails is handed on, so that the caller falls back to the cache.
            if (writeToFile) throw e;
            // A failed cache read returns the exception text, which setConnectionMaps then rejects
            // as JSON.
            return e.toString();
        }
    }

    // Backup json file...
    private void writeJsonToFile(String data) {
        try {
            // MODE_PRIVATE replaces the whole file on each write.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(ConnectionAdOff, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Check user is online --> WIFI or Mobile Data
    private boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From API 23 a network counts only if it has a cellular or Wi-Fi transport; any other
            // transport returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            } else {
                // Before API 23, Wi-Fi and mobile count at once, and other types count if
                // connected or connecting.
                @SuppressWarnings("deprecation") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) return true;
                    else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) return true;
                    else return networkInfo.isConnectedOrConnecting();
                }
            }
        }
        // No ConnectivityManager or no active network means offline.
        return false;
    }

    // Generate Rating randomly from Value between 4.0 & 5.0
    private float generateRating() {
        try {
            float[] stars = {4.0f, 4.3f, 4.5f, 4.7f, 4.8f, 4.9f, 5.0f};
            return stars[new Random().nextInt(stars.length)];
        } catch (Exception e) {
            return 4.0f;
        }
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener) {
        // Only one listener is kept; a later call replaces it.
        this.onConnectionListener = onConnectionListener;
    }

    private void setLog(String s) {
        Log.d(TAG, s);
    }

    @Deprecated
    private class setConnectionTaskAd extends AsyncTask<String, String, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            setConnectionMaps(s);
        }

        @Override
        protected String doInBackground(String... strings) {
            return doInBackgroundTask();
        }
    }
}
