package com.cyterex.absa.homeowner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.cyterex.absa.homeowner.search.FloatingSearchDashboardFragment;

import uk.co.cyterex.components.customviews.CustomMultiSuburbEditText;

public class SearchFocusListener2 extends AnimatorListenerAdapter {

    public final FloatingSearchDashboardFragment fragment;

    public static int counter = 0;

    public SearchFocusListener2(FloatingSearchDashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleAnimationEnd(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1138: {
                Animator animation = (Animator) args[0];
                super.onAnimationEnd(animation);
                fragment.searchBox.requestFocus();
                Activity activity = fragment.getActivity();
                CustomMultiSuburbEditText field = fragment.searchBox;
                if (activity != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                    imm.showSoftInput(field, 1);
                }
                return null;
            }
        }
        return null;
    }

    public static Object isUnsupported(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 3: {
                Activity activity = (Activity) args[0];
                String url = (String) args[1];
                boolean result = false;
                if (url != null) {
                    if (url.startsWith("content")) {
                        Uri uri = Uri.parse(url);
                        int perm = ((Integer) FinanceSliderSeekListener.resolveMediaType(210782, activity, uri)).intValue();
                        if (perm == -1) {
                            return true;
                        }
                    } else {
                        boolean isFile = ((Boolean) EducationalScreenClickListener.fileExists(206098, activity, Uri.parse(url))).booleanValue();
                        if (isFile) {
                            int dot = url.lastIndexOf(46);
                            String ext = dot >= 0 ? url.substring(dot + 1) : null;
                            String mime = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()) : null;
                            if (mime != null && !mime.startsWith("image") && !mime.startsWith("video")) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                }
                return Boolean.valueOf(result);
            }
        }
        return null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handleAnimationEnd(181472, animation);
    }

    public Object dispatch(int id, Object... args) {
        return handleAnimationEnd(id, args);
    }
}
