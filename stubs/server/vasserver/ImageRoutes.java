package vasserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Part of the replacement of the carrier's server (see VasServer): the image service that the app
 * asks for every picture (popups, push images, thumbnails) through GET /thumbnail?url=…&width=….
 * That service can't be had here, so each answer is a plain placeholder: one solid-coloured PNG,
 * {@code width} pixels wide and three quarters as high, whatever the url names.
 */
final class ImageRoutes {
    private ImageRoutes() {}

    static void register(VasServer s) {
        s.route("GET", "/thumbnail", false, req -> {
            int width = Math.max(1, Math.min(req.intParam("width", 300), 2000));
            return png(width, width * 3 / 4, 0x5B, 0x8D, 0xC9);
        });
    }

    /** A PNG of one colour: signature, header, the deflated rows (filter byte 0, then RGB) and end. */
    static byte[] png(int width, int height, int r, int g, int b) throws Exception {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(rows)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) r;
                row[2 + x * 3] = (byte) g;
                row[3 + x * 3] = (byte) b;
            }
            for (int y = 0; y < height; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", rows.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
