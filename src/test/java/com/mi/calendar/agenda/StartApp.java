/*
 * Resolves the launcher intent through the package manager, builds the resolved activity and makes
 * it visible. It then measures, lays out and draws the decor view into a bitmap, and printTexts
 * walks the view tree. NATIVE graphics mode is what makes the draw produce real pixels for the
 * PNG. The screen qualifiers fix the configuration the layout is inflated for.
 */
package com.mi.calendar.agenda;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command (not part of the test run: mvn test -Dtest=StartApp). Starts the app
 * in Robolectric as Android would: the Application from the manifest, then the manifest's launcher
 * activity; saves the first screen to target/start-screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // setPackage limits the query to this app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("The manifest declares no launcher activity yet: only the Application started.");
            return;
        }
        // For an activity-alias, name is the alias and targetActivity the real class. The class to
        // instantiate therefore comes from targetActivity when it is set, while the intent keeps
        // the alias as its component.
        String target = found.get(0).activityInfo.targetActivity != null
                ? found.get(0).activityInfo.targetActivity : found.get(0).activityInfo.name;
        launcher.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().visible().get();
        System.out.println("Launcher: " + found.get(0).activityInfo.name + " -> " + target);
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of two, so the
        // picture matches the screen qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // ARGB_8888 keeps full colour and alpha; the quality of 100 is ignored by PNG's lossless
        // encoding.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start-screen.png; visible texts:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only texts a
        // user could see are printed. Text views with empty text are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
