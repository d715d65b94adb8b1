/*
 * Exercises Glide's ImageHeaderParserUtils, which asks a list of parsers in turn. reader builds a
 * stub that consumes its input and always answers UNKNOWN and a fixed orientation. With these
 * stubs the tests check three things. A stub's reads do not hide the data from the parsers after
 * it. The first orientation other than -1 wins. A null source yields UNKNOWN or -1 even when a
 * parser would answer 6.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /**
     * The first test shows DefaultImageHeaderParser reports these header bytes as PNG_A; the
     * reader stubs ignore their content.
     */
    private static final byte[] PNG_HEADER = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0};
    private final ArrayPool pool = new LruArrayPool();

    /** A parser that reads what it is given and knows nothing about it, except a fixed orientation. */
    private static ImageHeaderParser reader(int orientation) {
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                // Consuming eight bytes means a later parser would start mid-header unless the
                // utilities restore the stream.
                is.read(new byte[8]);
                return ImageType.UNKNOWN;
            }

            @Override
            public ImageType getType(ByteBuffer byteBuffer) {
                // Moving the position to the limit leaves nothing remaining, which would hide the
                // data from the next parser unless each parser is given the buffer from its start.
                byteBuffer.position(byteBuffer.limit());
                return ImageType.UNKNOWN;
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
                is.read(new byte[8]);
                return orientation;
            }

            @Override
            public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
                byteBuffer.position(byteBuffer.limit());
                return orientation;
            }
        };
    }

    @Test
    public void laterParsersSeeTheSourceFromItsStart() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(reader(-1), new DefaultImageHeaderParser());
        // With marking refused, the PNG_A result shows DefaultImageHeaderParser still read from
        // the first byte after the stub ahead of it consumed eight.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(PNG_HEADER)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, unmarkable, pool));
        assertEquals(ImageHeaderParser.ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(PNG_HEADER)));
    }

    @Test
    public void theFirstKnownOrientationWins() throws IOException {
        // The first stub's -1 counts as unknown, so the second stub's 6 is returned and the third
        // stub's 3 is never used.
        List<ImageHeaderParser> parsers = Arrays.asList(reader(-1), reader(6), reader(3));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(PNG_HEADER), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(PNG_HEADER), pool));
        // When no parser gives a known orientation, the result is -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Arrays.asList(reader(-1)), new ByteArrayInputStream(PNG_HEADER), pool));
    }

    @Test
    public void nothingToReadGivesNoAnswer() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(reader(6));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (ByteBuffer) null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
    }
}
