/*
 * Installs an apk by one of three routes: the system installer screen, a shell that runs pm, or a
 * PackageInstaller session fed from the file. The first two return a result at once. The session
 * route commits and reports its outcome later by broadcast to a receiver class that the caller
 * supplies.
 */
package com.vallezo.android.sdk.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class PackageUtils {

    /**
     * These two values are the only ones installSilent returns.
     */
    private static final int INSTALL_SUCCEEDED = 1;
    private static final int INSTALL_FAILED = -1;

    /**
     * Opens the system installer, which asks the user. False when the file is missing.
     */
    public static boolean installNormal(Context context, String apkPath) {
        File file = new File(apkPath);
        // isFile rejects both a missing path and a directory.
        if (!file.isFile()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Runs "pm install -r" in a shell, as root when asRoot is set. INSTALL_SUCCEEDED when pm
     * reports success.
     */
    public static int installSilent(Context context, String apkPath, boolean asRoot) {
        try {
            // The path is quoted, with any inner quotes escaped, so a path with spaces reaches pm
            // as one argument. su replaces sh when asRoot is set.
            Process process = Runtime.getRuntime().exec(new String[]{asRoot ? "su" : "sh", "-c",
                    "pm install -r \"" + apkPath.replace("\"", "\\\"") + "\""});
            StringBuilder output = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Only standard output is read, and its lines are joined without separators before the
            // check below.
            while ((line = reader.readLine()) != null) {
                output.append(line);
            }
            reader.close();
            // Waiting comes after the output is drained, so pm never blocks on a full pipe.
            process.waitFor();
            // Any output that contains "Success" counts as installed, whatever the exit status.
            return output.toString().contains("Success") ? INSTALL_SUCCEEDED : INSTALL_FAILED;
        } catch (IOException | InterruptedException e) {
            Debug.w(PackageUtils.class, e);
            return INSTALL_FAILED;
        }
    }

    /**
     * Streams the apk into a PackageInstaller session and commits it. The outcome is broadcast
     * to statusReceiver.
     */
    public static void installSilentByStream(Context context, Class<? extends BroadcastReceiver> statusReceiver, String apkPath) {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        File file = new File(apkPath);
        try {
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            InputStream in = new FileInputStream(file);
            // The session entry is named after the file and sized to the file's length.
            OutputStream out = session.openWrite(file.getName(), 0, file.length());
            try {
                byte[] buffer = new byte[64 * 1024];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // fsync makes the written bytes durable before the session is committed.
                session.fsync(out);
            } finally {
                // Both streams are closed whether or not the copy failed.
                FileUtils.closeQuietly(in);
                FileUtils.closeQuietly(out);
            }
            // Using sessionId as the request code gives each session its own PendingIntent.
            // FLAG_MUTABLE lets the installer add its status extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, new Intent(context, statusReceiver),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // commit hands the session to the installer, and close then releases this process's
            // handle to it.
            session.commit(pendingIntent.getIntentSender());
            session.close();
        } catch (IOException e) {
            // IO failures come out as UncheckedIOException, so the method declares no checked
            // exception.
            throw new UncheckedIOException(e);
        }
    }
}
