/*
 * Sends HTTP GET requests off the main thread without waiting for them. fetchUrl logs the URL and
 * starts an AsyncTask. Its background step opens the connection and returns the status code as
 * text, or the exception message if an I/O error occurs. That result reaches handleResult on the
 * main thread, which ignores it.
 */
package com.android.beacon;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetcher {
    public void fetchUrl(String urlString) {
        Log.d("CLIENT INFO CLIENT", "URL: " + urlString);
        new FetchTask().execute(urlString);
    }

    private class FetchTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            String ans = "";
            try {
                ans = runRequest(urls);
            } catch (IOException e) {
                ans = e.getMessage();
            }
            return ans;
        }
        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected String runRequest(String[] urls) throws IOException {
            // Only the first URL is used, and any further varargs are ignored.
            return fetchResponseCode(urls[0]);
        }
        protected void handleResult(String result) {
        }

        private String fetchResponseCode(String url) throws IOException {
            HttpURLConnection conn = null;
            try {
                URL urlObj = new URL(url);
                conn = (HttpURLConnection) urlObj.openConnection();
                conn.setReadTimeout(10000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                int response = conn.getResponseCode();
                // For example, a 200 status becomes the string "200", and the response body is
                // never read.
                return Integer.valueOf(response).toString();
            } finally {
                // conn is still null here if URL parsing or openConnection threw before it was
                // assigned.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
