/*
 * Checks the in-app update from the home screen. When the server lists a newer release, a dialog
 * offers it. Accepting opens a progress dialog and starts DownloadService with the package URL.
 * The service is then run by hand, and the finished file is handed to the installer through an
 * ACTION_VIEW intent with the package MIME type and a mode others cannot write. With the second
 * release entry removed, no update dialog appears.
 */
package com.obranix.greenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.obranix.greenant.activity.MainActivity;
import com.obranix.greenant.update.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

public class UpdateTest extends AppTest {

    @Test
    public void newerReleaseIsDownloadedAndHandedToTheInstaller() {
        // the system's part: a bind reaches the service that runs the started intent
        ServiceController<DownloadService> svc = Robolectric.buildService(DownloadService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), DownloadService.class), svc.get().onBind(null));

        MainActivity main = HomeMapTest.home();
        waitFor("the update dialog", () -> HomeExtrasTest.dialogWith(R.id.update_title) != null);
        Dialog update = HomeExtrasTest.dialogWith(R.id.update_title);
        assertEquals("发现新版本1.1.0", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
        update.findViewById(R.id.yes_dialog_ask).performClick();
        assertFalse(update.isShowing());
        Dialog progress = HomeExtrasTest.dialogWith(R.id.dialog_download_pross_tv_progress);
        assertEquals("连接服务器中,请等待...", ((TextView) progress.findViewById(R.id.dialog_download_pross_tv_update_reamrk)).getText().toString());

        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.ACTION_UPDATE, started.getAction());
        assertEquals(server.baseUrl() + "/download/greenant-1.1.0.apk", started.getStringExtra(DownloadService.EXTRA_APK_PATH));
        // startCommand runs the captured start intent on the created service (flags 0, start id
        // 1), which begins the download.
        svc.withIntent(started).startCommand(0, 1);
        Intent[] install = new Intent[1];
        // Started activities are drained until the first ACTION_VIEW appears, since other launches
        // may be queued before it; the one-slot array keeps the find between polls.
        waitFor("the installer", () -> {
            for (Intent i; install[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        waitFor("the progress closed", () -> !progress.isShowing());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals("greenant-1.1.0.apk", apk.getName());
        // 256 * 1024 = 262144 bytes, the whole package, so the file was written completely.
        assertEquals(256 * 1024, apk.length());
        // on shared storage, no other app may write the package before it is installed
        waitFor("the package's mode", () -> "rw-r--r--".equals(mode(apk)));
        main.finish();
    }

    private static String mode(File f) {
        try {
            // Gives the mode in rwx form, for example "rw-r--r--". This needs a file system that
            // supports POSIX attributes.
            return PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void noNewerReleaseShowsNothing() {
        server.state().releases.remove(1);
        MainActivity main = HomeMapTest.home();
        // The wait for the top banner's close button to become visible (0 is View.VISIBLE) gives
        // the home screen's requests time to finish before the test checks that no update dialog
        // appeared.
        waitFor("the top banner", () -> main.findViewById(R.id.top_close).getVisibility() == 0);
        assertNull(HomeExtrasTest.dialogWith(R.id.update_title));
    }
}
