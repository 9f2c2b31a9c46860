/*
 * Tests whether a URL answers an HTTP HEAD request with status 200. Null or empty input returns
 * false at once. URI syntax errors, malformed URLs and I/O failures are printed and also give
 * false. Once a connection is opened, it is disconnected in the finally block whether or not a
 * response code was read.
 */
package com.mivorio.dev295341.app290452;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class UrlChecker {
    static boolean headChecksLogged = false;
    static boolean headChecksEnabled;

    /**
     * Checks if a given URL is reachable.
     *
     * @param urlSpec Protocol and URL including parameters
     * @return true if the document can be reached.
     */
    public static boolean isUrlReachable(String urlSpec) {
        if (urlSpec != null && urlSpec.length() > 0) {
            try {
                URL urlObject = new URI(urlSpec).toURL();
                HttpURLConnection connection = (HttpURLConnection) urlObject.openConnection();
                try {
                    connection.setRequestMethod("HEAD");
                    int responseCode = connection.getResponseCode();
                    // Only exactly 200 counts as reachable; any other code, such as 204 or 404,
                    // returns false.
                    return responseCode == HttpURLConnection.HTTP_OK;
                } finally {
                    connection.disconnect();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
