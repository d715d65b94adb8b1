/*
 * Finds an image's orientation or type by trying a list of header parsers one after another over a
 * file descriptor, an input stream or a byte buffer. Each public method wraps its source in a
 * small reader object that runs one parser and then restores the source to its start.
 * getOrientationInternal or getTypeInternal drives that reader over the list and stops at the
 * first definite answer. Every parser shares one source, so the restore step must run after each
 * attempt, including failed ones, or the next parser would begin mid-data.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Static helpers that ask each ImageHeaderParser in the list in turn for an image's orientation or
 * type, putting the source back to its start between attempts.
 */
public abstract class ImageHeaderParserUtils {

    /**
     * Runs one parser on a source the enclosing method captured. It must leave that source at its
     * start before returning or throwing, since the loop hands the same source to the next parser.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, with the same duty to restore the shared source
     * after each parser.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Opens a new FileInputStream on the rewinder's descriptor for every parser. On both the
     * success and failure paths, release() and parcelFileDescriptorRewinder.rewindAndGet() are called before
     * returning or rethrowing.
     */
    public static int getOrientation(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                // Starts as null so the catch block can tell whether the wrapper was built before
                // the failure.
                RecyclableBufferedInputStream poolBackedInputStream = null;
                int orientation;
                try {
                    // Each parser gets the descriptor through rewindAndGet() and wraps it in a new
                    // FileInputStream and pool-backed buffer, so no parser inherits another's
                    // stream or buffered bytes.
                    poolBackedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = imageHeaderParser.getOrientation(poolBackedInputStream, byteArrayPool);
                } catch (Throwable th) {
                    // Null when rewindAndGet() or the FileInputStream constructor threw, in which
                    // case there is no buffer to release.
                    if (poolBackedInputStream != null) {
                        poolBackedInputStream.release();
                    }
                    // This runs before the rethrow, so the next call sees the same state as after
                    // a successful read.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    // Rethrowing a Throwable compiles under a throws IOException clause because
                    // the catch variable is effectively final. Java's precise rethrow then lets
                    // only the IOException and unchecked exceptions of the try body escape.
                    throw th;
                }
                // Non-null here because the try block completed. The wrapper is released, never
                // closed: closing a FileInputStream built on a FileDescriptor closes that
                // descriptor, which the next parser still needs.
                poolBackedInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream yields -1 without consulting any parser.
     */
    public static int getOrientation(List list, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams that cannot mark are wrapped so that reset() works between parsers.
        InputStream poolBackedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        // 5 MB read limit so every parser can reset to the start
        poolBackedInputStream.mark(5242880);
        // The anonymous class can read poolBackedInputStream because it is assigned once. Example:
        // the mark sits at the stream's current position, parser one reads 30 bytes and returns
        // -1, and reset() moves back so parser two starts at the same byte.
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(poolBackedInputStream, byteArrayPool);
                } finally {
                    // Resets even when a parser throws or stops part-way, so later parsers never
                    // start mid-stream.
                    poolBackedInputStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer yields -1 without consulting any parser.
     */
    public static int getOrientation(List list, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        // No pool-backed wrapper is built for a ByteBuffer; the buffer's own position is the
        // shared state each parser moves.
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // Rewinds after every parser, whether it succeeded or failed, so the next one
                    // reads from position 0.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Returns the first result other than -1, in list order. Later parsers are not consulted after
     * a hit. An empty list, or every parser returning -1, gives -1.
     */
    private static int getOrientationInternal(List list, OrientationReader orientationReader) throws IOException {
        // The size is read once before the loop. Elements are cast to ImageHeaderParser one at a
        // time, so a list holding anything else fails with ClassCastException only when the loop
        // reaches that element.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int read = orientationReader.getOrientationAndRewind((ImageHeaderParser) list.get(i));
            // Example: with parsers A, B and C, where A gives -1 and B gives 6, the loop returns 6
            // after two reads and C never runs. An exception from any parser ends the loop and
            // propagates, so later parsers are skipped too.
            if (read != -1) {
                return read;
            }
        }
        return -1;
    }

    /**
     * Same first-hit rule as getOrientationInternal, with UNKNOWN as the "no answer" value. An empty list gives
     * UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType read = typeReader.getTypeAndRewind((ImageHeaderParser) list.get(i));
            if (read != ImageHeaderParser.ImageType.UNKNOWN) {
                return read;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same per-parser open, release and rewindAndGet() pattern as the orientation variant above.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream poolBackedInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    // This getType call takes only the stream; the pool still backs the buffered
                    // wrapper.
                    poolBackedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = imageHeaderParser.getType(poolBackedInputStream);
                } catch (Throwable th) {
                    if (poolBackedInputStream != null) {
                        poolBackedInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                poolBackedInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * A null stream yields UNKNOWN, and non-markable streams are wrapped so reset() works between
     * parsers.
     */
    public static ImageHeaderParser.ImageType getType(List list, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The caller's stream is used directly when it supports mark, so its own position is what
        // every parser moves and what reset() restores.
        InputStream poolBackedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        // 5 MB read limit so every parser can reset to the start
        poolBackedInputStream.mark(5242880);
        // The stream is back at the marked position on return, not at the end of the header,
        // because the last parser's reset() runs before the result comes back.
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(poolBackedInputStream);
                } finally {
                    poolBackedInputStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer yields UNKNOWN. The buffer is rewound after each parser, so all of them start
     * at position 0.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // No ArrayPool is taken here, since the buffer-based getType call takes none.
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }
}
