// Stands in for the maker's com.viterbi.common library (not served): its HTTP layer. A GET whose
// JSON body is parsed to Object; System property "vtb.api.base" (e.g. http://127.0.0.1:45678),
// when set, replaces scheme and host[:port] of every URL (path and query kept).
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ApiWrapper {
    private final Gson gson = new Gson();

    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> get(url)).subscribeOn(Schedulers.io());
    }

    private Object get(String url) throws Exception {
        URL u = new URL(url);
        String base = System.getProperty("vtb.api.base");
        if (base != null && !base.isEmpty()) {
            u = new URL(base.replaceAll("/+$", "") + u.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new APIException("请求失败(" + code + ")");
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, Object.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
