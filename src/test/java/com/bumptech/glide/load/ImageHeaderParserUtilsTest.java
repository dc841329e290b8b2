/*
 * Tests how ImageHeaderParserUtils asks a list of header parsers, in turn, for an image's type and
 * orientation, from a stream or from a byte buffer. The fake Parser returns fixed answers and
 * records the first byte each call reads. The tests check that asking stops at the first parser
 * with a known answer, and that every parser starts at the beginning of the stream. They also
 * check that the stream is rewound when a parser throws, that a null source gives UNKNOWN or -1,
 * and that a stream without mark support is wrapped before parsing.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /**
     * Eight distinct bytes, so a first read of 1 shows that a parser began at the start of the
     * image.
     */
    private static final byte[] IMAGE = {1, 2, 3, 4, 5, 6, 7, 8};
    private final ArrayPool arrayPool = new LruArrayPool();

    /** Answers with its type and orientation after reading a few bytes; records the first byte it read. */
    private static class Parser implements ImageHeaderParser {
        final ImageType type;
        final int orientation;
        final boolean fails;
        /**
         * One entry per call. From a stream it is the result of the first read(); from a buffer it
         * is the byte at index 0.
         */
        final List<Integer> firstBytes = new ArrayList<>();
        /**
         * Holds the last stream passed in, so a test can see whether the utility wrapped it.
         */
        InputStream given;

        Parser(ImageType type, int orientation, boolean fails) {
            this.type = type;
            this.orientation = orientation;
            this.fails = fails;
        }

        /**
         * Reads three bytes but records only the first. A later parser therefore sees a moved
         * position unless the caller rewinds. When fails is set, the method throws only after
         * reading, so the stream is left advanced.
         */
        private <T> T read(InputStream is, T answer) throws IOException {
            given = is;
            firstBytes.add(is.read());
            is.read();
            is.read();
            if (fails) {
                throw new IOException("unreadable header");
            }
            return answer;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            return read(is, type);
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // The absolute get(0) leaves the buffer's position unchanged.
            firstBytes.add((int) byteBuffer.get(0));
            return type;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            return read(is, orientation);
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            firstBytes.add((int) byteBuffer.get(0));
            return orientation;
        }
    }

    /**
     * A parser that reads but gives no answer: UNKNOWN type and orientation -1, the same values
     * the utility returns when no parser answers.
     */
    private static Parser unknown() {
        return new Parser(ImageType.UNKNOWN, -1, false);
    }

    @Test
    public void theFirstParserWithAnAnswerWinsAndLaterOnesAreNotAsked() throws IOException {
        Parser last = new Parser(ImageType.JPEG, 3, false);
        // The middle parser is the first to answer, so the last one should never be asked.
        List<ImageHeaderParser> parsers = Arrays.asList(unknown(), new Parser(ImageType.GIF, 6, false), last);

        assertEquals(ImageType.GIF, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(IMAGE), arrayPool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(IMAGE), arrayPool));
        assertEquals(ImageType.GIF, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(IMAGE)));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(IMAGE), arrayPool));
        // The last parser recorded no read in any of the four calls.
        assertTrue(last.firstBytes.isEmpty());
    }

    @Test
    public void everyParserReadsFromTheMarkAndTheStreamIsResetWhenOneFails() throws IOException {
        Parser first = unknown();
        Parser failing = new Parser(ImageType.GIF, 6, true);
        InputStream image = new ByteArrayInputStream(IMAGE);
        try {
            ImageHeaderParserUtils.getType(Arrays.asList(first, failing), image, arrayPool);
            fail();
        } catch (IOException expected) {
            // The failing parser read three bytes, yet the next read returns 1, so the utility put
            // the stream back at its start before the exception propagated.
            assertEquals(1, image.read());
        }
        // Undoes the single read above, so the orientation call also starts from the first byte.
        image.reset();
        try {
            ImageHeaderParserUtils.getOrientation(Arrays.asList(first, failing), image, arrayPool);
            fail();
        } catch (IOException expected) {
            assertEquals(1, image.read());
        }
        // Each parser saw byte 1 in both calls, even though the unknown parser ahead of the
        // failing one had read three bytes each time.
        assertEquals(Arrays.asList(1, 1), first.firstBytes);
        assertEquals(Arrays.asList(1, 1), failing.firstBytes);
    }

    @Test
    public void noStreamOrBufferGivesNoAnswer() throws IOException {
        List<ImageHeaderParser> parsers = Collections.singletonList(new Parser(ImageType.GIF, 6, false));
        // Null sources give UNKNOWN and -1, even though the only parser would answer GIF and 6.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, arrayPool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, arrayPool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (ByteBuffer) null, arrayPool));
    }

    @Test
    public void aStreamWithoutMarkSupportIsWrapped() throws IOException {
        Parser first = unknown();
        Parser second = new Parser(ImageType.GIF, 6, false);
        // The wrapped stream itself supports mark; only this override reports that it doesn't.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(IMAGE)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageType.GIF, ImageHeaderParserUtils.getType(Arrays.asList(first, second), unmarkable, arrayPool));
        // The parsers were handed a RecyclableBufferedInputStream in place of the unmarkable
        // stream.
        assertTrue(first.given instanceof RecyclableBufferedInputStream);
        // The second parser still starts at byte 1, so the wrapper was rewound after the first
        // parser's three reads.
        assertEquals(Collections.singletonList(1), second.firstBytes);
    }
}
