/*
 * Finds an image's type or orientation by asking a list of header parsers in order until one
 * returns a known answer. Each public entry point wraps its input (an InputStream, a ByteBuffer or
 * a file-descriptor rewinder) in a callback. runParsers or runTypeParsers then drives the loop and
 * stops at the first result other than -1 or UNKNOWN. Stream inputs are marked once and reset
 * after every parser, so each parser reads from the same start. Rewinder inputs open a fresh
 * buffered stream for each parser and rewind the descriptor afterwards.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

  /**
   * Read limit passed to mark(): 5 * 1024 * 1024 = 5,242,880 bytes, the most a parser can read
   * while reset() can still return to the mark.
   */
  public static final int MARK_LIMIT = 5 * 1024 * 1024; // 5MB

  /**
   * Lets runTypeParsers call one parser without knowing which input source the caller holds.
   */
  public interface ParserTypeCallback {
    ImageType parse(ImageHeaderParser parser) throws IOException;
  }

  public interface ParserIntCallback {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the orientation from the given {@link InputStream} using the given {@link
   * ArrayPool}.
   *
   * @param parsers The list of {@link ImageHeaderParser}s to use.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    // A null stream returns -1 without calling any parser, the same value runParsers gives when no
    // parser knows the answer.
    if (is == null) {
      return -1;
    }
    InputStream toRestore = is;
    // A stream that cannot mark is wrapped in a buffered stream backed by the pool, so mark and
    // reset work; from here on all reads go through the wrapper.
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // The single mark that every parser's reset returns to.
    toRestore.mark(MARK_LIMIT);
    final InputStream finalIs = toRestore;
    return runParsers(parsers, new ParserIntCallback() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // Reset runs in finally, so the next parser and the caller see the marked position even
          // when this parser throws.
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Returns the first value other than -1. For example, parsers answering -1, 6 and 3 give 6, and
   * the third parser is never called. An empty list gives -1, and an IOException from any parser
   * ends the loop and propagates.
   */
  public static int runParsers(
      @NonNull List<ImageHeaderParser> parsers,
      ParserIntCallback callback) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = callback.parse(parser);
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  /**
   * Returns the image type from the first {@link ImageHeaderParser} that returns a value other than
   * {@link ImageType#UNKNOWN}.
   *
   * @param parsers The list of {@link ImageHeaderParser}s to use.
   * @param is The {@link InputStream} to read from.
   */
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }
    InputStream toRestore = is;
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    toRestore.mark(MARK_LIMIT);
    final InputStream finalIs = toRestore;
    return runTypeParsers(parsers, new ParserTypeCallback() {
      @Override
      public ImageType parse(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Returns the image type from the first {@link ImageHeaderParser} that returns a value other than
   * {@link ImageType#UNKNOWN}.
   *
   * @param parsers The list of {@link ImageHeaderParser}s to use.
   * @param buffer The {@link ByteBuffer} to read from.
   */
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer) throws IOException {
    // A null buffer gives UNKNOWN. Otherwise every parser gets the same buffer object with no
    // reset between calls.
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }
    return runTypeParsers(parsers, new ParserTypeCallback() {
      @Override
      public ImageType parse(ImageHeaderParser parser) throws IOException {
        return parser.getType(buffer);
      }
    });
  }

  /**
   * The same first-match loop for image types: an empty list, or one where every parser answers
   * UNKNOWN, gives UNKNOWN.
   */
  @NonNull
  public static ImageType runTypeParsers(
      @NonNull List<ImageHeaderParser> parsers,
      ParserTypeCallback callback) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = callback.parse(parser);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

  @RequiresApi(21)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return runParsers(parsers, new ParserIntCallback() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Each parser gets its own stream over the rewound descriptor, so an earlier parser's
        // reads do not shift this one's start.
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // A failure while closing is swallowed so it cannot replace the parser's result or
              // exception.
              is.close();
            } catch (IOException e) {
              // Ignored
            }
          }
          // Rewinds again after the parser so the next parser, or the caller, finds the descriptor
          // back at the start.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    // A null buffer returns -1 without calling any parser.
    if (buffer == null) {
      return -1;
    }
    return runParsers(parsers, new ParserIntCallback() {
      @Override
      public int parse(ImageHeaderParser parser) throws IOException {
        return parser.getOrientation(buffer, byteArrayPool);
      }
    });
  }

  @RequiresApi(21)
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return runTypeParsers(parsers, new ParserTypeCallback() {
      @Override
      public ImageType parse(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored
            }
          }
          // As in the orientation variant, the descriptor is rewound after each parser whether it
          // succeeded or threw.
          rewinder.rewindAndGet();
        }
      }
    });

  }
}
