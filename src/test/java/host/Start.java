/*
 * main hands the activity name to the JUnit run through a system property, runs the single Screen
 * test under HostRunner and turns its outcome into the exit code. Screen.show builds that
 * activity, switches to night mode if asked and idles the main looper. It then prints every
 * visible non-empty text depth-first and draws the decor view into a PNG.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PreferenceUtil;
import com.caldazo.walkr.theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: Robolectric as the Android host starts the app from its manifest (the
 * Application and its content providers, by HostRunner, then the launcher activity or the
 * activity named by the first argument), prints
 * the texts the screen shows and writes the window to target/screen.png. With -Dstart.night=true
 * the screen is switched to night mode first.
 */
public final class Start {

    public static void main(String[] args) {
        // JUnitCore runs Screen without arguments, so the name travels in a system property; empty
        // means the launcher activity.
        System.setProperty("start.activity", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed, so a calling script can check the run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(HostRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Screen {

        @Test
        public void show() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            String name = System.getProperty("start.activity", "");
            // An empty name takes the package's launch intent; otherwise the name must be a fully
            // qualified activity class, set against this application's package.
            Intent intent = name.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, name);
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (Boolean.getBoolean("start.night")) {
                // As the settings' Night choice: stored, then the theme switched on the open screen.
                PreferenceUtil.putBoolean("KEY_NIGHT_MODE", true);
                ThemeManager.getInstance().switchTheme();
            }
            // Runs what the theme switch and the first layout posted, so the printed texts and the
            // drawn window reflect them.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            print(root);
            // The decor view has its laid-out size by now, and the bitmap matches it pixel for
            // pixel at 4 bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            // Creates target when it is missing, so the file can be opened.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[window written to " + file + "]");
        }

        private static void print(View view) {
            // A hidden or gone view is skipped with all its children, so only what the screen
            // shows is printed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A TextView prints its text unless empty; a ViewGroup then recurses into its children
            // in child order, depth-first.
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    System.out.println(text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
