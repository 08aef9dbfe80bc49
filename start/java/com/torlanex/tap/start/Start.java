/*
 * Runs the app under Robolectric and drives it with a script of text commands, printing what a
 * user would see. main hands the optional script path to the test through a system property and
 * runs it with JUnitCore. run launches the app, waits for AppActivity to come on top, then
 * performs each script line. The activities list is a hand-kept back stack that launch, settle and
 * top() share. pass advances the main looper and then calls settle, which picks up started and
 * finished activities and new toasts. find, click and screen work only on the windows that
 * windows() reports as visible.
 */
package com.torlanex.tap.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradanex.game.BradanexBridge;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Runs the app in Robolectric as a phone would, and does the host's part for each line read from
 * standard input or from the file named on the command line (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Upper bound for the splash wait in run; at STEP_MS per poll, that is at most 100 polls.
     */
    private static final long SPLASH_LIMIT_MS = 10000;
    /**
     * Size of each looper step in pass, and also the poll interval in run.
     */
    private static final long STEP_MS = 100;

    private final PrintStream out = System.out;
    /**
     * Back stack of controllers, bottom first. The last entry is the one top() returns and the
     * only one resumed. launch pushes entries and settle removes finished ones.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private Application app;
    /**
     * Index into the application's shown-toast list of the first toast not yet printed, so settle
     * prints each toast once.
     */
    private int toasts;

    public static void main(String[] args) {
        if (args.length > 0) {
            // Passed as a property because JUnitCore creates the test instance itself and cannot
            // hand it arguments.
            System.setProperty("start.input", args[0]);
        }
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 1 when the test fails, including an exception thrown while reading the script.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        // Polls until AppActivity is on top or 10000 ms have passed; on timeout the script still
        // runs against whatever is on top.
        for (long waited = 0; waited < SPLASH_LIMIT_MS && !(top() instanceof com.cocos.game.AppActivity);
                waited += STEP_MS) {
            pass(STEP_MS);
        }
        screen();
        String file = System.getProperty("start.input");
        // With no property set, commands come from standard input until it ends.
        try (BufferedReader reader = new BufferedReader(file == null
                ? new InputStreamReader(System.in) : new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed first, so an indented # line is also skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.println("> " + line);
                try {
                    perform(line);
                } catch (RuntimeException error) {
                    out.println("error: " + error);
                }
                // pass(0) still idles once and settles, so activities and toasts caused by the
                // command are printed before the next line.
                pass(0);
            }
        }
    }

    private void perform(String line) {
        // Limit 2 keeps the rest intact: "type name Ann Lee" gives command "type" and rest "name
        // Ann Lee".
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "call" -> {
                // Rest is split into three words at most: "call m - {\"a\": 1}" gives first
                // argument "m", id null (a dash stands for no id) and third argument "{\"a\": 1}"
                // unsplit.
                String[] parts = rest.split("\\s+", 3);
                String id = parts.length > 1 && !"-".equals(parts[1]) ? parts[1] : null;
                String answer = BradanexBridge.call(parts[0], parts.length > 2 ? parts[2] : null, id);
                if (answer != null && !answer.isEmpty()) {
                    out.println("returned: " + answer);
                }
            }
            case "tap" -> click(rest, false);
            case "press" -> click(rest, true);
            case "type" -> {
                // First word is the key to find and the rest of the line is the text. With no text
                // the field is cleared.
                String[] parts = rest.split("\\s+", 2);
                View view = find(parts[0]);
                EditText field = view == null ? null : firstEdit(view);
                if (field == null) {
                    out.println("no edit field: " + parts[0]);
                } else {
                    field.setText(parts.length > 1 ? parts[1] : "");
                }
            }
            case "start" -> {
                // Class name followed by key=value extras, all stored as strings; "start a.B x=1
                // y" puts x="1" and y="".
                String[] parts = rest.split("\\s+");
                Intent intent = new Intent().setComponent(new ComponentName(app, parts[0]));
                for (int index = 1; index < parts.length; index++) {
                    String[] pair = parts[index].split("=", 2);
                    intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                }
                // Only recorded here; the activity is created when settle drains the started
                // intents during the pass(0) after the command.
                top().startActivity(intent);
            }
            case "clip" -> ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("text", rest));
            // Milliseconds; the time passes in 100 ms steps.
            case "wait" -> pass(Long.parseLong(rest.trim()));
            case "screen" -> screen();
            default -> out.println("unknown command: " + words[0]);
        }
    }

    /** Lets time pass on the main looper in steps, doing the system's part after each step. */
    private void pass(long millis) {
        long left = millis;
        // do-while, so pass(0) still runs one idle and one settle; pass(250) steps 100, 100 and 50
        // ms with a settle after each.
        do {
            long step = Math.min(STEP_MS, left);
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (step > 0) {
                looper.idleFor(Duration.ofMillis(step));
            } else {
                // Runs only what is already due, without moving the clock.
                looper.idle();
            }
            settle();
            left -= step;
        } while (left > 0);
    }

    private void settle() {
        Intent started;
        // Drains every intent started since the last settle, including ones started by activities
        // launched in this same loop.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            launch(started);
        }
        // Walks top down so removing an entry does not shift the ones still to visit.
        for (int index = activities.size() - 1; index >= 0; index--) {
            ActivityController<? extends Activity> controller = activities.get(index);
            if (controller.get().isFinishing()) {
                // Only the top was resumed; the lower entries were already stopped by launch, so
                // they go straight to destroy.
                boolean wasTop = index == activities.size() - 1;
                activities.remove(index);
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
                out.println("activity finished: " + controller.get().getClass().getName());
                if (wasTop && index > 0) {
                    // The activity below the removed top is brought back with restart and resume,
                    // as when going back on a phone.
                    activities.get(index - 1).restart().resume();
                }
            }
        }
        // Runs work posted by those lifecycle calls before toasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            View view = shown.get(toasts).getView();
            CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                    : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            out.println("toast: " + text);
        }
    }

    /** Creates the activity an intent names, as the system would; other intents are printed. */
    private void launch(Intent intent) {
        // An intent with no component is resolved through the package manager; an implicit intent
        // no installed activity handles gives null here.
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> type = null;
        try {
            if (component != null) {
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException | ClassCastException error) {
            // A class that does not load or is not an Activity is treated as having no activity to
            // create.
            type = null;
        }
        if (type == null) {
            out.println("intent: " + intent.getAction() + " " + intent.getDataString()
                    + (component == null ? "" : " " + component.getClassName()) + " (no activity here)");
            return;
        }
        if (!activities.isEmpty()) {
            // Same order as the system: the old top is paused before the new one is set up and
            // stopped after it.
            activities.get(activities.size() - 1).pause();
        }
        out.println("activity started: " + type.getName());
        activities.add(Robolectric.buildActivity(type, intent).setup());
        if (activities.size() > 1) {
            activities.get(activities.size() - 2).stop();
        }
    }

    private Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * The windows on screen, bottom to top: the top activity and the dialogs, popups and floating
     * views over it. Windows of the activities below it are hidden, as on a phone.
     */
    private List<View> windows() {
        WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(manager);
        List<View> result = new ArrayList<>();
        View top = top() == null ? null : top().getWindow().getDecorView();
        // Relies on getViews listing windows in the order they were added. Reaching the top decor
        // view drops everything before it, which holds lower activities and their dialogs. If no
        // activity exists, nothing is dropped.
        for (View view : shadow.getViews()) {
            if (view == top) {
                result.clear();
            }
            if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
                result.add(view);
            }
        }
        return result;
    }

    private String describe(View window) {
        for (ActivityController<? extends Activity> controller : activities) {
            // Matches any activity on the stack, not only the top one.
            if (controller.get().getWindow().getDecorView() == window) {
                return "activity " + controller.get().getClass().getName();
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().getDecorView() == window) {
                return "dialog " + dialog.getClass().getName();
            }
        }
        // Other windows, such as popups, are named only by their view class.
        return "window " + window.getClass().getSimpleName();
    }

    private void screen() {
        Activity top = top();
        out.println("screen: top activity " + (top == null ? "none" : top.getClass().getName()));
        for (View window : windows()) {
            out.println("  " + describe(window));
            print(window, "    ");
        }
    }

    private void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        String next = indent;
        // A view with neither an id name nor text is not printed and adds no indent, so a bare
        // layout holding a TextView "OK" shows only TextView "OK" at the current level.
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.println(indent + view.getClass().getSimpleName()
                    + (id.isEmpty() ? "" : " #" + id)
                    + (text == null || text.length() == 0 ? "" : " \"" + text + "\""));
            next = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                print(group.getChildAt(index), next);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            // An id missing from the resources makes getResourceEntryName throw, which is caught
            // and gives an empty name. Only the entry name is used, so the package of the id plays
            // no part.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException error) {
            return "";
        }
    }

    /** The visible view showing that text or having that id name, in the top window first. */
    private View find(String key) {
        List<View> windows = windows();
        // Searches from the top window down and returns the first match, so a dialog shadows the
        // activity beneath it.
        for (int index = windows.size() - 1; index >= 0; index--) {
            View found = find(windows.get(index), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly. An empty key equals the empty id name, so it matches the
        // first visible view that has no id name.
        if (key.equals(idName(view)) || (view instanceof TextView
                && key.equals(String.valueOf(((TextView) view).getText())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, so of two matching siblings the later one wins.
            for (int index = group.getChildCount() - 1; index >= 0; index--) {
                View found = find(group.getChildAt(index), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth first, first child first, and ignores visibility, unlike find.
     */
    private static EditText firstEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                EditText found = firstEdit(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String key, boolean longClick) {
        View view = find(key);
        if (view == null) {
            out.println("not found: " + key);
            return;
        }
        // A text inside a clickable row is tapped through the row, as a finger would.
        View target = view;
        while (!(longClick ? target.isLongClickable() : target.isClickable())
                && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!(longClick ? target.isLongClickable() : target.isClickable())) {
            // With no clickable ancestor, the matched view itself gets the click; performClick
            // still calls any listener it has.
            target = view;
        }
        if (longClick) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }
}
