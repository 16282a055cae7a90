// Stand-in backend (stubs/server), not the real service: placeholder art. Every image URL of the seed
// (/img/<name>.png) is served as one small solid-colour PNG; the colour comes from the name, so
// different pictures look different.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    private Png() {
    }

    /** A solid PNG of the given size in a colour picked from the name (mid tones, so white and black
     *  text both stay readable on it). */
    static byte[] solid(String name, int width, int height) {
        // hue from the name, saturation 0.45, brightness 0.85
        double h = ((name.hashCode() & 0xffff) / 65536.0) * 6;
        double v = 0.85;
        double s = 0.45;
        double f = h - Math.floor(h);
        int p = (int) Math.round(255 * v * (1 - s));
        int q = (int) Math.round(255 * v * (1 - s * f));
        int t = (int) Math.round(255 * v * (1 - s * (1 - f)));
        int c = (int) Math.round(255 * v);
        switch ((int) h % 6) {
            case 0: return solid(c, t, p, width, height);
            case 1: return solid(q, c, p, width, height);
            case 2: return solid(p, c, t, width, height);
            case 3: return solid(p, q, c, width, height);
            case 4: return solid(t, p, c, width, height);
            default: return solid(c, p, q, width, height);
        }
    }

    static byte[] solid(int r, int g, int b, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) r;
                    row[2 + x * 3] = (byte) g;
                    row[3 + x * 3] = (byte) b;
                }
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
