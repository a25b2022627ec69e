/*
 * Encodes the given pairs as an application/x-www-form-urlencoded string, then sends it either as
 * the body of a POST or appended to the URL for any other method. The whole response is read as
 * UTF-8 text and parsed into a JSONObject. Any exception from encoding, the connection, the stream
 * or the parse is logged and turns into a null return, and an opened connection is disconnected in
 * every case.
 */
package org.pelrevik.eanmapp.training;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends form parameters to a JSON endpoint (GET as a query string, POST as a form body) and
 * returns the answer as a JSONObject, or null when the call or the parse fails.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair pair : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Names and values are UTF-8 encoded and a null value becomes empty, so [a=1,
                // b=null] gives "a=1&b=".
                query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
            // The comparison ignores case; any other method string, such as "GET", takes the
            // query-string branch with the connection's default method.
            if (method.equalsIgnoreCase("POST")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            } else {
                String getUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
                connection = (HttpURLConnection) new URL(getUrl).openConnection();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are restored only as whitespace, which the JSON parser skips between
                // tokens.
                json.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(json.toString());
        } catch (Exception e) {
            Log.e("JSONParser", "Request to " + url + " failed: " + e);
            return null;
        } finally {
            // The connection is still null when encoding or URL parsing fails before it is opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
