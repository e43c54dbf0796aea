/*
 * Reads an icon pack's appfilter definition and composes app icons from it. loadAppFilter must run
 * first: it resolves the pack's Resources, then fills the component-to-drawable map, background
 * bitmaps, mask and overlay bitmaps, color layer strings, scale and ring step, and sets loaded.
 * loadBitmap depends on those Resources, and composeIcon depends on the parsed layers. composeIcon
 * either places an icon on a randomly chosen background with an optional mask and overlay, or
 * stacks tinted copies of the icon in shrinking rectangles when color layers exist.
 */
package app.iconpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

import io.sentry.internal.debugmeta.c_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import timber.log.Timber;

/**
 * Loads and parses an icon pack (appfilter.xml), caching the component->drawable
 * mapping, icon backgrounds, mask/upon layers, color layers and scale/ring size.
 */
public final class IconPackManager {
    /**
     * Prefix matched against iconback attribute names, so img1, img2 and so on each add a
     * background.
     */
    private static final String IMG = "img";

    public String packageName;
    public String label;
    public final c_2 contextHolder;
    /**
     * Set only at the end of a parse that completes; stays false when the package lookup or the
     * parser fails.
     */
    public boolean loaded;
    /**
     * Maps a component string to a drawable name. The first item for a component wins, and an item
     * without a component attribute is stored under the null key.
     */
    public final HashMap componentDrawables;
    public final ArrayList backgrounds;
    public Bitmap mask;
    public Bitmap upon;
    public final ArrayList colorFilters;
    /**
     * Total shrink spread over all color layers, read from the ring size attribute; defaults to
     * 0.15.
     */
    public float step;
    /**
     * Scale used for the icon rectangle in the background path only; the color-layer path always
     * starts at 1.0.
     */
    public float scale;
    /**
     * Null until loadAppFilter resolves the pack's package; loadBitmap and the adapter's drawable
     * lookups need it set.
     */
    public Resources resources;

    public IconPackManager(c_2 contextHolder) {
        this.contextHolder = contextHolder;
        this.loaded = false;
        this.componentDrawables = new HashMap();
        this.backgrounds = new ArrayList();
        this.mask = null;
        this.upon = null;
        this.colorFilters = new ArrayList();
        this.step = 0.15f;
        this.scale = 1.0f;
        this.resources = null;
    }

