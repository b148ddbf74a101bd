/*
 * Drives the app as a finger and the system would, keeping its own stack of ActivityControllers in
 * place of the system's task. push builds and sets up each new activity, pausing and then stopping
 * the one below, and pop tears one down and resumes the one beneath it with its result. Every
 * action ends in settle, whose sync loop idles the main looper, turns activities a screen started
 * into pushes and finishing ones into pops, and repeats until nothing changes. Finding and tapping
 * search the front windows (popup, then dialog or activity) and lay them out first, so size checks
 * mean something. await also waits on Volley's queues and moves the looper clock; screen and shot
 * render the front for people.
 */
package com.seldavan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app under Robolectric as a finger would: keeps the stack of started activities (the front one resumed),
 * taps, types, picks list rows, presses back, waits for pending Volley requests, prints the screen, saves screenshots.
 * Used by the start ({@link Start}) and by tests. Positions of list rows count from 0.
 */
public class Driver {
    /**
     * Lifecycle states the driver tracks itself for each entry, so it knows which controller calls
     * are still owed: pause before stop, and restart before resume.
     */
    private static final int RESUMED = 0, PAUSED = 1, STOPPED = 2;

    /**
     * One started activity: its controller, the request code it was started with (negative when no
     * result is wanted, so pop delivers none), and the state the driver last drove it to.
     */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        int requestCode;
        int state = RESUMED;
    }

    /**
     * Bottom to top; the last element is the front activity.
     */
    private final List<Entry> stack = new ArrayList<>();
    private final PrintStream out;
    /**
     * Membership by identity, not equals, so equal-looking requests of different tests stay apart.
     */
    private final Set<Object> stale = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * lastActivity is the one most recently pushed, whose shadow sync reads for new starts;
     * reportedFront and reportedDialog hold what settle printed last, so only changes get printed.
     */
    private Activity lastActivity, reportedFront;
    /** The screen that last asked something outside the app for a result (the system's picker), and its request code. */
    private Activity outsideCaller;
    /**
     * Stays -1 until something outside the app is started for a result; pick requires it to be
     * non-negative.
     */
    private int outsideRequest = -1;
    private Dialog reportedDialog;
    /**
     * toastsReported counts the toasts settle has printed and toastsPrinted those screen has; each
     * advances on its own.
     */
    private int toastsReported, toastsPrinted;

    public Driver(PrintStream out) {
        this.out = out;
        // The queue outlives a test: requests an earlier test left unanswered are never delivered.
        stale.addAll(currentRequests());
    }

    /** A driver that prints nothing (for tests). */
    public Driver() {
        this(new PrintStream(OutputStream.nullOutputStream()));
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as the home screen does. */
    public Driver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        return start(intent);
    }

    public Driver start(Intent intent) {
        // -1: a launch asks for no result.
        push(intent, -1);
        return settle();
    }

    /** The activity in front, or null when the app has closed. */
    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The dialog showing over the front activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the most recently shown dialog down and skips dismissed ones.
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            if (!d.isShowing()) continue;
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            // Its context is unwrapped down to an activity. A dialog whose context leads to no
            // activity counts for any front, while one built on another activity is passed over.
            if (!(c instanceof Activity) || c == front()) return d;
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup is checked; one with no content view counts as none, so windows
        // never holds null.
        return p != null && p.isShowing() && p.getContentView() != null ? p : null;
    }

    /** The windows a finger can reach, topmost first: a popup, then the dialog if one shows, else the activity. */
    private List<View> windows() {
        List<View> w = new ArrayList<>();
        // The popup comes first, so an id found both in it and in the screen below resolves to the
        // popup's view.
        if (popup() != null) w.add(popup().getContentView());
        Dialog d = dialog();
        // A showing dialog replaces the activity as the target instead of adding to it, so views
        // behind a dialog can be neither found nor tapped.
        if (d != null) w.add(d.getWindow().getDecorView());
        else if (front() != null) w.add(front().getWindow().getDecorView());
        return w;
    }

    /** The first visible view with the given id name (R.id.name) in the front windows. */
    public View find(String idName) {
        for (View root : windows()) {
            View v = find(root, idName);
            if (v != null) return v;
        }
        // Throws rather than returning null, naming the front activity, so a missing view fails
        // the caller at once.
        throw new NoSuchElementException("no visible view " + idName + " on " + name(front()));
    }

    private View find(View v, String idName) {
        // isShown is false if the view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped without descending into it.
        if (!v.isShown()) return null;
        if (idName.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children scrolled out of the group's visible span are skipped, so only a pager's
                // current page is searched.
                if (offPage((ViewGroup) v, i)) continue;
                View f = find(((ViewGroup) v).getChildAt(i), idName);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the visible text view with that id name. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    public Driver tap(String idName) {
        View v = find(idName);
        // A view with no size is reported, and the call returns without tapping or settling.
        if (!sized(v, idName)) return this;
        // The touch goes to the view or, when it takes none, to the parent that does; a disabled one takes it and does nothing.
        while (v.isEnabled() && !v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        if (!v.isEnabled()) {
            out.println("  " + idName + " is disabled");
            return this;
        }
        // performClick runs the click listener directly, without touch events.
        v.performClick();
        return settle();
    }

    public Driver type(String idName, String text) {
        View v = find(idName);
        // An id of a container, such as a layout wrapping an input, resolves to its first EditText
        // descendant, searched depth-first.
        TextView t = v instanceof TextView ? (TextView) v : firstOf(v, EditText.class);
        if (t == null) throw new IllegalArgumentException(idName + " is no text field");
        if (!sized(t, idName)) return this;
        // Focus comes first so focus listeners run; the caret then goes to the end, as after
        // typing: text "abc" leaves the selection at 3.
        t.requestFocus();
        t.setText(text);
        if (t instanceof EditText) ((EditText) t).setSelection(t.getText().length());
        return settle();
    }

    /** Presses the keyboard's action key (send, done, search...) while that text field has the focus. */
    public Driver enter(String idName) {
        View v = find(idName);
        TextView t = v instanceof TextView ? (TextView) v : firstOf(v, EditText.class);
        if (t == null) throw new IllegalArgumentException(idName + " is no text field");
        if (!sized(t, idName)) return this;
        // Keeps only the action bits of imeOptions: IME_ACTION_SEARCH with IME_FLAG_NO_EXTRACT_UI
        // gives IME_ACTION_SEARCH, and a field that sets no action (0) gets IME_ACTION_DONE.
        int action = t.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        t.requestFocus();
        t.onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        return settle();
    }

    /**
     * Lays the front windows out, then tells whether a finger can land on v: it and each view holding
     * it have a width and a height. If not, says so.
     */
    private boolean sized(View v, String idName) {
        // Layout comes first because a window never laid out has width 0 everywhere, and every
        // hasSize check would fail.
        layOutWindows();
        if (hasSize(v)) return true;
        out.println("  " + idName + " has no size on screen");
        return false;
    }

    /** Lays the front windows out as the screen does. */
    private void layOutWindows() {
        for (View root : windows()) layOut(root.getRootView());
    }

    private static boolean hasSize(View v) {
        // Walks up every View parent to the root, and ends where the parent is no View; a GONE
        // ancestor has 0 size, so it fails the check too.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getWidth() <= 0 || ((View) p).getHeight() <= 0) return false;
        }
        return true;
    }

    /** Swipes the pager with that id name to page n (from 0). */
    public Driver page(String idName, int n) {
        ((androidx.viewpager.widget.ViewPager) find(idName)).setCurrentItem(n, false);
        return settle();
    }

    /** Taps row n (from 0) of the list with that id name; "-" names the first list in front (e.g. a dialog's items). */
    public Driver row(String idName, int n) {
        // "-" takes the first AdapterView in the topmost window, such as the item list of a dialog
        // or popup, which has no id name of its own.
        View v = idName.equals("-") ? firstOf(windows().get(0), AdapterView.class) : find(idName);
        AdapterView<?> list = v instanceof AdapterView ? (AdapterView<?>) v : firstOf(v, AdapterView.class);
        // Size is checked on the list when one was found, else on the view itself.
        if (!sized(list != null ? list : v, idName)) return this;
        if (list != null) {
            // n is an adapter position, so it is checked against getCount, not against the number
            // of child views.
            if (n < 0 || n >= list.getCount()) throw new IndexOutOfBoundsException(idName + " has " + list.getCount() + " rows");
            // Only visible rows have child views: with first visible position 5, row 7 is child 2.
            // A row scrolled out has none, so one is built from the adapter, unattached, only to
            // pass to the click.
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) row = list.getAdapter().getView(n, null, list);
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else if (v instanceof ViewGroup && n >= 0 && n < ((ViewGroup) v).getChildCount()) {
            View row = ((ViewGroup) v).getChildAt(n), hit = clickable(row);
            (hit != null ? hit : row).performClick(); // the finger lands on what the row lets it tap
        } else if (wheel(v) != null) {
            // Last, anything with a public setCurrentItem(int) is treated as a wheel.
            try {
                wheel(v).invoke(v, n); // a wheel picker turns to item n
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            // A view that fits none of the three cases fails here, naming the row asked for.
            throw new IndexOutOfBoundsException(idName + " has no row " + n);
        }
        return settle();
    }

    /** The view itself if it takes taps, else its first visible descendant that does. */
    private static View clickable(View v) {
        // Only visible views count; the view itself wins if it has a listener, else the first
        // match in depth-first order.
        if (!v.isShown()) return null;
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /**
     * getMethod finds public methods, inherited ones included; null when there is none.
     */
    private static java.lang.reflect.Method wheel(View v) {
        try {
            return v.getClass().getMethod("setCurrentItem", int.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Presses and holds row n (from 0) of the list with that id name, touching its middle first. */
    public Driver hold(String idName, int n) {
        AdapterView<?> list = firstOf(find(idName), AdapterView.class);
        if (list == null || n < 0 || n >= list.getCount()) throw new IndexOutOfBoundsException(idName + " has no row " + n);
        if (!sized(list, idName)) return this;
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        if (row == null) row = list.getAdapter().getView(n, null, list);
        // DOWN then CANCEL at the row's middle runs pressed state and touch listeners without a
        // release that would count as a click; the long-click listener is then called directly.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_CANCEL}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
        // With no long-click listener set, only the two touch events happen.
        if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, row, n, list.getAdapter().getItemId(n));
        return settle();
    }

    /**
     * Swipes row n (from 0) of that list to the left, uncovering the actions its swipe menu made for it, and taps action m (from 0),
     * as the rows of SwipeMenuListView2 take them.
     */
    public Driver swipe(String idName, int n, int m) {
        AdapterView<?> list = firstOf(find(idName), AdapterView.class);
        if (list == null || n < 0 || n >= list.getCount()) throw new IndexOutOfBoundsException(idName + " has no row " + n);
        if (!sized(list, idName)) return this;
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        // Only a visible row can swipe; it must be a ViewGroup whose first child is itself a
        // ViewGroup, which is taken below as the row of actions.
        if (row == null || !(row instanceof ViewGroup) || !(((ViewGroup) row).getChildAt(0) instanceof ViewGroup)) throw new IllegalStateException(idName + " row " + n + " does not swipe");
        // The finger starts 10 px inside the list's right edge, at the row's vertical middle in
        // list coordinates.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves left in 40 px steps, with event time growing 1 ms per pixel: on a 1080 px list, x
        // is 1070, moves go 1030, 990 ... 30, then UP at 10 and time t+1070.
        for (float dx = x - 40; dx >= 10; dx -= 40) list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (long) (x - dx), android.view.MotionEvent.ACTION_MOVE, dx, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + (long) x, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        ViewGroup actions = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        // m is checked only after the swipe, against the action views the row holds.
        if (m < 0 || m >= actions.getChildCount()) throw new IndexOutOfBoundsException(idName + " row " + n + " has " + actions.getChildCount() + " actions");
        actions.getChildAt(m).performClick();
        return settle();
    }

    /**
     * The camera hands the front screen preview frames showing a QR code of text (Robolectric has no camera): the
     * screen's preview surface is created, which opens its camera, and the camera delivers frames, each a little nearer
     * and with the code at another error-correction level (ZXing's detector misses some codes in a plain picture),
     * until the screen takes one and stops the preview callback.
     */
    public Driver scan(String text) throws Exception {
        SurfaceView preview = firstOf(front().getWindow().getDecorView(), SurfaceView.class);
        if (preview == null) throw new NoSuchElementException("no camera preview on " + name(front()));
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // A copy of the callback list is iterated, so a callback that adds or removes callbacks
        // while running does not break the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        Camera camera = null;
        // The camera is read from whatever Camera field the front activity declares itself; with
        // several, the last one wins, and superclass fields are not searched.
        for (Field f : front().getClass().getDeclaredFields()) {
            if (f.getType() != Camera.class) continue;
            f.setAccessible(true);
            camera = (Camera) f.get(front());
        }
        if (camera == null) throw new IllegalStateException("the screen opened no camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Stops after 10 frames, or as soon as the shadow's preview callback is null, which is how
        // the screen stopping its preview shows.
        for (int k = 0; k < 10 && ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null; k++) {
            // The code covers 60% of the shorter side and grows 3 points a frame: at 640x480, k=0
            // gives a 288 px square at left 176, top 96, and k=9 gives 417 px; the
            // error-correction level cycles through the four enum values.
            int side = Math.min(size.width, size.height) * (60 + 3 * k) / 100, left = (size.width - side) / 2, top = (size.height - side) / 2;
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                    Map.of(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.values()[k % 4]));
            byte[] frame = new byte[size.width * size.height * 3 / 2]; // NV21: luminance, then chroma
            // Every byte starts white; only dark modules are written, as 0 in the luminance plane
            // at row top+y and column left+x. At 640x480 the frame has 460800 bytes.
            Arrays.fill(frame, (byte) 0xff);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) if (qr.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
            shadowOf(camera).invokePreviewCallback(frame);
        }
        return settle();
    }

    /**
     * The user picks these files in the system's picker (content picker, gallery) that the front screen opened for a result:
     * the picker answers that screen with their file links, one or several, and closes (an activity transition, some
     * 300 ms, in which the screen's short delayed tasks run) before the user sees that screen again.
     */
    public Driver pick(String... paths) {
        // Only the screen that push recorded as starting something outside the app, and that is
        // still in front, can receive the pick; pushing an in-app activity after it leaves it
        // behind and fails here.
        if (outsideCaller == null || outsideRequest < 0 || outsideCaller != front()) throw new IllegalStateException("no picker open on " + name(front()));
        Intent data = new Intent();
        for (String p : paths) {
            android.net.Uri uri = android.net.Uri.fromFile(new File(p));
            // The first path is also the intent's data; every path goes into the clip data, the
            // first through newRawUri with an empty label, so a single pick fills both.
            if (data.getData() == null) data.setData(uri);
            if (data.getClipData() == null) data.setClipData(android.content.ClipData.newRawUri("", uri));
            else data.getClipData().addItem(new android.content.ClipData.Item(uri));
        }
        Activity caller = outsideCaller;
        // Cleared before the callback, so a second pick with no new outside start fails.
        outsideCaller = null;
        shadowOf(caller).callOnActivityResult(outsideRequest, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return settle();
    }

    /** The text of the QR picture that the image view with that id name shows, read by ZXing as a pure code in a white margin. */
    public String qr(String idName) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) find(idName)).getDrawable()).getBitmap();
        // Adds a 20 px white border on each side: a 200x200 bitmap is copied into a 240x240 field
        // at offset (20,20).
        int w = b.getWidth() + 40, h = b.getHeight() + 40;
        int[] px = new int[w * h], inner = new int[b.getWidth() * b.getHeight()];
        Arrays.fill(px, 0xffffffff);
        b.getPixels(inner, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int y = 0; y < b.getHeight(); y++) System.arraycopy(inner, y * b.getWidth(), px, (y + 20) * w + 20, b.getWidth());
        // Throws if the drawable is no BitmapDrawable, and ZXing throws when it reads no code.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** Lets the main looper's clock run that many seconds without waiting for answers (as when the server is silent). */
    public Driver idle(long seconds) {
        // Moves the looper clock and runs what falls due; unlike await, pending network answers
        // are not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return settle();
    }

    /** Taps the day of that date (yyyyMMdd) in the calendar in front: the visible day cell that takes taps. */
    public Driver day(String date) {
        for (View root : windows()) {
            View v = dayCell(root, date);
            if (v != null) {
                v.performClick();
                return settle();
            }
        }
        throw new NoSuchElementException("no day " + date + " to tap on " + name(front()));
    }

    private static View dayCell(View v, String date) {
        if (!v.isShown()) return null;
        // A cell matches when its tag equals the date string; only enabled cells with a listener
        // count, so disabled cells with the same tag are passed over.
        if (date.equals(v.getTag()) && v.isEnabled() && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = dayCell(((ViewGroup) v).getChildAt(i), date);
            if (f != null) return f;
        }
        return null;
    }

    /** Presses the back key on the dialog if one shows, else on the front activity. */
    public Driver back() {
        // A user presses back once the loading dialog of a request in flight has gone, not onto it.
        long end = System.currentTimeMillis() + 30_000;
        // Waits in 5 ms steps for at most 30 s; if requests are still in flight by then, back is
        // pressed anyway.
        while (volleyBusy() && System.currentTimeMillis() < end) {
            pause(5);
            sync();
        }
        Dialog d = dialog();
        // Both DOWN and UP go to the one target chosen before them, so a dialog that the DOWN
        // closes still gets the UP.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(e);
            else if (front() != null) front().dispatchKeyEvent(e);
        }
        return settle();
    }

    public Driver await() {
        return await(30_000);
    }

    /**
     * Runs the main looper until pending Volley requests are answered and nothing is due soon: delayed main-looper
     * tasks up to 3 s ahead run by moving the clock on (at most 10 s a call), as if the user waited.
     */
    public Driver await(long limitMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // end bounds real time; moved sums how far this call has pushed the looper clock.
        long end = System.currentTimeMillis() + limitMillis, moved = 0;
        // Ends after three quiet passes in a row, about 60 ms of real time with nothing to do, or
        // when the real-time limit passes; any work resets the count.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            sync();
            // Network activity or runnable main-looper work resets quiet, and the loop tries again
            // after 5 ms.
            if (volleyBusy() || !main.isIdle()) {
                quiet = 0;
                pause(5);
                continue;
            }
            // next is 0 when nothing is scheduled; ahead is how far ahead of the looper clock the
            // next task is due.
            long next = main.getNextScheduledTaskTime().toMillis(), ahead = next - SystemClock.uptimeMillis();
            // Tasks at +500 ms and +2500 ms both run, while one at +5000 ms counts as quiet. A
            // task re-posted every 3000 ms runs three times (9000 ms moved), since a fourth would
            // make 12000.
            if (next > 0 && ahead <= 3000 && moved + ahead <= 10_000) {
                // At least 1 ms, so a task due now still makes the clock move.
                main.idleFor(Duration.ofMillis(Math.max(ahead, 1)));
                moved += Math.max(ahead, 1);
                quiet = 0;
            } else {
                quiet++;
                pause(20);
            }
        }
        return settle();
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it; the waiting loops go on
            // regardless.
            Thread.currentThread().interrupt();
        }
    }

    /** The requests of the app's queue from their add until their answer is delivered on the main looper. */
    private static List<Object> currentRequests() {
        // A null queue means the app has made no request yet, giving an empty list.
        Object queue = ReflectionHelpers.getStaticField(com.seldavan.App.class, "requestQueue");
        if (queue == null) return new ArrayList<>();
        Collection<?> current = ReflectionHelpers.getField(queue, "mCurrentRequests");
        // Copied while holding the collection's monitor, so the caller iterates a snapshot, not
        // the live set.
        synchronized (current) {
            return new ArrayList<>(current);
        }
    }

    /** True while the app's request queue has requests not yet answered, or another queue's Volley dispatcher thread works or has requests queued. */
    private boolean volleyBusy() {
        // The app's queue holds each request from its add until its answer has been delivered on the main looper.
        for (Object request : currentRequests()) if (!stale.contains(request)) return true;
        // That queue's own dispatchers are left out: they may still be busy with a stale request to an earlier test's server.
        Set<Object> own = Collections.newSetFromMap(new IdentityHashMap<>());
        Object queue = ReflectionHelpers.getStaticField(com.seldavan.App.class, "requestQueue");
        if (queue != null) {
            own.addAll(Arrays.asList((Object[]) ReflectionHelpers.getField(queue, "mDispatchers")));
            own.add(ReflectionHelpers.getField(queue, "mCacheDispatcher"));
        }
        // Other Volley threads are found by class name. One that is not WAITING counts as busy,
        // and a waiting one only if a BlockingQueue field of its class chain still holds items.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.isAlive() || own.contains(t) || !t.getClass().getName().startsWith("com.android.volley.")) continue;
            if (t.getState() != Thread.State.WAITING) return true;
            for (Class<?> c = t.getClass(); c != Thread.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!BlockingQueue.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    try {
                        if (!((Collection<?>) f.get(t)).isEmpty()) return true;
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return false;
    }

    /** Runs due main-looper tasks, follows started and finished activities, and prints what changed. */
    private Driver settle() {
        // Only changes since the last settle are printed: a new front, a dialog shown or closed,
        // and each toast not yet reported, counted by its position in the shown-toast list.
        sync();
        Activity a = front();
        if (a != reportedFront) out.println("  screen: " + (a == null ? "(none: the app has closed)" : name(a)));
        reportedFront = a;
        Dialog d = dialog();
        if (d != reportedDialog) out.println(d == null ? "  dialog closed" : "  dialog: " + String.join(" | ", texts(d.getWindow().getDecorView(), new ArrayList<>())));
        reportedDialog = d;
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsReported < toasts.size(); toastsReported++) out.println("  toast: " + toastText(toasts.get(toastsReported)));
        return this;
    }

    private void sync() {
        ShadowLooper.idleMainLooper();
        // Repeats while a round started or finished something, capped at 50 rounds, so activities
        // that keep starting each other end the loop anyway.
        for (int round = 0, changed = 1; changed > 0 && round < 50; round++) {
            changed = 0;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult s;
            // Only the last pushed activity's shadow is read; add(0) reverses the order the shadow
            // hands the intents out in, before they are pushed.
            while (lastActivity != null && (s = shadowOf(lastActivity).getNextStartedActivityForResult()) != null) {
                started.add(0, s);
                // One application-level started intent is taken for each as well, so the
                // application shadow's queue is drained alongside.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            for (ShadowActivity.IntentForResult r : started) {
                push(r.intent, r.requestCode);
                changed++;
            }
            // Walks from the top down, so removing index k shifts none of the indices still to be
            // checked.
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).controller.get().isFinishing()) {
                    pop(k);
                    changed++;
                }
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private void push(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        String cls = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (cls == null) {
            // An implicit intent is resolved through the package manager, and kept only when it
            // resolves to an activity of this package.
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) cls = ri.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(cls, true, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (NullPointerException | ClassNotFoundException e) {
            // With no class name (forName throws NullPointerException on null) or an unknown
            // class, the intent leaves the app: it is logged, and the top is kept as the caller
            // that pick answers.
            out.println("  started outside the app: " + intent);
            outsideCaller = stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
            outsideRequest = requestCode;
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK together with NEW_TASK finishes every activity on the stack; the new one is
        // pushed on top, and sync pops the finished ones afterwards.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) e.controller.get().finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP looks for the highest entry of the same class and finishes all above it.
            // Without SINGLE_TOP that entry finishes too and a new instance is pushed; with no
            // match, the flag does nothing.
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).controller.get().getClass() != type) continue;
                for (int j = stack.size() - 1; j > k; j--) stack.get(j).controller.get().finish();
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                    stack.get(k).controller.get().finish();
                    break;
                }
                // With SINGLE_TOP, the kept entry gets the intent through onNewIntent, and nothing
                // is pushed.
                stack.get(k).controller.newIntent(intent);
                return;
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // SINGLE_TOP with the same class already on top delivers onNewIntent instead of building a
        // second instance.
        if (top != null && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && top.controller.get().getClass() == type) {
            top.controller.newIntent(intent);
            return;
        }
        // The top is paused before the new activity's setup, and stopped only after that setup
        // succeeds.
        if (top != null && top.state == RESUMED) {
            top.controller.pause();
            top.state = PAUSED;
        }
        Entry e = new Entry();
        e.requestCode = requestCode;
        e.controller = Robolectric.buildActivity(type, intent);
        stack.add(e);
        // Set before setup, so activities started during the new one's onCreate or onResume are
        // read from its shadow in the next sync.
        lastActivity = e.controller.get();
        try {
            e.controller.setup();
        } catch (RuntimeException ex) {
            // If setup throws, the entry is removed and the paused top resumed, leaving the stack
            // as it was; the exception then reaches the caller.
            stack.remove(e);
            if (top != null && top.state == PAUSED) {
                top.controller.resume();
                top.state = RESUMED;
            }
            throw ex;
        }
        if (top != null && top.state == PAUSED) {
            top.controller.stop();
            top.state = STOPPED;
        }
    }

    private void pop(int k) {
        Entry e = stack.remove(k);
        // Paused first only if it was the front.
        if (e.state == RESUMED) e.controller.pause();
        // Only removing the top entry touches the one below; removing a middle entry delivers no
        // result and resumes nothing.
        Entry below = k > 0 && k == stack.size() ? stack.get(k - 1) : null;
        if (below != null) {
            boolean live = !below.controller.get().isFinishing();
            // A below that is finishing itself is neither restarted nor resumed, so sync can pop
            // it next.
            if (live && below.state == STOPPED) below.controller.restart();
            ShadowActivity child = shadowOf(e.controller.get());
            // The result is delivered before resume, from what the child set with setResult.
            if (e.requestCode >= 0) shadowOf(below.controller.get()).callOnActivityResult(e.requestCode, child.getResultCode(), child.getResultIntent());
            if (live) {
                below.controller.resume();
                below.state = RESUMED;
            }
        }
        // Stopped unless it already was, then destroyed.
        if (e.state != STOPPED) e.controller.stop();
        e.controller.destroy();
    }

    /** The front as text: activity, its visible texts with id names, then a popup, dialog and new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = front();
        sb.append("screen: ").append(a == null ? "(none: the app has closed)" : name(a)).append('\n');
        // Laid out first, so the "(no size)" marks reflect a real layout.
        layOutWindows();
        if (a != null) dump(a.getWindow().getDecorView(), sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog: ").append(d.getClass().getName()).append('\n');
            dump(d.getWindow().getDecorView(), sb);
        }
        if (popup() != null) {
            sb.append("popup:\n");
            dump(popup().getContentView(), sb);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only the newest toast is printed, and only if one appeared since the last screen call.
        if (toasts.size() > toastsPrinted) sb.append("toast: ").append(toastText(toasts.get(toasts.size() - 1))).append('\n');
        toastsPrinted = toasts.size();
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = idName(v);
        boolean tappable = v.isClickable() || v.hasOnClickListeners();
        // A list (an AdapterView, or anything with RecyclerView in its class chain) prints a
        // header with its count and one line per child view, numbered from the first visible
        // position. With first visible 3, its children print as rows 3, 4 and so on, and are not
        // dumped any deeper.
        if (v instanceof AdapterView || named(v, "RecyclerView")) {
            ViewGroup g = (ViewGroup) v;
            int first = v instanceof AdapterView ? ((AdapterView<?>) v).getFirstVisiblePosition() : 0;
            int count = v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : g.getChildCount();
            sb.append("  ").append(id == null ? "-" : id).append(": list, ").append(count).append(" rows\n");
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append("    row ").append(first + i).append(": ").append(String.join(" | ", texts(g.getChildAt(i), new ArrayList<>()))).append('\n');
            }
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = oneLine(t.getText());
            if (v instanceof EditText) {
                // An EditText prints its text in brackets, plus its hint when empty: an empty
                // field with hint h prints "[] hint: h".
                text = "[" + text + "]" + (text.isEmpty() && t.getHint() != null ? " hint: " + oneLine(t.getHint()) : "");
            }
            if (v instanceof CompoundButton) text += ((CompoundButton) v).isChecked() ? " (on)" : " (off)";
            if (tappable && !hasSize(v)) text += " (no size)";
            // Text views with neither an id nor text are left out.
            if (id != null || !t.getText().toString().isEmpty()) sb.append("  ").append(id == null ? "-" : id).append(": ").append(text).append('\n');
        } else if (id != null && tappable) {
            // Other views print only when they have an id and take taps, shown by class name.
            sb.append("  ").append(id).append(" [").append(v.getClass().getSimpleName()).append("]").append(hasSize(v) ? "" : " (no size)").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (!offPage((ViewGroup) v, i)) dump(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static List<String> texts(View v, List<String> into) {
        if (!v.isShown()) return into;
        // Collects non-empty texts depth-first in child order, skipping hidden and off-page
        // subtrees.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(oneLine(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (!offPage((ViewGroup) v, i)) texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    /** A child scrolled out sideways, as a pager's other pages are: a finger can't reach it. */
    private static boolean offPage(ViewGroup g, int i) {
        View c = g.getChildAt(i);
        // A group of width 0 was never laid out and hides nothing. At width 1080 scrolled to 1080,
        // a child spanning 0 to 1080 is off (right <= 1080), and one spanning 1080 to 2160 is on.
        return g.getWidth() > 0 && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth());
    }

    /** Saves a PNG of the front activity's window, with a showing dialog drawn over it. */
    public Driver shot(File file) throws IOException {
        if (front() == null) throw new IllegalStateException("no screen: the app has closed");
        View root = front().getWindow().getDecorView();
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            layOut(dv);
            // Dims the screen with semi-transparent black, then centres the dialog's view on it.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        // Parent directories are created; a bare file name has no parent and is written in the
        // working directory.
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return this;
    }

    /**
     * Lays a window's root out on the screen, as the window manager does, unless it is laid out and nothing asked for
     * another pass: a side the window's parameters match to the screen takes the screen's, one that wraps its content at
     * most the screen's, a fixed one its own.
     */
    private static void layOut(View root) {
        // A root that has a size and no pending layout request is left alone, so repeated finds
        // don't measure it again.
        if (root.getWidth() > 0 && root.getHeight() > 0 && !root.isLayoutRequested()) return;
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A root without layout params fills the screen in both directions.
        root.measure(rootSpec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width, dm.widthPixels),
                rootSpec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height, dm.heightPixels));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static int rootSpec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        // A fixed size is used exactly: 600 px on a 1080 px screen gives EXACTLY 600.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** Runs one command line of the start: launch, tap, type, row, back, wait, print, shot. Errors are printed, not thrown. */
    public void run(String line) {
        // Splits into at most three parts, so typed text keeps its spaces: "type field a b c"
        // types "a b c".
        String[] w = line.trim().split("\\s+", 3);
        try {
            switch (w[0]) {
                case "launch": launch(); break;
                case "tap": tap(w[1]); break;
                case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                case "row": row(w[1], Integer.parseInt(w[2])); break;
                case "hold": hold(w[1], Integer.parseInt(w[2])); break;
                // swipe splits its third part again: "swipe list 2 0" swipes row 2 and taps action
                // 0.
                case "swipe": swipe(w[1], Integer.parseInt(w[2].split("\\s+")[0]), Integer.parseInt(w[2].split("\\s+")[1])); break;
                case "page": page(w[1], Integer.parseInt(w[2])); break;
                case "back": back(); break;
                case "day": day(w[1]); break;
                case "wait": await(); break;
                case "idle": idle(Long.parseLong(w[1])); break;
                case "scan": scan(w[1]); break;
                case "enter": enter(w[1]); break;
                // pick takes every word after the command as a path.
                case "pick": pick(line.trim().substring(4).trim().split("\\s+")); break;
                case "print": out.print(screen()); break;
                case "shot": shot(new File(w[1])); out.println("  saved " + w[1]); break;
                default: out.println("  unknown command: " + w[0] + " (tap, type, enter, row, hold, swipe, page, back, wait, idle, scan, pick, print, shot, sms, server)");
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A missing word shows up as an index error on w, and is reported as a missing
            // argument.
            out.println("  missing argument: " + line);
        } catch (Throwable t) {
            // The innermost cause is printed, with at most six of its frames from outside the
            // platform, the libraries and this driver's package.
            Throwable root = t;
            while (root.getCause() != null) root = root.getCause();
            out.println("  error: " + root);
            int shown = 0;
            for (StackTraceElement f : root.getStackTrace()) {
                if (shown < 6 && !f.getClassName().matches("(java|jdk|sun|android|dalvik|libcore|org\\.junit|org\\.robolectric|com\\.seldavan\\.start)\\..*")) {
                    out.println("    at " + f);
                    shown++;
                }
            }
            try {
                // settle still runs, so the output shows where the failed step left the app; an
                // error there is printed too.
                settle();
            } catch (Throwable again) {
                out.println("  error: " + again);
            }
        }
    }

    private static String toastText(Toast t) {
        // Text given to the toast is read from its shadow's text field; a toast with a custom view
        // prints that view's texts instead.
        Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
        return text != null ? oneLine(text.toString()) : t.getView() != null ? String.join(" | ", texts(t.getView(), new ArrayList<>())) : "";
    }

    private static String idName(View v) {
        // An id whose top 8 bits are 0, such as one from View.generateViewId, has no resource name
        // and is treated as unnamed.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean named(View v, String simpleName) {
        // Compares simple names up the class chain, so subclasses match with no compile-time
        // reference to the class.
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) if (c.getSimpleName().equals(simpleName)) return true;
        return false;
    }

    private static <T> T firstOf(View v, Class<T> type) {
        // Depth-first, and unlike find it also descends into hidden views.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String name(Activity a) {
        return a == null ? "(none)" : a.getClass().getName();
    }

    private static String oneLine(CharSequence s) {
        // Newlines become a literal \n, so each item stays on one output line.
        return s.toString().replace("\n", "\\n");
    }
}
