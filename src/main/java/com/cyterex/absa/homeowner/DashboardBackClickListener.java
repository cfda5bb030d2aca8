/*
 * Handles a back button click by forwarding it to the dashboard activity's onBackPressed. A static
 * routine also folds selected entries of a zip archive into one long checksum. It opens the
 * archive and keeps top-level entries whose names match a decoded prefix and suffix. It then reads
 * a bounded number of bytes from each and XORs each entry's digest into the result.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DashboardBackClickListener implements View.OnClickListener{
    public final HomeDashboardActivity activity;

    public DashboardBackClickListener(final HomeDashboardActivity activity){
        this.activity = activity;
    }

        // Runs the handler chosen by the selector; other selectors do nothing.
        private Object handle(int selector, Object... args) {
                switch (selector % (0xeb67ebb2 ^ DispatchKey.value())) {
                        case 1180: {
                                View view = (View) args[0];
                                activity.onBackPressed();
                                return null;
                        }
                        default:
                                return null;
                }
        }

        @Override public void onClick(View view){
        handle(69098, view);
}

        public Object dispatch(int selector, Object... args) {
                return handle(selector, args);
        }

        static public long zipChecksum(String zipFilePath) {
                // One 512-byte read buffer is reused for every matching entry.
                byte[] input = new byte[512];
                long checksum = 0L;
                try (ZipFile zipFile = new ZipFile(zipFilePath)) {
                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        // With no entries or no matches the loop adds nothing and 0 is returned.
                        while (entries.hasMoreElements()) {
                                ZipEntry entry = entries.nextElement();
                                String entryName = entry.getName();
                                String field = StringDecoder.decode("", (short) ChunkedSink.combine(SeedGenerator.nextSeed(), -32618));
                                if (!entryName.startsWith(field)) {
                                        continue;
                                }
                                // Decodes the expected entry suffix character by character.
                                short key = (short) AppConfig.transform(LongStateGenerator.getSeedInt(), 17633);
                                int[] codes = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                        int current = cursor.next();
                                        CharMapper mapper = CharMapper.forChar(current);
                                        int code = mapper.toCode(current);
                                        int mixed = ShortOps.mix(key, key);
                                        codes[length] = mapper.fromCode(mixed + key + length + code);
                                        length = CounterOps.increment(length, 1);
                                }
                                String dataDirInfix = new String(codes, 0, length);
                                // Entries inside a directory are skipped, because any '/' in the
                                // name rejects them.
                                if (!entryName.endsWith(dataDirInfix) || entryName.indexOf('/') != -1) {
                                        continue;
                                }
                                InputStream inputStream = zipFile.getInputStream(entry);
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                int bytesRead;
                                // The running count is compared with limit() only before each
                                // read. The loop also ends when read returns 0 or -1 at the end of
                                // the entry.
                                for (int count = 0; count < DisclaimerClickListener.limit()
                                        && (bytesRead = inputStream.read(input, 0, input.length)) > 0; count = TransferCostsFormatter.add(count, bytesRead)) {
                                        buffer.write(input, 0, bytesRead);
                                }
                                inputStream.close();
                                byte[] data = buffer.toByteArray();
                                buffer.close();
                                // XOR makes the result independent of entry order, and two
                                // matching entries with equal digests cancel each other out.
                                checksum ^= ImagePagerAdapter.checksum(data, DisclaimerClickListener.limit());
                        }
                } catch (Exception e) {
                        // Any failure, such as an unreadable archive, returns the checksum built
                        // from the entries processed so far. That is 0 if the archive could not be
                        // opened.
                        return checksum;
                }
                return checksum;}
}