    /**
     * Applies the icon pack backgrounds, masks, overlays or color layers to
     * {@code original}, returning a composed icon bitmap.
     */
    public final Bitmap composeIcon(Bitmap original) {
        float scaleAspect;
        Canvas canvas;
        // A null icon gives null; with neither backgrounds nor color layers, the same bitmap is
        // returned without composing.
        if (original == null) {
            return null;
        }
        ArrayList colors = this.colorFilters;
        ArrayList backgrounds = this.backgrounds;
        if (backgrounds.isEmpty() && colors.isEmpty()) {
            return original;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        Rect originalRect = new Rect(0, 0, original.getWidth(), original.getHeight());

        // The background path runs only when no color layers were parsed; any color layer sends
        // the icon to the layered path, and backgrounds are then ignored.
        if (!backgrounds.isEmpty() && colors.isEmpty()) {
            // A background is picked at random on each call, so packs with several iconback images
            // vary from icon to icon.
            Object obj = backgrounds.get(ThreadLocalRandom.current().nextInt(backgrounds.size()));
            Bitmap background = (Bitmap) obj;
            int width = background.getWidth();
            int height = background.getHeight();
            // The output takes the background's size, not the icon's; the icon is drawn into the
            // rectangle computed from that size and the pack scale.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(result);
            resultCanvas.drawBitmap(background, 0.0f, 0.0f, null);
            c_2 contextHolder = this.contextHolder;
            scaleAspect = this.scale;
            RectF iconRect = c_2.b(contextHolder, width, height, scaleAspect);
            Bitmap mask = this.mask;
            if (mask != null) {
                // The icon is first drawn onto a transparent layer so that DST_OUT cuts only the
                // icon, removing it wherever the mask is opaque, before the layer lands on the
                // background. The mask is drawn unscaled at the origin, so it lines up only when
                // it matches the background size.
                Bitmap maskedThroughClone = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas maskCanvas = new Canvas(maskedThroughClone);
                    maskCanvas.drawBitmap(original, originalRect, iconRect, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    maskCanvas.drawBitmap(this.mask, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                    resultCanvas.drawBitmap(maskedThroughClone, 0.0f, 0.0f, paint);
                } finally {
                    // Recycled once its pixels have been drawn onto result.
                    maskedThroughClone.recycle();
                }
            } else {
                resultCanvas.drawBitmap(original, originalRect, iconRect, paint);
            }
            Bitmap bitmapUpon = this.upon;
            if (bitmapUpon != null) {
                // The overlay goes last, on top of background and icon, unscaled at the origin.
                resultCanvas.drawBitmap(bitmapUpon, 0.0f, 0.0f, null);
            }
            return result;
        }
        // No backgrounds, or color layers present: draw each layer as a shrinking ring
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(result);
        scaleAspect = 1.0f;
        c_2 contextHolder = this.contextHolder;
        RectF iconRect = c_2.b(contextHolder, width, height, scaleAspect);
        // Each layer is drawn into the current rectangle, which then shrinks; the untinted icon is
        // drawn last into the smallest one. With step 0.15 and three layers the scales run 1.0,
        // 0.95 and 0.90, and the icon lands at 0.85.
        Iterator colorIterator = colors.iterator();
        do {
            if (!colorIterator.hasNext()) {
                resultCanvas.drawBitmap(original, originalRect, iconRect, paint);
                return result;
            }
            String colorFilter = (String) colorIterator.next();
            // A layer value gives alpha, red, green and blue separated by commas with optional
            // spaces, e.g. 255, 0, 0, 0; a non-integer part throws NumberFormatException out of
            // this method.
            String[] colorParts = colorFilter.split("\\s*,\\s*");
            if (colorParts.length >= 4) {
                int alpha = Integer.parseInt(colorParts[0]);
                int r = Integer.parseInt(colorParts[1]);
                int g = Integer.parseInt(colorParts[2]);
                int b = Integer.parseInt(colorParts[3]);
                Bitmap colored = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    canvas = new Canvas(colored);
                    canvas.drawARGB(alpha, r, g, b);
                    // DST_IN keeps the fill color only where the icon is opaque, giving a flat
                    // silhouette of the icon in that color.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(original, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                    resultCanvas.drawBitmap(colored, originalRect, iconRect, paint);
                } finally {
                    colored.recycle();
                }
                // The shrink per layer is the ring step divided by the layer count, so the total
                // shrink equals step whatever the number of layers.
                float step = this.step / ((float) colors.size());
                iconRect = c_2.b(this.contextHolder,
                        width, height, scaleAspect -= step
                );
                continue;
            }
            // A value with fewer than four parts stops composing and returns the untouched icon,
            // even if earlier layers were already drawn.
            return original;
        } while (true);
    }

    /**
     * Parses {@code appfilter.xml} of the pack, from its xml resources or,
     * failing that, from its assets.
     */
    public final void loadAppFilter() {
        PackageManager pm = ((Context) contextHolder.b).getPackageManager();
        XmlResourceParser xmlParser = null;
        InputStream appfilterIs = null;
        try {
            // A missing package throws NameNotFoundException, caught below, which leaves resources
            // null and loaded false.
            this.resources = pm.getResourcesForApplication(this.packageName);
            XmlPullParser parser;
            int id = this.resources.getIdentifier("appfilter", "xml", this.packageName);
            // An appfilter xml resource in the pack is preferred; assets/appfilter.xml is opened
            // only when there is none.
            if (id > 0) {
                xmlParser = this.resources.getXml(id);
                parser = xmlParser;
            } else {
                try {
                    appfilterIs = resources.getAssets().open("appfilter.xml");
                    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
                    parserFactory.setNamespaceAware(true);
                    parser = parserFactory.newPullParser();
                    parser.setInput(appfilterIs, "utf-8");
                } catch (IOException e) {
                    // A pack with neither source still counts as loaded, with every mapping empty.
                    parser = null;
                    Timber.h(e, "IconPackManager: no appfilter.xml in %s", this.packageName);
                }
            }

            if (parser != null) {
                int eventType = parser.getEventType();
                // Only start tags are examined; parser.next at the bottom of the loop skips text
                // and end tags.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("item")) {
                            String component = null;
                            String drawable = null;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).equals("component")) {
                                    component = parser.getAttributeValue(i);
                                } else if (parser.getAttributeName(i).equals("drawable")) {
                                    drawable = parser.getAttributeValue(i);
                                }
                            }
                            if (!this.componentDrawables.containsKey(component)) {
                                this.componentDrawables.put(component, drawable);
                            }
                        } else if (parser.getName().equals("iconback")) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).startsWith(IMG)) {
                                    Bitmap backImage = loadBitmap(parser.getAttributeValue(i));
                                    if (backImage != null) {
                                        this.backgrounds.add(backImage);
                                    }
                                }
                            }
                        } else if (parser.getName().equals("iconmask")) {
                            // Mask, overlay, scale and ring read only the first attribute, and
                            // only under the expected name; a later duplicate tag replaces the
                            // earlier value.
                            if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("img1")) {
                                this.mask = loadBitmap(parser.getAttributeValue(0));
                            }
                        } else if (parser.getName().equals("iconupon")) {
                            if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("img1")) {
                                this.upon = loadBitmap(parser.getAttributeValue(0));
                            }
                        } else if (parser.getName().equals("scale")) {
                            if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("factor")) {
                                // A non-numeric factor or size throws NumberFormatException,
                                // caught below; values parsed before it stay in the fields, and
                                // loaded stays false.
                                this.scale = Float.parseFloat(parser.getAttributeValue(0));
                            }
                        } else if (parser.getName().equals("layer")) {
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).startsWith("value")) {
                                    this.colorFilters.add(parser.getAttributeValue(i));
                                }
                            }
                        } else if (parser.getName().equals("ring")) {
                            if (parser.getAttributeCount() > 0 && parser.getAttributeName(0).equals("size")) {
                                this.step = Float.parseFloat(parser.getAttributeValue(0));
                            }
                        }
                    }
                    eventType = parser.next();
                }
            }
            this.loaded = true;
        } catch (PackageManager.NameNotFoundException | XmlPullParserException e) {
            Timber.h(e, "IconPackManager: cannot load icon pack %s", this.packageName);
        } catch (IOException | NumberFormatException e) {
            Timber.j(e, "IconPackManager: failed to parse icon pack %s", this.packageName);
        } finally {
            // Both sources are closed whichever path was taken or thrown.
            if (xmlParser != null) {
                xmlParser.close();
            }
            if (appfilterIs != null) {
                try {
                    appfilterIs.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null when the name is not a drawable in the pack, or when the drawable is not a
     * BitmapDrawable, such as a vector or shape. Needs resources set by loadAppFilter.
     */
    public final Bitmap loadBitmap(String name) {
        Bitmap bitmap = null;
        int id = this.resources.getIdentifier(name, "drawable", this.packageName);
        if (id > 0) {
            Drawable drawable = this.resources.getDrawable(id, null);
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return bitmap;
    }
}
