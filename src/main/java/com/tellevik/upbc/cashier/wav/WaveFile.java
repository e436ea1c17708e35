/*
 * Builds and writes the 44-byte header of a PCM WAV file. encode turns the total length, sample
 * rate, channel count and bit depth into a WavHeader and serializes it with toBytes. write then
 * overwrites the start of an existing file with those bytes and leaves the rest of the file as it
 * is. Errors from opening or writing the file are logged under LOG_TAG and not thrown.
 */
package com.tellevik.upbc.cashier.wav;

import com.tellevik.upbc.cashier.util.ByteUtils;
import com.tellevik.upbc.cashier.util.FileUtils;
import com.tellevik.upbc.cashier.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaveFile {
    public static final String LOG_TAG = "a";

    /**
     * channels and bits are narrowed to short. Example: totalLen 32044, 16000 Hz, mono, 16-bit
     * gives riffSize 32036, byteRate 32000, blockAlign 2 and dataSize 32000.
     */
    public static byte[] encode(int totalLen, int sampleRate, int channels, int bits) {
        return new WavHeader(totalLen,
                sampleRate, (short) channels, (short) bits)
                .toBytes();
    }

    public static void write(File file, byte[] header) {
        // Returns without writing anything when FileUtils.checkFile rejects the file.
        if (!FileUtils.checkFile(file)) return;
        RandomAccessFile wavRaf = null;
        try {
            wavRaf = new RandomAccessFile(file, "rw");
            // Writing at offset 0 in "rw" mode replaces only the first header.length bytes; audio
            // data after them is kept.
            wavRaf.seek(0);
            wavRaf.write(header);
            wavRaf.close();
        } catch (Exception e) {
            LogUtils.logError(e, LOG_TAG, e.getMessage());
        } finally {
            // Closes the file when an exception came before the close in the try block; after a
            // successful close, closing again has no further effect under the Closeable contract.
            if (wavRaf != null) {
                try {
                    wavRaf.close();
                } catch (IOException e) {
                    LogUtils.logError(e, LOG_TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Holds the fields of the standard RIFF/WAVE header in the order toBytes emits them: the RIFF
     * chunk, a 16-byte fmt chunk, then the data chunk's id and size.
     */
    public static class WavHeader {

        public final String riffId = "RIFF";
        public int riffSize;

        public final String waveId = "WAVE";

        public final String fmtId = "fmt ";

        public final String dataId = "data";
        public int dataSize;

        public short channels;
        public int sampleRate;
        public int byteRate;
        public short blockAlign;

        public short bitsPerSample;

        /**
         * totalLen is the whole file length including the 44 header bytes; riffSize subtracts the
         * 8 bytes of RIFF id and size, while dataSize subtracts the header.
         */
        public WavHeader(
                int totalLen,
                int sampleRate,
                short channels,
                short bits) {
            // RIFF size excludes the 8 bytes of the "RIFF" id and the size field itself: 32044
            // gives 32036.
            this.riffSize = totalLen - 8;
            this.channels = channels;
            this.sampleRate = sampleRate;
            // Bytes per second, evaluated left to right as int: 44100 × 16 / 8 × 2 = 176400.
            this.byteRate = sampleRate * bits / 8 * channels;
            // Bytes per sample frame across all channels: 2 channels × 16 bits / 8 = 4.
            this.blockAlign = (short) (channels * bits / 8);
            this.bitsPerSample = bits;

            // 44 matches the field widths of the standard header: 4+4+4+4+4+2+2+4+4+2+2+4+4.
            dataSize = totalLen - 44;
        }

        public byte[] toBytes() {
            // Each merge appends the next field to everything before it, so the innermost call
            // produces the first bytes. The literal 16 is the fmt chunk size and the short 1 is
            // the PCM format code.
            return ByteUtils.merge(
                    ByteUtils.merge(
                            ByteUtils.merge(
                                    ByteUtils.merge(
                                            ByteUtils.merge(
                                                    ByteUtils.merge(
                                                            ByteUtils.merge(
                                                                    ByteUtils.merge(
                                                                            ByteUtils.merge(
                                                                                    ByteUtils.merge(
                                                                                            ByteUtils.merge(
                                                                                                    ByteUtils.merge(
                                                                                                            ByteUtils.stringToBytes(riffId),
                                                                                                            ByteUtils.intToBytes(riffSize)),
                                                                                                    ByteUtils.stringToBytes(waveId)),
                                                                                            ByteUtils.stringToBytes(fmtId)),
                                                                                    ByteUtils.intToBytes(16)),
                                                                            ByteUtils.shortToBytes((short) 1)),
                                                                    ByteUtils.shortToBytes(channels)),
                                                            ByteUtils.intToBytes(sampleRate)),
                                                    ByteUtils.intToBytes(byteRate)),
                                            ByteUtils.shortToBytes(blockAlign)),
                                    ByteUtils.shortToBytes(bitsPerSample)),
                            ByteUtils.stringToBytes(dataId)),
                    ByteUtils.intToBytes(dataSize));
        }
    }
}
