/*
 * Checks the leave-message screen against a local HTTP server that records each posted form and
 * answers with a code 200 body. KFBaseUrl is pointed at the server before the activity is built.
 * The test first submits without a name and expects a toast and an activity that stays open. It
 * then fills in a name and expects a posted form carrying the name, the message and the uid from
 * the intent, and an activity that finishes with result 109.
 */
package com.quanetix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.utils.ResourceUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KFLeaveMsgActivityTest {

    @Test
    public void aMessageWithoutNameStaysAndASentOneFinishesWith109() throws Exception {
        // Capacity one holds the single expected submission; add throws if a second post arrives
        // while the first is still queued.
        BlockingQueue<String> forms = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system choose a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/chat/visitor/leaveMsg", exchange -> {
            // The body is URL-decoded so the assertions can match plain text, such as the message
            // with its spaces and question mark.
            forms.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] reply = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The host must be set before the activity is built, because every request the activity
        // makes goes to this address.
        KFBaseUrl.setApi_Host("http://localhost:" + server.getAddress().getPort());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KFLeaveMsgActivity.class)
                .putExtra("kf_intent_bundle_data_uid", "u7");
        KFLeaveMsgActivity activity = Robolectric.buildActivity(KFLeaveMsgActivity.class, intent).setup().get();
        try {
            EditText message = activity.findViewById(ResourceUtils.getResId(activity, "et_jianyi"));
            message.setText("Where is my deposit?");
            activity.findViewById(ResourceUtils.getResId(activity, "kf_btn_submit")).performClick();
            // The missing name is reported by a toast, and the activity stays open.
            assertEquals("Name  can not be empty", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(ResourceUtils.getResId(activity, "et_name"))).setText("Ann");
            activity.findViewById(ResourceUtils.getResId(activity, "kf_btn_submit")).performClick();
            // poll waits up to five seconds for the request and returns null on timeout, in which
            // case the form.contains check below throws.
            String form = forms.poll(5, TimeUnit.SECONDS);
            // Queued main-looper work runs here only when the looper is idled, so the loop idles
            // it every 20 ms until the activity finishes or five seconds pass.
            long until = System.currentTimeMillis() + 5000;
            while (!activity.isFinishing() && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(form, form.contains("customerName=Ann") && form.contains("msgContent=Where is my deposit?")
                    && form.contains("userId=u7"));
            assertTrue(activity.isFinishing());
            // shadowOf exposes the result code the activity passed to setResult.
            assertEquals(109, shadowOf(activity).getResultCode());
        } finally {
            // stop(0) closes the server at once. It sits in finally so that a failed assertion
            // does not leave the port bound.
            server.stop(0);
        }
    }
}
