/*
 * Exercises the conversation screen's overlays end to end under Robolectric. setUp starts the SDK
 * through ConversationActivityTest's helpers, stores the brand's domains and an open dialog, and
 * registers an open conversation and the active dialog in the AppComponent, so openScreen finds a
 * live conversation. Each test opens the screen, drives a view or a permission result, and waits
 * with settle or looper idling. It then finds the resulting fragment through child, which searches
 * the child fragments of every top-level fragment. takePhoto, photoFile and child are public
 * static helpers usable outside this class.
 */
package app.ui.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.selvenia.v9.R;

import app.auth3.PreferenceStore;
import app.chat.bubble.CoBrowseViewHolder;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagingChatMessage;
import app.connection2.StateEventBridge;
import app.failure.ConnectionFailure;
import app.messaging.events.AppContainer;
import app.model2.ConversationState;
import app.util2.EncryptionVersion;
import auth.AccountRecord;
import auth.AuthType;
import chat.filesharing.FileRowInsert;
import controller.AppComponent;
import infra.DisplayConfig;
import com.evdedex.infra.messaging_ui.ConversationActivityTest;
import standin.messaging.MessagingStandIn;

/**
 * The conversation screen's overlays as the screen opens them (the SDK started and the screen opened as in
 * ConversationActivityTest, the brand's open dialog stored): a tapped image shows full size, a photo taken from the
 * attachment menu is sent with its caption (and deleted when left unsent), a joined call opens once the microphone is
 * allowed, and an expired unauthenticated consumer is told that a new conversation started.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationOverlaysTest {
    /**
     * One brand id is shared by the SDK start, the stored dialog, the conversation and the upload
     * intent that the send test checks.
     */
    static final String BRAND = "overlay-brand";

    /**
     * Kept from setUp so tearDown can stop it and the expiry test can close it to cut off the
     * server.
     */
    MessagingStandIn standIn;
    /**
     * Read from the container after the SDK starts; the tests put messages and conversations into
     * its repositories and read connections from it.
     */
    AppComponent component;

    @Before
    public void setUp() throws Exception {
        standIn = ConversationActivityTest.startSdk(BRAND);
        ConversationActivityTest.storeDomains(BRAND, standIn);
        component = (AppComponent) AppContainer.getInstance().component;
        // The dialog id overlay-dialog is the one the tests' messages carry, so those messages
        // belong to the dialog the screen shows.
        ConversationSession dialog = ConversationActivityTest.storeOpenDialog(BRAND, "overlay-conversation", "overlay-dialog");
        Conversation conversation = new Conversation(BRAND, BRAND);
        conversation.conversationId = "overlay-conversation";
        conversation.state = ConversationState.OPEN;
        component.amsConversations.putConversation(conversation, BRAND);
        component.dialogs.setActiveDialog(dialog);
    }

    @After
    public void tearDown() throws Exception {
        // Provider folders are forgotten first, then the SDK stops and the tables are emptied, so
        // the next test starts from empty storage.
        ConversationActivityTest.forgetProviderFolders();
        ConversationActivityTest.stopSdk(BRAND, standIn);
        ConversationActivityTest.emptyTables();
    }


    /**
     * Robolectric does not launch activities started from the plain host, so the screen is built
     * from the intent showConversation started and taken through setup; settle then lets its
     * startup work finish.
     */
    static ActivityController<ConversationActivity> openScreen() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        EvdeDex.showConversation(host, new AccountRecord(AuthType.AUTH), new DisplayConfig());
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ConversationActivityTest.settle();
        return screen;
    }

    /**
     * Writes a real 8 by 8 ARGB bitmap at quality 90, so the screen has a decodable file;
     * try-with-resources closes the stream even if compress throws.
     */
    static void writeImage(File file, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    @Test
    public void aTappedImageShowsFullSize() throws Exception {
        // The PNG sits in the app's files directory, and its path becomes the attachment's file,
        // which the full-size view is checked against.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent.png");
        writeImage(image, Bitmap.CompressFormat.PNG);
        // The value cast to Long is the row id the FileAttachment below is linked to, tying the
        // file to this image message.
        long rowId = (Long) component.repository.addMessage(new MessagingChatMessage("consumer-1", "", 1000L, "overlay-dialog",
                "overlay-event-1", MessageType.CONSUMER_IMAGE, MessageState.READ, EncryptionVersion.NONE), false).f();
        new FileRowInsert(component.listener, new FileAttachment(null, "png", image.getPath(), null, rowId)).call();

        ConversationActivity screen = openScreen().get();
        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);
        // Exactly one row is expected: the image message just stored.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.lpui_message_image).performClick();
        ConversationActivityTest.settle();

        FullImageFragment full = (FullImageFragment) child(screen, FullImageFragment.class);
        assertEquals(image.getPath(), full.imageUri);
        // The full image view turns visible only after asynchronous work. Each try sleeps 50 ms
        // and advances the main looper by 250 ms, for at most 50 tries: 2.5 s of real sleep and
        // 12.5 s of looper time before the assertion.
        for (int i = 0; i < 50 && full.requireView().findViewById(R.id.lpui_full_image_view).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(View.VISIBLE, full.requireView().findViewById(R.id.lpui_full_image_view).getVisibility());
    }

    /** The attachment menu's camera item; the camera writes the photo and answers. The photo's Uri. */
    public static Uri takePhoto(ConversationActivity screen) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Camera permission is granted up front so no permission prompt stands between the click
        // and the capture intent.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so a lookup for the capture intent finds
        // a handler.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        screen.findViewById(R.id.lpui_attach_camera).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen chooses the output Uri; the photo is written to the file it names, as a
        // camera would, before the OK result is delivered.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(photoFile(output), Bitmap.CompressFormat.JPEG);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        ConversationActivityTest.settle();
        return output;
    }

    /**
     * Maps an output Uri to a file by its last path segment, inside the lp_camera folder of the
     * external Pictures directory; the tests rely on the screen's Uri naming a file there.
     */
    public static File photoFile(Uri output) {
        return new File(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lp_camera"),
                output.getLastPathSegment());
    }

    @Test
    public void aPhotoTakenWithACaptionIsSent() throws Exception {
        ConversationActivity screen = openScreen().get();
        Uri photo = takePhoto(screen);

        // A taken photo opens a caption preview rather than being sent at once, and the preview's
        // imageUri is the camera output Uri as a string.
        CaptionPreviewFragment preview = (CaptionPreviewFragment) child(screen, CaptionPreviewFragment.class);
        assertEquals(photo.toString(), preview.imageUri);
        preview.messageInput.setText("My deposit slip");
        preview.sendButton.performClick();
        ConversationActivityTest.settle();

        // Sending starts the upload service with the Uri, caption and brand as string extras;
        // afterwards the preview is gone and the photo file still exists.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(photo.toString(), upload.getStringExtra("service_extra_file_uri"));
        assertEquals("My deposit slip", upload.getStringExtra("service_extra_file_caption"));
        assertEquals(BRAND, upload.getStringExtra("service_extra_brand_id"));
        assertNull(child(screen, CaptionPreviewFragment.class));
        assertTrue(photoFile(photo).exists());
    }

    @Test
    public void aPhotoLeftUnsentIsDeleted() throws Exception {
        ActivityController<ConversationActivity> controller = openScreen();
        Uri photo = takePhoto(controller.get());
        assertTrue(photoFile(photo).exists());

        // Destroying the screen while the photo waits in the preview deletes its file, since it
        // was never sent.
        controller.pause().stop().destroy();

        assertFalse(photoFile(photo).exists());
    }

    @Test
    public void aJoinedCallAsksForTheMicrophoneAndOpensTheCall() throws Exception {
        // The agent's video call invitation (its metadata kept under the call dialog's id, as the bubble reads it).
        PreferenceStore.putString2("cobrowse_metadata" + "call-dialog", BRAND, new JSONObject().put("dialogId", "call-dialog")
                .put("sessionState", "INVITED").put("mode", "VIDEO_CALL").put("callLink", "https://call.test/join").toString());
        // Added before openScreen, so the list shows the invitation as its first row.
        component.repository.addMessage(new MessagingChatMessage("agent-1", "call-dialog", 1000L, "overlay-dialog",
                "overlay-event-2", MessageType.COBROWSE, MessageState.RECEIVED, EncryptionVersion.NONE), false).f();
        ConversationActivity screen = openScreen().get();
        ChatMessageListRecyclerView list = screen.findViewById(R.id.lpui_recycler_view);

        ((CoBrowseViewHolder) list.getChildViewHolder(list.getChildAt(0))).joinIcon.performClick();
        ConversationActivityTest.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        assertNull(child(screen, CobrowseFragment.class));
        // The permission is granted both in the shadow application and in the result array, so a
        // check on either path sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ConversationActivityTest.settle();

        CobrowseFragment call = (CobrowseFragment) child(screen, CobrowseFragment.class);
        // The call fragment loads the invitation's callLink in its web view.
        assertEquals("https://call.test/join", shadowOf(call.cobrowseView).getLastLoadedUrl());
    }

    @Test
    public void anInterruptedStoragePermissionRequestLeavesTheScreenOpen() throws Exception {
        ConversationActivity screen = openScreen().get();
        // The gallery item asks for READ_MEDIA_IMAGES before anything opens.
        screen.findViewById(R.id.lpui_attach_gallery).performClick();
        ConversationActivityTest.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);

        // The system interrupts the prompt: no permission and no result come back.
        screen.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        ConversationActivityTest.settle();

        // An empty result is neither treated as a grant nor as a reason to finish the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anExpiredGuestIsToldANewConversationStarted() throws Exception {
        // The messaging server can't be reached: the brand's connection flow keeps connecting (it retries).
        standIn.close();
        ConversationActivity screen = openScreen().get();
        // Its IdP step reports that the unauthenticated consumer expired.
        new StateEventBridge(component.connections.getConnection(BRAND).stateMachine, "IdpTask")
                .onAuthFailed(ConnectionFailure.USER_EXPIRED, new Exception("expired"));
        // The machine runs the event on its own thread.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            // Up to 100 tries, each a 50 ms sleep plus a main looper idle, about 5 s in all, until
            // a dialog appears.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.lp_new_unauth_user_dialog_message), shadowOf(dialog).getMessage().toString());
        // Clicking the positive button dismisses the dialog once the main looper runs the queued
        // work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Searches one level down, the child fragments of each fragment in the activity's manager, and
     * returns the first that is an instance of type. It returns null when none is, which the tests
     * use to assert that an overlay is closed or not yet open.
     */
    public static Fragment child(ConversationActivity screen, Class<?> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child;
                }
            }
        }
        return null;
    }
}
