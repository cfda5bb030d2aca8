package com.cyterex.absa.homeowner;

/**
 * Tells the activity that its favourites have been updated.
 */
public class FavouritesRefreshTask implements Runnable {

    public final AppMainBaseActivity.ServiceReceiver receiver;

    public FavouritesRefreshTask(AppMainBaseActivity.ServiceReceiver receiver) {
        this.receiver = receiver;
    }

    private Object dispatchImpl(int FavouritesRefreshTask_java_run_method_id, Object... args) {
        switch (FavouritesRefreshTask_java_run_method_id % (0xeb67ebb2 ^
                SeedProvider.value())) {
            case 1615:
                receiver.activity.favouritesUpdated();
                receiver.activity.favouriteListUpdated();
                break;
        }
        return null;
    }

    public static boolean checkHash(String input) {
        boolean valid = false;
        String decoded = MethodNameDecoder.decode("\"#", (short) (SeedGenerator.seed() ^ 0xffffa595));
        if (decoded.charAt(0) == '\u000b') {
            char[] chars = decoded.toCharArray();
            int hash = 0;
            int length = chars.length;
            for (int i = 0; i < length; i = LoopMath.add(i, 1)) {
                hash = HashMath.fold(hash, chars[i]);
            }
            if (hash == 0) {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public void run() {
        dispatchImpl(29719);
    }

    public Object dispatch(int FavouritesRefreshTask_java_run_method_id, Object... args) {
        return dispatchImpl(FavouritesRefreshTask_java_run_method_id, args);
    }
}
