/* Stand-in for the round-avatar transformation the app hands to Picasso (Picasso ships none): a Picasso Transformation that crops to a centred circle. */
package fm.yue.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class CircleCropTransformation implements Transformation {

    private static final CircleCropTransformation instance = new CircleCropTransformation();

    public static CircleCropTransformation getInstance() {
        return instance;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (square != source) square.recycle();
        source.recycle();
        return circle;
    }

    @Override
    public String key() {
        return "circle";
    }
}
