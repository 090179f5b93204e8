package com.v9.app.common.lib.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.kfmodel.KFMessageBase;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.utils.ResourceUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The KF chat as MainActivity.openCustomerService opens it, against a stand-in of the KF server. */
@RunWith(RobolectricTestRunner.class)
public class V9KFChatActivityTest {
    private final Map<String, String> forms = new ConcurrentHashMap<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        replies.put("init", "{\"code\":200,\"data\":{\"userId\":\"v1\",\"robotNo\":7,\"robotName\":\"Bot\","
                + "\"robotWelcomeMode\":1,\"robotWelcomeMsg\":\"Hello\\n\"}}");
        replies.put("sendMsg", "{\"code\":200,\"data\":{\"status\":\"1\"}}");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/chat/visitor/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/api/chat/visitor/".length());
            forms.put(path, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] reply = replies.getOrDefault(path, "{\"code\":404}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        KFBaseUrl.setApi_Host("http://localhost:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private V9KFChatActivity openChat() {
        Information information = new Information();
        information.setChannelId("ch1");
        information.setPid("member1");
        information.setUserName("member1");
        Bundle bundle = new Bundle();
        bundle.putSerializable("kf_bundle_info", information);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V9KFChatActivity.class)
                .putExtra("kf_bundle_information", bundle);
        return Robolectric.buildActivity(V9KFChatActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void send(V9KFChatActivity activity, String text) {
        ((EditText) activity.findViewById(ResourceUtils.getResId(activity, "kf_et_sendmessage"))).setText(text);
        activity.findViewById(ResourceUtils.getResId(activity, "kf_btn_send")).performClick();
    }

    private static KFMessageBase row(ListView list, int position) {
        return (KFMessageBase) list.getAdapter().getItem(position);
    }

    @Test
    public void theVisitorSeesTheWelcomeSendsATextAndSeesTheRobotsAnswer() throws Exception {
        replies.put("robotAsk", "{\"code\":200,\"data\":{\"answer\":\"It is on its way\",\"status\":1}}");
        V9KFChatActivity activity = openChat();
        ListView list = activity.findViewById(ResourceUtils.getResId(activity, "kf_lv_message"));
        await(() -> list.getCount() == 1);
        assertEquals("Hello", row(list, 0).getMsgContent());
        assertSame(list, activity.listView);

        send(activity, "Where is my deposit?");
        await(() -> list.getCount() == 3 && row(list, 1).getSendSuccessState() == 1);
        assertEquals("Where is my deposit?", row(list, 1).getMsgContent());
        assertEquals("1", row(list, 1).getSenderType());
        TextView answer = list.getAdapter().getView(2, null, list).findViewById(ResourceUtils.getResId(activity, "kf_tv_content"));
        assertEquals("It is on its way", answer.getText().toString());
        String form = forms.get("robotAsk");
        assertTrue(form, form.contains("question=Where is my deposit?") && form.contains("userId=v1") && form.contains("robotNo=7"));
    }

    @Test
    public void aHumanSessionAnswerHandsTheChatToTheAgent() throws Exception {
        // Status 2: the visitor is already with an agent; the robot's message fails and the next text goes to the agent.
        replies.put("robotAsk", "{\"code\":200,\"data\":{\"status\":2}}");
        V9KFChatActivity activity = openChat();
        ListView list = activity.findViewById(ResourceUtils.getResId(activity, "kf_lv_message"));
        await(() -> list.getCount() == 1);
        send(activity, "Hi");
        await(() -> list.getCount() == 2 && row(list, 1).getSendSuccessState() == 0);

        send(activity, "Are you there?");
        await(() -> list.getCount() == 3 && row(list, 2).getSendSuccessState() == 1);
        String form = forms.get("sendMsg");
        assertTrue(form, form.contains("msgContent=Are you there?") && form.contains("userId=v1") && form.contains("msgType=1"));
    }
}
