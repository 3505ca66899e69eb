/*
 * Declares a sink that is also a NIO writable channel, with typed write methods that return the
 * sink itself so calls can be chained, plus emit, flush and access to an underlying okio Buffer.
 */
package buffer;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer buffer();

    BufferedSink write(byte[] source) ;

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeDecimalLong(long v) ;

    BufferedSink writeByte(int b);

    BufferedSink writeLong(long v);

    BufferedSink emit();

    BufferedSink writeInt(int i);

    @Override
    void flush();

    BufferedSink emitCompleteSegments();

    BufferedSink writeShort(int i);

    long writeAll(Source source);
}
