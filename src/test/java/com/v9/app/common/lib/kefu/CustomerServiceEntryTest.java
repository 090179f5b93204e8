/*
 * Drives the customer-service path end to end under Robolectric, with V9App as the application.
 * The main screen opens the KF chat, which talks to the KFStandIn server. The KFTCPServer service
 * carries the agent's pushed replies, and the main screen's unread flag reacts when it resumes. A
 * second test feeds the push channel from a plain JDK HttpServer and listens for the local
 * broadcast it sends. Before each test both servers start on port 0 and their URLs go into
 * LocalServerInterceptor.server and KFBaseUrl. After each test the app is closed, Koin is stopped
 * and both servers shut down.
 */
package com.v9.app.common.lib.kefu;

import static com.v9.app.common.lib.kefu.V9KFChatActivityTest.await;
import static com.v9.app.common.lib.kefu.V9KFChatActivityTest.row;
import static com.v9.app.common.lib.kefu.V9KFChatActivityTest.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;
import com.quanetix.chat.api.model.Information;
import com.quanetix.chat.core.channel.KFTCPServer;
import com.quanetix.chat.utils.ResourceUtils;
import com.sun.net.httpserver.HttpServer;
import com.v9.app.MainActivity;
import com.v9.app.V9App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.interceptor.LocalServerInterceptor;
import standin.backend.BackendStandIn;
import standin.kf.KFStandIn;

/**
 * The customer-service entry of the app's main screen: the application has started the KF SDK, so the KF chat opens,
 * against the KF server's stand-in; back on the main screen, the chat's unread count raises the badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = V9App.class)
public class CustomerServiceEntryTest {
    private final BackendStandIn backend = new BackendStandIn();
    private final KFStandIn kf = new KFStandIn();

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        LocalServerInterceptor.server = backend.url();
        KFBaseUrl.setApi_Host(kf.start(0).url());
    }

    @After
    public void stop() throws Exception {
        com.v9.app.MainActivityStartTest.closeApp();
        // Koin's global context outlives a single test, so it is stopped explicitly before the
        // next test's application starts.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        LocalServerInterceptor.server = null;
        backend.stop();
        kf.stop();
    }

    @Test
    public void theKfChatOpenedFromTheMainScreenShowsTheAgentsPushedReplyAndSendsToTheAgent() throws Exception {
        // a guest chats under the device's id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.openCustomerService("test");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(V9KFChatActivity.class.getName(), opened.getComponent().getClassName());
        // The pid is read back from the started intent's nested bundle, so the later replies and
        // the message check address the visitor the chat was opened for.
        String pid = ((Information) opened.getBundleExtra("kf_bundle_information").getSerializable("kf_bundle_info")).getPid();
        // Robolectric only records startActivity, so the recorded intent is replayed into an
        // activity build to get a running chat.
        V9KFChatActivity chat = Robolectric.buildActivity(V9KFChatActivity.class, opened).setup().get();
        ListView list = chat.findViewById(ResourceUtils.getResId(chat, "kf_lv_message"));
        // The first row is the chat's initial message; await idles the main looper until it shows.
        await(() -> list.getCount() == 1);

        // the chat started the SDK's push channel; it runs as the system would run the service
        Intent started;
        // Started services are taken one at a time until the KFTCPServer intent comes up, which
        // skips any other service started before it.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!KFTCPServer.class.getName().equals(started.getComponent().getClassName()));
        // create then startCommand runs the service lifecycle the system would. The channel is
        // running before kf.reply, so the reply can arrive through it as the second row.
        ServiceController<KFTCPServer> channel = Robolectric.buildService(KFTCPServer.class, started).create().startCommand(0, 1);
        kf.reply(pid, "Ann", "Hello, this is Ann");
        await(() -> list.getCount() == 2);
        assertEquals("Hello, this is Ann", row(list, 1).getMsgContent());

        send(chat, "My deposit is late");
        // Each send is awaited until its row exists with send state 1. That keeps the texts in
        // order, so kf.messages can be compared with an ordered list.
        await(() -> list.getCount() == 3 && row(list, 2).getSendSuccessState() == 1);
        send(chat, "It was 50");
        await(() -> list.getCount() == 4 && row(list, 3).getSendSuccessState() == 1);
        assertEquals(List.of("My deposit is late", "It was 50"), kf.messages(pid));
        // Once the channel is destroyed, the next reply is observed only through the unread flag
        // the main screen reads on resume.
        channel.destroy();

        // back on the main screen, which asks the chat's unread count when it resumes: the agent's messages raise the badge
        kf.reply(pid, "Ann", "Anything else?");
        // pause then resume makes the main screen ask for the unread count. Boolean.TRUE.equals
        // treats a value that is still null as false.
        main.pause().resume();
        await(() -> Boolean.TRUE.equals(activity.getMainViewModel().unreadCsFlag.getValue()));
    }

    @Test
    public void aBlankKeepAliveLineOnThePushChannelIsSkippedAndTheNextPushArrives() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the API host.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/chat/visitor/channel", exchange -> {
            // A response length of 0 tells HttpServer to send a chunked body of unknown length.
            // Closing the stream ends the response.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                // The body opens with an empty line before the JSON line, so the channel has to
                // pass over the blank line to reach the message.
                out.write("\n{\"message\":{\"msgContent\":\"Hello\"}}\n".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        KFBaseUrl.setApi_Host("http://localhost:" + server.getAddress().getPort());
        List<String> pushed = new CopyOnWriteArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pushed.add(intent.getStringExtra("content"));
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Each pushed message is expected as this local broadcast action, with its text in the
        // "content" extra.
        broadcasts.registerReceiver(receiver, new IntentFilter("kf_unreadCountBrocast"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KFTCPServer.class)
                .putExtra("kf_uid_chat", "u1").putExtra("kf_pollId", "c1");
        ServiceController<KFTCPServer> channel = Robolectric.buildService(KFTCPServer.class, start).create().startCommand(0, 1);
        // The finally block unregisters the receiver, destroys the service and stops the server
        // even when await fails. This keeps a listener or an open port from carrying into later
        // tests.
        try {
            await(() -> pushed.contains("Hello"));
        } finally {
            broadcasts.unregisterReceiver(receiver);
            channel.destroy();
            server.stop(0);
        }
    }
}
