package com.cyterex.absa.homeowner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public CacheEditor currentEditor;
    public long sequenceNumber;
    public final DiskCache cache;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i = DisclaimerClickListener2.add(i, 1)) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public static Object dispatch(int selector, Object... args) throws IOException {
        switch (selector % (0xEB67EBB2 ^ SeedProvider.nextSeed())) {
            case 4:
                throw new IOException("unexpected journal line: " + Arrays.toString((String[]) args[1]));
            default:
                return null;
        }
    }

    private Object dispatchLocal(int selector, Object... args) {
        switch (selector % (0xEB67EBB2 ^ SeedProvider.nextSeed())) {
            case 1:
                if (!Thread.holdsLock(cache)) {
                    throw new AssertionError();
                }
                CloseableDispatcher[] sources = new CloseableDispatcher[cache.valueCount];
                long[] lengths = this.lengths.clone();
                try {
                    for (int i = 0; i < cache.valueCount; i++) {
                        sources[i] = (CloseableDispatcher) cache.fileSystem.load(114635, cleanFiles[i]);
                    }
                    return new CloseableSnapshot(cache, key, sequenceNumber, sources, lengths);
                } catch (FileNotFoundException e) {
                    for (int i = 0; i < cache.valueCount; i++) {
                        if (sources[i] != null) {
                            HexDigitParser.handleStatic(21082, sources[i]);
                        } else {
                            break;
                        }
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((Boolean) cache.invoke(231866, this)).booleanValue();
                    } catch (IOException ignored) {
                    }
                    return null;
                }
            case 2:
                // writes each length preceded by a space
                BufferedSink sink = (BufferedSink) args[0];
                for (long length : this.lengths) {
                    ((BufferedSink) sink.dispatch(93581, 32)).dispatch(161530, length);
                }
                break;
            default:
                return null;
        }

        return null;
    }

    public static void loop() {
        while (true) {
            HomeownerReport.prepare();
            int selector = FavouriteComparator.computeModulo(3);
            HomeownerReport.resetIfMatches();

            switch (selector) {
                case 0:
                    HomeownerReport.emitDescendingSteps();
                    FinancialInformationRadioListener.refresh();
                    HomeownerReport.prepare();
                    continue;
                case 1:
                    HomeownerReport.updateSequenceState();
                    FinancialInformationRadioListener.refresh();
                    HomeownerReport.advance();
                    continue;
                case 2:
                    HomeownerReport.finishCycle();
                    FinancialInformationRadioListener.refresh();
                    HomeownerReport.flush();
                    continue;
                default:
                    HomeownerReport.reportTangentThreshold();
                    FinancialInformationRadioListener.refresh();
                    HomeownerReport.resetStateIfMatch();
                    continue;
            }
        }
    }

    public Object invoke(int selector, Object... args) {
        return dispatchLocal(selector, args);
    }
}
