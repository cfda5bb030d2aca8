/*
 * Decides at startup whether to show a forced-upgrade dialog, a terms-and-conditions update prompt
 * or a suggested-upgrade dialog. It also sends a background request that refreshes the upgrade and
 * terms values kept in preferences. The case 3 branch reads the stored values, compares versions,
 * shows at most one dialog and, once the interval allows, calls checkForUpgrade again to send the
 * request. The case 2 branch builds the request URL and starts WebService with it. The static
 * appContext and marketUrl are set in case 3 and read later by marketListener, so that listener
 * needs case 3 to have run.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.WebService;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionFragment;
import com.cyterex.absa.homeowner.termsncondition.TermsAndConditionsFullTextActivity;

public class AppUpgradeHelper {
    /**
     * 3,600,000 ms is one hour. This interval limits both how often the suggested-upgrade dialog
     * appears and how often the background request is sent.
     */
    private static long checkIntervalMs = 3600000;
    /**
     * Set in case 3. marketListener and the suggested-upgrade dialog read it, so they need that
     * case to have run first.
     */
    public static Context appContext;
    /**
     * The upgrade link from preferences, reloaded on each run of case 3. When it is null, the
     * listener falls back to the store page for this package.
     */
    public static String marketUrl;
    /**
     * One click handler shared by the forced and the suggested upgrade dialogs. It opens the
     * upgrade link with ACTION_VIEW.
     */
    public static DialogInterface.OnClickListener marketListener = new DialogInterface.OnClickListener() {
        private Object handleMarketClick(int opcode, Object... args) {
            switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
                case 1179:
                    DialogInterface dialogInterface = (DialogInterface) args[0];
                    int which = ((Integer) args[1]).intValue();
                    Context context = appContext;
                    String url = marketUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (url != null) {
                        intent.setData(Uri.parse(url));
                    } else {
                        // Builds the store URL from the running package name, so it points at this
                        // app even with no configured link.
                        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    }
                    // If the launch fails, for example because no app handles the URL, the
                    // exception is only logged, so the dialog click does not crash.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                default:
                    return null;
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            handleMarketClick(85491, dialogInterface, which);
        }

        public Object dispatch(int opcode, Object... args) {
            return handleMarketClick(opcode, args);
        }
    };

    /**
     * Case 3 returns the forced-upgrade flag as a Boolean. Case 2 and unmatched opcodes return
     * null.
     */
    public static Object checkForUpgrade(int opcode, Object... args) {
        Boolean bool = null;
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 2: {
                Context context = (Context) args[0];
                String osVersion = Build.VERSION.RELEASE;
                String versionName = "1.0";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // Every "/" is removed from the stored last-update value before it is sent, so
                // "a/b/c" becomes "abc".
                String lastUpdateDate = ((String) PropertyMapAdapterListener.resolveString(84314, context, context.getResources().getString(R.string.lud), R.string.last_update_date)).replaceAll("/", "");
                ApiUrlBuilder apiUrlBuilder = new ApiUrlBuilder(8, true, context);
                // Each builder call adds one parameter, keyed by a string resource. Its value
                // comes from preferences or the device, and the given default is used when nothing
                // is stored.
                String deviceOpcode = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.device_opcode), "OP0960");
                ((Boolean) apiUrlBuilder.dispatch(156915, context.getResources().getString(R.string.device_opcode), deviceOpcode)).booleanValue();
                String serviceVersion = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.ser_ver), "2.0");
                ((Boolean) apiUrlBuilder.dispatch(107733, context.getResources().getString(R.string.ser_ver), serviceVersion)).booleanValue();
                ((Boolean) apiUrlBuilder.dispatch(21079, context.getResources().getString(R.string.channel), "S")).booleanValue();
                ((Boolean) apiUrlBuilder.dispatch(199071, context.getResources().getString(R.string.input_lud), lastUpdateDate)).booleanValue();
                ((Boolean) apiUrlBuilder.dispatch(189703, context.getResources().getString(R.string.input_os_type), context.getResources().getString(R.string.input_os_val))).booleanValue();
                ((Boolean) apiUrlBuilder.dispatch(215465, context.getResources().getString(R.string.input_os_version), osVersion)).booleanValue();
                ((Boolean) apiUrlBuilder.dispatch(231859, context.getResources().getString(R.string.input_release_version), versionName)).booleanValue();
                // The built URL and the request name reach WebService only as intent extras. This
                // method does not wait for or handle the response.
                Intent intent = new Intent(context, WebService.class);
                intent.putExtra("url", (String) apiUrlBuilder.dispatch(124128));
                intent.putExtra("name", (String) apiUrlBuilder.dispatch(149892, context));
                context.startService(intent);
                break;
            }
            case 3: {
                Context context = (Context) args[0];
                appContext = context;
                // 1 - 1 is mode 0, which is MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", 1 - 1);
                long lastCheckHour = sharedPreferences.getLong("last_check_hour", 0);
                long currentTimeMillis = System.currentTimeMillis();
                String upgradeType = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.upgrade_type), null);
                String upgradeVersion = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.upgrade_version), null);
                String termsText = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, "TandC", null);
                String termsVersion = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, "TandCVersion", null);
                // With no stored terms version the latest version counts as 0. Since the current
                // version defaults to 1, the terms prompt then does not trigger. A non-numeric
                // stored value throws NumberFormatException.
                int latestTermsVersion = termsVersion != null ? Integer.parseInt(termsVersion) : (527 - 527) ^ ((567 - 567) & 0);
                String upgradeMessage = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.upgrade_message), null);
                marketUrl = (String) PropertyMapPresenter.getPreference(55948 + 7288, context, context.getResources().getString(R.string.upgrade_link), null);
                String appVersion = (String) HomeownerHelper.resolveValue(70255 - 2327, context);
                String storedAppVersion = sharedPreferences.getString("app_version", "");
                String currentTermsVersionText = (String) HomeownerHelper.resolveValue(137636 + 49743, context);
                int currentTermsVersion = currentTermsVersionText != null ? Integer.parseInt(currentTermsVersionText) : 1;
                boolean termsUpdated = false;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String currentTermsLog = "Current TnC version:" + currentTermsVersionText;
                String updatedTermsLog = "Updated TnC verion:" + termsVersion;
                // Example: current version 2 and latest 3 sets termsUpdated. When the terms are
                // not outdated, the updated_tandc flag is reset to "0" in the pending edit.
                boolean termsOutdated = currentTermsVersion < latestTermsVersion;
                if (termsOutdated) {
                    termsUpdated = true;
                } else {
                    editor.putString("updated_tandc", "0");
                }
                // On the first run after the app version changes, the suggested-dialog timer goes
                // back to 0 and first_run_hour restarts. This edit is committed at once so the
                // read of last_time_shown just below sees the 0.
                if (!storedAppVersion.equals(appVersion)) {
                    editor.putLong("last_time_shown", (653 - 653) ^ ((629 - 629) & 0));
                    editor.putLong("first_run_hour", currentTimeMillis);
                    editor.putString("app_version", appVersion);
                    editor.commit();
                }
                long lastTimeShown = sharedPreferences.getLong("last_time_shown", (799 - 799) ^ ((784 - 784) & 0));
                // Versions are compared as dot-separated integers, part by part. A missing part
                // counts as 0, and a non-numeric part throws.
                String[] appVersionParts = appVersion != null ? appVersion.split("\\.") : null;
                String[] upgradeVersionParts = upgradeVersion != null ? upgradeVersion.split("\\.") : null;
                boolean upgradeAvailable = false;
                if (appVersionParts != null && upgradeVersionParts != null) {
                    int index = 0;
                    // Trace for 1.2 against 1.10: at index 0 both parts are 1; at index 1, 2 < 10,
                    // so an upgrade is available. For 1.2.1 against 1.2: index 2 compares 1 with
                    // 0, the parts differ, and the loop stops with no upgrade.
                    while (true) {
                        if (index >= appVersionParts.length && index >= upgradeVersionParts.length) {
                            break;
                        } else if (versionPart(appVersionParts, index) < versionPart(upgradeVersionParts, index)) {
                            upgradeAvailable = true;
                            break;
                        } else if (versionPart(appVersionParts, index) != versionPart(upgradeVersionParts, index)) {
                            break;
                        } else {
                            // increments index by carry propagation
                            int carry = 559 - 558;
                            // With carry 1 this gives index + 1. For example, 3 (011) becomes 4
                            // (100) after three rounds: sums 2, 0, 4 and carries 2, 4, 0.
                            while (carry != 0) {
                                int sum = index ^ carry;
                                carry = (index & carry) << 1;
                                index = sum;
                            }
                        }
                    }
                }
                boolean forcedUpgrade = false;
                // The forced upgrade is checked first, so it takes precedence over both the terms
                // prompt and the suggested upgrade. It is the only path that returns true.
                if (upgradeType != null && upgradeType.equals("Forced") && upgradeAvailable) {
                    String forceMessage = upgradeMessage == null ? context.getResources().getString(R.string.force_update_text) : upgradeMessage;
                    DialogHelper.showAlertDialog(134956 + 17450, context, context.getResources().getString(R.string.force_update_title), forceMessage, -1, marketListener, false);
                    forcedUpgrade = true;
                } else {
                    if (termsUpdated) {
                        // The terms prompt cannot be cancelled, so the user has to leave it
                        // through its single positive button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.tandc_update_title);
                        builder.setMessage(R.string.tandc_update_text);
                        builder.setCancelable(false);
                        final String tandcText = termsText;
                        final Context dialogContext = context;
                        final String tandcVersion = termsVersion;
                        builder.setPositiveButton(17039379, new DialogInterface.OnClickListener() {
                            private Object handleClick(int opcode, Object... args) {
                                switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
                                    case 1179:
                                        DialogInterface dialogInterface = (DialogInterface) args[0];
                                        int which = ((Integer) args[1]).intValue();
                                        dialogInterface.dismiss();
                                        // The new terms text and version are saved only when text
                                        // is present. The updated_tandc flag is cleared in either
                                        // case.
                                        if (tandcText != null) {
                                            HomeownerHelper.resolveValue(70294, dialogContext, tandcText, tandcVersion);
                                        }
                                        OptionsPanelCallback.putPreference(4686, dialogContext, "updated_tandc", "0");
                                        Intent intent = new Intent(dialogContext, TermsAndConditionsFullTextActivity.class);
                                        intent.setFlags(603979776);
                                        intent.putExtra(TermsAndConditionFragment.NON_STARTUP_LAUNCH_ARG, true);
                                        intent.putExtra("TandCVersion", tandcVersion);
                                        intent.putExtra("TandC", tandcText);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        dialogContext.startActivity(intent);
                                        ((Activity) dialogContext).finish();
                                        return null;
                                    default:
                                        return null;
                                }
                            }

                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                handleClick(80807, dialogInterface, which);
                            }

                            public Object dispatch(int opcode, Object... args) {
                                return handleClick(opcode, args);
                            }
                        });
                        builder.show();
                    } else if (currentTimeMillis - lastTimeShown > checkIntervalMs && upgradeType != null && upgradeType.equals("Suggested") && upgradeAvailable) {
                        // appContext was set to this same context at the start of case 3.
                        String updateMessage = upgradeMessage == null ? appContext.getResources().getString(R.string.update_text) : upgradeMessage;
                        AlertDialog dialog = (AlertDialog) DialogHelper.showAlertDialog(131329, appContext, appContext.getResources().getString(R.string.update_title), updateMessage, marketListener, null);
                        editor.putLong("last_time_shown", currentTimeMillis);
                    }
                    forcedUpgrade = false;
                }
                // A last_check_hour of 0 means no check has run yet, so the request goes out at
                // once. Otherwise it is sent only after the hourly interval has passed.
                if (lastCheckHour != 0) {
                    if (currentTimeMillis - lastCheckHour > checkIntervalMs) {
                        editor.putLong("last_check_hour", currentTimeMillis);
                        checkForUpgrade(44500, context);
                    }
                } else {
                    checkForUpgrade(44500, context);
                    editor.putLong("last_check_hour", currentTimeMillis);
                    editor.putLong("first_run_hour", currentTimeMillis);
                }
                // One commit saves the check times, the updated_tandc reset and last_time_shown
                // that were written above.
                editor.commit();
                bool = Boolean.valueOf(forcedUpgrade);
                break;
            }
            default:
                return null;
        }
        return bool;
    }

    // A missing version part counts as 0.
    private static int versionPart(String[] parts, int index) {
        // Integer.parseInt throws NumberFormatException on a part such as "1b".
        return index < parts.length ? Integer.parseInt(parts[index]) : 0;
    }

    // the forms the screens call
    public static Object invoke(int opcode, Object... args) {
        return checkForUpgrade(opcode, args);
    }

    /**
     * Forwards to checkForUpgrade, the same as invoke.
     */
    public static Object dispatch(int opcode, Object... args) {
        return checkForUpgrade(opcode, args);
    }
}
