/*
 * Builds a byte array from single bytes read inside a zip file, steered by a table of fixed-size
 * records. The entry names are read once, transformed and kept with their entries. Each record is
 * then matched against those names. On a match, the byte at the record's offset inside that entry
 * is XORed into the next slot of the result, wrapping round. Field reads on the kept entries go
 * through reflection with names built at run time.
 */
package com.cyterex.absa.homeowner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipEntryDecoder {

    /**
     * Builds a key of xorKey bytes. Each record in fileData holds the hash of an
     * entry name of the zip at entryName and a 4-byte offset; the byte at that
     * offset in the matching entry is XORed into the key.
     */
    public static byte[] readEncryptedEntry(byte[] fileData, int xorKey, String entryName) {
        // A negative xorKey throws here, outside the try. A zero xorKey gives an empty array: the
        // first XOR throws, the catch handles it, and the empty array is returned.
        final byte[] result = new byte[xorKey];
        int resultIndex = 0;
        // Only one byte is read per matched record.
        final byte[] tempBuf = new byte[1];
        // entryName is opened as the path of the zip file, and try-with-resources closes it on
        // every exit.
        try (final ZipFile zipFile = new ZipFile(entryName)) {
            int offset = 0;
            // Each record starts with keyLen bytes of name hash, followed by 4 offset bytes.
            int keyLen = HashLength.get();
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            List<ZipEntryData> highmap = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entry names are turned into UTF-8 bytes and transformed once, up front; records
                // are compared against these bytes rather than the raw names.
                byte[] nameBytes = ExpandToggleListener.transform(entry.getName().getBytes(StandardCharsets.UTF_8));
                highmap.add(new ZipEntryData(entry, nameBytes));
            }

            while (true) {
                // offset + keyLen, added bit by bit
                int end = offset;
                // Worked example: 5 plus 3 gives sum 6 and carry 2, then 4 and 4, then 0 and 8,
                // then 8 and 0, ending at 8.
                int carry = keyLen;
                while (carry != 0) {
                    int sum = end ^ carry;
                    carry = (end & carry) << 1;
                    end = sum;
                }
                // Apart from an exception, this check is the only way out of the record loop; it
                // ends once the next record would run past fileData.
                if (IntCombiner.combine(end, 4) > fileData.length) {
                    break;
                }
                /* Next record: a name hash, then a 4-byte offset. */
                byte[] nameBytes = new byte[keyLen];
                ArrayCopier.copy(fileData, offset, nameBytes, 0, keyLen);
                offset += keyLen;
                byte[] sizes = new byte[4];
                // These 4 bytes become the skip distance through AdvisorLoader.bytesToInt.
                ArrayCopier.copy(fileData, offset, sizes, 0, 4);
                offset += 4;

                // Entries are tried in zip order; the first match uses one result slot and moves
                // on to the next record.
                for (ZipEntryData entry : highmap) {
                    // The class and field names for the reflective read below are assembled at run
                    // time from a seed-derived key.
                    String className = ReflectionNames.decodeString("",
                            (short) KeyMixer.mix(SeedProvider.seed(), -32639));
                    short hashKey = (short) (SeedProvider.seed() ^ 0xffffd0df);
                    int[] hashCodes = new int["".length()];
                    CodePointReader hashReader = new CodePointReader("");
                    int hashLen = 0;
                    while (hashReader.hasNext()) {
                        int codePoint = hashReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        int code = codec.toCode(codePoint);
                        hashCodes[hashLen] = codec.fromCode(ArithmeticHelper2.add(IntAdder.add(hashKey, hashKey), hashLen) + code);
                        hashLen = ArithmeticHelper2.add(hashLen, 1);
                    }
                    String hashFieldName = new String(hashCodes, 0, hashLen);
                    Object entryName2 = null;
                    try {
                        Class<?> c = Class.forName(className);
                        Field f;
                        if (1 != 0) {
                            f = c.getField(hashFieldName);
                        } else {
                            f = c.getDeclaredField(hashFieldName);
                        }
                        f.setAccessible(true);
                        // The value read from the ZipEntryData is compared below, as a byte array,
                        // with the record's name hash; a failed lookup leaves it null.
                        entryName2 = f.get(entry);
                    } catch (Throwable tt) {
                        // a failed lookup leaves the value null
                    }
                    if (!ByteArrayUtils.matches(nameBytes, (byte[]) entryName2)) {
                        continue;
                    }

                    int seed1 = SeedProvider.seed();
                    short entryKey1 = (short) (~-31903 & seed1 | ~seed1 & ~0x7c9e);
                    int seed2 = SeedProvider.seed();
                    short entryKey2 = (short) (~-28785 & seed2 | ~seed2 & ~0x7070);
                    int[] entryCodes = new int["".length()];
                    CodePointReader entryReader = new CodePointReader("");
                    int entryLen = 0;
                    while (entryReader.hasNext()) {
                        int codePoint = entryReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        entryCodes[entryLen] = codec.fromCode(IntCombiner.combine(codec.toCode(codePoint) - IntAdder.add(entryKey1, entryLen), entryKey2));
                        entryLen = ArithmeticHelper2.add(entryLen, 1);
                    }
                    // A second reflective read uses names built the same way and fetches the
                    // ZipEntry object from the same ZipEntryData.
                    String entryClassName = new String(entryCodes, 0, entryLen);
                    String entryFieldName = AdditionalDetailsLoadTask.decodeName("",
                            (short) SeedMixer.mix(AltSeedProvider.seed(), 9805));
                    Object zipEntryValue = null;
                    try {
                        Class<?> c = Class.forName(entryClassName);
                        Field f;
                        if (1 != 0) {
                            f = c.getField(entryFieldName);
                        } else {
                            f = c.getDeclaredField(entryFieldName);
                        }
                        f.setAccessible(true);
                        zipEntryValue = f.get(entry);
                    } catch (Throwable tt) {
                        // a failed lookup leaves the value null
                    }
                    // Any exception from opening, skipping or reading ends the whole record loop
                    // through the outer catch.
                    InputStream inputStream = zipFile.getInputStream((ZipEntry) zipEntryValue);
                    inputStream.skip(AdvisorLoader.bytesToInt(sizes));
                    int readLen = inputStream.read(tempBuf, 0, tempBuf.length);
                    inputStream.close();
                    // A read of -1 means the offset was at or past the end of the entry, so no
                    // byte is used and later entries are tried.
                    if (readLen < 1) {
                        continue;
                    }
                    byte readByte = tempBuf[0];
                    result[resultIndex] ^= readByte;
                    // The slot index wraps, so with xorKey 4 the fifth matched byte is XORed into
                    // result[0] again.
                    resultIndex = (resultIndex + 1) % xorKey;
                    break;
                }
            }
        } catch (Exception e) {
            // the key built so far is returned
        }

        return result;
    }
}
