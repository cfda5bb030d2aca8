/*
 * Watches the home loan advisor search field and, after each edit, shows the empty-state view
 * while the trimmed text is blank and the results view otherwise. The before-change and on-change
 * callbacks also pass through handle, but their branches only unpack arguments. A static helper
 * loads one saved search row by id from the search-list content URI into a Bundle of string
 * columns.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.home_loan_advisor.SearchHomeLoanAdvisorActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchHomeLoanAdvisorActivity activity;

    public SearchTextWatcher(SearchHomeLoanAdvisorActivity searchHomeLoanAdvisorActivity) {
        this.activity = searchHomeLoanAdvisorActivity;
    }

    public static Object handleStatic(int n, Object ... objectArray) {
        return loadBundle(n, objectArray);
    }

    public static Object loadBundle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2: {
                Context context = (Context)objectArray[0];
                int n2 = (Integer)objectArray[1];
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = SearchListColumns.contentUri;
                String[] arrstring = new String[1];
                arrstring[0] = Integer.toString(n2);
                // The selection uses a placeholder with the id as its argument. For example, id 7
                // queries "_id = ?" with {"7"}.
                Cursor cursor = contentResolver.query(uri, null, "_id = ?", arrstring, null);
                Bundle bundle;
                // Only the first matching row is read, and with no match the method returns null
                // instead of an empty bundle.
                if (cursor.moveToFirst()) {
                    bundle = new Bundle();
                    String[] arrstring2 = SearchListColumns.projection;
                    int n3 = arrstring2.length;
                    for (int i = 0; i < n3; i++) {
                        String column = arrstring2[i];
                        // Every column named in SearchListColumns.projection is copied as a string
                        // under its own name.
                        bundle.putString(column, cursor.getString(cursor.getColumnIndex(column)));
                    }
                } else {
                    bundle = null;
                }
                // The cursor is closed on both the found and not-found paths before the result is
                // returned.
                cursor.close();
                return bundle;
            }
            default:
                return null;
        }
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 241: {
                Editable editable = (Editable)objectArray[0];
                // Trimming means a field holding only spaces counts as empty, so "   " still shows
                // the empty state.
                if (SearchHomeLoanAdvisorActivity.getSearchInput(this.activity).getText().toString().trim().isEmpty()) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views is
                    // shown after each edit.
                    SearchHomeLoanAdvisorActivity.getEmptyStateView(this.activity).setVisibility(0);
                    SearchHomeLoanAdvisorActivity.getResultsView(this.activity).setVisibility(8);
                    break;
                }
                SearchHomeLoanAdvisorActivity.getEmptyStateView(this.activity).setVisibility(8);
                SearchHomeLoanAdvisorActivity.getResultsView(this.activity).setVisibility(0);
                break;
            }
            // These branches unbox their arguments and discard them, so the before-change and
            // on-change callbacks have no other effect.
            case 281: {
                CharSequence charSequence = (CharSequence)objectArray[0];
                ((Integer)objectArray[1]).intValue();
                ((Integer)objectArray[2]).intValue();
                ((Integer)objectArray[3]).intValue();
                break;
            }
            case 1419: {
                CharSequence charSequence = (CharSequence)objectArray[0];
                ((Integer)objectArray[1]).intValue();
                ((Integer)objectArray[2]).intValue();
                ((Integer)objectArray[3]).intValue();
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.handle(180575, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        this.handle(122065, charSequence, n, n2, n3);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        this.handle(81047, charSequence, n, n2, n3);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}
