/*
 * Checks the chat-message push path from delivery to the open conversation. After boot and login,
 * another user writes to the seeded user in the stub, and then the service receives two pushes, a
 * comment and then the message. The test checks the notification at index 0 and fires its content
 * intent. It resolves the start to SplashActivity and follows it through MainActivity to
 * ChatActivity. Finally it checks that the conversation passed along names the right room, the
 * right peer, and the first page of messages.
 */
package co.ixdevia.itop.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import co.ixdevia.itop.Backend;
import co.ixdevia.itop.Screens;
import co.ixdevia.itop.data.Remote.Models.Chat.Conversation;
import co.ixdevia.itop.ui.chat.ChatsFragmentTest;
import co.ixdevia.itop.ui.chat.messages.ChatActivity;
import co.ixdevia.itop.ui.main.MainActivity;
import co.ixdevia.itop.ui.splash.SplashActivity;

/** A pushed message shows a notification; its tap goes through Splash and Main to the conversation it names. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** The next screen of this class that the app started, past the system's own (permission requests). */
    static Intent awaitStarted(Class<?> screen) throws Exception {
        // Takes each started intent in turn, dropping any whose component is null or names another
        // class. Returns null once awaitStarted times out.
        for (Intent next = Screens.awaitStarted(); next != null; next = Screens.awaitStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    @Test
    public void messagePushOpensItsConversationThroughSplashAndMain() throws Exception {
        Screens.boot();
        // Logs in as the seeded user the stub knows as "1", the id the message count below is
        // checked against.
        Backend.login(RuntimeEnvironment.getApplication(), "+20", "1000000001", "secret1");
        // Returns the id of the room the stub keeps for this exchange; the message push names it
        // in its url field.
        String roomId = ChatsFragmentTest.monaWritesToAhmed("Did you get my photo?");
        // an earlier push, for a comment on a post; Mona's message takes its place
        Map<String, String> comment = new HashMap<>();
        comment.put("type", "addComment");
        comment.put("url", "1");
        comment.put("user_id", "3");
        // setupService creates a fresh service through onCreate for each push, as separate
        // deliveries would.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(comment, new RemoteMessage.Notification("Karim", "Karim commented on your post")));
        Map<String, String> data = new HashMap<>();
        data.put("type", "message");
        data.put("url", roomId);
        data.put("user_id", "2");
        data.put("user_name", "Mona");
        data.put("order_title", "public");
        // These keys are present but empty, so a lookup of them gives "" rather than null.
        data.put("order_id", "");
        data.put("avatar", "");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Mona", "Did you get my photo?")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Mona", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Did you get my photo?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // send fires the PendingIntent as a tap would, and awaitStarted picks up the activity
        // start it causes.
        shown.contentIntent.send();
        Intent tap = Screens.awaitStarted();
        // Resolved through the package manager, as the system would, to learn which activity
        // receives the tap.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        // setClassName gives the intent the explicit component that Screens.open needs, while its
        // extras stay as the tap sent them.
        Screens.open(tap.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        Intent main = Screens.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The push type travels from Splash to Main as the notification_type extra.
        assertEquals("message", main.getStringExtra("notification_type"));

        Screens.open(main);
        // The filtering helper skips any other screens Main starts before the chat.
        Intent chat = awaitStarted(ChatActivity.class);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Conversation conversation = (Conversation) chat.getSerializableExtra("model");
        assertEquals(roomId, conversation.getId());
        assertEquals("2", conversation.getTo());
        assertEquals("Mona", conversation.getUserName());
        ChatActivity conversationScreen = (ChatActivity) ChatsFragmentTest.openOnline(chat);
        assertEquals("Mona", conversationScreen.user_name_txt.getText().toString());
        // The expected count is capped at 15: with 3 messages visible to user 1 it is 3, and with
        // 40 it is 15.
        assertEquals(Math.min(15, Backend.store.visibleMessages(Backend.store.rooms.get(roomId), "1").size()),
                conversationScreen.recyclerview.getAdapter().getItemCount());
    }
}
