/*
 * A process-wide generator keeps sixteen 64-bit words and a rotating index as static state.
 * nextLong advances the index, mixes the new word with the previous one, and scrambles the result.
 * getSeedInt runs the generator once per process to fix a seed, which it then always returns.
 */
package com.cyterex.absa.homeowner;

public class LongStateGenerator {
    /**
     * The sixteen words are the entire generator state; nextLong reads and rewrites them in place.
     */
    public static long stateWord0 = 5757657139039415908L;
    public static long stateWord1 = 8493317528973190052L;
    public static long stateWord2 = 6662426831319873733L;
    public static long stateWord3 = 6173876128704455187L;
    public static long stateWord4 = 5698299740071219275L;
    public static long stateWord5 = 3191113516167065711L;
    public static long stateWord6 = 5378253898794125690L;
    public static long stateWord7 = 8443743920428050066L;
    public static long stateWord8 = 7521374558787362100L;
    public static long stateWord9 = 4732724186687948665L;
    public static long stateWorda = 1380003034061985392L;
    public static long stateWordb = 1603781330913814320L;
    public static long stateWordc = 8517566789845415736L;
    public static long stateWordd = 6918026243142944351L;
    public static long stateWorde = 5759120582762227917L;
    public static long stateWordf = 3936485708791987822L;
    /**
     * This value holds until getSeedInt first runs, then stays at the tenth output of nextLong.
     */
    public static long seed = 0x10;
    /**
     * The index of the word last written; it stays in 0..15.
     */
    public static int currentStateWord = 0x0;

    /**
     * The flag is volatile so that threads skipping the lock still see the finished seed.
     */
    public static volatile boolean hasBeenInitialised = false;
 
    public static Object lock = new Object();

    /**
     * This uses double-checked locking: the check inside the lock stops a second thread from
     * reseeding after another thread has finished.
     */
    public static int getSeedInt() {
        if (!hasBeenInitialised) {
            synchronized (lock) {
                if (hasBeenInitialised) {
                    return (int) seed;
                }
                // (x|1)+(x&1) equals x+1 for both even and odd x, so the loop runs ten times.
                for (long x=0x0; x<10; x=(x|0x1)+(x&0x01)) {
                    seed = LongStateGenerator.nextLong();
                }
                LongStateGenerator.hasBeenInitialised = true;
            }
        }
        return (int) seed;
    }

    /**
     * An index outside 0..15 is silently ignored.
     */
    public static void setStateWord(int wordNo, long set) {
        switch(wordNo) {
            case 0:
                LongStateGenerator.stateWord0 = set;
                return;
            case 1:
                LongStateGenerator.stateWord1 = set;
                return;
            case 2:
                LongStateGenerator.stateWord2 = set;
                return;
            case 3:
                LongStateGenerator.stateWord3 = set;
                return;
            case 4:
                LongStateGenerator.stateWord4 = set;
                return;
            case 5:
                LongStateGenerator.stateWord5 = set;
                return;
            case 6:
                LongStateGenerator.stateWord6 = set;
                return;
            case 7:
                LongStateGenerator.stateWord7 = set;
                return;
            case 8:
                LongStateGenerator.stateWord8 = set;
                return;
            case 9:
                LongStateGenerator.stateWord9 = set;
                return;
            case 10:
                LongStateGenerator.stateWorda = set;
                return;
            case 11:
                LongStateGenerator.stateWordb = set;
                return;
            case 12:
                LongStateGenerator.stateWordc = set;
                return;
            case 13:
                LongStateGenerator.stateWordd = set;
                return;
            case 14:
                LongStateGenerator.stateWorde = set;
                return;
            case 15:
                LongStateGenerator.stateWordf = set;
                return;
            default:
                return;
        }
    }

    /**
     * An index outside 0..15 yields 0.
     */
    public static long getStateWord(int wordNo) {
        switch(wordNo) {
            case 0:
                return stateWord0;
            case 1:
                return stateWord1;
            case 2:
                return stateWord2;
            case 3:
                return stateWord3;
            case 4:
                return stateWord4;
            case 5:
                return stateWord5;
            case 6:
                return stateWord6;
            case 7:
                return stateWord7;
            case 8:
                return stateWord8;
            case 9:
                return stateWord9;
            case 10:
                return stateWorda;
            case 11:
                return stateWordb;
            case 12:
                return stateWordc;
            case 13:
                return stateWordd;
            case 14:
                return stateWorde;
            case 15:
                return stateWordf;
            default:
                return 0;
        }
    }

    // xorshift1024* step: advance to the next of the 16 state words and mix in the previous one
    public static long nextLong() {
        long a = LongStateGenerator.getStateWord(LongStateGenerator.currentStateWord);
        int b = currentStateWord;
        // This reduces to (b+1)&15, so the index wraps, for example 15 becomes (16)&15 = 0.
        LongStateGenerator.currentStateWord = -1 - (-1 - ((b|0x1)+(b&0x1)) | (0xFFFFFFF0));
        long c = LongStateGenerator.getStateWord(LongStateGenerator.currentStateWord);
        c ^= c << 31;
        c ^= c >> 11;
        LongStateGenerator.setStateWord(LongStateGenerator.currentStateWord, c ^ a ^ (a >> 30));

        // The multiply wraps modulo 2^64. The stored word stays unscrambled; only the returned
        // value is multiplied.
        return LongStateGenerator.getStateWord(LongStateGenerator.currentStateWord) * 1181783497276652981L;
    }

}
