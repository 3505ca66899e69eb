/*
 * Declares a source that is also a NIO readable channel, with reads of bytes, byte arrays,
 * integers with paired Le variants, decimal longs, UTF-8 text and lines, plus searching, skipping
 * and stream access.
 */
package buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {

    /**
     * Unlike request, which reports by its boolean result, require declares EOFException for the
     * case where the bytes cannot be had.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte[] readByteArray();

    ByteString readByteString(long byteCount) throws EOFException;

    long readLong() throws EOFException;

    String readUtf8(long byteCount);

    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    long indexOf(byte b);

    long readDecimalLong() throws EOFException;

    String readUtf8Line();

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    String readString(Charset charset);

    Buffer buffer();

    InputStream inputStream();

    void skip(long byteCount);

    long readLongLe() throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    short readShort() throws EOFException;

    boolean exhausted();

    short readShortLe() throws EOFException;
}
