// Stand-in for the guess-TV library's GtDataProvider: TV and actor lists and pictures from assets/guesstv.
package com.stark.guesstv.lib.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads assets/guesstv/data.json ({"tv": [{"name", "imgName"}...], "actor": [...]}) once; the
 * pictures are the files named by imgName in the same asset folder.
 */
public class GtDataProvider {

    private static final String DIR = "guesstv/";

    private static List<TvActorBean> sTvData;
    private static List<TvActorBean> sActorData;

    /** A fresh list of every TV entry. */
    public static List<TvActorBean> getTvData() {
        load();
        return new ArrayList<>(sTvData);
    }

    /** A fresh list of every actor entry. */
    public static List<TvActorBean> getActorData() {
        load();
        return new ArrayList<>(sActorData);
    }

    /** The picture named imgName, or null when there is none. */
    public static Bitmap getGuessImgBitmap(String imgName) {
        if (imgName == null) {
            return null;
        }
        try (InputStream in = Utils.getApp().getAssets().open(DIR + imgName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static synchronized void load() {
        if (sTvData != null) {
            return;
        }
        try (InputStream in = Utils.getApp().getAssets().open(DIR + "data.json")) {
            JSONObject root = new JSONObject(ConvertUtils.inputStream2String(in, "UTF-8"));
            List<TvActorBean> tv = parse(root.getJSONArray("tv"));
            sActorData = parse(root.getJSONArray("actor"));
            sTvData = tv;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("guesstv data cannot be read", e);
        }
    }

    private static List<TvActorBean> parse(JSONArray array) throws JSONException {
        List<TvActorBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new TvActorBean(item.getString("name"), item.getString("imgName")));
        }
        return list;
    }
}
