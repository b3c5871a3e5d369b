package app.bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/** An {@link InputStream} instance that chains together several {@link File} instances for reading. */
public final class ChainedFileInputStream extends InputStream {

  public final Enumeration<File> files;
  public InputStream currentStream;

  /**
   * Opens the first file at once, so a missing first file fails here, not on the first read. An
   * empty enumeration gives a stream that reports end of input immediately.
   */
  public ChainedFileInputStream(Enumeration<File> files) throws IOException {
    this.files = files;

    // Open the first file; a failure to open it is passed on to the caller.
    openNext();
  }

  @Override
  public final void close() throws IOException {
    // The current file is closed too. Files the enumeration has not yet yielded are never opened.
    super.close();

    if (currentStream != null) {
      currentStream.close();
      currentStream = null;
    }
  }

  @Override
  public final int read() throws IOException {
    // Keep reading until no more files to open.
    while (true) {
      if (currentStream == null) {
        return -1;
      }

      // Try to read from current file.
      int result = currentStream.read();
      // A file at its end returns -1 here, so reading moves on to the next file. Empty files are
      // skipped this way.
      if (result != -1) {
        return result;
      }

      // Move to the next file.
      openNext();
    }
  }

  @Override
  public final int read(byte[] data, int offset, int length) throws IOException {
    // No open stream left: end of input.
    if (currentStream == null) {
      return -1;
    }

    // Will throw NullPointerException if input data is null.
    Objects.requireNonNull(data);

    // Reject a range that does not lie within the array.
    if (offset < 0 || length < 0 || length > data.length - offset) {
      throw new IndexOutOfBoundsException();
    }

    // If length is 0, then return 0.
    if (length == 0) {
      return 0;
    }

    // Keep reading until no more files to open.
    while (true) {
      // Try to read from current file.
      int result = currentStream.read(data, offset, length);
      // A result of 0 or -1 both move on to the next file. A call therefore never returns bytes
      // from two files at once.
      if (result > 0) {
        return result;
      }

      // Move to the next file.
      openNext();

      // No open stream left: end of input.
      if (currentStream == null) {
        return -1;
      }
    }
  }

  /**
   * Closes the previous stream before opening the next. If opening throws, the previously closed
   * stream is still stored in currentStream.
   */
  public final void openNext() throws IOException {
    // Close previous stream.
    if (currentStream != null) {
      currentStream.close();
    }

    // Move on to the next file, if there is one.
    if (files.hasMoreElements()) {
      File nextFile = files.nextElement();
      currentStream = new FileInputStream(nextFile);
    } else {
      // No more files: a null stream marks the end of input.
      currentStream = null;
    }
  }
}
