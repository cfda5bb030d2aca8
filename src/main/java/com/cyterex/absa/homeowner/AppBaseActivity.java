/*
 * Base activity that sets a custom up indicator and then, both on create and on resume, builds a
 * class name and a method name from seed values and reflectively calls that declared no-argument
 * method on the activity. A private integrity routine asks a helper for a flag; only when it is
 * false does it run a static check found the same way, and a true check result leads to one more
 * reflective call whose names are rebuilt code point by code point. Every reflective call goes
 * through one helper that returns null when the class or method is missing and rethrows any other
 * failure unchecked. The three public dispatch entry points all end in a base handler that returns
 * null.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.cyterex.absa.homeowner.customviews.DialogHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String className = getClass().getSimpleName();
        super.onCreate(savedInstanceState);

        // Use the custom up indicator
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Replaces the action bar's default up arrow with the app's drawable; this is skipped
            // when the theme gives no support action bar.
            actionBar.setHomeAsUpIndicator(R.drawable.home_up);
        }

        // Reflective call on this activity, target names are kept encoded
        int classSeed = StartupSeed.get();
        // The decoder key is the seed XORed with a fixed mask and cast to short, so only the low
        // 16 bits of that XOR matter.
        String targetClass = LabelDecoder.decode("", (short) (classSeed ^ 0x6e4e));
        int methodSeed = NameSeed.get();
        String targetMethod = SymbolDecoder.decode("", (short) (methodSeed ^ 0x30f9));
        // Runs after the up indicator setup; if the class or method is not found the call returns
        // null and onCreate simply ends.
        invokeDeclared(targetClass, targetMethod, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getClass().getSimpleName();

        // Reflective call on this activity, target names are kept encoded
        int classSeed = DispatchSeed.get();
        // This decoder takes two short keys: one is the dispatch seed XORed with a mask, the other
        // is mixed from a second read of the same seed.
        String targetClass = DualKeyDecoder.decode("", (short) (classSeed ^ ~0x1e40),
                (short) SeedMixer.mix(DispatchSeed.get(), -20636));
        String targetMethod = LiteralDecoder.decode("", (short) SeedMixer.mix(StartupSeed.get(), 16626));
        invokeDeclared(targetClass, targetMethod, this);
    }

    // Call numbers no subclass handles end here: the base class has no work for them and returns null
    private Object dispatchBase(int i, Object... objects) {
        return null;
    }

    /**
     * Each entry point passes its call number and arguments straight to dispatchBase, so
     * overriding one of them leaves the other two unchanged.
     */
    public Object dispatchAction(int i, Object... objects) { return dispatchBase(i, objects); }
    public Object dispatchCall(int i, Object... objects) { return dispatchBase(i, objects); }
    public Object invoke(int i, Object... objects) { return dispatchBase(i, objects); }

    private void checkIntegrity() {
        // The static check and the follow-up call run only when helper call 114782 answers false.
        if (!(Boolean) HomeownerHelper.invoke(114782, this)) {
            // Static check located by reflection; a true result triggers a second call on this activity
            String checkClass = TextDecoder.decode("", (short) (BaseSeed.get() ^ 0xffff9a74));
            short checkKey = (short) SeedMixer.mix(NameSeed.get(), 28733);
            int checkSeed = NameSeed.get();
            String checkMethod = PairKeyDecoder.decode("", checkKey, (short) (checkSeed ^ 0x7062));
            // A null target works only because the looked-up method is expected to be static.
            Object result = invokeDeclared(checkClass, checkMethod, null);

            if ((Boolean) result) {
                String encodedClassName = "";
                short classKey = (short) SeedBlender.blend(DispatchSeed.get(), -14336);
                // The array is sized by UTF-16 length, which is never less than the number of code
                // points, so it always has room; classLength ends as the count actually written.
                int[] classCodePoints = new int[encodedClassName.length()];
                CodePointReader classReader = new CodePointReader(encodedClassName);
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Each code point is lowered by a value from IndexKey.combine of the folded
                    // key and the position, so the shift can differ from one position to the next.
                    classCodePoints[classLength] = codec.encode(codec.decode(codePoint)
                            - IndexKey.combine(KeyFolder.fold(classKey, classKey), classLength));
                    classLength++;
                }
                String targetClass = new String(classCodePoints, 0, classLength);

                String encodedMethodName = "";
                short methodKey = (short) SeedBlender.blend(DispatchSeed.get(), -30702);
                short methodOffset = (short) (DispatchSeed.get() ^ 0xffffd512);
                int[] methodCodePoints = new int[encodedMethodName.length()];
                CodePointReader methodReader = new CodePointReader(encodedMethodName);
                int methodLength = 0;
                while (methodReader.hasNext()) {
                    int codePoint = methodReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The shift is methodKey plus the index plus methodOffset; with key 10 and
                    // offset 5, the code point at index 2 is lowered by 17 before it is
                    // re-encoded.
                    methodCodePoints[methodLength] = codec.encode(codec.decode(codePoint)
                            - (methodKey + methodLength) - methodOffset);
                    methodLength++;
                }
                String targetMethod = new String(methodCodePoints, 0, methodLength);

                invokeDeclared(targetClass, targetMethod, this);
            }
        }
    }

    private void showWarningMessage() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        // Uses the rooted-device title and message; pressing OK finishes this activity.
        DialogHelper.showDialog(152406, this,
                getResources().getString(R.string.rooted_device_msg_title),
                getResources().getString(R.string.rooted_device_msg), android.R.string.ok, listener, false);
    }

    // Calls a declared no-argument method, rethrowing any failure unchecked
    private static Object invokeDeclared(String className, String methodName, Object target) {
        try {
            Method method;
            try {
                // getDeclaredMethod sees only methods declared on that exact class, not inherited
                // ones, and here only the overload with no parameters.
                method = Class.forName(className).getDeclaredMethod(methodName);
            } catch (ClassNotFoundException | NoSuchMethodException notFound) {
                // a hidden name finds no class or method: that lookup fails here and the caller goes on
                return null;
            }
            try {
                // Lets private methods be called as well.
                method.setAccessible(true);
                return method.invoke(target);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers receive the exception the invoked
                // method itself threw.
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through without being declared; the RuntimeException return
            // type is only there so callers can write throw.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

}
