/*
 * Receives a stream of entries, each a header followed by data, and splits it: the data of file
 * entries goes to files under outputDir, other entries' header and data go to the PatchWriter sink
 * at running offsets, and once an end header arrives every later byte goes to the sink after it.
 * The fields carry parsing state between write calls, so input may be split anywhere, including in
 * the middle of a header.
 */
package app.bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Streams the pack data and routes it to the output file. */
public final class AssetPackWriter extends OutputStream {
    public final File outputDir;
    public final PatchWriter sink;
    public final ZipEntryParser headerReader = new ZipEntryParser();
    public ChunkHeader currentHeader;
    /**
     * Zero until the end header is seen, after which it stays non-zero and write never parses
     * another header.
     */
    public long bytesWritten;
    /**
     * Bytes of the current entry's data still to handle; its being zero together with bytesWritten
     * == 0 marks that the next bytes start a header.
     */
    public long sliceRemaining;
    public FileOutputStream fileOut;

    @Override
    public final void write(byte[] buf, int off, int len) throws IOException {
        while (len > 0) {
            if (sliceRemaining == 0 && bytesWritten == 0) {
                // Reading a header.
                int read = headerReader.consume(buf, off, len);
                // A -1 leaves all state as it was, so the next write call resumes header parsing.
                if (read == -1) return;
                off += read;
                len -= read;

                currentHeader = headerReader.buildEntry();
                if (currentHeader.isEnd) {
                    sliceRemaining = 0;
                    sink.writeRaw(currentHeader.bytes, currentHeader.bytes.length);
                    bytesWritten = currentHeader.bytes.length;
                } else if (currentHeader.isFile() && !currentHeader.isSkipped()) {
                    sink.beginFile(currentHeader.bytes);
                    File file = resolveInOutputDir(currentHeader.name);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        //noinspection ResultOfMethodCallIgnored
                        parent.mkdirs();
                    }
                    sliceRemaining = currentHeader.length;
                    fileOut = new FileOutputStream(file);
                } else {
                    sink.writeRaw(currentHeader.bytes, currentHeader.bytes.length);
                    sliceRemaining = currentHeader.length;
                }
            }

            // Skipped entries write nothing; their data is only passed over.
            if (!currentHeader.isSkipped()) {
                int writeLen;
                if (currentHeader.isEnd) {
                    sink.writeAt(bytesWritten, buf, off, len);
                    writeLen = len;
                    bytesWritten += writeLen;
                } else if (currentHeader.isFile()) {
                    // Write the maximum data for this entry.
                    writeLen = (int) Math.min(len, sliceRemaining);
                    fileOut.write(buf, off, writeLen);

                    sliceRemaining -= writeLen;
                    if (sliceRemaining == 0) {
                        // We've hit the end of the entry, close the file.
                        fileOut.close();
                    }
                } else {
                    // Write the maximum data for this entry.
                    writeLen = (int) Math.min(len, sliceRemaining);
                    // The offset counts from the entry's own header: a 30-byte header with length
                    // 100 starts data at offset 30, and after 40 bytes (60 left) continues at 70.
                    sink.writeAt(
                            currentHeader.bytes.length + currentHeader.length - sliceRemaining,
                            buf,
                            off,
                            writeLen);

                    sliceRemaining -= writeLen;
                }
                off += writeLen;
                len -= writeLen;
            } else {
                // Skipped entries still consume their length from the input, so the next header is
                // read from the right place.
                int skipLen = (int) Math.min(len, sliceRemaining);
                sliceRemaining -= skipLen;
                off += skipLen;
                len -= skipLen;
            }
        }
    }

    /**
     * Rejects names whose canonical path lies outside outputDir, such as ../x; the added trailing
     * separator keeps a sibling like /out2 from matching base /out.
     */
    private File resolveInOutputDir(String name) throws IOException {
        File file = new File(outputDir, name);
        String base = (outputDir == null ? new File("") : outputDir).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return file;
    }

    public AssetPackWriter(File outputDir, PatchWriter sink) {
        this.outputDir = outputDir;
        this.sink = sink;
    }

    @Override
    public final void write(int b) throws IOException {
        write(new byte[] {(byte) b});
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }
}
