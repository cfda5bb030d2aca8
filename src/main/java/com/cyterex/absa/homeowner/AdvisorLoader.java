/*
 * Receives a MortgageAdvisors result for a HomeLoanAdvisorActivity and stores it in the activity's
 * bundle as arguments for its retained advisor fragment. It then builds a separate list of
 * mortgage originators from parallel resource arrays, sorts it and hands it back to the activity
 * through the activity's dispatch. Every call enters through dispatch into handle, which picks a
 * case from the remainder of the call code against a modulus built from SeedProvider.value();
 * codes matching no case return null. The static bytesToInt helper is independent of that flow.
 */
package com.cyterex.absa.homeowner;

import android.content.res.TypedArray;

import com.cyterex.absa.homeowner.home_loan_advisor.HomeLoanAdvisorActivity;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.Collections;

public class AdvisorLoader implements Dispatchable8 {
    /**
     * Builds an int from exactly four bytes; any other length throws RuntimeException before any
     * byte is read.
     */
    public static int bytesToInt(byte[] data) {
        // four bytes, lowest byte first
        if (data.length != 4)
            throw new RuntimeException();

        // Byte 3 becomes the top eight bits, and its sign-extended upper bits are shifted out past
        // bit 31, so it needs no mask.
        int upper = (data[3] << 24) | (ByteBits.and(data[2], 255) << 16);
        int second = MaskUtil.and(data[1], 255) << 8;

        return WordBits.or(upper | second, data[0] & 255);
    }

	public final HomeLoanAdvisorActivity activity;

	public AdvisorLoader(HomeLoanAdvisorActivity activity2) {
		this.activity = activity2;
	}

	private Object handle(int i, Object... objArr) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2268: {
				MortgageAdvisors advisors = (MortgageAdvisors) objArr[0];
                // Everything is skipped once the activity is finishing, so neither the fragment
                // nor the list is touched during teardown.
                if (!activity.isFinishing()) {
                    HomeLoanAdvisorActivity.getBundle(activity).putParcelable(AdvisoryConstants.ADVISORS_KEY, advisors);
                    HomeLoanAdvisorActivity.getAbsaAdvisorFragment(activity).setArguments(HomeLoanAdvisorActivity.getBundle(activity));
                    // The bundle stays as the fragment's arguments, and the fragment is retained
                    // when the activity is recreated.
                    HomeLoanAdvisorActivity.getAbsaAdvisorFragment(activity).setRetainInstance(true);
                    AdvisorErrorState loader = HomeLoanAdvisorActivity.getMortgageAdvisoryHelper(activity);
                    int mode = MortgageAdvisors.MORTHGAGE_ORIGINATORS;
                    // A fresh list replaces the helper's advisors on each call, so entries never
                    // pile up between loads.
                    loader.advisors = new MortgageAdvisors("");
                    loader.advisors.setMode(MortgageAdvisors.MORTHGAGE_ORIGINATORS);
                    MortgageAdvisors originators = loader.advisors;
                    String[] names = loader.context.getResources().getStringArray(R.array.mo_names);
                    String[] emails = loader.context.getResources().getStringArray(R.array.mo_email);
                    String[] numbers = loader.context.getResources().getStringArray(R.array.mo_numbers);
                    TypedArray icons = loader.context.getResources().obtainTypedArray(R.array.mo_icons);
                    // Emails, numbers and icons are read at each names index, so those arrays need
                    // at least as many entries as mo_names.
                    if (names != null && names.length > 0) {
                        for (int index = 0; index < names.length; index++) {
                            String name = names[index];
                            String email = emails[index];
                            String number = numbers[index];
                            // An icon slot with no resource yields -1 as the icon id.
                            int iconId = icons.getResourceId(index, -1);
                            MortgageAdvisors.MortgageAdvisor advisor = new MortgageAdvisors.MortgageAdvisor(name, number,
                                    email, iconId);
                            originators.mAdvisors.add(advisor);
                        }
                    }
                    // Sorting before the hand-off means the receiver gets the list already ordered
                    // by AdvisorComparator.
                    Collections.sort(originators.mAdvisors, new AdvisorComparator(loader));
                    // Recycled only after the last getResourceId, since a TypedArray must not be
                    // read once recycled.
                    icons.recycle();
                    // Passes the newly built originator list, not the advisors received as the
                    // argument.
                    loader.activity.dispatch(86580, loader.advisors);
                }
                return null;
			}
            default:
				return null;
        }
	}

	@Override
	public Object dispatch(int i, Object... objectArr) {
		return handle(i, objectArr);
	}
}
