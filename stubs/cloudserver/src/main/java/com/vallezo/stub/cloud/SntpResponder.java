package com.vallezo.stub.cloud;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Stand-in for the public NTP pool: a tiny SNTP server on a loopback address that answers each
 * client request with its clock, which runs offsetMillis ahead of this machine's. Names are
 * pointed at it by the run's own settings (a hosts file), not by code.
 */
public class SntpResponder {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private final DatagramSocket socket;
    private final long offsetMillis;

    public SntpResponder(String address, int port, long offsetMillis) throws IOException {
        this.offsetMillis = offsetMillis;
        socket = new DatagramSocket(new InetSocketAddress(address, port));
        Thread thread = new Thread(this::serve, "sntp-responder");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                if (request.getLength() < 48 || (buffer[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[48];
                long now = System.currentTimeMillis() + offsetMillis;
                reply[0] = (byte) ((buffer[0] & 0x38) | 4);
                reply[1] = 1;
                System.arraycopy(buffer, 40, reply, 24, 8);
                writeTime(reply, 16, now);
                writeTime(reply, 32, now);
                writeTime(reply, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void writeTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
