/*
 * Converts touch point lists to and from a flat big-endian byte array of 24 bytes per point: x, y,
 * pressure and size as floats, then the timestamp as a long. Both directions must keep this field
 * order, or the values will be read into the wrong fields.
 */
package com.vallezo.android.sdk.scribble.utils;

import com.vallezo.android.sdk.pen.data.TouchPoint;
import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SerializationUtils {

    /**
     * A null list gives an empty array. On any write error the stack trace is printed and an empty
     * array returned, so callers cannot tell a failure from a list with no points.
     */
    public static byte[] pointsToByteArray(final TouchPointList points) {
        if (points == null) {
            return new byte[0];
        }
        DataOutputStream dos = null;
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            dos = new DataOutputStream(bos);
            for (TouchPoint pt : points.getPoints()) {
                dos.writeFloat(pt.getX());
                dos.writeFloat(pt.getY());
                dos.writeFloat(pt.getPressure());
                dos.writeFloat(pt.getSize());
                dos.writeLong(pt.getTimestamp());
            }
            return bos.toByteArray();
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            FileUtils.closeQuietly(dos);
        }
        return new byte[0];
    }

    /**
     * Reads data.length / 24 whole points and ignores trailing bytes; for example, 50 bytes yield
     * 2 points. Null input gives an empty list, and a read error returns the points read so far.
     */
    public static TouchPointList pointsFromByteArray(byte[] data) {
        TouchPointList list = new TouchPointList(100);
        if (data == null) {
            return list;
        }

        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            // each point: four floats and one long
            for(int i = 0; i < data.length / (4 * 4 + 8); ++i) {
                float x = dis.readFloat();
                float y = dis.readFloat();
                float pressure = dis.readFloat();
                float size = dis.readFloat();
                long ts = dis.readLong();
                list.add(new TouchPoint(x, y, pressure, size, ts));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            FileUtils.closeQuietly(bais);
        }
        return list;
    }
}
