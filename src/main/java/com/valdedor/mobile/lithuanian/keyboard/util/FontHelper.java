package com.valdedor.mobile.lithuanian.keyboard.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public class FontHelper {

    // Replaces one of Typeface's static typefaces (such as "DEFAULT") with a font from the assets.
    public static void setDefaultFont(Context context, String typefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontHelper", e.toString());
        }
    }
}
