/*
 * Parses an AVC decoder configuration record read through FlagService into an AvcConfig holding
 * the parameter sets, the NAL length size and the picture details. parse skips the four leading
 * header bytes and reads the NAL length size. It then copies each SPS and PPS out of the reader's
 * backing array, putting the start code in front of each one. The first SPS, if there is one, goes
 * to ViewBindings.parseSps for width, height, pixel ratio and the avc1 codecs string.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfig {
    public final int nalLengthSize;
    public final float pixelWidthHeightRatio;
    public final int height;
    public final String codecs;
    /**
     * Holds byte[] parameter sets in read order, SPS entries before PPS entries, each starting
     * with the four start-code bytes.
     */
    public final ArrayList initializationData;
    public final int width;

    public AvcConfig(ArrayList initializationData, int nalLengthSize, int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(FlagService flagService) throws ParseFailureException {
        String format;
        int width;
        int height;
        byte[] startCode = FlagConverter.NAL_START_CODE;
        try {
            flagService.skipBytes(4);
            // The low two bits hold the size minus one, so a byte of 0xFF gives 4; a result of 3
            // is rejected below with IllegalStateException.
            int nalLengthSize = (flagService.readUnsignedByte() & 3) + 1;
            if (nalLengthSize != 3) {
                ArrayList arrayList = new ArrayList();
                int spsCount = flagService.readUnsignedByte() & 31;
                // Each parameter set is stored with the NAL start code in front of it
                for (int i = 0; i < spsCount; i++) {
                    int length = flagService.readUnsignedShort();
                    // The position is taken before skipping, so offset marks where this unit's
                    // payload starts in data.
                    int offset = flagService.position;
                    flagService.skipBytes(length);
                    byte[] source = flagService.data;
                    byte[] nalUnit = new byte[length + 4];
                    System.arraycopy(startCode, 0, nalUnit, 0, 4);
                    System.arraycopy(source, offset, nalUnit, 4, length);
                    arrayList.add(nalUnit);
                }
                // The PPS count uses the whole byte, unlike the five-bit mask on the SPS count.
                int ppsCount = flagService.readUnsignedByte();
                for (int i = 0; i < ppsCount; i++) {
                    int length = flagService.readUnsignedShort();
                    int offset = flagService.position;
                    flagService.skipBytes(length);
                    byte[] source = flagService.data;
                    byte[] nalUnit = new byte[length + 4];
                    System.arraycopy(startCode, 0, nalUnit, 0, 4);
                    System.arraycopy(source, offset, nalUnit, 4, length);
                    arrayList.add(nalUnit);
                }
                float f = 1.0f;
                if (spsCount > 0) {
                    SpsData sps = ViewBindings.parseSps(nalLengthSize, ((byte[]) arrayList.get(0)).length, (byte[]) arrayList.get(0));
                    int spsWidth = sps.width;
                    height = sps.height;
                    float ratio = sps.pixelWidthHeightRatio;
                    Object[] objArr = new Object[3];
                    objArr[0] = Integer.valueOf(sps.profileIdc);
                    objArr[1] = Integer.valueOf(sps.constraintFlags);
                    objArr[2] = Integer.valueOf(sps.levelIdc);
                    // Profile 100, constraint flags 0 and level 31 would give avc1.64001F.
                    format = String.format("avc1.%02X%02X%02X", objArr);
                    f = ratio;
                    width = spsWidth;
                } else {
                    // Without an SPS, codecs is null, width and height are -1 and the ratio stays
                    // 1.0.
                    format = null;
                    height = -1;
                    width = -1;
                }
                return new AvcConfig(arrayList, nalLengthSize, width, height, f, format);
            }
            throw new IllegalStateException();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParseFailureException.of("Error parsing AVC config", e);
        }
    }
}
