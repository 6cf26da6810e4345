package server;

import com.alibaba.fastjson.JSONObject;

/** For tests: what happens at the replacement server behind the app's back. */
public class ServerSide {

    /** The backend's data changes: sets field to value in the rows of table whose key reads keyValue. */
    public static void set(String table, String key, String keyValue, String field, Object value) {
        synchronized (StubServer.LOCK) {
            for (JSONObject row : StubServer.rows(table)) {
                // Keys are compared as strings, so "1001" matches a numeric id. Every matching row
                // changes; no match changes nothing.
                if (keyValue.equals(row.getString(key))) row.put(field, value);
            }
        }
    }

    /** The server is slow: it answers nothing until the steps are done. */
    public static void holding(Runnable steps) {
        synchronized (StubServer.LOCK) {
            // The lock is held for all the steps, so the server answers nothing meanwhile.
            steps.run();
        }
    }
}
