package com.ixrivel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start's walk through a shell: launches an Activity under Robolectric, follows each Activity
 * it starts, prints every screen (Activity, its fragments, visible texts and any dialog) and writes
 * a PNG of the last one.
 */
public class ScreenWalker {
    public final List<Activity> screens = new ArrayList<>();
    /** The class names of the screens handed on to, in order, whether or not they are in the build. */
    public final List<String> handedOn = new ArrayList<>();
    /** The visible texts of each screen as it was printed. */
    public final List<List<String>> screenTexts = new ArrayList<>();
    /** Why the last screen handed on to could not start, or null. */
    public RuntimeException failure;

    /**
     * Launches the activity and follows the ones it starts (up to maxScreens). Each screen gets
     * settleMillis to load before it is printed, then up to handOnMillis to hand on; a dialog on
     * screen ends the walk there.
     */
    public Activity walk(Class<? extends Activity> launcher, int maxScreens, long settleMillis, long handOnMillis) {
        // the first Activity of a run is slow to build; a warm-up keeps the launcher's timers in step
        Robolectric.buildActivity(com.ixrivel.base.BaseActivity.class).setup().destroy();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), launcher);
        Activity current = null;
        while (next != null && screens.size() < maxScreens) {
            Class<? extends Activity> cls = activityClass(next.getComponent().getClassName());
            if (cls == null) {
                System.out.println("[start] " + next.getComponent().getClassName() + " is not in the build yet: the walk stops here");
                break;
            }
            try {
                current = Robolectric.buildActivity(cls, next).setup().get();
            } catch (RuntimeException e) {
                failure = e;
                System.out.println("[start] " + cls.getName() + " failed to start: " + e);
                break;
            }
            screens.add(current);
            TestSupport.idleFor(settleMillis);
            screenTexts.add(texts(current.getWindow().getDecorView()));
            print(current);
            try {
                TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                        || dialogShowing(), handOnMillis);
            } catch (AssertionError stays) {
                // the screen neither hands on nor asks anything: the walk ends here
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                handedOn.add(next.getComponent().getClassName());
                System.out.println("[start] hands on to " + next.getComponent().getClassName());
            } else if (dialogShowing()) {
                print(current);
                next = null;
            }
        }
        return current;
    }

    /** Whether a dialog that asks something shows (the loading indicator aside). */
    public static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    /** Prints the screen: the Activity, its fragments, its visible texts and the dialog on top, if any. */
    public static void print(Activity activity) {
        System.out.println("[start] screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                printFragment(f, "  ");
            }
        }
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("[start]   text: " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialogShowing()) {
            System.out.println("[start]   dialog:");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println("[start]     text: " + text);
            }
        }
    }

    private static void printFragment(Fragment f, String indent) {
        if (f == null || !f.isAdded()) {
            return;
        }
        System.out.println("[start] " + indent + "fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            printFragment(child, indent + "  ");
        }
    }

    /** The texts of the visible TextViews (buttons included) under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (and the dialogs that show, in the order they opened) into a PNG; needs @GraphicsMode(NATIVE). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getAbsolutePath());
        return file;
    }
}
