/*
 * Parses one ZIP local file header from input that may arrive in pieces. consume is called with
 * each chunk and copies bytes into the buffer: first the 30-byte fixed part, which gives the
 * signature, sizes and the full header length, then the name and extra field. buildEntry wraps
 * what was gathered in a ChunkHeader, and resets state only once the header is complete.
 */
package app.bundle;

import java.util.Arrays;

public final class ZipEntryParser {
  /**
   * Starts at 4096 bytes and doubles when a header's name plus extra field is larger.
   */
  public byte[] buffer = new byte[4096];
  public int filled;

  /**
   * Stays 30 until the fixed part is parsed, then becomes 30 plus the name and extra lengths.
   */
  public int entryEnd;

  public long signature;
  public boolean invalid;

  public long compressedSize;
  public int compressionMethod;

  public int nameLength;
  public String name;

  public final void reset() {
    filled = 0;
    nameLength = -1;
    signature = -1;
    invalid = false;
    entryEnd = 30;
    compressedSize = -1;
    compressionMethod = -1;
    name = null;
  }

  /** Copies input until the buffer holds {@code target} bytes; returns -1 while it is still short. */
  public final int fill(int target, byte[] data, int offset, int length) {
    if (filled < target) {
      // Example: filled 20, target 30, length 50 copies 10 and returns 10; with length 4 it copies
      // 4, filled becomes 24 and it returns -1.
      int toCopy = Math.min(length, target - filled);
      System.arraycopy(data, offset, buffer, filled, toCopy);
      filled += toCopy;
      return (filled < target) ? -1 : toCopy;
    }
    // Returning 0 once the target is reached lets consume add the result to its offset without
    // skipping input.
    return 0;
  }

  public ZipEntryParser() {
    reset();
  }

  public final int consume(byte[] data, int offset, int length) {
    // The fixed part of a local file header is 30 bytes long.
    int read = fill(30, data, offset, length);
    if (read == -1) {
      return -1;
    }

    // Parsed once per header, so later calls only continue filling.
    if (signature == -1) {
      signature = LittleEndian.readUnsignedInt(buffer, 0);
      // Local file header signature "PK\3\4".
      if (signature != 67324752) {
        invalid = true;
      } else {
        invalid = false;
        compressedSize = LittleEndian.readUnsignedInt(buffer, 18);
        compressionMethod = LittleEndian.readUnsignedShort(buffer, 8);
        nameLength = LittleEndian.readUnsignedShort(buffer, 26);
        int extraLength = LittleEndian.readUnsignedShort(buffer, 28);
        // Example: a name of 8 bytes and an extra field of 4 give entryEnd 42.
        entryEnd = 30 + nameLength + extraLength;

        if (buffer.length < entryEnd) {
          int newSize = buffer.length;
          // Example: entryEnd 10000 grows the buffer from 4096 to 8192 to 16384.
          while (newSize < entryEnd) {
            newSize += newSize;
          }
          buffer = Arrays.copyOf(buffer, newSize);
        }
      }
    }

    // offset + read skips the bytes the first fill already took from this chunk.
    int fillResult = fill(entryEnd, data, offset + read, length - read);
    if (fillResult == -1) {
      return -1;
    }

    read += fillResult;

    if (!invalid && name == null) {
      name = new String(buffer, 30, nameLength);
    }

    // A -1 result still means the chunk's bytes were copied into the buffer, so the caller must
    // not feed them again.
    return read;
  }

  /** Returns the header read so far; a complete header also resets the parser for the next entry. */
  public final ChunkHeader buildEntry() {
    // An incomplete header is returned with its flag set and no reset, so further consume calls
    // continue filling the same header.
    if (filled < entryEnd) {
      return new ChunkHeader(name, compressedSize, compressionMethod, true, invalid, Arrays.copyOf(buffer, filled));
    } else {
      ChunkHeader entry = new ChunkHeader(name, compressedSize, compressionMethod, false, invalid, Arrays.copyOf(buffer, entryEnd));
      reset();
      return entry;
    }
  }
}
