package velbetra.pillstime.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppEventRepository;
import unnamed.Database;
import unnamed.OnboardingPrefs;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * The start command (README "Start"): starts the app under Robolectric as a phone's launcher does
 * (the manifest's application, then the MAIN/LAUNCHER activity, following each activity it
 * starts), prints the activity on screen and saves a picture of it. It does this twice: on a first
 * start, and on a later start once the onboarding is passed. Run with
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        show("first start", launch(), "start-first.png");
        // What the onboarding stages record once they are passed.
        OnboardingPrefs onboarding = new OnboardingPrefs(RuntimeEnvironment.getApplication(),
                new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase())));
        onboarding.reset();
        onboarding.show();
        show("later start", launch(), "start-later.png");
    }

    /**
     * Starts the launcher activity and every activity started after it; returns the last one.
     */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    static void show(String start, Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.dir", "target"), png);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START " + start + ": " + activity.getClass().getName() + " on screen, picture " + file.getAbsolutePath());
    }
}
