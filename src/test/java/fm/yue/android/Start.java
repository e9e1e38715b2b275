/*
 * Starts the shared server and prints its URL, then builds the launcher and runs its start-up for
 * a while. It prints every shown non-empty text depth-first, then lays the window out at a fixed
 * 480 by 800 and writes a PNG of it.
 */
package fm.yue.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command: the server replacement up, the launcher started under
 * Robolectric, its start-up run; then the text on screen is printed and target/start.png drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + TestServer.get().url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 40 rounds, each moving the looper clock 50 ms (2000 ms in all) and sleeping 25 ms of
        // real time, so replies from background threads can arrive between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        printText(root);
        // Measured and laid out again at exactly 480 by 800, so the drawn view tree matches the
        // bitmap's size whatever display size Robolectric set.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void printText(View view) {
        // isShown is false if the view or any ancestor is hidden, so returning here skips the
        // whole subtree.
        if (!view.isShown()) return;
        // Empty texts are skipped, so only labels and loaded content are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
