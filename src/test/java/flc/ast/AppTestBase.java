package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.MainActivity;
import resapi.ResServer;
import stark.common.basic.utils.FastClickUtil;

/** Starts the stand-in resource server on 127.0.0.1 and MainActivity against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ResServer server;
    protected ActivityController<MainActivity> controller;
    /** Paths that the picture server was asked for. */
    protected final List<String> imageRequests = new ArrayList<>();
    private HttpServer imageServer;

    /** json null: stubs/' sample data. */
    protected MainActivity startMain(String json) throws Exception {
        server = json == null ? ResServer.fromFile(ResServer.SAMPLE_DATA) : new ResServer(new Gson().fromJson(json, JsonObject.class));
        System.setProperty("stk.res.host", server.getHost());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** A tag's JSON entry with n resources, urls "<imageHost>/<tag>/<i>" and thumbs ".../<i>s". */
    protected String res(String tag, int n) throws Exception {
        StringBuilder out = new StringBuilder("\"" + tag + "\":{\"name\":\"" + tag + "\",\"res\":[");
        for (int i = 0; i < n; i++) {
            String url = imageHost() + "/" + tag + "/" + i;
            out.append(i == 0 ? "" : ",").append("{\"url\":\"").append(url).append("\",\"thumbUrl\":\"").append(url).append("s\"}");
        }
        return out.append("]}").toString();
    }

    protected static String parent(String tag, String... children) {
        return "\"" + tag + "\":{\"name\":\"" + tag + "\",\"children\":[\"" + String.join("\",\"", children) + "\"]}";
    }

    /** A server for pictures: every path answers with a small PNG. */
    protected String imageHost() throws Exception {
        if (imageServer == null) {
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/atm1.png"));
            imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            imageServer.createContext("/", exchange -> {
                imageRequests.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                exchange.close();
            });
            imageServer.start();
        }
        return "http://127.0.0.1:" + imageServer.getAddress().getPort();
    }

    @After
    public void tearDown() throws Exception {
        // The looper clock starts anew each test; the last accepted tap must not outlive it.
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
        if (imageServer != null) {
            imageServer.stop(0);
        }
    }

    /** Runs a load-more while the server can't be reached, then points the app back at it. */
    protected void failedLoadMore(SmartRefreshLayout refresh) throws InterruptedException {
        System.setProperty("stk.res.host", "http://127.0.0.1:1");
        refresh.autoLoadMore();
        settle();
        System.setProperty("stk.res.host", server.getHost());
    }

    /** Runs the main looper until the condition holds (replies come from background threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            step();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets replies arrive and the main looper run for about a second. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps a view after the fast-click interval has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static int count(Fragment page, int listId) {
        RecyclerView list = page.getView().findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static Fragment page(MainActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the toasts shown so far (ToastUtils shows its own view). */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }
}
