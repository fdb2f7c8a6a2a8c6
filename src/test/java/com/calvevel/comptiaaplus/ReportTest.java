/*
 * Drives the in-app error report under Robolectric: report() fills in and answers the report
 * dialog on a set-1 quiz, and awaitToast() idles the main looper until the expected toast shows.
 * The first test runs the FormServer source under stubs/server as a separate Java process and
 * checks the fields in the line it prints after the post. The second test sends to a port with no
 * listener and expects the failure toast, then cancels a report and checks that nothing was
 * queued.
 */
package com.calvevel.comptiaaplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Reports on the question shown: option B chosen, reason 2, the comment typed; one button. */
    static QuizActivity report(String url, int button) {
        // Set first because the request reads report.url when it is constructed; the property also
        // stays set for later tests in this JVM.
        System.setProperty("report.url", url);
        QuizActivity quiz = QuizActivityTest.startSet1();
        quiz.optionBButton.performClick();
        quiz.reportButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(2);
        ((EditText) shadowOf(dialog).getView()).setText("options repeat");
        dialog.getButton(button).performClick();
        // Runs what the clicks posted to the main looper. The send itself runs on the dispatcher
        // thread, so its outcome arrives later, which is why awaitToast exists.
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    /** Runs the main looper until the toast reads the text, for up to 20 s. */
    static void awaitToast(String text) throws InterruptedException {
        // Sleeping 100 ms on each of up to 200 passes gives the 20 s bound, and each idle runs the
        // callbacks the dispatcher thread posted to the main looper.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportReachesTheFormServer() throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/FormServer.java", "0").start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // The greedy regex drops everything up to the last " on ", which leaves the address
            // the server printed.
            String url = out.readLine().replaceFirst(".* on ", "");
            QuizActivity quiz = report(url, AlertDialog.BUTTON_POSITIVE);
            assertTrue(ShadowToast.showedToast("Sending error report."));
            awaitToast("Report sent, thank you");
            assertTrue(quiz.requestQueue.currentRequests.isEmpty());
            String line = out.readLine();
            assertTrue(line, line.contains(" entry.490744541=A+ Practice Quiz;"));
            assertTrue(line, line.contains(" entry.1801747077=Outdated question;"));
            assertTrue(line, line.contains(" entry.725722891=" + quiz.currentQuestion.question + ";"));
            assertTrue(line, line.contains(" entry.415977519=2;"));
            assertTrue(line, line.contains(" entry.173936516=msg users comment: options repeat;"));
        } finally {
            server.destroy();
        }
    }

    @Test
    public void withNoServerTheErrorToastShowsAndCancelSendsNothing() throws Exception {
        int port;
        // Binding port 0 yields a free port, which is closed at once, so nothing listens there and
        // the post fails into the error listener.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        report("http://localhost:" + port + "/formResponse", AlertDialog.BUTTON_POSITIVE);
        awaitToast("Unable to send");

        QuizActivity quiz = report("http://localhost:" + port + "/formResponse", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, quiz.requestQueue.sequenceGenerator.get());
        assertTrue(quiz.requestQueue.currentRequests.isEmpty());
    }
}
