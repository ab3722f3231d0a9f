// Stand-in for com.bumptech.glide.RequestBuilder (Glide): one load and its options. The last load
// started into a view wins: the result of an earlier one is dropped.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final String TAG = "Glide";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    // The load last started into each view or target; touched on the main thread only.
    private static final Map<Object, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private boolean centerCrop;
    private boolean fitCenter;
    private boolean circleCrop;
    private BitmapTransformation transformation;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    static void forget(Object view) {
        CURRENT.remove(view);
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return this;
    }

    public RequestBuilder placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder fitCenter() {
        fitCenter = true;
        return this;
    }

    public RequestBuilder circleCrop() {
        circleCrop = true;
        return this;
    }

    public RequestBuilder transform(BitmapTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        // These only set the view's scale type and leave the bitmap as it is, whereas Glide's
        // centerCrop and fitCenter transform the bitmap to the view's size; here fitCenter wins
        // when both are set.
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (fitCenter) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Drawable and resource models are set at once, with no placeholder, transformation or
        // circle crop, whereas Glide decodes a resource id through its usual pipeline,
        // transformations included.
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        view.setImageDrawable(placeholder());
        fetch(drawable -> {
            if (CURRENT.get(view) == this) view.setImageDrawable(drawable);
        }, () -> {
            if (CURRENT.get(view) == this) view.setImageDrawable(errorOrPlaceholder());
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends Target<?>> T into(T target) {
        Target<Drawable> drawableTarget = (Target<Drawable>) target;
        CURRENT.put(target, this);
        // The whole load runs in the size callback, and the placeholder never reaches the target,
        // unlike Glide, which calls onLoadStarted with it.
        drawableTarget.getSize((width, height) -> {
            if (model instanceof Drawable) {
                drawableTarget.onResourceReady((Drawable) model, null);
            } else if (model instanceof Integer) {
                drawableTarget.onResourceReady(ContextCompat.getDrawable(context, (Integer) model), null);
            } else {
                fetch(drawable -> {
                    if (CURRENT.get(target) == this) drawableTarget.onResourceReady(drawable, null);
                }, () -> {
                    if (CURRENT.get(target) == this) drawableTarget.onLoadFailed(errorOrPlaceholder());
                });
            }
        });
        return target;
    }

    private Drawable placeholder() {
        if (placeholderDrawable != null) return placeholderDrawable;
        return placeholderId != 0 ? ContextCompat.getDrawable(context, placeholderId) : null;
    }

    private Drawable errorOrPlaceholder() {
        return errorId != 0 ? ContextCompat.getDrawable(context, errorId) : placeholder();
    }

    private interface Done {
        void set(Drawable drawable);
    }

    // Fetches and decodes the URL off the main thread, then reports on the main thread.
    private void fetch(Done done, Runnable failed) {
        String url = model instanceof String ? ((String) model).trim() : null;
        // Only http and https strings load; Glide also loads files and content or resource URIs,
        // which fail here at once.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            failed.run();
            return;
        }
        LOADER.execute(() -> {
            try {
                Bitmap bitmap = transformed(download(url));
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                MAIN.post(() -> done.set(drawable));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Load failed for " + url, e);
                MAIN.post(failed);
            }
        });
    }

    private static Bitmap download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(15_000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            byte[] data = bytes.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap transformed(Bitmap bitmap) {
        if (transformation != null) {
            // The bitmap's own size is passed as the output size, where Glide passes the target's
            // size.
            bitmap = transformation.transform(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
        if (circleCrop) {
            bitmap = circle(bitmap);
        }
        return bitmap;
    }

    // The largest centred circle of the bitmap, transparent outside it.
    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
