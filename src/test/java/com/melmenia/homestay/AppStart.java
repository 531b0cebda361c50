package com.melmenia.homestay;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melmenia.homestay.assistant.ui.WelcomeActivity;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (not one of the tests: run it with {@code mvn test -Dtest=AppStart}): Robolectric boots
 * App and the launcher WelcomeActivity with the backend stand-in running, as on a device where the
 * guide was seen and nobody is logged in, lets it route, prints the screen it reached and writes a
 * picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // With the guide marked as seen, the launcher routes past it.
        AppInfo.getInstance().setFirst(false);
        final Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The launcher stays at least 4 s: the main looper's clock runs them out.
        waitUntil("the launcher to route", () -> {
            // Each try advances the looper's clock by the launcher's 4 s, so no real waiting is
            // needed.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            return (next[0] = shadowOf(welcome).getNextStartedActivity()) != null;
        });
        // The next screen is built from the launcher's intent as the system would build it.
        Activity screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        // Lets the screen's requests finish and their replies land before the picture is taken.
        waitUntil("the screen to settle", () -> true);
        View decor = screen.getWindow().getDecorView();
        // The decor view's size comes from the configured qualifiers: 360×640 dp at xhdpi is about
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // target/ may not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; picture: " + png.getAbsolutePath());
    }
}
