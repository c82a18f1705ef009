/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports progress and the final
 * outcome to optional callbacks on the main thread. Before each chunk, writeTo posts a progress
 * task holding the bytes sent so far. In its finally block it posts one finish task, which signals
 * success only if the whole file length was written.
 */
package com.vallezo.android.sdk.data.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int BUFFER_SIZE = 2048;
    private File file;
    private UploadCallbacks callbacks;
    private String mediaType;

    public ProgressRequestBody(File file, String mediaType, final UploadCallbacks listener) {
        this.file = file;
        this.callbacks = listener;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a malformed string, which leaves the body without a
        // content type.
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        Handler handler = new Handler(Looper.getMainLooper());

        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (callbacks != null) {
                    // Progress is posted before the chunk is counted, so the first report is 0 and
                    // the last report is below 100. For example, a 5000-byte file reports 0, 40
                    // and 81.
                    handler.post(new ProgressUpdateTask(uploaded, fileLength));
                }
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            if (callbacks != null) {
                // This also runs when reading or writing throws, so a mid-stream failure posts
                // onError. An empty file, with uploaded still 0, is reported as an error as well.
                if (uploaded == 0 || uploaded < fileLength) {
                    handler.post(new FinishTask(false));
                } else {
                    handler.post(new FinishTask(true));
                }
            }
            in.close();
        }
    }

    private class ProgressUpdateTask implements Runnable {
        private long uploaded;
        private long total;

        public ProgressUpdateTask(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            // Multiplies before dividing, in long arithmetic, then truncates. For example, 2048 of
            // 5000 bytes gives 204800 / 5000 = 40.
            callbacks.onProgressUpdate((int) (100 * uploaded / total));
        }
    }

    /**
     * Posted once per writeTo call when callbacks are set. true calls onFinish and false calls
     * onError.
     */
    private class FinishTask implements Runnable {
        private boolean finished;

        public FinishTask(boolean finished) {
            this.finished = finished;
        }

        @Override
        public void run() {
            if (finished) {
                callbacks.onFinish();
            } else {
                callbacks.onError();
            }
        }
    }
}
