// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. The SDK's properties file, mapped into memory: a(g) its
// lock, b(g) its properties, a(bytes) encodes them, c(g) the mapped size, a(g, size) sets it, b(g, size)
// maps that size, d(g) the mapped buffer, e(g) the file channel.
package com.tencent.tmsbeacon.a.d;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Properties;

public final class g {
    private final Object lock = new Object();
    private final Properties properties = new Properties();
    private final FileChannel channel;
    private int size = 1024;
    private MappedByteBuffer buffer;

    public g(File file) throws IOException {
        channel = new RandomAccessFile(file, "rw").getChannel();
        buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, size);
    }

    public static Object a(g file) {
        return file.lock;
    }

    public static Properties b(g file) {
        return file.properties;
    }

    public static byte[] a(byte[] plain) {
        return plain;
    }

    public static int c(g file) {
        return file.size;
    }

    public static void a(g file, int size) {
        file.size = size;
    }

    public static void b(g file, int size) throws IOException {
        file.buffer = file.channel.map(FileChannel.MapMode.READ_WRITE, 0, size);
    }

    public static MappedByteBuffer d(g file) {
        return file.buffer;
    }

    public static FileChannel e(g file) {
        return file.channel;
    }
}
