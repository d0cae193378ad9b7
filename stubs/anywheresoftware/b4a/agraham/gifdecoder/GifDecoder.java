// Stand-in for agraham's B4A GifDecoder library (anywheresoftware.b4a.agraham.gifdecoder.GifDecoder),
// written from its callers in this project (online / fastonline animate an asset GIF frame by frame):
// decodes every frame of a GIF (LZW, interlace, transparency, disposal) into full-size Bitmaps.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
    private final ArrayList<Integer> delays = new ArrayList<Integer>();

    private byte[] data;
    private int pos;

    /** Decodes all the frames of the GIF file dir/file. */
    public void Load(String dir, String file) throws IOException {
        InputStream in = File.OpenInput(dir, file).getObject();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            data = out.toByteArray();
        } finally {
            in.close();
        }
        pos = 0;
        decode();
        data = null;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Frame i, composed over the frames before it, as large as the GIF's screen. */
    public Bitmap Frame(int i) {
        return frames.get(i);
    }

    /** How long frame i is shown, in milliseconds. */
    public int Delay(int i) {
        return delays.get(i);
    }

    public void DisposeFrames() {
        for (Bitmap b : frames)
            b.recycle();
        frames.clear();
        delays.clear();
    }

    private int u8() {
        return data[pos++] & 0xff;
    }

    private int u16() {
        int v = u8();
        return v | (u8() << 8);
    }

    private int[] colorTable(int size) {
        int[] t = new int[size];
        for (int i = 0; i < size; i++)
            t[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
        return t;
    }

    /** Concatenates data sub-blocks up to the empty block. */
    private byte[] subBlocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n;
        while ((n = u8()) > 0) {
            out.write(data, pos, n);
            pos += n;
        }
        return out.toByteArray();
    }

    private void decode() throws IOException {
        String sig = new String(data, 0, 6, "US-ASCII");
        if (!sig.startsWith("GIF"))
            throw new IOException("Not a GIF file.");
        pos = 6;
        int width = u16(), height = u16();
        int packed = u8();
        u8(); // background color index: disposed areas become transparent
        u8(); // pixel aspect ratio
        int[] globalTable = (packed & 0x80) != 0 ? colorTable(2 << (packed & 7)) : null;

        int[] screen = new int[width * height];
        int[] saved = null;
        int disposal = 0, delay = 0, transparent = -1;
        int prevDisposal = 0, px = 0, py = 0, pw = 0, ph = 0;
        while (pos < data.length) {
            int block = u8();
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                int label = u8();
                byte[] ext = subBlocks();
                if (label == 0xF9 && ext.length >= 4) {
                    disposal = (ext[0] >> 2) & 7;
                    delay = ((ext[1] & 0xff) | ((ext[2] & 0xff) << 8)) * 10;
                    transparent = (ext[0] & 1) != 0 ? ext[3] & 0xff : -1;
                }
            } else if (block == 0x2C) {
                int ix = u16(), iy = u16(), iw = u16(), ih = u16();
                int ipacked = u8();
                int[] table = (ipacked & 0x80) != 0 ? colorTable(2 << (ipacked & 7)) : globalTable;
                int minCodeSize = u8();
                byte[] pixels = lzw(subBlocks(), minCodeSize, iw * ih);
                if ((ipacked & 0x40) != 0)
                    pixels = deinterlace(pixels, iw, ih);

                // what the previous frame asked to be done with its area
                if (prevDisposal == 2) {
                    for (int y = py; y < py + ph && y < height; y++)
                        for (int x = px; x < px + pw && x < width; x++)
                            screen[y * width + x] = 0;
                } else if (prevDisposal == 3 && saved != null) {
                    System.arraycopy(saved, 0, screen, 0, screen.length);
                }
                saved = disposal == 3 ? screen.clone() : null;

                for (int y = 0; y < ih; y++) {
                    int sy = iy + y;
                    if (sy >= height) break;
                    for (int x = 0; x < iw; x++) {
                        int sx = ix + x;
                        int c = pixels[y * iw + x] & 0xff;
                        if (sx < width && c != transparent && table != null && c < table.length)
                            screen[sy * width + sx] = table[c];
                    }
                }
                frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay);

                prevDisposal = disposal;
                px = ix; py = iy; pw = iw; ph = ih;
                disposal = 0; delay = 0; transparent = -1;
            } else {
                throw new IOException("Bad GIF block 0x" + Integer.toHexString(block));
            }
        }
    }

    /** Variable-length-code LZW, codes read from the low bits up; at most count indices. */
    private static byte[] lzw(byte[] in, int minCodeSize, int count) {
        byte[] out = new byte[count];
        int clear = 1 << minCodeSize, end = clear + 1;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++)
            suffix[i] = (byte) i;
        int codeSize = minCodeSize + 1, next = clear + 2, old = -1, first = 0;
        int bits = 0, acc = 0, inPos = 0, n = 0;
        while (n < count) {
            while (bits < codeSize && inPos < in.length) {
                acc |= (in[inPos++] & 0xff) << bits;
                bits += 8;
            }
            if (bits < codeSize)
                break;
            int code = acc & ((1 << codeSize) - 1);
            acc >>>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end)
                break;
            if (old == -1) {
                out[n++] = suffix[code];
                old = first = code;
                continue;
            }
            int current = code, sp = 0;
            if (code >= next) {
                stack[sp++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[sp++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[sp++] = (byte) first;
            if (next < 4096) {
                prefix[next] = (short) old;
                suffix[next] = (byte) first;
                next++;
                if (next == (1 << codeSize) && codeSize < 12)
                    codeSize++;
            }
            old = current;
            while (sp > 0 && n < count)
                out[n++] = stack[--sp];
        }
        return out;
    }

    /** Rows of an interlaced image come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1. */
    private static byte[] deinterlace(byte[] in, int w, int h) {
        byte[] out = new byte[in.length];
        int[] start = {0, 4, 2, 1}, step = {8, 8, 4, 2};
        int row = 0;
        for (int p = 0; p < 4; p++)
            for (int y = start[p]; y < h; y += step[p])
                System.arraycopy(in, w * row++, out, w * y, w);
        return out;
    }
}
