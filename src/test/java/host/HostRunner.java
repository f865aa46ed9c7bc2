/*
 * Runs the tests under Robolectric with a test lifecycle of its own. Before each test it resets
 * the process-wide lifecycle owner, creates every content provider the manifest lists, and
 * registers each raw sound with the shadow media player. The static await lets tests wait for data
 * that Room delivers on a background thread, by sleeping and idling the main looper in turn.
 */
package host;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caldazo.whitenoise.relax.night.sleep.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tests' runner: Robolectric as the Android host, with the host's part of a process start
 * that Robolectric leaves out. Android creates the manifest's content providers when the process
 * starts, before any activity; Robolectric creates one only when its authority is first used.
 * It also gives the shadow media player the app's sounds.
 */
public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric builds the lifecycle class named here for each test, and ProcessStart adds
        // the process-start steps to the default one.
        return ProcessStart.class;
    }

    /** Runs in each test's sandbox once the Application is created. */
    public static final class ProcessStart extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // super runs first so the Application exists before it is read from
            // RuntimeEnvironment.
            super.beforeTest(method);
            Context context = RuntimeEnvironment.getApplication();
            try {
                // A test is a new process, but the sandbox keeps the process-wide lifecycle of the
                // tests before: it starts anew, with no activity started.
                ReflectionHelpers.<AtomicBoolean>getStaticField(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "sInitialized").set(false);
                LifecycleOwner process = ProcessLifecycleOwner.get();
                // A fresh registry and zeroed counters give the process lifecycle the state of a
                // process with nothing started; with pause and stop marked as already sent, the
                // first activity start moves it up again.
                ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
                ReflectionHelpers.setField(process, "mStartedCounter", 0);
                ReflectionHelpers.setField(process, "mResumedCounter", 0);
                ReflectionHelpers.setField(process, "mPauseSent", true);
                ReflectionHelpers.setField(process, "mStopSent", true);
                // GET_PROVIDERS fills in the manifest's providers, and each is created in turn
                // before any test code runs.
                ProviderInfo[] providers = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo provider : providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                // A package not found, or a provider class in the manifest that cannot be loaded,
                // stops the test at once.
                throw new IllegalStateException(e);
            }
            // MediaPlayer.create(context, R.raw.x) opens "android.resource://package/id", which the
            // shadow player plays only if it knows it: each sound is 10 minutes long, prepared at once.
            try {
                // Each field of R.raw is a static int resource id, read with getInt(null).
                for (Field field : R.raw.class.getFields()) {
                    // Builds the same URI that MediaPlayer.create opens, so the shadow's lookup by
                    // data source matches.
                    DataSource source = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + field.getInt(null));
                    ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(600_000, 0));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Room delivers on a background thread: idle the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round sleeps so the background
        // thread can deliver, then runs the main looper so posted results reach the observers.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the loop, so one that is still false fails the
        // test with an assertion instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
